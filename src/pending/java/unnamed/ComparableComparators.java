/*
 * Static helpers that pass comparing two Comparable values, and building a natural-order
 * Comparator, on to ComparatorHelper.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableComparators extends ComparatorSupport {
    public static <T extends Comparable<?>> int compare(
            T lhs, T rhs) {
        return ComparatorHelper.compare(lhs, rhs);
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return ComparatorHelper.naturalOrder();
    }
}
