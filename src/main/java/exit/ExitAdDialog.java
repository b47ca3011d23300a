/*
 * Asks before leaving and shows a native ad while it is open. The constructor wires the buttons:
 * exit dismisses and then calls the listener, and cancel only dismisses. show stores the time and
 * starts an ad load.
 */
package exit;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.FrameLayout;

import com.kunkun.passcode.R;

import helpers.NativeAds;

/**
 * Asks before leaving, with a native ad; records when it showed (SessionPrefs.KEY_TIME).
 */
public class ExitAdDialog extends Dialog {
    private final Activity activity;
    private final OnExitListener listener;

    public interface OnExitListener {
        void onExit();
    }

    public ExitAdDialog(Activity activity, OnExitListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btnExit).setOnClickListener(v -> {
            // Dismissing first closes the dialog whatever onExit does next.
            dismiss();
            listener.onExit();
        });
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // The time is stored on every show and before the ad request, so it marks the display even
        // when no ad loads.
        SessionPrefs.get(activity).putTime(SessionPrefs.KEY_TIME, System.currentTimeMillis());
        FrameLayout adContainer = findViewById(R.id.exit_native_ad);
        NativeAds.loadNativeAd(activity, adContainer, NativeAds::populateNativeAd);
    }
}
