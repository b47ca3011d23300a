// Stands in for kotlin-stdlib's CollectionsKt__MutableCollectionsKt (addAll), handing on to kotlin.collections.CollectionsKt.
package ha;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public class o_2 {
    public static boolean k(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
