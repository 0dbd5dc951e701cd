/*
 * Binds a MagazineContainer's title into a section header; the list is only located and exposed.
 * setVariable stores the container and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * clears both and writes the title when either was set. Slot 1 is the tagged title and slot 2 is
 * the list, found by id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branenex.app.R;
import com.branenex.app.common.model.MagazineContainer;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class YearMagazineBindingImpl extends YearMagazineBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The RecyclerView has no binding tag, so the map places it at slot 2.
        viewIdMap.put(R.id.rvYearMagazine, 2);
    }

    public YearMagazineBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, viewIdMap));
    }

    private YearMagazineBindingImpl(View root, Object[] items) {
        // The list comes from slot 2 and the title from slot 1, the reverse of the parameter
        // order.
        super(root, (RecyclerView)items[2], (TextView)items[1]);

        dirtyFlags = -1L;
        ((ConstraintLayout)items[0]).setTag(null);
        // The list is not cleared, because it was found by id.
        title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and resets under the lock, so a container set during the pass schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MagazineContainer magazine = this.magazine;
        String title = null;

        long containerBinding = dirtyFlags & 3L;
        // With a null magazine, the title stays null and the text view is set to null.
        if (containerBinding != 0 && magazine != null) {
            title = magazine.getTitle();
        }
        if (containerBinding != 0) {
            TextViewBindingAdapter.setText(this.title, title);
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
        // Only id 8 is accepted; any other id returns false with no change.
        if (8 != variableId)
            return false;
        this.magazine = (MagazineContainer) variable;
        synchronized (this) {
            // OR keeps a pending full-rebind bit.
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
