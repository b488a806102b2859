/*
 * Predicate that wraps another one and hands test and every combinator to PredicateUtils helpers,
 * passing itself so that combined predicates include this wrapper.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class PredicateWrapper<T> implements Predicate<T> {
    public final Predicate<T> predicate;

    public PredicateWrapper(Predicate<T> predicate) {
        this.predicate = predicate;
    }

    @Override
    public Predicate<T> and(Predicate<? super T> other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate<T> negate() {
        return PredicateUtils.not(this);
    }

    @Override
    public Predicate<T> or(Predicate<? super T> other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(T t) {
        // The result comes from PredicateUtils.testNegated on the wrapped predicate, not from
        // calling that predicate directly.
        return PredicateUtils.testNegated(this.predicate, t);
    }
}
