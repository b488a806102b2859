// Stand-in: the bodies of androidx IntentSanitizer.Builder's lambdas (private in the served androidx core), under the names the predicates call.
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

final class IntentSanitizerLambdas {
    // allowDataWithAuthority, allowClipDataUriWithAuthority, allowExtraStreamUriWithAuthority, allowExtraOutput
    static boolean bsi(String authority, Uri uri) {
        return authority.equals(uri.getAuthority());
    }

    static boolean kz4GhC(String authority, Uri uri) {
        return authority.equals(uri.getAuthority());
    }

    static boolean kYU6R(String authority, Uri uri) {
        return authority.equals(uri.getAuthority());
    }

    // allowExtra(key, clazz, valuePredicate)
    static <T> boolean V690(Class<T> clazz, Predicate<? super T> valuePredicate, Object value) {
        return clazz.isInstance(value) && valuePredicate.test(clazz.cast(value));
    }

    // allowExtra(key, clazz): any value of the class
    static boolean kd(Object value) {
        return true;
    }

    // the builder's defaults: nothing allowed until the builder is told
    static boolean eDa(Uri uri) {
        return false;
    }

    static boolean mh5XOa(Uri uri) {
        return false;
    }

    static boolean qr2eoo7(String value) {
        return false;
    }

    static boolean qudX88(String value) {
        return false;
    }

    static boolean y7sP(String value) {
        return false;
    }
}
