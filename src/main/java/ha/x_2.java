package ha;

import java.util.Map;

/**
 * All methods forward to z_2 or a0_2 and return the result.
 */
public final class x_2 extends c0_2 {
    public static int a(int size) {
        return z_2.a(size);
    }

    public static Map d() {
        return a0_2.d();
    }

    public static Map g(Iterable pairs) {
        return a0_2.g(pairs);
    }

    public static Map i(Map map) {
        return a0_2.i(map);
    }
}
