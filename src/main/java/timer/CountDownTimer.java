/*
 * Counts down against an absolute stop time on SystemClock.elapsedRealtime, so ticks that run late
 * do not stretch the total. startFor sets the stop time and posts the tick runnable, which reports
 * the time left and re-posts itself until none remains. pause removes the pending tick and saves
 * the remainder, and resume starts again from it. All callbacks run on the main looper through the
 * one handler.
 */
package timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main looper that can be paused and resumed from the time left.
 */
public abstract class CountDownTimer {
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read only by start; changing it does not affect a countdown already running.
     */
    private long millisInFuture;
    private long stopTime;
    /**
     * Holds a meaningful value only after pause.
     */
    private long millisLeft;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: with 10000 ms and a 3000 ms interval, ticks report about 10000, 7000, 4000
            // and 1000, then onFinish runs; the last wait is cut to the 1000 ms left, so onFinish
            // is not late.
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(left);
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void start() {
        startFor(millisInFuture);
    }

    public void pause() {
        if (running) {
            // Removing the queued tick before reading the time keeps it from firing after the
            // pause.
            handler.removeCallbacks(tick);
            millisLeft = stopTime - SystemClock.elapsedRealtime();
            running = false;
            paused = true;
        }
    }

    public void resume() {
        // resume without a prior pause does nothing; start also clears paused and begins from
        // millisInFuture instead.
        if (paused) {
            startFor(millisLeft);
        }
    }

    private void startFor(long millis) {
        // Removing any queued tick first means start or resume while running restarts the chain
        // instead of adding a second one.
        handler.removeCallbacks(tick);
        stopTime = SystemClock.elapsedRealtime() + millis;
        running = true;
        paused = false;
        handler.post(tick);
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPaused() {
        return paused;
    }
}
