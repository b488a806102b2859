package okio.internal

/**
 * The app's service singleton, reached as `D.b.a()`. Its own code is not in this source: only the
 * members that are read here.
 */
class D private constructor() {

    /** The service's value reported beside the attribution; empty until the service sets one. */
    fun m(): String = ""

    /** Whether the service runs in debug mode (Adjust's sandbox and verbose log); off here. */
    fun q(): Boolean = false

    companion object b {
        private val instance = D()

        fun a(): D = instance
    }
}
