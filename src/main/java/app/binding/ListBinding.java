/*
 * Base data binding for a layout centred on one RecyclerView, exposed as list; it observes no
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView list;

    public ListBinding(View root, RecyclerView list) {
        super(null, root, 0);
        this.list = list;
    }
}
