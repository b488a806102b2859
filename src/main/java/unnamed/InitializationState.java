/*
 * Lists the three states an initialization can be in.
 */
package unnamed;

public enum InitializationState {
    INITIALIZED,

    INITIALIZING,

    UNINITIALIZED,
}
