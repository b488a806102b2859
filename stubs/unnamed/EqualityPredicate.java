// Stand-in: androidx Predicate.isEqual's lambda (made by the compiler, not in this source): true for a value equal to the target.
package unnamed;

import androidx.core.util.Predicate;

final class EqualityPredicate implements Predicate {
    private final Object target;

    EqualityPredicate(Object target) {
        this.target = target;
    }

    @Override
    public boolean test(Object t) {
        return PredicateUtils.equalsOf(target, t);
    }
}
