/*
 * Generic supplier contract with one no-argument get returning a T.
 */
package unnamed;

public interface Provider<T> {
    T get();
}
