/*
 * Static combinators over androidx Predicate. They test two predicates together, build combined,
 * negated or equality predicates, and offer null and equals checks. They take raw Predicate and
 * Object types, so type checks happen only when test runs.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class PredicateUtils<T> {

    // Short-circuits: predicate2 is not tested when predicate1 returns false.
    public static boolean testAnd(Predicate predicate1, Predicate predicate2, Object obj) {
        return (predicate1.test(obj) && predicate2.test(obj));
    }

    // Short-circuits: predicate2 is not tested when predicate1 returns true.
    public static boolean testOr(Predicate predicate1, Predicate predicate2, Object obj) {
        return (predicate1.test(obj) || predicate2.test(obj));
    }

    public static boolean testNegated(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    @SuppressLint("MissingNullability")
    public static Predicate and(Predicate predicate1, @SuppressLint("MissingNullability") Predicate predicate2) {
        // Only predicate2 is null-checked here, and a null throws NullPointerException before any
        // wrapper is built.
        return new CombinedPredicate(predicate1, Objects.requireNonNull(predicate2));
    }

    @SuppressLint("MissingNullability")
    public static Predicate or(Predicate predicate1, @SuppressLint("MissingNullability") Predicate predicate2) {
        return new OrPredicate(predicate1, Objects.requireNonNull(predicate2));
    }

    @SuppressLint("MissingNullability")
    public static Predicate not(Predicate predicate) {
        return new PredicateWrapper(predicate);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> isEqualTo(@SuppressLint("MissingNullability") Object obj) {
        // A null target selects the shared IdentityPredicate.INSTANCE, and any other target gets a
        // new EqualityPredicate holding it.
        if (obj == null) {
            @SuppressWarnings("unchecked")
            Predicate<T> identityPredicate = (Predicate<T>) IdentityPredicate.INSTANCE;
            return identityPredicate;
        } else
            return new EqualityPredicate(obj);
    }

    public static boolean equalsOf(Object object1, Object object2) {
        // Throws NullPointerException when object1 is null, and object2 may be null.
        return object1.equals(object2);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> negate(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        // A null predicate throws NullPointerException here, and otherwise the result comes from
        // the Predicate's own negate.
        return (Predicate<T>) Objects.requireNonNull(predicate).negate();
    }

    public static boolean isNullValue(Object t) {
        return Objects.isNull(t);
    }
}
