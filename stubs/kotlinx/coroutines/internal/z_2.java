// Stands in for kotlinx-coroutines' ScopeCoroutine; c0 is JobSupport.makeCompletingOnce.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class z_2<T> extends ScopeCoroutine<T> {
    public z_2(CoroutineContext context, Continuation<T> uCont) {
        super(context, uCont);
    }

    public final Object c0(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
