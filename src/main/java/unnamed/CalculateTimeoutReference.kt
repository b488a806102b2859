/*
 * Function reference to calculateTimeout: invoke casts the bound receiver to TimeoutCalculator and
 * returns the Duration computed for the Long argument.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.time.Duration

class CalculateTimeoutReference(
    receiver: Any?,
) : FunctionReferenceImpl(1, receiver, TimeoutCalculator::class.java, "calculateTimeout", "calculateTimeout-5sfh64U(J)J", 0), Function1<Long, Any?> {
    public override operator fun invoke(p1: Long): Duration = (receiver as TimeoutCalculator).calculateTimeout(p1)
}
