/*
 * DiffUtil callback that compares two lists of Diffable items, either of which may be null. A null
 * list counts as empty. areItemsTheSame matches rows by uniqueId and areContentsTheSame by equals,
 * and DiffUtil combines the two to sort rows into moves, changes, insertions and removals.
 */
package app.ui;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.branenex.app.common.model.Diffable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListDiffCallback<T extends Diffable> extends DiffUtil.Callback {
    
    public final List<T> oldItems;
    public final List<T> newItems;

    public ListDiffCallback(@Nullable List<? extends T> oldItems, @Nullable List<? extends T> newItems) {
        // Unchecked casts only narrow the wildcard type. The lists are held by reference, not
        // copied, so they must not change while a diff runs.
        this.oldItems = (List<T>) oldItems;
        this.newItems = (List<T>) newItems;
    }

    // Size of the old list.
    @Override
    public final int getOldListSize() {
        List<?> list = oldItems;
        return list != null ? list.size() : 0;
    }

    // Size of the new list.
    @Override
    public final int getNewListSize() {
        List<?> list = newItems;
        return (list != null) ? list.size() : 0;
    }

    // Items match when they are equal.
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldItems != null ? oldItems.get(oldItemPosition) : null;
        T newItem = newItems != null ? newItems.get(newItemPosition) : null;
        // A null item is equal only to another null, through areEqual.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // Items match when their unique ids are equal.
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldId = null;
        T oldItem = oldItems != null ? oldItems.get(oldItemPosition) : null;
        if (oldItem != null) {
            oldId = oldItem.uniqueId();
        }

        Object newId = null;
        T newItem = newItems != null ? newItems.get(newItemPosition) : null;
        if (newItem != null) {
            newId = newItem.uniqueId();
        }

        // Two null items, or two items whose ids are both null, count as the same item.
        return Intrinsics.areEqual(oldId, newId);
    }
}
