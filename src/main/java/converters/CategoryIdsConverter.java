/*
 * Converts between a list of integer ids and their separator-terminated string form; splitIds
 * keeps only the pieces that ProductCodes.isNumeric accepts.
 */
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
    public String joinIds(List ids) {
        String joined = "";
        if (ids != null) {
            Iterator iterator = ids.iterator();
            while (iterator.hasNext()) {
                // Any Number is cut to its int value, e.g. 3.9 gives 3.
                joined = joined + ((Number) iterator.next()).intValue() + separator;
            }
        }
        return joined;
    }

    public ArrayList splitIds(String joined) {
        ArrayList ids;
        if (joined != null) {
            ids = new ArrayList();
            // A string with no comma gives an empty list, so a lone id such as "5", written
            // without its separator, is not read back.
            if (StringsKt.contains(joined, separator, false)) {
                // For example, "3,7," splits into "3", "7" and a trailing empty piece.
                for (String piece : (List<String>) StringsKt.split(joined, new String[]{separator}, false, 0)) {
                    if (ProductCodes.isNumeric(piece)) {
                        ids.add(Integer.valueOf(Integer.parseInt(piece)));
                    }
                }
            }
        } else {
            // A null string maps to null rather than an empty list.
            ids = null;
        }
        return ids;
    }
}
