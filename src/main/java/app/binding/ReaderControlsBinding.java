/*
 * Binds the reader controls layout, which has no variables. It finds the views, passes the ones
 * the base binding keeps to that constructor, and marks a one-time full rebind that
 * executeBindings clears without writing to any view. Every view below the root is located by id
 * through the map, in a 26-slot array whose slot 0 is the tagged root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branenex.app.R;

public final class ReaderControlsBinding extends ReaderControlsBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static
    {
        // Each view id maps to a slot from 1 to 25. mapBindings fills that slot when it meets a
        // view with the id, while slot 0 is left for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clReadControls, 1);
        viewIdMap.put(R.id.tvSmaller, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.tvBigger, 4);
        viewIdMap.put(R.id.vFontSeperator, 5);
        viewIdMap.put(R.id.tvFontsLabel, 6);
        viewIdMap.put(R.id.ivOpenFonts, 7);
        viewIdMap.put(R.id.atDropDown, 8);
        viewIdMap.put(R.id.vColorSeparator, 9);
        viewIdMap.put(R.id.clColors, 10);
        viewIdMap.put(R.id.tvLight, 11);
        viewIdMap.put(R.id.tvSepia, 12);
        viewIdMap.put(R.id.tvGray, 13);
        viewIdMap.put(R.id.tvDark, 14);
        viewIdMap.put(R.id.vLineSeparator, 15);
        viewIdMap.put(R.id.clLineHeights, 16);
        viewIdMap.put(R.id.btnLineHeight1, 17);
        viewIdMap.put(R.id.btnLineHeight2, 18);
        viewIdMap.put(R.id.btnLineHeight3, 19);
        viewIdMap.put(R.id.clFonts, 20);
        viewIdMap.put(R.id.clHeaderFonts, 21);
        viewIdMap.put(R.id.ivBackFontsHeader, 22);
        viewIdMap.put(R.id.tvTitleFontsHeader, 23);
        viewIdMap.put(R.id.vLineSeparatorFonts, 24);
        viewIdMap.put(R.id.rvReadControls, 25);
    }

    public ReaderControlsBinding(View root)
    {
        // A size of 26 covers the root at slot 0 plus map slots 1 to 25; adding a map entry above
        // 25 needs a larger size.
        this(root, mapBindings(null, root, 26, null, viewIdMap));
    }

    private ReaderControlsBinding(View root, Object[] bindings)
    {
        // Argument order is fixed by the base constructor, so changing a slot here or in the map
        // changes which view each base field holds. Note that the four colour slots go 14, 13, 11,
        // 12, not in ascending order.
        super(root, (AppCompatTextView)bindings[8], (AppCompatImageView)bindings[17], (AppCompatImageView)bindings[18], (AppCompatImageView)bindings[19], (ConstraintLayout)bindings[20], (ConstraintLayout)bindings[21], (RecyclerView)bindings[25], (AppCompatTextView)bindings[4], (AppCompatImageView)bindings[14], (AppCompatImageView)bindings[13], (AppCompatImageView)bindings[11], (AppCompatImageView)bindings[12], (AppCompatTextView)bindings[2]);
        // Views without a field in the base binding are still type-checked
        LinearLayoutCompat colors = (LinearLayoutCompat)bindings[10];
        ConstraintLayout lineHeights = (ConstraintLayout)bindings[16];
        ConstraintLayout readControls = (ConstraintLayout)bindings[1];
        View divider = (View)bindings[3];
        AppCompatImageView backFontsHeader = (AppCompatImageView)bindings[22];
        AppCompatImageView openFonts = (AppCompatImageView)bindings[7];
        AppCompatTextView fontsLabel = (AppCompatTextView)bindings[6];
        AppCompatTextView fontsHeaderTitle = (AppCompatTextView)bindings[23];
        View colorSeparator = (View)bindings[9];
        View fontSeparator = (View)bindings[5];
        View lineSeparator = (View)bindings[15];
        View fontsLineSeparator = (View)bindings[24];
        dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Here bit 1 means a full rebind is pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // There are no bound expressions; clearing makes hasPendingBindings false until
        // invalidateAll sets the bit again.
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
        // Returns true for every id but stores nothing.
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
