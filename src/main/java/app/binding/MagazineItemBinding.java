/*
 * Base binding for a magazine row. It holds the MagazineContent being shown and the title, summary
 * and read-time text views passed to the constructor. The superclass gets no binding component and
 * zero observed fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.common.model.MagazineContent;

public abstract class MagazineItemBinding extends ViewDataBinding {
    public MagazineContent content;


    public final AppCompatTextView titleText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView readTimeText;

    public MagazineItemBinding(View root, AppCompatTextView title, AppCompatTextView summary, AppCompatTextView readTime) {
        super(null, root, 0);

        titleText = title;
        summaryText = summary;
        readTimeText = readTime;
    }
}
