// Stand-in for the Moloco SDK's result type (no registry serves the SDK): a value or an error; Outcome is the name some of its interfaces give it.
package com.moloco.sdk.internal

abstract class Outcome<out T, out E>

sealed class Result<out T, out E> : Outcome<T, E>() {
    class Success<T>(val value: T) : Result<T, Nothing>()
    class Failure<E>(val value: E) : Result<Nothing, E>()
}

/** The SDK's clock: the wall clock. */
class z : unnamed.Clock() {
    override fun getTimeMillis(): Long = System.currentTimeMillis()
}
