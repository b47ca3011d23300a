package permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    @Test
    public void heldPermissionsAreGrantedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        int[] granted = new int[1];
        PermissionRequest.with(activity).listener(new PermissionListener() {
            @Override
            public void onGranted() {
                granted[0]++;
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                throw new AssertionError(deniedPermissions.toString());
            }
        }).permission(Manifest.permission.READ_PHONE_STATE).request();
        assertEquals(1, granted[0]);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
