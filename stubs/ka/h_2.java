// Stands in for kotlin-stdlib's debug probes (kotlin.coroutines.jvm.internal.DebugProbesKt).
package ka;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class h_2 {
    public static <T> Continuation<T> a(Continuation<T> completion) {
        return DebugProbesKt.probeCoroutineCreated(completion);
    }
}
