/*
 * Runs suspending blocks straight away in the calling thread, with no dispatch, until they first
 * suspend. The first function reports the result or failure through the wrapper built from the
 * completion. The second hands the result to its receiver's c0 and returns COROUTINE_SUSPENDED or
 * the value c2_2.h derives from the state.
 */
package coroutines

import ka.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.f0_2
import kotlinx.coroutines.internal.z_2
import za.c2_2

// Runs the block in the current thread, with the completion's thread context, until it first suspends
fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val completionWrapper = h_2.a(completion)
    val result = try {
        val context = completion.context
        val oldValue = f0_2.c(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, completionWrapper)
        } finally {
            // Runs in finally so the value saved before the block is passed back even when the
            // block throws.
            f0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        completionWrapper.resumeWith(Result.failure(e))
        // Returning here keeps a failure from being followed by a second resume below.
        return
    }
    // A suspended block resumes the wrapper itself when it finishes, so it is resumed here only
    // for an immediate result.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completionWrapper.resumeWith(Result.success(result as T))
    }
}

// Runs the block undispatched and returns its final state, or COROUTINE_SUSPENDED
fun <T, R> z_2<T>.startUndispatchedOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception becomes a za.z_2 state, which goes to c0 like a normal result and is
        // rethrown below.
        za.z_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = this.c0(result)
    if (state === c2_2.b) return COROUTINE_SUSPENDED
    if (state is za.z_2) throw state.a
    return c2_2.h(state)
}
