/*
 * An abstract data-binding base for an issue download row. It holds six view references, each set
 * once in the constructor, and a nullable MagazineIssue that subclasses read when binding. Passing
 * 0 to the super constructor registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.common.model.MagazineIssue;
import com.google.android.material.button.MaterialButton;

public abstract class IssueBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnDownload;

    @NonNull
    public final AppCompatImageView ivHasAccess;

    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSize;

    /**
     * Written by a subclass's setVariable and read in its executeBindings; null means no issue is
     * bound.
     */
    @Nullable
    public MagazineIssue issue;

    public IssueBindingBase(View _root,
        MaterialButton btnDownload, AppCompatImageView ivHasAccess, ProgressBar pbDownload,
        RelativeLayout rlProgress, AppCompatTextView tvTitle, AppCompatTextView tvSize) {
        super(null, _root, 0);
        this.btnDownload = btnDownload;
        this.ivHasAccess = ivHasAccess;
        this.pbDownload = pbDownload;
        this.rlProgress = rlProgress;
        this.tvTitle = tvTitle;
        this.tvSize = tvSize;
    }
}
