/*
 * Matches a value when it equals the string given at construction. The and, or and negate methods
 * pass this predicate as the first operand to PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class EqualsPredicate implements Predicate {
    public final String expected;

    public EqualsPredicate(String str) {
        this.expected = str;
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
        // A non-String argument throws ClassCastException. A null argument yields false, and a
        // null expected value throws NullPointerException.
        return this.expected.equals((String) o);
    }
}
