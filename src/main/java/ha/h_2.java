package ha;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Every method forwards its arguments unchanged to r_2, i_2, j_2, k_2 or o_2 and returns the
 * result. Nothing is checked here.
 */
public final class h_2 extends r_2 {
    public static List A(Iterable first, Iterable second) {
        return r_2.A(first, second);
    }

    public static List b(Object element) {
        return i_2.b(element);
    }

    public static ArrayList c(Object... elements) {
        return j_2.c(elements);
    }

    public static List e() {
        return j_2.e();
    }

    public static int f(List list) {
        return j_2.f(list);
    }

    public static List g(Object... elements) {
        return j_2.g(elements);
    }

    public static List h(List list) {
        return j_2.h(list);
    }

    public static void i() {
        j_2.i();
    }

    /**
     * The fallback value goes to k_2 untouched, and this class applies no default of its own.
     */
    public static int j(Iterable iterable, int fallback) {
        return k_2.j(iterable, fallback);
    }

    public static boolean k(Collection collection, Iterable elements) {
        return o_2.k(collection, elements);
    }

    public static boolean l(Iterable iterable, Object element) {
        return r_2.l(iterable, element);
    }

    public static Object m(List list, int index) {
        return r_2.m(list, index);
    }

    /**
     * All ten arguments, including flags and marker, pass through in the declared order. The
     * Appendable returned is whatever r_2.p returns.
     */
    public static Appendable p(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, qa.l_2 transform, int flags, Object marker) {
        return r_2.p(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, flags, marker);
    }

    public static String r(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, qa.l_2 transform, int flags, Object marker) {
        return r_2.r(iterable, separator, prefix, postfix, limit, truncated, transform, flags, marker);
    }

    public static Comparable s(Iterable iterable) {
        return r_2.s(iterable);
    }

    public static Object t(Iterable iterable) {
        return r_2.t(iterable);
    }

    public static List w(Iterable iterable) {
        return r_2.w(iterable);
    }

    public static Set z(Iterable iterable) {
        return r_2.z(iterable);
    }
}
