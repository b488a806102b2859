/*
 * Declares a final public class with no members, state or behavior.
 */
package unnamed;

public final class EmptyHolder4 {
}
