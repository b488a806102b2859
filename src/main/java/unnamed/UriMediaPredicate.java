package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Singleton. test casts its argument to Uri, so any other type throws ClassCastException. and,
 * negate and or delegate to PredicateDefaults.
 */
public final class UriMediaPredicate implements Predicate {
    public static final UriMediaPredicate INSTANCE = new UriMediaPredicate();

    private UriMediaPredicate() {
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
        return IntentSanitizer.Builder.eDa((Uri) value);
    }
}
