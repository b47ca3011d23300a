// Stands in for kotlinx-coroutines' completed-exceptionally state (kotlinx.coroutines.CompletedExceptionally).
package za;

import kotlinx.coroutines.CompletedExceptionally;

public class z_2 extends CompletedExceptionally {
    public final Throwable a;

    public z_2(Throwable a) {
        super(a, false);
        this.a = a;
    }
}
