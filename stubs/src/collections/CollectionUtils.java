// Relocated name of Kotlin's toMutableList as Coil's registry builder uses it: hands on to
// kotlin.collections.CollectionsKt.toMutableList (which answers an ArrayList for a collection).
package collections;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return (ArrayList<T>) CollectionsKt.toMutableList(items);
    }
}
