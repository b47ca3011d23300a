// Stands in for kotlin-stdlib's SetsKt__SetsKt (emptySet, hashSetOf), handing on to kotlin.collections.SetsKt.
package ha;

import java.util.HashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public class f0_2 {
    public static Set b() {
        return SetsKt.emptySet();
    }

    public static HashSet c(Object... elements) {
        return SetsKt.hashSetOf(elements);
    }
}
