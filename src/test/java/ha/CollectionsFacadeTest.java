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
        assertEquals(17, x_2.a(12));
        assertTrue(x_2.d().isEmpty());
        assertEquals(Map.of("k", 1), x_2.g(List.of(new Pair<>("k", 1))));
        assertEquals(Map.of("k", 1), x_2.i(new java.util.HashMap<>(Map.of("k", 1))));
    }
}
