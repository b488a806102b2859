package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

/**
 * Singleton. test casts its argument to Uri, so any other type throws ClassCastException. and,
 * negate and or delegate to PredicateUtils.
 */
public final class UriMediaPredicate implements Predicate {
    public static final UriMediaPredicate INSTANCE = new UriMediaPredicate();

    private UriMediaPredicate() {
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
    public boolean test(Object value) {
        return IntentSanitizerLambdas.eDa((Uri) value);
    }
}
