package app.time;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

/**
 * Each get() returns a new SystemClock; the holder only shares the provider itself.
 */
public final class ClockProvider implements Factory {
    
    public static final class InstanceHolder {
        
        public static final ClockProvider INSTANCE = new ClockProvider();
    }

    @Override
    public final Object get() {
        return new SystemClock();
    }
}
