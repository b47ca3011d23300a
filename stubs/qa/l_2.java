// Stands in for kotlin-stdlib's one-argument function type, kotlin.jvm.functions.Function1.
package qa;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
}
