/*
 * Base binding for a favorite row. It holds the Favorite plus the title, summary and read-time
 * text views passed to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.common.model.db.Favorite;

public abstract class FavoriteItemBinding extends ViewDataBinding {

    public Favorite favorite;

    public final AppCompatTextView titleText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView readTimeText;

    public FavoriteItemBinding(View root, AppCompatTextView title, AppCompatTextView summary, AppCompatTextView readTime) {
        // No binding component and zero observed fields.
        super(null, root, 0);

        titleText = title;
        summaryText = summary;
        readTimeText = readTime;
    }
}
