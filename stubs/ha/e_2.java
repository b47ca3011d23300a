// Stands in for kotlin-stdlib's ArraysKt___ArraysJvmKt default-argument forms (copyInto$default,
// fill$default), which javac can't call; hands on to kotlin.collections.ArraysKt.
package ha;

import kotlin.collections.ArraysKt;

public class e_2 {
    // copyInto$default: bits 4, 8 and 16 of flags take the defaults of offset, start and end.
    public static Object[] copyInto$default(Object[] source, Object[] target, int offset, int start, int end, int flags, Object marker) {
        if ((flags & 4) != 0) offset = 0;
        if ((flags & 8) != 0) start = 0;
        if ((flags & 16) != 0) end = source.length;
        return ArraysKt.copyInto(source, target, offset, start, end);
    }

    // fill$default: bits 4 and 8 of flags take the defaults of start and end.
    public static void fill$default(Object[] array, Object value, int start, int end, int flags, Object marker) {
        if ((flags & 4) != 0) start = 0;
        if ((flags & 8) != 0) end = array.length;
        ArraysKt.fill(array, value, start, end);
    }
}
