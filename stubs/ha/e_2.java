// Stands in for kotlin-stdlib's ArraysKt___ArraysJvmKt (asList, copyInto, fill), handing on to kotlin.collections.ArraysKt.
package ha;

import java.util.List;
import kotlin.collections.ArraysKt;

public class e_2 {
    public static List a(Object[] array) {
        return g_2.a(array);
    }

    // copyInto$default: bits 4, 8 and 16 of flags take the defaults of offset, start and end.
    public static Object[] c(Object[] source, Object[] target, int offset, int start, int end, int flags, Object marker) {
        if ((flags & 4) != 0) offset = 0;
        if ((flags & 8) != 0) start = 0;
        if ((flags & 16) != 0) end = source.length;
        return ArraysKt.copyInto(source, target, offset, start, end);
    }

    public static void d(Object[] array, Object value, int start, int end) {
        ArraysKt.fill(array, value, start, end);
    }

    // fill$default: bits 4 and 8 of flags take the defaults of start and end.
    public static void e(Object[] array, Object value, int start, int end, int flags, Object marker) {
        if ((flags & 4) != 0) start = 0;
        if ((flags & 8) != 0) end = array.length;
        d(array, value, start, end);
    }
}
