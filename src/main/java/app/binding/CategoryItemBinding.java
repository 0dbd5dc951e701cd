/*
 * Binds a Category to a thumbnail-and-title row. Setting the item raises a dirty bit and schedules
 * a rebind. executeBindings later reads the flags, pulls thumb and title from the item and writes
 * them into the inherited image and text views. The flags are shared between these paths under the
 * object's lock.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.R;
import com.branenex.app.common.model.db.Category;

import app.ui.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CategoryItemBinding extends ThumbTitleBinding {

    /**
     * Dirty bits: 1 means the item changed and 2 means everything must be rebound. The constructor
     * replaces the starting all-ones value with 2.
     */
    public long dirtyFlags = -1;

    public CategoryItemBinding(View root) {
        // mapBindings fills a three-slot array from the layout's binding tags: slot 0 is the root,
        // slot 1 the image and slot 2 the title.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private CategoryItemBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // Clearing these tags removes the markers mapBindings used to place each view.
        thumb.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        title.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and resets under the lock, so a setVariable that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Category item = (Category) this.item;
        String title = null;
        String thumb = null;


        // Mask 3 covers both bits. After construction the flags hold 2 and after setVariable they
        // hold 1; either way the result is nonzero and both views are rewritten.
        long dirtyFlags2 = dirtyFlags & 3L;
        if (dirtyFlags2 != 0) {
            // With no item, a null thumb and a null title are passed on to the views.
            if (item != null) {
                thumb = item.getThumb();
                title = item.getTitle();
            }
        }
        if (dirtyFlags2 != 0) {
            BindingAdapters.loadImage(this.thumb, thumb);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 2 returns false and changes nothing.
        if (2 != variableId)
            return false;
        // A value that is not a Category throws ClassCastException here.
        this.item = (Category) variable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
