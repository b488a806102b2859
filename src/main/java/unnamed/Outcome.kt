/*
 * Enum naming the two outcomes an operation can report: Success or Failure.
 */
package unnamed

internal enum class Outcome {
    Success,
    Failure
}
