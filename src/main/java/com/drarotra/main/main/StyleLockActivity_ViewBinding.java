/*
 * Binds a StyleLockActivity layout to the activity's fields and wires its clicks, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source view
 * and casts the ones stored on the activity. Seven views get a debouncing listener, and each
 * listener forwards the click to the activity's single onClick(View), which must tell clicks apart
 * by view id. Four views are only assigned to fields.
 */
package com.drarotra.main.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.kunkun.passcode.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StyleLockActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound fields and the click callbacks; unbind sets it to null.
     */
    private StyleLockActivity target;

    /**
     * Kept from the constructor, one entry per view that was given a click listener.
     */
    private View choosePassCodeView;
    private View chooseFingerprintView;
    private View passcodeLayoutView;
    private View fingerprintLayoutView;
    private View infoPassView;
    private View infoFingerView;
    private View backView;

    /**
     * Every lookup runs in this order. findRequiredView throws an IllegalStateException quoting
     * the description string when an id is absent from source, and castView throws when the view
     * is not the requested class. A layout missing any of these ids therefore fails here.
     */
    public StyleLockActivity_ViewBinding(final StyleLockActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imvChoosePassCode, "field 'imvChoosePassCode' and method 'onClick'");
        target.imvChoosePassCode = Utils.castView(view, R.id.imvChoosePassCode, "field 'imvChoosePassCode'", ImageView.class);
        this.choosePassCodeView = view;
        // DebouncingOnClickListener ignores clicks until the earlier click has been re-enabled on
        // the main thread, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imvChooseFingerprint, "field 'imvChooseFingerprint' and method 'onClick'");
        target.imvChooseFingerprint = Utils.castView(view, R.id.imvChooseFingerprint, "field 'imvChooseFingerprint'", ImageView.class);
        this.chooseFingerprintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ctlPasscode, "field 'ctlPasscode' and method 'onClick'");
        target.ctlPasscode = Utils.castView(view, R.id.ctlPasscode, "field 'ctlPasscode'", ConstraintLayout.class);
        this.passcodeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctlFingerprint, "field 'ctlFingerprint' and method 'onClick'");
        target.ctlFingerprint = Utils.castView(view, R.id.ctlFingerprint, "field 'ctlFingerprint'", ConstraintLayout.class);
        this.fingerprintLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These four views become typed fields only and have no click handling.
        target.imvPassCode = Utils.findRequiredViewAsType(source, R.id.imvPassCode, "field 'imvPassCode'", ImageView.class);
        target.imvFingerprint = Utils.findRequiredViewAsType(source, R.id.imvFingerprint, "field 'imvFingerprint'", ImageView.class);

        target.ll_info_pass = Utils.findRequiredViewAsType(source, R.id.ll_info_pass, "field 'll_info_pass'", LinearLayout.class);
        target.ll_info_finger = Utils.findRequiredViewAsType(source, R.id.ll_info_finger, "field 'll_info_finger'", LinearLayout.class);
        // The two info icons and the back text get listeners but no activity field, so only this
        // binding holds their references.
        view = Utils.findRequiredView(source, R.id.ivInfoPass, "method 'onClick'");
        this.infoPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivInfoFinger, "method 'onClick'");
        this.infoFingerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    /**
     * Clears only the binding's own activity reference and does not touch the listeners or the
     * view fields.
     */
    public void unbind() {
        this.target = null;

    }
}
