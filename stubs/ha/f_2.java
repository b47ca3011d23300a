// Stands in for kotlin-stdlib's ArraysKt___ArraysKt, handing on to kotlin.collections.ArraysKt.
package ha;

import java.util.List;
import kotlin.collections.ArraysKt;

public class f_2 {
    // drop (not dropLast, take or takeLast)
    public static List g(Object[] array, int count) {
        return ArraysKt.drop(array, count);
    }

    // filterNotNull (not distinct, reversed or toList)
    public static List h(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }

    // single (not first or last)
    public static char k(char[] chars) {
        return ArraysKt.single(chars);
    }

    // single (not first, last or their OrNull forms)
    public static Object l(Object[] array) {
        return ArraysKt.single(array);
    }

    // toList (not toMutableList, reversed or filterNotNull)
    public static List o(Object[] array) {
        return ArraysKt.toList(array);
    }
}
