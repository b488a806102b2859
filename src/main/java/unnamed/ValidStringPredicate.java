/*
 * Single shared predicate that casts its argument to String and delegates to
 * IntentSanitizerLambdas.qr2eoo7. A non-String argument throws ClassCastException.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class ValidStringPredicate implements Predicate {

    private ValidStringPredicate() {
    }

    public static final ValidStringPredicate INSTANCE = new ValidStringPredicate();

    @Override
    public final boolean test(Object validString) {
        return IntentSanitizerLambdas.qr2eoo7((String) validString);
    }

    /**
     * The and, or and negate methods combine predicates through PredicateUtils.
     */
    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }
}
