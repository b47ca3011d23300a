// Stands in for kotlin-stdlib's MapsKt___MapsKt, the superclass of x_2; no caller uses its members.
package ha;

public class c0_2 {
}
