/*
 * Binds a layout whose RecyclerView, found by id, fills the list field of ListBinding; the layout
 * has no variables. The single dirty bit records only a pending full rebind. executeBindings just
 * clears it, because no view takes bound data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branenex.app.R;

public final class PdfContentsBinding extends ListBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static
    {
        viewIdMap = new SparseIntArray();
        // The RecyclerView has an id but no binding tag, so this map puts it in slot 1 of the
        // two-slot array.
        viewIdMap.put(R.id.rvPdfContents, 1);
    }

    public PdfContentsBinding(View root)
    {
        this(root, mapBindings(null, root, 2, null, viewIdMap));
    }

    private PdfContentsBinding(View root, Object[] bindings)
    {
        super(root, (RecyclerView) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // There are no expressions to evaluate; clearing the flag ends the pending state.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        // Returns true for any id and stores nothing, since the layout takes no variables.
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
