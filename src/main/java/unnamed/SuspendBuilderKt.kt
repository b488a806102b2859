/*
 * Runs a suspending block in a child scope that shares the caller's coroutine context and returns
 * the block's result. The suppression reaches internal kotlinx.coroutines APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.BuilderInference
import kotlin.experimental.ExperimentalTypeInference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * BuilderInference lets R be inferred from the block's body.
 */
@OptIn(ExperimentalTypeInference::class)
suspend fun <R> build(@BuilderInference block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        // The scope coroutine shares the caller's context and resumes the caller when done
        val coroutine = ScopeCoroutine<R>(continuation.context, continuation)
        // Starts the block on the current thread without dispatching, returning its result
        // directly if it never suspends, otherwise COROUTINE_SUSPENDED.
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }
