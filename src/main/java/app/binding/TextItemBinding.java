/*
 * Binds a plain string to a TextView that is itself the layout's root. setVariable with id 7
 * stores the string and raises dirty bit 0x1, while construction and invalidateAll raise 0x2.
 * executeBindings clears the bits and writes the string as it stands.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branenex.app.R;

@SuppressWarnings("all")
public final class TextItemBinding extends TextBindingBase  {

    public long dirtyFlags = -1L;

    public TextItemBinding(@NonNull View root) {
        // One slot: index 0 is the root, so tvText and the root are the same view, and it must be
        // a TextView or the cast throws.
        super(root, (TextView) mapBindings(null, root, 1, null, null)[0]);

        this.tvText.setTag(null);

        // Stores this binding on the root, which is also tvText, under the dataBinding id.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // mark everything dirty so the first rebind binds all views
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a concurrent setVariable is never
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No null check is needed: a null text goes straight to setText.
        java.lang.String textInfoText = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvText, textInfoText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated id of the bound text variable
        if (7 == variableId) {
            // A value that is not a String throws ClassCastException here, before the flag is
            // raised.
            text = (java.lang.String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which alone makes the next pass rewrite the
            // text.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
