/*
 * Binds an issue tile. The item field inherited from ThumbTitleBinding is read as a MagazineIssue,
 * and its image is loaded into the thumb view while its title goes to the title view. setVariable
 * with id 11 raises dirty bit 0x1, while construction and invalidateAll raise 0x2. executeBindings
 * clears the bits and rebinds both views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branenex.app.R;
import com.branenex.app.common.model.MagazineIssue;

@SuppressWarnings("all")
public final class IssueItemBinding extends ThumbTitleBinding  {

    public long dirtyFlags = -1L;

    public IssueItemBinding(@NonNull View root) {
        // Three slots: the root at 0, the thumb at 1 and the title at 2, with no id map.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private IssueItemBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);

        // Clears the layout tags of the thumb, the root and the title.
        this.thumb.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);

        // Stores this binding on the root under the dataBinding id.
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
        java.lang.String Title = null;
        java.lang.String Image = null;

        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving during binding triggers
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // setVariable stores only a MagazineIssue here; an item of any other type assigned
        // elsewhere would make this cast throw ClassCastException.
        MagazineIssue item = (MagazineIssue) this.item;

        boolean itemIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            itemIsNull = (item) == (null);

                // A null item leaves both the title and the image null.
                if (!itemIsNull) {
                    Title = item.getTitle();
                    Image = item.getImage();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The image and title are refreshed together whenever either dirty bit is set.
            app.ui.BindingAdapters.loadImage(this.thumb, Image);
            TextViewBindingAdapter.setText(this.title, Title);
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated id of the bound item variable
        if (11 == variableId) {
            // Casting here rejects values that are not a MagazineIssue before any flag is raised.
            item =  (MagazineIssue) variable;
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
            // Assigns rather than ORs the bit; 0x2 alone forces a full rebind.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, there is never a field change to handle.
        return false;
    }
}
