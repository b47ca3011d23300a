// Stands in for kotlin-stdlib's MapsKt__MapsKt (emptyMap, toMap, optimizeReadOnlyMap), handing on to kotlin.collections.MapsKt.
package ha;

import java.util.Map;
import kotlin.collections.MapsKt;

public class a0_2 {
    public static Map d() {
        return MapsKt.emptyMap();
    }

    public static Map g(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map i(Map map) {
        return MapsKt.optimizeReadOnlyMap(map);
    }
}
