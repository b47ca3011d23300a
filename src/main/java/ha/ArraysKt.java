package ha;

import java.util.List;

/**
 * Every method only forwards its arguments unchanged to kotlin.collections.ArraysKt, or to e_2 for
 * the default-argument forms, and returns the result. Ranges, flags and marker are handled there,
 * and nothing is checked here.
 */
public final class ArraysKt {
    public static List asList(Object[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    public static Object[] copyInto$default(Object[] source, Object[] target, int offset, int start, int end, int flags, Object marker) {
        return e_2.copyInto$default(source, target, offset, start, end, flags, marker);
    }

    public static void fill(Object[] array, Object value, int start, int end) {
        kotlin.collections.ArraysKt.fill(array, value, start, end);
    }

    public static void fill$default(Object[] array, Object value, int start, int end, int flags, Object marker) {
        e_2.fill$default(array, value, start, end, flags, marker);
    }

    public static List drop(Object[] array, int count) {
        return kotlin.collections.ArraysKt.drop(array, count);
    }

    public static List filterNotNull(Object[] array) {
        return kotlin.collections.ArraysKt.filterNotNull(array);
    }

    public static char single(char[] chars) {
        return kotlin.collections.ArraysKt.single(chars);
    }

    public static Object single(Object[] array) {
        return kotlin.collections.ArraysKt.single(array);
    }

    public static List toList(Object[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
