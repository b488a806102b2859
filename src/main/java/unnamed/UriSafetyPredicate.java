/*
 * Singleton Uri predicate whose test result comes entirely from IntentSanitizerLambdas.mh5XOa; it
 * keeps no state of its own.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriSafetyPredicate implements Predicate<Uri> {
    public static final UriSafetyPredicate INSTANCE = new UriSafetyPredicate();

    private UriSafetyPredicate() {
    }

    @Override
    public final boolean test(Uri uri) {
        return IntentSanitizerLambdas.mh5XOa(uri);
    }
}
