/*
 * Empty concrete subclass of Ktor's LockFreeLinkedListNode, adding no members.
 */
package unnamed;

public class HttpInternalBase extends io.ktor.util.internal.LockFreeLinkedListNode {}
