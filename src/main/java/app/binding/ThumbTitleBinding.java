/*
 * Base binding that pairs a thumbnail image and a title text with an untyped item, which
 * subclasses cast to their own model when binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbTitleBinding extends ViewDataBinding {

    public final AppCompatImageView thumb;
    public final TextView title;

    /**
     * Typed as Object; CategoryItemBinding casts it to Category, so an item of another type fails
     * there with ClassCastException.
     */
    public Object item;

    public ThumbTitleBinding(View root, AppCompatImageView thumb, TextView title) {
        super(null, root, 0);
        this.thumb = thumb;
        this.title = title;
    }
}
