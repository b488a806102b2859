// Stand-in: Guava's ordering by a function's result (package-private in Guava): orders the keys the function gives.
package unnamed;

import com.google.common.base.Function;

final class KeyedSortOrder<F, T> extends SortOrder<F> {
    private final Function<F, ? extends T> function;
    private final SortOrder<T> order;

    KeyedSortOrder(Function<F, ? extends T> function, SortOrder<T> order) {
        this.function = Checks.requireNonNull(function);
        this.order = Checks.requireNonNull(order);
    }

    @Override
    public int compare(F left, F right) {
        return order.compare(function.apply(left), function.apply(right));
    }
}
