/*
 * A Provider that builds a new SystemClock on every get. The nested holder creates the single
 * ClockProvider instance only when InstanceHolder is first used.
 */
package app.time;

import javax.inject.Provider;

public final class ClockProvider implements Provider<Object> {
    
    public static final class InstanceHolder {
        
        public static final ClockProvider INSTANCE = new ClockProvider();
    }

    @Override
    public final Object get() {
        return new SystemClock();
    }
}
