// Stands in for kotlinx-coroutines' thread context helpers (kotlinx.coroutines.internal.ThreadContextKt).
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public final class f0_2 {
    public static Object c(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
