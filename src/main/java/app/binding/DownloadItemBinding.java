/*
 * Base binding for a download row. It holds two buttons, an icon, a progress bar, a container and
 * a status text, plus the Download being shown. The views are fixed at construction, while the
 * download field is written by the subclass's setVariable and read when bindings run.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.common.model.db.Download;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DownloadItemBinding extends ViewDataBinding {

    /**
     * Null until set; the subclass then treats the row as not completed, with no title or
     * thumbnail.
     */
    public Download download;

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AppCompatImageView icon;
    public final ProgressBar progress;
    public final RelativeLayout container;
    public final MaterialTextView statusText;

    public DownloadItemBinding(
            View root,
            MaterialButton firstButton,
            MaterialButton secondButton,
            AppCompatImageView icon,
            ProgressBar progress,
            RelativeLayout container,
            MaterialTextView statusText
    ) {
        // No binding component and zero observed fields, so change tracking rests only on the
        // subclass's dirty flags.
        super(null, root, 0);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.icon = icon;
        this.progress = progress;
        this.container = container;
        this.statusText = statusText;
    }
}
