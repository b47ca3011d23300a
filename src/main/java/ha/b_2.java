package ha;

import java.util.List;

/**
 * Every method only forwards its arguments unchanged to e_2 or f_2 and returns the result. Ranges,
 * flags and marker are handled there, and nothing is checked here.
 */
public final class b_2 extends f_2 {
    public static List a(Object[] array) {
        return e_2.a(array);
    }

    public static Object[] c(Object[] source, Object[] target, int offset, int start, int end, int flags, Object marker) {
        return e_2.c(source, target, offset, start, end, flags, marker);
    }

    public static void d(Object[] array, Object value, int start, int end) {
        e_2.d(array, value, start, end);
    }

    public static void e(Object[] array, Object value, int start, int end, int flags, Object marker) {
        e_2.e(array, value, start, end, flags, marker);
    }

    public static List g(Object[] array, int count) {
        return f_2.g(array, count);
    }

    public static List h(Object[] array) {
        return f_2.h(array);
    }

    public static char k(char[] chars) {
        return f_2.k(chars);
    }

    public static Object l(Object[] array) {
        return f_2.l(array);
    }

    public static List o(Object[] array) {
        return f_2.o(array);
    }
}
