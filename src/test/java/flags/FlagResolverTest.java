/*
 * Checks that FlagResolver gives the us drawable for code "en" and ic_default for a code it does
 * not know ("zz"), with the Robolectric application as context.
 */
package flags;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.kunkun.passcode.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagResolverTest {
    @Test
    public void knownCodesGetTheirFlagOthersTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.drawable.us, FlagResolver.INSTANCE.getFlagResId(context, "en"));
        assertEquals(R.drawable.ic_default, FlagResolver.INSTANCE.getFlagResId(context, "zz"));
    }
}
