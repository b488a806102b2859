/*
 * Holds a result together with a callback that receives the cancellation cause.
 */
package unnamed

import kotlin.jvm.JvmField

data class CompletedWithCancellation(
   @JvmField val result: Any?,
   @JvmField val onCancellation: (cause: Throwable) -> Unit
)
