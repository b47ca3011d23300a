/*
 * Gives typed fields for the language layout: the language list, the next and back controls, an ad
 * container and a progress bar. inflate builds the tree without a parent, the constructor finds
 * each view once, and getRoot returns it.
 */
package e9;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kunkun.passcode.R;

/** View binding of layout language. */
public final class LanguageBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rvLanguage;
    public final TextView ivNext;
    public final TextView btnBack;
    public final FrameLayout adContainer;
    public final ProgressBar progressBar;

    private LanguageBinding(View rootView) {
        this.rootView = rootView;
        rvLanguage = rootView.findViewById(R.id.rvLanguage);
        ivNext = rootView.findViewById(R.id.ivNext);
        btnBack = rootView.findViewById(R.id.btnBack);
        adContainer = rootView.findViewById(R.id.adContainer);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root detached until the caller sets it as content.
        return new LanguageBinding(inflater.inflate(R.layout.language, null, false));
    }
}
