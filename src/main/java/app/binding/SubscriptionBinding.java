/*
 * Binds a subscription row by writing the title of the base class's MagazineIssue into tvTitle.
 * Setting the issue with variable id 13 raises dirty bit 0x1, while construction and invalidateAll
 * raise 0x2. executeBindings clears the bits and writes the title, or null when no issue is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branenex.app.R;
import com.branenex.app.common.model.MagazineIssue;

@SuppressWarnings("all")
public final class SubscriptionBinding extends IssueRootBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.ivSubscription, 2);
    }

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;

    public long dirtyFlags = -1L;

    public SubscriptionBinding(@NonNull View root) {
        // Three slots: the root at 0, the title at 1 and ivSubscription at 2.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private SubscriptionBinding(View root, Object[] bindings) {
        // The base constructor takes only the root, so tvTitle has to be assigned here after
        // super.
        super(root);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[1];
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
        java.lang.String issueTitle = null;

        long dirtyFlags;
        synchronized(this) {
            // The flags are captured and reset atomically, so a change made during this pass sets
            // a new bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MagazineIssue issue = this.issue;

        boolean issueIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null issue leaves the title null, and setText receives null.
            issueIsNull = (issue) == (null);

                if (!issueIsNull) {
                    issueTitle = issue.getTitle();
                }

        }

        // Either dirty bit triggers the write. For example, flags 0x3 give 3 & 0x3 = 3.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, issueTitle);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated id of the bound issue variable
        if (13 == variableId) {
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
            // Sets only bit 0x2, which is enough for a full refresh of the title.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
}
