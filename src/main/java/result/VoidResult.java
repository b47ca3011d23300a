package result;

/**
 * The return type of the splash screen's consent and ad callbacks, which return null.
 */
public final class VoidResult {
    private VoidResult() {
    }
}
