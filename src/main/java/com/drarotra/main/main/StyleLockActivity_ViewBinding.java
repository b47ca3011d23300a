package com.drarotra.main.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.kunkun.passcode.R;

import binding.BindingClickListener;
import binding.BindingUtils;

public class StyleLockActivity_ViewBinding implements Unbinder {
    private StyleLockActivity target;

    private View choosePassCodeView;
    private View chooseFingerprintView;
    private View passcodeLayoutView;
    private View fingerprintLayoutView;
    private View infoPassView;
    private View infoFingerView;
    private View backView;

    public StyleLockActivity_ViewBinding(final StyleLockActivity target, View source) {
        this.target = target;

        View view;
        view = BindingUtils.findView(source, R.id.imvChoosePassCode, "field 'imvChoosePassCode' and method 'onClick'");
        target.imvChoosePassCode = BindingUtils.castView(view, R.id.imvChoosePassCode, "field 'imvChoosePassCode'", ImageView.class);
        this.choosePassCodeView = view;
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = BindingUtils.findView(source, R.id.imvChooseFingerprint, "field 'imvChooseFingerprint' and method 'onClick'");
        target.imvChooseFingerprint = BindingUtils.castView(view, R.id.imvChooseFingerprint, "field 'imvChooseFingerprint'", ImageView.class);
        this.chooseFingerprintView = view;
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = BindingUtils.findView(source, R.id.ctlPasscode, "field 'ctlPasscode' and method 'onClick'");
        target.ctlPasscode = BindingUtils.castView(view, R.id.ctlPasscode, "field 'ctlPasscode'", ConstraintLayout.class);
        this.passcodeLayoutView = view;
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = BindingUtils.findView(source, R.id.ctlFingerprint, "field 'ctlFingerprint' and method 'onClick'");
        target.ctlFingerprint = BindingUtils.castView(view, R.id.ctlFingerprint, "field 'ctlFingerprint'", ConstraintLayout.class);
        this.fingerprintLayoutView = view;
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imvPassCode = BindingUtils.findViewAsType(source, R.id.imvPassCode, "field 'imvPassCode'", ImageView.class);
        target.imvFingerprint = BindingUtils.findViewAsType(source, R.id.imvFingerprint, "field 'imvFingerprint'", ImageView.class);

        target.ll_info_pass = BindingUtils.findViewAsType(source, R.id.ll_info_pass, "field 'll_info_pass'", LinearLayout.class);
        target.ll_info_finger = BindingUtils.findViewAsType(source, R.id.ll_info_finger, "field 'll_info_finger'", LinearLayout.class);
        view = BindingUtils.findView(source, R.id.ivInfoPass, "method 'onClick'");
        this.infoPassView = view;
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = BindingUtils.findView(source, R.id.ivInfoFinger, "method 'onClick'");
        this.infoFingerView = view;
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = BindingUtils.findView(source, R.id.tvBack, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    public void unbind() {
        this.target = null;

    }
}
