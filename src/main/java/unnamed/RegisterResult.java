/*
 * The four outcomes a registration can report.
 */
package unnamed;

public enum RegisterResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED,
}
