package unnamed

/**
 * Supplies a Value on demand through a single getValue call.
 */
interface ValueProvider2 {

    fun getValue(): Value
}
