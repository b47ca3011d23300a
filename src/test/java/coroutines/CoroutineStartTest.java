/*
 * Tests the coroutine start helpers in CancellableKtKt and UndispatchedKtKt. A Completion records
 * whatever its resumeWith last received. The done completion's context dispatches through an
 * executor that only queues runnables in dispatched, so a test chooses when a dispatched start
 * actually runs. Cancellable starts must wait in that queue. Undispatched starts run at once on
 * the caller's thread, with the thread-context element applied and then restored.
 * startUndispatchedOrReturn either returns the value or the suspension marker, or throws.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.internal.z_2;
import org.junit.Test;

public class CoroutineStartTest {
    /**
     * Outermost continuation of each coroutine. Kotlin's Result reaches Java as a plain Object:
     * the value itself on success, or a Result.Failure holding the exception.
     */
    static final class Completion implements Continuation<Object> {
        final CoroutineContext context;
        /**
         * Stays null until resumed; a second resume overwrites the first.
         */
        Object result;

        Completion(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /**
     * Dispatched tasks land here and run only when a test removes and runs one.
     */
    private final List<Runnable> dispatched = new ArrayList<>();
    /**
     * Executor.execute is satisfied by dispatched::add, whose boolean result is ignored, so every
     * dispatch through this context only queues.
     */
    private final Completion done = new Completion(ExecutorsKt.from(dispatched::add));

    /**
     * Throws ClassCastException if the result was a success value, so it is only used where a
     * failure is expected.
     */
    private static Throwable failure(Object result) {
        return ((Result.Failure) result).exception;
    }

    @Test
    public void cancellableStartGoesThroughDispatcher() {
        Function1<Continuation<? super Object>, Object> block = c -> "ran";
        // Not intercepted yet: no dispatcher is attached until startCoroutineCancellable
        // intercepts it with done's context.
        Continuation<Unit> start = IntrinsicsKt.createCoroutineUnintercepted(block, done);
        CancellableKtKt.startCoroutineCancellable(start, done);
        // Still null because the start was queued with the dispatcher instead of running inline.
        assertNull(done.result);
        // remove(0) throws if nothing was queued, so this also checks that exactly this path
        // dispatched.
        dispatched.remove(0).run();
        assertEquals("ran", done.result);
    }

    @Test
    public void cancellableStartWithReceiverDeliversFailure() {
        Function2<String, Continuation<? super Object>, Object> block = (r, c) -> {
            throw new IllegalStateException(r);
        };
        CancellableKtKt.startCoroutineCancellable(block, "boom", done, null);
        assertNull(done.result);
        dispatched.remove(0).run();
        // The block's exception is delivered to the completion as a Result.Failure, not thrown out
        // of run.
        assertEquals("boom", failure(done.result).getMessage());
    }

    @Test
    public void undispatchedStartRunsAtOnceUnderThreadContext() {
        ThreadLocal<String> local = new ThreadLocal<>();
        // The element sets local to "ctx" while the coroutine runs on a thread and puts the
        // earlier value back afterwards.
        Completion completion = new Completion(ThreadContextElementKt.asContextElement(local, "ctx"));
        Thread caller = Thread.currentThread();
        Function2<String, Continuation<? super Object>, Object> block =
                (r, c) -> r + (Thread.currentThread() == caller) + local.get();
        UndispatchedKtKt.startCoroutineUndispatched(block, "ran:", completion);
        assertEquals("ran:truectx", completion.result);
        // After the start returns, the thread-local is back to its earlier null.
        assertNull(local.get());
        Function2<String, Continuation<? super Object>, Object> failing = (r, c) -> {
            throw new IllegalStateException(r);
        };
        UndispatchedKtKt.startCoroutineUndispatched(failing, "boom", completion);
        assertEquals("boom", failure(completion.result).getMessage());
    }

    /**
     * Starts block with receiver "r" on a new z_2 over a throwaway Completion and returns what the
     * call returns.
     */
    private static Object orReturn(Function2<String, Continuation<? super Object>, Object> block) {
        Completion outer = new Completion(EmptyCoroutineContext.INSTANCE);
        return UndispatchedKtKt.startUndispatchedOrReturn(new z_2<>(EmptyCoroutineContext.INSTANCE, outer), "r", block);
    }

    @Test
    public void undispatchedOrReturnGivesResultSuspensionOrThrows() {
        // A block that does not suspend gives its value straight back: "r" + "!" is "r!".
        assertEquals("r!", orReturn((r, c) -> r + "!"));
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The suspension marker is passed back unchanged, not treated as a result.
        assertSame(suspended, orReturn((r, c) -> suspended));
        // A throw from the block reaches the caller directly instead of a completion.
        assertThrows(IllegalStateException.class, () -> orReturn((r, c) -> {
            throw new IllegalStateException(r);
        }));
    }

    @Test
    public void undispatchedOrReturnThrowsFailedChildsException() {
        z_2<Object> scope = new z_2<>(EmptyCoroutineContext.INSTANCE, new Completion(EmptyCoroutineContext.INSTANCE));
        Function2<String, Continuation<? super Object>, Object> block = (r, c) -> {
            // An UNDISPATCHED child runs at once inside the block and fails before the block
            // returns "value".
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (s, child) -> {
                throw new IllegalStateException("child");
            });
            return "value";
        };
        // The child's failure takes precedence over the block's own returned value, so the call
        // throws with the child's message.
        Exception e = assertThrows(IllegalStateException.class,
                () -> UndispatchedKtKt.startUndispatchedOrReturn(scope, "r", block));
        assertEquals("child", e.getMessage());
    }
}
