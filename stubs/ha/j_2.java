// Stands in for kotlin-stdlib's CollectionsKt__CollectionsKt, handing on to kotlin.collections.CollectionsKt.
package ha;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public class j_2 {
    public static ArrayList c(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static List e() {
        return CollectionsKt.emptyList();
    }

    public static int f(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List g(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List h(List list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }

    public static void i() {
        CollectionsKt.throwIndexOverflow();
    }
}
