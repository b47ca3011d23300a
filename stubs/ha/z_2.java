// Stands in for kotlin-stdlib's MapsKt__MapsJVMKt (mapCapacity), handing on to kotlin.collections.MapsKt.
package ha;

import kotlin.collections.MapsKt;

public class z_2 {
    public static int a(int size) {
        return MapsKt.mapCapacity(size);
    }
}
