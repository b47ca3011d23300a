// Stands in for kotlin-stdlib's SetsKt___SetsKt, the superclass of d0_2; no caller uses its members.
package ha;

public class g0_2 {
}
