// Stand-in: androidx Predicate.or's lambda (made by the compiler, not in this source): true when either predicate holds.
package unnamed;

import androidx.core.util.Predicate;

final class OrPredicate implements Predicate {
    private final Predicate first;
    private final Predicate second;

    OrPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object t) {
        return PredicateUtils.testOr(first, second, t);
    }
}
