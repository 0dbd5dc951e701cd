package converters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import util.ProductCodes;

/**
 * Stores product.categoryId: a list of ids as one string, e.g. [3, 7] as "3,7,".
 */
public final class CategoryIdsConverter {
    private final String separator = ",";

    // Each id is followed by the separator.
    public String joinIds(List list) {
        // A null list gives an empty string rather than null.
        String str = "";
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // With separator "," the list [3, 7] becomes "3,7,", so the result always ends
                // with the separator when non-empty.
                str = str + ((Number) iterator.next()).intValue() + separator;
            }
        }
        return str;
    }

    /**
     * Returns null for null input and an empty list when the separator is absent; non-numeric
     * pieces, such as the empty tail after a trailing separator, are dropped.
     */
    public ArrayList splitIds(String str) {
        ArrayList arrayList;
        if (str != null) {
            arrayList = new ArrayList();
            if (StringsKt.contains(str, separator, false)) {
                for (String str2 : (List<String>) StringsKt.split(str, new String[]{separator}, false, 0)) {
                    if (ProductCodes.isNumeric(str2)) {
                        arrayList.add(Integer.valueOf(Integer.parseInt(str2)));
                    }
                }
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }
}
