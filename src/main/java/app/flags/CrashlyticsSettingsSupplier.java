package app.flags;

import android.util.Log;

import com.google.android.gms.internal.measurement.x8_2;

import factories.ObjectFactory;
import tasks.AsyncResult;
import tasks.ResultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared instance acting as flag supplier, list factory and task result handler.
 */
public final class CrashlyticsSettingsSupplier implements FlagSupplier, ObjectFactory, ResultHandler {
    public static final CrashlyticsSettingsSupplier INSTANCE = new CrashlyticsSettingsSupplier();

    @Override
    public Object get() {
        List flags = FlagRegistry.flags;
        return x8_2.b.zza().B();
    }

    @Override
    public Object create() {
        return new ArrayList<>();
    }

    @Override
    public Object handle(AsyncResult task) {
        // A failed fetch is only logged; the handler always returns null.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getError());
        }
        
        return null;
    }
}
