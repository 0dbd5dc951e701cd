/*
 * LiveData that delivers each set value once. setValue raises a shared pending flag, and each
 * observer wrapper clears it with compareAndSet before forwarding the value. With several
 * observers only the first to run receives the value, because the rest find the flag already
 * cleared.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final int INITIAL_VERSION = 0;

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");

        // The observer passed in is wrapped in a new lambda, so LiveData tracks the wrapper, not
        // that observer. An observer that registers after a value has been consumed gets nothing,
        // since pending is already false.
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    // Marks the value as pending before publishing it.
    @Override
    public final void setValue(@Nullable T value) {
        // Raised before super, because super.setValue notifies the active observers synchronously
        // and they must find the flag set.
        pending.set(true);
        super.setValue(value);
    }
}
