/*
 * Gives typed fields for the views of the premium layout. inflate builds the tree without a
 * parent, the constructor finds each view by id once, and getRoot returns the tree for the caller
 * to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drarotra.main.main.ShineTextView;
import com.kunkun.passcode.R;

/** View binding of layout premium. */
public final class PremiumBinding implements ViewBinding {
    private final View rootView;
    public final TextView clickBack;
    public final TextView imAdsRemove;
    public final TextView tvRestorePurchase;
    public final ShineTextView shineTextView;
    public final TextView premiumTitlePrice;
    public final TextView note;

    private PremiumBinding(View rootView) {
        this.rootView = rootView;
        clickBack = rootView.findViewById(R.id.clickBack);
        imAdsRemove = rootView.findViewById(R.id.imAdsRemove);
        tvRestorePurchase = rootView.findViewById(R.id.tvRestorePurchase);
        // findViewById casts to the field's type, so the view with this id must be a ShineTextView
        // or the assignment throws ClassCastException.
        shineTextView = rootView.findViewById(R.id.shineTextView);
        premiumTitlePrice = rootView.findViewById(R.id.premiumTitlePrice);
        note = rootView.findViewById(R.id.note);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PremiumBinding inflate(LayoutInflater inflater) {
        // The tree is not attached to any parent here.
        return new PremiumBinding(inflater.inflate(R.layout.premium, null, false));
    }
}
