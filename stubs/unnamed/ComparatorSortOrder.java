// Stand-in: Guava's ordering over a comparator (package-private in Guava): orders as the comparator does.
package unnamed;

import java.util.Comparator;

final class ComparatorSortOrder<T> extends SortOrder<T> {
    private final Comparator<T> comparator;

    ComparatorSortOrder(Comparator<T> comparator) {
        this.comparator = Checks.requireNonNull(comparator);
    }

    @Override
    public int compare(T left, T right) {
        return comparator.compare(left, right);
    }
}
