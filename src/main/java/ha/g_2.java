package ha;

import java.util.Arrays;
import java.util.List;

class g_2 {
    /**
     * Arrays.asList gives a fixed-size list backed by the array.
     */
    static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}
