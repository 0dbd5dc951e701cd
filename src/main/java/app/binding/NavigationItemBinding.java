/*
 * Binds a navigation entry. The item field from ThumbTitleBinding is read as an AuNavigation, and
 * its title is shown through setTextOrHide. setVariable with id 12 raises dirty bit 0x1, while
 * construction and invalidateAll raise 0x2. executeBindings clears the bits and writes the title,
 * or null when no item is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatetix.aupubreader.core.AuNavigation;
import com.branenex.app.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("all")
public final class NavigationItemBinding extends ThumbTitleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Slot 2 fills the thumb field with ivCover; its image is never loaded in
        // executeBindings().
        sViewsWithIds.put(R.id.ivCover, 2);
    }

    public long dirtyFlags = -1L;

    public NavigationItemBinding(@NonNull View root) {
        // Three slots: the root at 0, the title at 1, and ivCover at 2 from the id map.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private NavigationItemBinding(View root, Object[] bindings) {
        // The base constructor takes the thumb before the title, so slot 2 is passed first and
        // slot 1 second.
        super(root, (AppCompatImageView) bindings[2],
                (MaterialTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the title's tag is cleared among the child views; ivCover was located by id.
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
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags together means a concurrent setVariable schedules a
            // fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        // setVariable stores only an AuNavigation, so this cast holds for values set through it.
        AuNavigation item = (AuNavigation) this.item;

        boolean itemIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            itemIsNull = (item) == (null);

                // A null item leaves the title null, and it is passed to setTextOrHide as null.
                if (!itemIsNull) {
                    itemTitle = item.getTitle();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            app.ui.BindingAdapters.setTextOrHide(this.title, itemTitle);
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated id of the bound item variable
        if (12 == variableId) {
            // A value that is not an AuNavigation throws ClassCastException before the flags
            // change.
            item =  (AuNavigation) variable;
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
            // Overwrites the flags with 0x2, which alone makes the next pass rebind the title.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
