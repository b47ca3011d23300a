/*
 * Gives typed fields for the views of the activity_permission layout. inflate builds the view tree
 * with no parent, the private constructor looks up each child once by id, and getRoot hands the
 * tree back for the caller to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kunkun.passcode.R;

/** View binding of layout activity_permission. */
public final class ActivityPermissionBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imgStep1;
    public final ImageView imgStep2;
    public final ImageView imgStep3;
    public final ImageView imgPermission;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnGrant;

    private ActivityPermissionBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup runs once, here. A field is null if the layout has no view with that id.
        imgStep1 = rootView.findViewById(R.id.imgStep1);
        imgStep2 = rootView.findViewById(R.id.imgStep2);
        imgStep3 = rootView.findViewById(R.id.imgStep3);
        imgPermission = rootView.findViewById(R.id.imgPermission);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvContent = rootView.findViewById(R.id.tvContent);
        btnGrant = rootView.findViewById(R.id.btnGrant);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached, so the caller must
        // attach it, for example with setContentView(binding.getRoot()).
        return new ActivityPermissionBinding(inflater.inflate(R.layout.activity_permission, null, false));
    }
}
