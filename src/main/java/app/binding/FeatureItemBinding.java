/*
 * Binds a feature row to a MagazineContent. Its read time is formatted into tvReadTime, and its
 * nav item's summary and title go to two base-class text views through setTextOrHide. Two dirty
 * bits drive rebinding: 0x2 comes from the constructor and invalidateAll, and 0x1 comes from
 * setVariable with id 10. executeBindings clears both bits and refreshes all three views together.
 * The content field is declared in the base class and may be null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatetix.aupubreader.core.AuNavItem;
import com.branenex.app.R;
import com.branenex.app.common.model.MagazineContent;

@SuppressWarnings("all")
public final class FeatureItemBinding extends MagazineInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.ivFeature, 4);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReadTime;

    public long dirtyFlags = -1L;

    public FeatureItemBinding(@NonNull View root) {
        // Five slots: the root at 0, the views passed to the base and tvReadTime at 1 to 3, and
        // ivFeature at 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FeatureItemBinding(View root, Object[] bindings) {
        super(root, (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // tvReadTime is declared in this class rather than the base, so it can only be assigned
        // after super returns.
        this.tvReadTime = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvReadTime.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);

        // Stores this binding on the root under the dataBinding id so it can be found from the
        // view.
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
        java.lang.String tvReadTimeResourcesGetStringTvReadT = null;
        java.lang.String navItemTitle = null;
        int contentReadTime = 0;
        java.lang.String navItemSummary = null;

        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change arriving mid-pass sets a new
        // bit and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MagazineContent content = this.content;

        boolean contentIsNull = false;
        AuNavItem contentNavItem = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // When content is null, the read time stays 0 and the nav item stays null, so both
            // text views receive null.
            contentIsNull = (content) == (null);

                if (!contentIsNull) {
                    contentReadTime = content.getReadTime();
                    contentNavItem = content.getNavItem();
                }


            // Formatted even when content is null, in which case the argument is 0, so tvReadTime
            // always gets a formatted string and never null.
            tvReadTimeResourcesGetStringTvReadT = tvReadTime.getResources().getString(R.string.read_time, contentReadTime);


                // A non-null content can still return a null nav item; this check keeps the title
                // and summary null in that case.
                if (contentNavItem != null) {
                    navItemTitle = contentNavItem.getTitle();
                    navItemSummary = contentNavItem.getSummary();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvReadTime, tvReadTimeResourcesGetStringTvReadT);
            // titleText receives the nav item's summary, and authorText receives its title.
            app.ui.BindingAdapters.setTextOrHide(this.titleText, navItemSummary);
            app.ui.BindingAdapters.setTextOrHide(this.authorText, navItemTitle);
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated id of the bound content variable
        if (10 == variableId) {
            // Throws ClassCastException for a value that is not a MagazineContent, before any flag
            // is set.
            content =  (MagazineContent) variable;
            synchronized(this) {
                // OR-ing keeps a pending 0x2 bit. For example, flags of 0x2 become 0x3.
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
            // Assigns 2 rather than OR-ing it in; bit 0x2 on its own makes executeBindings refresh
            // every view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base passes 0 observable fields, so there is never a field change to react to.
        return false;
    }
}
