package common;

/** Posted (sticky) when the language or the pro state changes; className names the screen to recreate. */
public class LanguageSelectedEvent {
    public final boolean flag;
    public final String className;

    public LanguageSelectedEvent(boolean flag, String className) {
        this.flag = flag;
        this.className = className;
    }
}
