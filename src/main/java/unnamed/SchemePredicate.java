package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Passes the stored scheme with each URI to IntentSanitizer.Builder.bsi. test casts to Uri, so
 * other types throw ClassCastException.
 */
public final class SchemePredicate implements Predicate {
    public final String scheme;

    public SchemePredicate(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public boolean test(Object value) {
        return IntentSanitizer.Builder.bsi(this.scheme, (Uri) value);
    }
}
