/*
 * Wraps Arrays.asList, giving a fixed-size List view backed by the given array.
 */
package ha;

import java.util.Arrays;
import java.util.List;

class ArraysUtilJVM {
    static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
