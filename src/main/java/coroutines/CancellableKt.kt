@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Reports the failure to the completion and rethrows it
private fun handleCoroutineException(completion: Continuation<*>, e: Throwable) {
    // The completion learns of the failure before the exception is rethrown to the caller.
    completion.resumeWith(Result.failure(e))
    throw e
}

// Resumes this continuation through its dispatcher in a cancellable way
fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) {
    try {
        // intercepted() routes the start through the context's interceptor instead of running the
        // block inline here.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        handleCoroutineException(completion, e)
    }
}

// Creates the coroutine and starts it through its dispatcher in a cancellable way
fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // onCancellation is passed straight through; null means no callback when the start is
        // cancelled.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        handleCoroutineException(completion, e)
    }
}
