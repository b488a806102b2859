/*
 * Returns the int reported by the provider's getValue, read fresh on every call.
 */
package unnamed;

public final class SizeHelper {

    public static int size(
            IntProvider sizeProvider) {
        return sizeProvider.getValue();
    }

}
