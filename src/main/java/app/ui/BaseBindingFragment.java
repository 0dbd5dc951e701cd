/*
 * Base fragment that keeps a ViewBinding for the lifetime of its view and offers shared screen
 * helpers. onCreateView gets the binding from the subclass's createBinding and returns its root,
 * onViewCreated forwards to a one-argument hook, and onDestroyView clears the binding. The binding
 * is therefore non-null only between view creation and view destruction. The other helpers handle
 * back presses, navigation by destination id, keyboard insets, and passing a view model to a
 * hosting BaseActivity together with this fragment's NavController.
 */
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
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.branenex.app.base.BaseActivity;
import com.branenex.app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    
    /**
     * Null before onCreateView and after onDestroyView, so reading it outside that window gives
     * null.
     */
    public T binding;

    public abstract T createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * The binding for screens that inflate and check their views by hand; their createBinding
     * hands on to it.
     */
    public T inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = createBinding(inflater, container);

        // A null binding returns no view, and the framework then does not call onViewCreated.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls the one-argument overload after the framework's own setup has run, so subclasses
        // override that overload.
        onViewCreated(view);
    }

    /**
     * The hook subclasses override to set up their views.
     */
    public void onViewCreated(@NonNull View view) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Cleared after super so the binding does not keep the destroyed view in memory while the
        // fragment lives on without a view.
        binding = null;
    }

    /**
     * Tied to the view lifecycle owner, so the callback is removed with it. Back then finishes the
     * hosting activity.
     */
    public final void registerBackCallback() {
        // Must be called once the view exists, because getViewLifecycleOwner throws before a view
        // has been created and requireActivity throws when the fragment is detached.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                Activity activity = BaseBindingFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Back from a screen's own back button, handled like the system back.
     */
    public final void goBack() {
        // Goes through the dispatcher, so an enabled callback, such as the one registered above,
        // handles this press as it would a system back.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public final void navigate(int destinationId) {
        // Throws if this fragment is not hosted inside a NavHostFragment.
        NavHostFragment.findNavController(this).navigate(destinationId);
    }

    /**
     * Pads the view's bottom by the keyboard's height while the keyboard shows.
     */
    public final void observeKeypadInsets() {
        // requireView means this must be called after onCreateView. Only the bottom padding
        // changes, and the insets are returned unconsumed so child views still receive them.
        // Example: a 300-pixel keyboard sets the bottom padding to 300, and it goes back to 0 when
        // the keyboard hides.
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
            return insets;
        });
    }

    public final BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Returns null when the fragment is detached or hosted by another kind of activity.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public final void bindViewModel(@NonNull BaseViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");

        FragmentActivity fragmentActivity = getActivity();
        // Does nothing unless the host is a BaseActivity; this repeats inline the same check that
        // getBaseActivity makes.
        BaseActivity baseActivity = fragmentActivity instanceof BaseActivity ? (BaseActivity) fragmentActivity : null;
        if (baseActivity != null) {
            baseActivity.bindViewModel(vm, NavHostFragment.findNavController(this));
        }
    }
}
