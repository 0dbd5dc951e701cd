/*
 * Binds a layout whose only view is a ComposeView that is also the root, and which has no
 * variables. Its dirty flag records only a pending full rebind, and executeBindings clears it
 * without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.R;

public final class ComposeBindingImpl extends ComposeBinding {
    public long dirtyFlags;

    public ComposeBindingImpl(View root) {
        // The array has one slot, and index 0 is the root itself, so composeView and the root are
        // the same view.
        super(root, (ComposeView)mapBindings(null, root, 1, null, null)[0]);
        dirtyFlags = -1L;
        composeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind; clearing the flag makes hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
