/*
 * Binds a Favorite to a row of title, summary and read-time text. setVariable stores the favorite
 * and sets a dirty bit, and executeBindings then reads its fields and formats the read time
 * through a string resource. Slots 1 to 3 come from binding tags. The thumbnail at slot 4 is found
 * by id and receives no binding here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.R;
import com.branenex.app.common.model.db.Favorite;

import app.ui.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FavoriteItemBindingImpl extends FavoriteItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The thumbnail has an id but no binding tag, so this map gives mapBindings its slot.
        viewIdMap.put(R.id.ivThumb, 4);
    }

    public FavoriteItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, viewIdMap));
    }

    private FavoriteItemBindingImpl(View root, Object[] items) {
        super(root, (AppCompatTextView)items[1], (AppCompatTextView)items[2], (AppCompatTextView)items[3]);
        AppCompatImageView thumb = (AppCompatImageView)items[4];
        // Overwritten with 2 below, once the tags are cleared.
        dirtyFlags = -1L;
        ((ConstraintLayout)items[0]).setTag(null);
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
        // Reads and resets under the lock, so an update during the pass triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Favorite favorite = this.favorite;
        String title = null;
        String summary = null;
        String readTimeText = null;

        // Mask 3 is nonzero after a new favorite (bit 1) or a full rebind (bit 2).
        long favoriteBinding = dirtyFlags & 3L;
        if (favoriteBinding != 0) {
            // With no favorite, readTime stays 0 and is still formatted, while title and summary
            // stay null.
            int readTime = 0;
            if (favorite != null) {
                readTime = favorite.getReadTime();
                title = favorite.getTitle();
                summary = favorite.getSummary();
            }
            // Uses the view's resources to format read_time with readTime boxed as an Integer; for
            // example, a readTime of 7 is passed as Integer 7.
            readTimeText = this.readTimeText.getResources().getString(R.string.read_time, Integer.valueOf(readTime));
        }

        if (favoriteBinding != 0) {
            BindingAdapters.setTextOrHide(titleText, title);
            BindingAdapters.setTextOrHide(summaryText, summary);
            // this.readTimeText is the view, and the local of the same name is the formatted
            // string.
            TextViewBindingAdapter.setText(this.readTimeText, readTimeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted; any other id returns false with no change.
        if (4 != variableId)
            return false;
        this.favorite = (Favorite) variable;
        synchronized (this) {
            // OR keeps any pending full-rebind bit.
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
