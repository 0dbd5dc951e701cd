/*
 * Base dialog fragment that builds an AlertDialog around a data-binding layout. onCreateDialog
 * inflates the layout from getLayoutId, finds or creates its ViewDataBinding, stores that in
 * binding and passes it to onBindingReady before the dialog is created. onCreateView then adjusts
 * the dialog window. It always aligns the window to the bottom, and when isFullScreen returns true
 * it also makes the background transparent and turns off dimming. Subclasses supply the layout,
 * the binding callback and the full-screen choice, while the theme comes from the constructor.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.branenex.app.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    
    /**
     * Theme resource passed to the AlertDialog.Builder.
     */
    public final int themeResId;
    public T binding;

    public BindingDialogFragment(int themeResId) {
        this.themeResId = themeResId;
    }

    public abstract int getLayoutId();

    public abstract void onBindingReady(T binding);

    public abstract boolean isFullScreen();

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built against the activity and the theme passed to the constructor.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), themeResId);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        int layoutId = getLayoutId();
        ViewDataBinding viewBinding = null;
        // Inflated with no parent, so the root element's layout params are not applied here.
        View view = inflater.inflate(layoutId, null, false);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        // Reuse a binding already attached to the view, else create one from the layout tag.
        if (view != null) {
            // A binding already created for this view is stored under this tag id and is reused.
            viewBinding = (ViewDataBinding) view.getTag(R.id.dataBinding);
        }
        if (viewBinding == null) {
            Object tag = view.getTag();
            // The root of a binding layout carries a String tag, and a view without one cannot be
            // bound.
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String layoutTag = (String) tag;
            int tagLayoutId = mapper.getLayoutId(layoutTag);
            // A zero id means the mapper has no binding class for this tag.
            if (tagLayoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
            }
            viewBinding = mapper.getDataBinder(null, view, tagLayoutId);
        }
        // Unchecked cast: T has to match the binding class generated for getLayoutId, otherwise a
        // ClassCastException appears later wherever T is used.
        binding = (T) viewBinding;

        builder.setView(view);

        T readyBinding = binding;
        if (readyBinding != null) {
            // Runs before builder.create, so the subclass can fill in its views before the dialog
            // exists.
            onBindingReady(readyBinding);
        }

        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The dialog comes from onCreateDialog, which DialogFragment runs before onCreateView, so
        // getDialog normally returns it here.
        Window window;
        // Bottom gravity is applied to every dialog, not just the full-screen ones.
        if (getDialog() != null && (window = getDialog().getWindow()) != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        if (isFullScreen()) {
            // Full-screen dialogs get a transparent window background and lose FLAG_DIM_BEHIND so
            // the area behind them stays undimmed.
            if (getDialog() != null && (window = getDialog().getWindow()) != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            Dialog dialog = getDialog();
            if (dialog != null) {
                window = dialog.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
        }

        // Returns whatever the superclass creates; the dialog view itself was already set in
        // onCreateDialog().
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
