// Stands in for kotlin-stdlib's CollectionsKt__CollectionsJVMKt (listOf(element)), handing on to kotlin.collections.CollectionsKt.
package ha;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class i_2 {
    public static List b(Object element) {
        return CollectionsKt.listOf(element);
    }
}
