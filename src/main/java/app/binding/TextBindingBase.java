/*
 * An abstract data-binding base that holds one TextView and a nullable String for subclasses to
 * bind into it, and registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvText;

    @Nullable
    public String text;

    public TextBindingBase(View _root,
        TextView tvText) {
        super(null, _root, 0);
        this.tvText = tvText;
    }
}
