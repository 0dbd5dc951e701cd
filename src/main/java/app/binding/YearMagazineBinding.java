/*
 * Base binding for a year section. It holds a MagazineContainer plus a RecyclerView and a title
 * text view set at construction, and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branenex.app.common.model.MagazineContainer;

public abstract class YearMagazineBinding extends ViewDataBinding {

    public MagazineContainer magazine;

    public final RecyclerView list;
    public final TextView title;

    public YearMagazineBinding(View root, RecyclerView list, TextView title) {
        super(null, root, 0);

        this.list = list;
        this.title = title;
    }
}
