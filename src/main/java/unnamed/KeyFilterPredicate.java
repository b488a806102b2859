/*
 * Stateless singleton predicate that passes each value, cast to String, to
 * IntentSanitizerLambdas.qudX88. The combinators pass it as the first operand to PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class KeyFilterPredicate implements Predicate {
    /**
     * Sole instance; the private constructor prevents creating others.
     */
    public static final KeyFilterPredicate INSTANCE = new KeyFilterPredicate();

    private KeyFilterPredicate() {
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

    @Override // androidx.core.util.Predicate
    public final boolean test(Object o) {
        // A non-String argument throws ClassCastException before the check runs.
        return IntentSanitizerLambdas.qudX88((String) o);
    }
}
