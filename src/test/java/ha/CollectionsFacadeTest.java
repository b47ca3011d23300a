/*
 * Checks the MapsKt helpers: the capacity for 12 entries, an empty map, a map built from pairs,
 * and optimizeReadOnlyMap keeping the contents of a HashMap.
 */
package ha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import kotlin.Pair;
import org.junit.Test;

public class CollectionsFacadeTest {
    @Test
    public void maps() {
        // 17 is 12 / 0.75 + 1, which leaves room for 12 entries under HashMap's 0.75 load factor.
        assertEquals(17, MapsKt.mapCapacity(12));
        assertTrue(MapsKt.emptyMap().isEmpty());
        assertEquals(Map.of("k", 1), MapsKt.toMap(List.of(new Pair<>("k", 1))));
        assertEquals(Map.of("k", 1), MapsKt.optimizeReadOnlyMap(new java.util.HashMap<>(Map.of("k", 1))));
    }
}
