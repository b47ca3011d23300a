// Stands in for kotlin-stdlib's CollectionsKt___CollectionsKt, handing on to kotlin.collections.CollectionsKt.
package ha;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public class r_2 {
    public static List A(Iterable first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static boolean l(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Object m(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    // joinTo$default: bits 4 to 128 of flags take the defaults of separator to transform.
    public static Appendable p(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, qa.l_2 transform, int flags, Object marker) {
        if ((flags & 4) != 0) separator = ", ";
        if ((flags & 8) != 0) prefix = "";
        if ((flags & 16) != 0) postfix = "";
        if ((flags & 32) != 0) limit = -1;
        if ((flags & 64) != 0) truncated = "...";
        if ((flags & 128) != 0) transform = null;
        return CollectionsKt.joinTo(iterable, appendable, separator, prefix, postfix, limit, truncated, transform);
    }

    // joinToString$default: bits 2 to 64 of flags take the defaults of separator to transform.
    public static String r(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, qa.l_2 transform, int flags, Object marker) {
        if ((flags & 2) != 0) separator = ", ";
        if ((flags & 4) != 0) prefix = "";
        if ((flags & 8) != 0) postfix = "";
        if ((flags & 16) != 0) limit = -1;
        if ((flags & 32) != 0) truncated = "...";
        if ((flags & 64) != 0) transform = null;
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform);
    }

    public static Comparable s(Iterable iterable) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
    }

    // single (not first, last or their OrNull forms)
    public static Object t(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    // toList (not toMutableList, sorted, reversed or distinct)
    public static List w(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set z(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
