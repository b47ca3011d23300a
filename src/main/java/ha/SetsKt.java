package ha;

import java.util.HashSet;
import java.util.Set;

/**
 * Both methods only forward to kotlin.collections.SetsKt and return its result.
 */
public final class SetsKt {
    public static Set emptySet() {
        return kotlin.collections.SetsKt.emptySet();
    }

    public static HashSet hashSetOf(Object... elements) {
        return kotlin.collections.SetsKt.hashSetOf(elements);
    }
}
