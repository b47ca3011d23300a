// Stands in for kotlinx-coroutines' ScopeCoroutine; c0 is JobSupport.makeCompletingOnce, whose
// completed-exceptionally state is handed on as a za.z_2.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;

public class z_2<T> extends ScopeCoroutine<T> {
    public z_2(CoroutineContext context, Continuation<T> uCont) {
        super(context, uCont);
    }

    public final Object c0(Object proposedUpdate) {
        Object state = makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
        return state instanceof CompletedExceptionally && !(state instanceof za.z_2)
                ? new za.z_2(((CompletedExceptionally) state).cause) : state;
    }
}
