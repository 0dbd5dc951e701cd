/*
 * Inflates the compose fragment layout, whose root is itself a ComposeView, and wraps it as a view
 * binding. Both fields refer to that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.branenex.app.R;

import androidx.viewbinding.ViewBinding;

public final class ComposeFragmentBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ComposeView root;
    public ComposeFragmentBinding(ComposeView root, ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }
    
    @Override
    public final View getRoot() {
        return root;
    }
    
    public static ComposeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so inflate returns the inflated view rather than the parent; a
        // non-null parent still supplies layout params.
        View rootView = inflater.inflate(R.layout.fragment_compose, parent, false);
        // Guards the cast below: a null inflate result throws NullPointerException with the
        // message rootView.
        if (rootView == null)
            throw new NullPointerException("rootView");
        final ComposeView composeView = (ComposeView) rootView;
        return new ComposeFragmentBinding(composeView, composeView);
    }

    public static ComposeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ComposeFragmentBinding binding = inflate(inflater, parent);
        // Attaching happens here, after inflation; passing true with a null parent throws
        // NullPointerException.
        if (attachToParent) parent.addView(binding.root);
        return binding;
    }

}
