/*
 * Data-binding class for the home screen. mapBindings gathers sixteen views, fourteen of them
 * located by id through sViewsWithIds, and passes them to the base class, but only tvTitle is
 * driven by data. Setting the magazine with variable id 5 raises dirty bit 0x1, while construction
 * and invalidateAll raise 0x2. executeBindings clears the bits and writes the magazine's title, or
 * null when no magazine is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.branenex.app.R;
import com.branenex.app.common.model.MagazineContainer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("all")
public final class HomeBinding extends HomeBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.vpIssues, 4);
        sViewsWithIds.put(R.id.btnDownload, 5);
        sViewsWithIds.put(R.id.tvFeaturedItemsLabel, 6);
        sViewsWithIds.put(R.id.rlFeature1, 7);
        sViewsWithIds.put(R.id.ivFeatured1, 8);
        sViewsWithIds.put(R.id.tvFeaturedTitle1, 9);
        sViewsWithIds.put(R.id.rlFeature2, 10);
        sViewsWithIds.put(R.id.ivFeatured2, 11);
        sViewsWithIds.put(R.id.tvFeaturedTitle2, 12);
        sViewsWithIds.put(R.id.rlFeature3, 13);
        sViewsWithIds.put(R.id.ivFeatured3, 14);
        sViewsWithIds.put(R.id.tvFeaturedTitle3, 15);
    }

    public long dirtyFlags = -1L;

    public HomeBinding(@NonNull View root) {
        // The slot count of 16 covers the highest index, 15, which holds tvFeaturedTitle3.
        this(root, mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private HomeBinding(View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, the first two
        // arguments come from slots 5 (btnDownload) and 3 (ivBack).
        super(root, (MaterialButton) bindings[5],
                (MaterialButton) bindings[3],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[14],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[13],
                (AppCompatTextView) bindings[6],
                (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[15],
                (AppCompatTextView) bindings[1],
                (ViewPager2) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only tvTitle and the root have their tags cleared; the id-mapped views keep their tags.
        this.tvTitle.setTag(null);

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
        // Reads and clears the flags together so that a concurrent setVariable schedules a new
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String magazineTitle = null;
        MagazineContainer magazine = this.magazine;

        boolean magazineIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null magazine, the title stays null and setText receives null.
            magazineIsNull = (magazine) == (null);

                if (!magazineIsNull) {
                    magazineTitle = magazine.getTitle();
                }

        }

        // Both bits lead here. For example, flags 0x1 after setVariable give 1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, magazineTitle);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated id of the bound magazine variable
        if (5 == variableId) {
            // A value that is not a MagazineContainer throws ClassCastException here.
            magazine =  (MagazineContainer) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyChange();
            // notifyChange tells property observers about the change; requestRebind schedules
            // executeBindings.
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
            // Replaces any pending bits with 0x2, which on its own is enough for a full refresh.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }
}
