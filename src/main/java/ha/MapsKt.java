/*
 * Lets Java call Kotlin's map helpers, which return raw Map types.
 */
package ha;

import java.util.Map;

/**
 * All methods forward to kotlin.collections.MapsKt and return the result.
 */
public final class MapsKt {
    /**
     * Sizes a HashMap so that size entries fit under the 0.75 load factor. For example, 6 gives 9,
     * and sizes below 3 just add one.
     */
    public static int mapCapacity(int size) {
        return kotlin.collections.MapsKt.mapCapacity(size);
    }

    public static Map emptyMap() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    public static Map toMap(Iterable pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }

    public static Map optimizeReadOnlyMap(Map map) {
        return kotlin.collections.MapsKt.optimizeReadOnlyMap(map);
    }
}
