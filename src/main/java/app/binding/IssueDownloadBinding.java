/*
 * Binds a downloadable issue row. The issue's image, title and size go to one image view and two
 * text views, while the progress views and the button are only held as fields. Setting the issue
 * with variable id 6 raises dirty bit 0x1, while construction and invalidateAll raise 0x2.
 * executeBindings clears the bits and writes all three values, each null when no issue is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branenex.app.R;
import com.branenex.app.common.model.MagazineIssue;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class IssueDownloadBinding extends IssueBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.rlProgress, 4);
        sViewsWithIds.put(R.id.pbDownload, 5);
        sViewsWithIds.put(R.id.btnCancelDownload, 6);
        sViewsWithIds.put(R.id.ivHasAccess, 7);
    }

    public long dirtyFlags = -1L;

    public IssueDownloadBinding(@NonNull View root) {
        // Eight slots, indexed 0 to 7, matching the highest mapped slot, 7.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private IssueDownloadBinding(View root, Object[] bindings) {
        // btnDownload is filled from slot 6, which sViewsWithIds assigns to btnCancelDownload.
        // pbDownload comes from slot 5 and rlProgress from slot 4.
        super(root, (MaterialButton) bindings[6],
                (AppCompatImageView) bindings[1],
                (ProgressBar) bindings[5],
                (RelativeLayout) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);

        // ivHasAccess comes from bindings[1] rather than from the id-mapped slot 7, and it
        // receives the cover image in executeBindings().
        this.ivHasAccess.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.tvSize.setTag(null);

        // Stores this binding on the root under the dataBinding id so it can be recovered from the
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
        java.lang.String issueSize = null;
        java.lang.String issueTitle = null;
        java.lang.String issueImage = null;

        long dirtyFlags;
        synchronized(this) {
            // Takes the flags and zeroes them in one locked step, so a later setVariable always
            // leaves a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MagazineIssue issue = this.issue;

        boolean issueIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // When issue is null, size, title and image all stay null and are passed on unchanged.
            issueIsNull = (issue) == (null);

                if (!issueIsNull) {
                    issueSize = issue.getSize();
                    issueTitle = issue.getTitle();
                    issueImage = issue.getImage();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The image, title and size are written together whenever either dirty bit is set.
            app.ui.BindingAdapters.loadImage(this.ivHasAccess, issueImage);
            TextViewBindingAdapter.setText(this.tvTitle, issueTitle);
            TextViewBindingAdapter.setText(this.tvSize, issueSize);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated id of the bound issue variable
        if (6 == variableId) {
            // Throws ClassCastException for a value that is not a MagazineIssue, before any flag
            // changes.
            issue = (MagazineIssue) variable;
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
            // Sets bit 0x2 alone, which still satisfies the 0x3 mask in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
        return false;
    }
}
