/*
 * One stateless singleton serves three roles. As a FlagSupplier it reads a value from a
 * measurement library call, as an object factory it returns a fresh ArrayList each time, and as a
 * task continuation it logs a failed settings fetch.
 */
package app.flags;

import android.util.Log;

import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import factories.ObjectFactory;

import java.util.ArrayList;

public final class CrashlyticsSettingsSupplier implements FlagSupplier, ObjectFactory, Continuation {
    public static final CrashlyticsSettingsSupplier INSTANCE = new CrashlyticsSettingsSupplier();

    @Override
    public Object get() {
        return x8_2.b.zza().B();
    }

    @Override
    public Object create() {
        return new ArrayList<>();
    }

    @Override
    public Object then(Task task) {
        // A failure is only logged, and the continuation returns null in both cases.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        
        return null;
    }
}
