/*
 * Checks that LocaleHelper puts "vi" at position 3, and that an unknown code or an empty string
 * both give 0, the first language.
 */
package k9;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocaleHelperTest {
    @Test
    public void anUnknownCodeFallsBackToTheFirstLanguage() {
        assertEquals(3, LocaleHelper.INSTANCE.getLanguagePosition("vi"));
        assertEquals(0, LocaleHelper.INSTANCE.getLanguagePosition("xx"));
        assertEquals(0, LocaleHelper.INSTANCE.getLanguagePosition(""));
    }
}
