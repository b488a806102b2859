package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

/**
 * Passes the stored scheme with each URI to IntentSanitizerLambdas.bsi. test casts to Uri, so
 * other types throw ClassCastException.
 */
public final class SchemePredicate implements Predicate {
    public final String scheme;

    public SchemePredicate(String scheme) {
        this.scheme = scheme;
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
        return IntentSanitizerLambdas.bsi(this.scheme, (Uri) value);
    }
}
