/*
 * Runs two checks under Robolectric: the lock service's battery readout, and the round key and
 * text field widgets. The battery test starts the service and reaches its private text view and
 * bitmap through reflection. It then sends battery-changed broadcasts and drains the main looper
 * so the receiver runs before the view is read. After the service is destroyed, one more broadcast
 * must leave the last text in place. The widget test builds a key from an attribute set and checks
 * the colours it reports, and checks that the text field does not count as a text editor.
 */
package com.drarotra.keypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.kunkun.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class KeypadViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The field is always looked up on LockSVS, whatever owner is passed, so owner must be a
     * LockSVS or get throws.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = LockSVS.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void lockServiceShowsTheBatteryBand() throws Exception {
        ServiceController<LockSVS> controller = Robolectric.buildService(LockSVS.class).create();
        LockSVS service = controller.get();
        TextView text = (TextView) field(service, "batteryText");
        // Each row holds level, plugged flag and expected drawable: unplugged levels 10, 30, 60
        // and 90 map to battery1 through battery4, while level 90 with plugged 1 must give the
        // charging icon instead of battery4.
        int[][] cases = {{10, 0, R.drawable.battery1}, {30, 0, R.drawable.battery2}, {60, 0, R.drawable.battery3},
                {90, 0, R.drawable.battery4}, {90, 1, R.drawable.battery_charging}};
        for (int[] c : cases) {
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", c[0]).putExtra("plugged", c[1]));
            // Broadcast delivery is queued on the main looper, so without idling the receiver
            // would not yet have run when the text is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0] + "%", text.getText().toString());
            // sameAs compares pixels, so the held bitmap only has to match a fresh decode of the
            // expected resource, not be the same object.
            assertTrue(((Bitmap) field(service, "batteryBitmap")).sameAs(BitmapFactory.decodeResource(app.getResources(), c[2])));
        }
        controller.destroy();
        // Once destroyed, the service must no longer react, so level 50 does not reach the text
        // and the last case's 90% stays.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90%", text.getText().toString());
    }

    @Test
    public void roundKeyTakesItsColoursFromXmlAndTheFieldKeepsTheKeyboardAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cb_buttonColor, "#FF112233")
                .addAttribute(R.attr.cb_shadowColor, "#FF445566").build();
        CB key = new CB(activity, attrs);
        assertEquals(0xFF112233, key.getButtonColor());
        assertEquals(0xFF445566, key.getShadowColor());
        assertFalse(new EdT(activity, null).onCheckIsTextEditor());
    }
}
