// Stands in for kotlin-stdlib's CollectionsKt__IterablesKt (collectionSizeOrDefault), handing on to kotlin.collections.CollectionsKt.
package ha;

import kotlin.collections.CollectionsKt;

public class k_2 {
    public static int j(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
