// Stands in for kotlinx-coroutines' job state helpers (kotlinx.coroutines.JobSupportKt).
package za;

import kotlinx.coroutines.JobSupportKt;

public final class c2_2 {
    public static final Object b = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    public static Object h(Object state) {
        return JobSupportKt.unboxState(state);
    }
}
