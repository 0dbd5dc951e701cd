package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.branenex.app.base.BaseActivity;
import com.branenex.app.base.BaseViewModel;

import helpers.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that owns a view binding for the lifetime of its view only.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    
    public T binding;

    public abstract T createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = createBinding(inflater, container);

        // Null when the subclass returns no binding, so the fragment then has no view.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public final void A() {
        a0 = true;

        // Cleared when the view goes away so the binding does not outlive its views; do not use it
        // after this point.
        binding = null;
    }

    /**
     * Tied to the o() lifecycle owner, so the callback is removed with it. Back then finishes the
     * hosting activity.
     */
    public final void registerBackCallback() {
        S().g.a(o(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                Activity activity = BaseBindingFragment.this.i();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public final BaseActivity getBaseActivity() {
        FragmentActivity activity = i();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /**
     * Does nothing when the host is not a BaseActivity.
     */
    public final void bindViewModel(@NonNull BaseViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");

        FragmentActivity fragmentActivity = i();
        BaseActivity baseActivity = fragmentActivity instanceof BaseActivity ? (BaseActivity) fragmentActivity : null;
        if (baseActivity != null) {
            baseActivity.bindViewModel(vm, BindingAdapters.findNavController(this));
        }
    }
}
