// Stand-in for BidMachine's executable (not served here): work on a value, and the same without letting a failure through.
package io.bidmachine.rendering.utils;

public interface Executable {
    void execute(Object value);

    /** Runs execute; false when it failed. */
    default boolean safeExecute(Object value) {
        try {
            execute(value);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
