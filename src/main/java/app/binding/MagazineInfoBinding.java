/*
 * Base binding holding a MagazineContent and two text views for title and author, set at
 * construction. It has no binding component and no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branenex.app.common.model.MagazineContent;

public abstract class MagazineInfoBinding extends ViewDataBinding {

    public MagazineContent content;

    public final AppCompatTextView titleText;
    public final AppCompatTextView authorText;

    public MagazineInfoBinding(View root, AppCompatTextView title, AppCompatTextView author) {
        super(null, root, 0);

        titleText = title;
        authorText = author;
    }
}
