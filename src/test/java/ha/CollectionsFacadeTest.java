package ha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import org.junit.Test;

public class CollectionsFacadeTest {
    private final String[] abc = {"a", "b", "c"};

    @Test
    public void arrays() {
        assertEquals(List.of("a", "b", "c"), g_2.a(abc));
        assertEquals(List.of("a", "b", "c"), b_2.a(abc));
        assertArrayEquals(new String[] {null, "b", null}, b_2.c(abc, new String[3], 1, 1, 2, 0, null));
        String[] filled = new String[3];
        b_2.d(filled, "z", 1, 2);
        b_2.e(filled, "y", 0, 1, 0, null);
        assertArrayEquals(new String[] {"y", "z", null}, filled);
        assertEquals(List.of("c"), b_2.g(abc, 2));
        assertEquals(List.of("a"), b_2.h(new String[] {"a", null}));
        assertEquals('x', b_2.k(new char[] {'x'}));
        assertEquals("s", b_2.l(new String[] {"s"}));
        assertEquals(List.of("a", "b", "c"), b_2.o(abc));
    }

    @Test
    public void sets() {
        assertTrue(d0_2.b().isEmpty());
        assertEquals(Set.of("a", "b"), d0_2.c("a", "a", "b"));
    }

    @Test
    public void collections() {
        assertEquals(List.of(1, 2), h_2.A(List.of(1), List.of(2)));
        assertEquals(List.of("x"), h_2.b("x"));
        assertEquals(new ArrayList<>(List.of(1, 2)), h_2.c(1, 2));
        assertTrue(h_2.e().isEmpty());
        assertEquals(2, h_2.f(List.of(1, 2, 3)));
        assertEquals(List.of(1, 2), h_2.g(1, 2));
        assertEquals(List.of(1), h_2.h(new ArrayList<>(List.of(1))));
        assertThrows(ArithmeticException.class, h_2::i);
        assertEquals(2, h_2.j(List.of(1, 2), 9));
        assertEquals(9, h_2.j(() -> List.of(1).iterator(), 9));
        List<Integer> list = new ArrayList<>(List.of(1));
        assertTrue(h_2.k(list, List.of(3)));
        assertEquals(List.of(1, 3), list);
        assertTrue(h_2.l(List.of(1, 2), 2));
        assertNull(h_2.m(List.of(1), 5));
        qa.l_2<Object, CharSequence> hash = o -> "#" + o;
        assertEquals("<#1-#2>", h_2.p(List.of(1, 2), new StringBuilder(), "-", "<", ">", -1, "...", hash, 0, null).toString());
        assertEquals("<1-2>", h_2.r(List.of(1, 2), "-", "<", ">", -1, "...", null, 0, null));
        assertEquals(7, h_2.s(List.of(3, 7, 5)));
        assertEquals("only", h_2.t(List.of("only")));
        assertEquals(List.of(1, 2), h_2.w(() -> List.of(1, 2).iterator()));
        assertEquals(Set.of(1, 2), h_2.z(List.of(1, 1, 2)));
    }

    @Test
    public void maps() {
        assertEquals(17, x_2.a(12));
        assertTrue(x_2.d().isEmpty());
        assertEquals(Map.of("k", 1), x_2.g(List.of(new Pair<>("k", 1))));
        assertEquals(Map.of("k", 1), x_2.i(new java.util.HashMap<>(Map.of("k", 1))));
    }

    @Test
    public void defaultArgumentMasks() {
        assertArrayEquals(abc, b_2.c(abc, new String[3], 9, 9, 9, 4 | 8 | 16, null));
        String[] filled = new String[2];
        b_2.e(filled, "z", 9, 9, 4 | 8, null);
        assertArrayEquals(new String[] {"z", "z"}, filled);
        qa.l_2<Object, CharSequence> hash = o -> "#" + o;
        assertEquals("1, 2", h_2.p(List.of(1, 2), new StringBuilder(), null, null, null, 0, null, hash, 4 | 8 | 16 | 32 | 64 | 128, null).toString());
        assertEquals("1, 2", h_2.r(List.of(1, 2), null, null, null, 0, null, hash, 2 | 4 | 8 | 16 | 32 | 64, null));
    }
}
