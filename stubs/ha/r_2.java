// Stands in for kotlin-stdlib's CollectionsKt___CollectionsKt default-argument forms
// (joinTo$default, joinToString$default), which javac can't call; hands on to
// kotlin.collections.CollectionsKt.
package ha;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class r_2 {
    // joinTo$default: bits 4 to 128 of flags take the defaults of separator to transform.
    public static Appendable joinTo$default(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int flags, Object marker) {
        if ((flags & 4) != 0) separator = ", ";
        if ((flags & 8) != 0) prefix = "";
        if ((flags & 16) != 0) postfix = "";
        if ((flags & 32) != 0) limit = -1;
        if ((flags & 64) != 0) truncated = "...";
        if ((flags & 128) != 0) transform = null;
        return CollectionsKt.joinTo(iterable, appendable, separator, prefix, postfix, limit, truncated, transform);
    }

    // joinToString$default: bits 2 to 64 of flags take the defaults of separator to transform.
    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int flags, Object marker) {
        if ((flags & 2) != 0) separator = ", ";
        if ((flags & 4) != 0) prefix = "";
        if ((flags & 8) != 0) postfix = "";
        if ((flags & 16) != 0) limit = -1;
        if ((flags & 32) != 0) truncated = "...";
        if ((flags & 64) != 0) transform = null;
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform);
    }
}
