/*
 * Immutable pair of a string and a boolean.
 */
package unnamed;

public final class ValueFlag {
    public final String value;
    public final boolean flag;

    /**
     * The constructor takes flag first, the opposite of the field order.
     */
    public ValueFlag(boolean flag, String value) {
        this.value = value;
        this.flag = flag;
    }
}
