// Stand-in: Guava's natural ordering (package-private in Guava): orders by compareTo.
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
final class NaturalSortOrder extends SortOrder<Comparable> {
    static final NaturalSortOrder INSTANCE = new NaturalSortOrder();

    @Override
    public int compare(Comparable left, Comparable right) {
        // A null right reaches compareTo here, unlike Guava's natural ordering, which throws
        // NullPointerException first.
        return left.compareTo(right);
    }
}
