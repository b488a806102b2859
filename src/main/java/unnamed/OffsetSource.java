/*
 * Adds no members, so implementors only need to satisfy SuspendState.
 */
package unnamed;

public interface OffsetSource extends SuspendState {
}
