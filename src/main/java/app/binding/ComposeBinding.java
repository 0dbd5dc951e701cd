/*
 * Base data binding that exposes a single ComposeView; the superclass gets no binding component
 * and zero observed fields.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public ComposeBinding(View view, ComposeView composeView) {
        super(null, view, 0);
        this.composeView = composeView;
    }
}
