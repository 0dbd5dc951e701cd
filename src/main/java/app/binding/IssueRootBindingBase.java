/*
 * An abstract data-binding base that holds a nullable MagazineIssue variable and no view
 * references, and registers zero observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.common.model.MagazineIssue;

public abstract class IssueRootBindingBase extends ViewDataBinding {
    @Nullable
    public MagazineIssue issue;

    public IssueRootBindingBase(View _root) {
        super(null, _root, 0);
    }
}
