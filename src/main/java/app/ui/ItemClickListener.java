/*
 * Click listener bound to one list row. It calls the adapter's item callback with the row's item,
 * skipping that call when the item is null, and then always calls the position callback with the
 * row's position. The item and position are fixed when the listener is created.
 */
package app.ui;

import android.view.View;

import com.branenex.app.base.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    
    public final Object item;
    public final BaseListAdapter adapter;
    public final int position;

    public ItemClickListener(Object item, BaseListAdapter adapter, int position) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");

        if (this.item != null) {
            this.adapter.getOnItemClick().invoke(this.item);
        }

        this.adapter.getOnItemPositionClick().invoke(this.position);
    }
}
