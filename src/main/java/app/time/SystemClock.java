package app.time;

import com.google.android.datatransport.runtime.time.Clock;

public final class SystemClock implements Clock {
    
    @Override
    public final long getTime() {
        // Wall-clock milliseconds, which can jump when the device time changes.
        return java.lang.System.currentTimeMillis();
    }
}
