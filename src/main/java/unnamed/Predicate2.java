/*
 * Single-method test on one input, so it can serve as a lambda target.
 */
package unnamed;

public interface Predicate2<T> {
    boolean apply(T input);
}
