/*
 * Predicate over Uri values that is tied to one scheme string. The decision itself comes from a
 * helper in IntentSanitizerLambdas, and negate, and and or combine predicates through
 * PredicateUtils.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriAllowPredicate implements Predicate {
    public final String scheme;

    public UriAllowPredicate(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public final boolean test(Object uri) {
        // A non-Uri argument fails the cast with ClassCastException; the scheme is passed on
        // exactly as stored.
        return IntentSanitizerLambdas.kz4GhC(this.scheme, (Uri) uri);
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
