/*
 * Binds a MagazineContent to a row. setVariable stores the content and sets a dirty bit.
 * executeBindings reads the read time from the content and the title and summary from its nav
 * item, then writes all three into the text views. Slot 0 is the root, slots 1 to 3 come from
 * binding tags and slot 4 from the id map.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quatetix.aupubreader.core.AuNavItem;
import com.branenex.app.R;
import com.branenex.app.common.model.MagazineContent;

import app.ui.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MagazineItemBindingImpl extends MagazineItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        viewIdMap = new SparseIntArray();
        // The thumbnail is found by id rather than by tag, so no tag is cleared for it below.
        viewIdMap.put(R.id.ivThumb, 4);
    }
    public MagazineItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, viewIdMap));
    }

    private MagazineItemBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3]);
        AppCompatImageView thumb = (AppCompatImageView)bindings[4];

        dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        titleText.setTag(null);
        summaryText.setTag(null);
        readTimeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and resets under the lock, so a change during the pass starts another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MagazineContent content = this.content;
        AuNavItem navItem = null;
        int readTime = 0;
        String title = null;
        String summary = null;
        String readTimeText = null;

        // Mask 3 catches both new content (bit 1) and a full rebind (bit 2).
        long contentBinding = dirtyFlags & 3L;
        if (contentBinding != 0) {
            if (content != null) {
                readTime = content.getReadTime();
                navItem = content.getNavItem();
            }
            // Formatted even for null content, in which case readTime is 0.
            readTimeText = this.readTimeText.getResources().getString(R.string.read_time, Integer.valueOf(readTime));
            // Title and summary depend on the nav item, so content with a null nav item gives null
            // text while the read time is still set.
            if (navItem != null) {
                title = navItem.getTitle();
                summary = navItem.getSummary();
            }
        }
        if (contentBinding != 0) {
            BindingAdapters.setTextOrHide(titleText, title);
            BindingAdapters.setTextOrHide(summaryText, summary);
            // this.readTimeText is the view; the local of the same name holds the formatted
            // string.
            TextViewBindingAdapter.setText(this.readTimeText, readTimeText);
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
        // Only id 9 is accepted; any other id returns false with no change.
        if (9 != variableId)
            return false;
        this.content = (MagazineContent) variable;
        synchronized (this) {
            // OR preserves a pending full-rebind bit.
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
