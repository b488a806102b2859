/*
 * Non-instantiable class with no members; the private constructor prevents creation.
 */
package unnamed;

public final class Util {

    private Util() {
    }
}
