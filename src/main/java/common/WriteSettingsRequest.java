package common;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Watches the app-op (e.g. android:write_settings) for this package; once the permission is
 * held it stops watching and brings the calling activity back to the front.
 */
public class WriteSettingsRequest implements AppOpsManager.OnOpChangedListener {
    private final Activity activity;
    private final String op;
    private final AppOpsManager appOps;

    public WriteSettingsRequest(Activity activity, String op) {
        this.activity = activity;
        this.op = op;
        this.appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
    }

    public void request() {
        appOps.startWatchingMode(op, activity.getPackageName(), this);
    }

    @Override
    public void onOpChanged(String changedOp, String packageName) {
        if (op.equals(changedOp) && activity.getPackageName().equals(packageName)
                && Settings.System.canWrite(activity)) {
            appOps.stopWatchingMode(this);
            Intent intent = new Intent(activity, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
