/*
 * A single shared Predicate whose test result comes from PredicateUtils.isNullValue. It combines
 * with other predicates through PredicateUtils and, with a private constructor, is reached only
 * through INSTANCE.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class IdentityPredicate implements Predicate {

    public static final IdentityPredicate INSTANCE;

    private IdentityPredicate() {
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(Object t) {
        return PredicateUtils.isNullValue(t);
    }

    static {
        INSTANCE = new IdentityPredicate();
    }
}
