package unnamed

import kotlin.BuilderInference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun <R> build(@BuilderInference block: suspend UnityCoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        // The scope coroutine shares the caller's context and resumes the caller when done
        val coroutine = BuilderCoroutine<R>(continuation.context, continuation)
        coroutine.startCoroutineUndispatched(coroutine, block)
    }
