package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drarotra.main.main.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceStarterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent startWith(boolean enabled, String password) {
        app.getSharedPreferences("passcode.photokeypad.preferences", 0).edit().putBoolean("service_enabled", enabled).commit();
        app.getSharedPreferences("MY_PREFS", 0).edit().putString("password", password).commit();
        ServiceStarter.Companion.start(app);
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void startsTheLockServiceOnlyWhenEnabledWithAPassword() {
        assertNull(startWith(false, "1234"));
        assertNull(startWith(true, ""));
        assertEquals(MainService.class.getName(), startWith(true, "1234").getComponent().getClassName());
    }
}
