/*
 * Hashes a float through Float.hashCode, which derives the result from the value's bit pattern.
 */
package unnamed;

public final class FloatHasher extends HasherBase {
    public static int floatHashCode(float value) {
        return Float.valueOf(value).hashCode();
    }
}
