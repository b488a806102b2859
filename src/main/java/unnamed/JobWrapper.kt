/*
 * Wraps a ValueSource of Result values as a JobOwner, adding no members of its own.
 */
package unnamed

class JobWrapper(
    private val job: ValueSource<out Result>
): JobOwner
