package timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTest {
    private long left = -1;
    private int finished;

    private final CountDownTimer timer = new CountDownTimer(1000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            left = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            finished++;
        }
    };

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pausedTimerResumesFromTheTimeLeft() {
        timer.start();
        idle(400);
        assertEquals(600, left);
        timer.pause();
        assertTrue(timer.isPaused());
        assertFalse(timer.isRunning());
        idle(5000);
        assertEquals(0, finished);

        timer.resume();
        assertTrue(timer.isRunning());
        idle(500);
        assertEquals(0, finished);
        idle(200);
        assertEquals(1, finished);
        assertFalse(timer.isRunning());
    }

    @Test
    public void aShorterSpanSetBeforeStartIsUsed() {
        timer.setMillisInFuture(300);
        timer.start();
        idle(250);
        assertEquals(0, finished);
        idle(100);
        assertEquals(1, finished);
    }
}
