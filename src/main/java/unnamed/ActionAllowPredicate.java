/*
 * Singleton predicate over action strings that hands the decision to a helper in
 * IntentSanitizerLambdas, while negate, and and or build combined predicates through
 * PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class ActionAllowPredicate implements Predicate {
    public static final ActionAllowPredicate instance = new ActionAllowPredicate();

    private ActionAllowPredicate() {
    }

    @Override
    public final boolean test(Object action) {
        // A non-String argument fails the cast with ClassCastException.
        return IntentSanitizerLambdas.y7sP((String) action);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }
}
