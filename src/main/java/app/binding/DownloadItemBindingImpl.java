/*
 * Binds a Download to a row: setVariable stores it and marks it dirty, and executeBindings later
 * copies its title, thumbnail and completed state into the views. Views are found in two ways
 * within an eight-slot array whose slot 0 is the root. Slots 1 to 4 come from binding tags in the
 * layout, and slots 5 to 7 come through the id map below.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.R;
import com.branenex.app.common.model.db.Download;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branenex.app.ext.ViewUtils;

public final class DownloadItemBindingImpl extends DownloadItemBinding {
    /**
     * Maps view ids that carry no binding tag to their slot in the array returned by mapBindings.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.flDownload, 5);
        viewIdMap.put(R.id.pbDownload, 6);
        viewIdMap.put(R.id.btnCancelDownload, 7);
    }

    public DownloadItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 8, null, viewIdMap));
    }

    private DownloadItemBindingImpl(View root, Object[] items) {
        // firstButton comes from slot 7 and progress from slot 6, both found by id; the remaining
        // views are tagged.
        super(root, (MaterialButton) items[7], (MaterialButton) items[4], (AppCompatImageView) items[1], (ProgressBar) items[6], (RelativeLayout) items[2], (MaterialTextView) items[3]);
        FrameLayout downloadFrame = (FrameLayout) items[5];
        dirtyFlags = -1L;
        // Only tagged views are cleared, because the views found by id carry no binding tag.
        secondButton.setTag(null);
        icon.setTag(null);
        ((ConstraintLayout) items[0]).setTag(null);
        container.setTag(null);
        statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 requests a full rebind, so the first pass fills every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and resets under the lock, so a download set during the pass marks a new bit and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Download download = this.download;
        String title = null;
        String thumb = null;
        boolean completed = false;
        boolean notCompleted = false;
        // Nonzero when the download changed (bit 1) or a full rebind was requested (bit 2).
        long downloadBinding = dirtyFlags & 3;
        if (downloadBinding != 0) {
            if (download != null) {
                completed = download.getCompleted();
                title = download.getTitle();
                thumb = download.getThumb();
            }
            // Computed even for a null download: completed stays false, so notCompleted is true.
            notCompleted = !completed;
        }
        if (downloadBinding != 0) {
            // The button and the container always get opposite flags. For a completed download,
            // secondButton gets true and container gets false; for an incomplete or null download
            // it is the reverse.
            ViewUtils.visibilityGone(secondButton, completed);
            BindingAdapters.loadImage(icon, thumb);
            ViewUtils.visibilityGone(container, notCompleted);
            TextViewBindingAdapter.setText(statusText, title);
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
        boolean variableSet;
        variableSet = true;
        // Only id 3 is accepted; any other id returns false and leaves the download unchanged.
        if (3 != variableId) {
            variableSet = false;
        } else {
            this.download = (Download) variable;
            synchronized (this) {
                // OR keeps a pending full-rebind bit if one is already set.
                dirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
        }
        return variableSet;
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
