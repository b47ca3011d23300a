package ha;

import java.util.HashSet;
import java.util.Set;

/**
 * Both methods only forward to f0_2 and return its result.
 */
public final class d0_2 extends g0_2 {
    public static Set b() {
        return f0_2.b();
    }

    public static HashSet c(Object... elements) {
        return f0_2.c(elements);
    }
}
