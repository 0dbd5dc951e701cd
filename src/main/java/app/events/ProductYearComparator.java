/*
 * Orders products by year, newest first.
 */
package app.events;

import com.branenex.app.common.model.db.Product;

import java.util.Comparator;

import util.SingletonListKt;

public final class ProductYearComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Product second = (Product) b;
        Product first = (Product) a;
        // The arguments are swapped, so for years 2021 and 2019 the result is negative and 2021
        // sorts first.
        return SingletonListKt.compareValues(second.getYear(), first.getYear());
    }
}
