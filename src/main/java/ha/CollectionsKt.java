/*
 * Lets Java code call Kotlin's collection helpers as static methods with raw types. Callers
 * receive unchecked List, Set and Collection values and must cast the elements themselves.
 */
package ha;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Every method forwards its arguments unchanged to kotlin.collections.CollectionsKt, or to r_2 for
 * the default-argument forms, and returns the result. Nothing is checked here.
 */
public final class CollectionsKt {
    public static List plus(Iterable first, Iterable second) {
        // Returns a new list holding first's elements followed by second's. Neither input is
        // changed.
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static List listOf(Object element) {
        // For a single argument Java picks this overload over the varargs one, so listOf(x) builds
        // a one-element list without an array.
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static ArrayList arrayListOf(Object... elements) {
        // Unlike listOf, this returns a mutable ArrayList that the caller may add to.
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    public static List emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * This is the size minus one, so three elements give 2 and an empty list gives -1.
     */
    public static int getLastIndex(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    public static List listOf(Object... elements) {
        // The returned list is read-only.
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static List optimizeReadOnlyList(List list) {
        // A list of size 0 becomes the empty list and size 1 becomes a single-element list. A
        // longer list is returned as it is.
        return kotlin.collections.CollectionsKt.optimizeReadOnlyList(list);
    }

    public static void throwIndexOverflow() {
        // This throws ArithmeticException and never returns normally.
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /**
     * The fallback value goes to kotlin.collections.CollectionsKt untouched, and this class applies
     * no default of its own.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int fallback) {
        // A Collection yields its size, and any other Iterable yields the fallback. For example, a
        // four-element Set gives 4, while a plain Iterable with fallback 10 gives 10.
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }

    public static Object getOrNull(List list, int index) {
        // Returns null for an index below 0 or at or past the size, such as index 3 in a
        // three-element list.
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /**
     * All ten arguments, including flags and marker, pass through in the declared order. The
     * Appendable returned is whatever r_2.joinTo$default returns.
     */
    public static Appendable joinTo$default(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int flags, Object marker) {
        return r_2.joinTo$default(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, flags, marker);
    }

    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int flags, Object marker) {
        return r_2.joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, flags, marker);
    }

    public static Comparable maxOrNull(Iterable iterable) {
        // The raw Iterable is cast unchecked to Iterable<Comparable>, and an empty one gives null.
        return kotlin.collections.CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
    }

    public static Object single(Iterable iterable) {
        // Throws if the iterable is empty or holds more than one element.
        return kotlin.collections.CollectionsKt.single(iterable);
    }

    public static List toList(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        // The distinct elements keep the order in which they were first seen.
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
