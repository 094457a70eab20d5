/*
 * Binds DYNumberStepper's minus and plus images and frames, number field and container with Butter
 * Knife, and routes clicks on both frames to its onViewClicked. The two frames share that handler,
 * which gets the clicked view to tell them apart. The frames are also kept here so that unbind can
 * remove their listeners as well as null the view fields.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class DYNumberStepper_ViewBinding implements Unbinder {
    private DYNumberStepper target;

    /**
     * Kept only so unbind can detach the click listeners; the target's own fields are nulled
     * separately.
     */
    private View minusClickView;
    private View plusClickView;

    @UiThread
    public DYNumberStepper_ViewBinding(DYNumberStepper target) {
        // The stepper is both target and root, so the lookups search its own children.
        this(target, target);
    }

    @UiThread
    public DYNumberStepper_ViewBinding(DYNumberStepper target, View source) {
        this.target = target;

        target.mImgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'mImgMinus'", ImageView.class);
        // The description names both the field and the click method, so a missing id reports both
        // in the thrown error.
        View view = Utils.findRequiredView(source, R.id.fl_minus, "field 'mFlMinus' and method 'onViewClicked'");
        target.mFlMinus = Utils.castView(view, R.id.fl_minus, "field 'mFlMinus'", FrameLayout.class);
        minusClickView = view;
        // DebouncingOnClickListener suppresses a click that follows too closely on an earlier one,
        // so a rapid second tap may not reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Minus and plus both end here, so onViewClicked must branch on the view it
                // receives.
                target.onViewClicked(v);
            }
        });
        target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
        target.mImgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'mImgPlus'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.fl_plus, "field 'mFlPlus' and method 'onViewClicked'");
        target.mFlPlus = Utils.castView(view1, R.id.fl_plus, "field 'mFlPlus'", FrameLayout.class);
        plusClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DYNumberStepper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgMinus = null;
        target.mFlMinus = null;
        target.mEdtNumber = null;
        target.mImgPlus = null;
        target.mFlPlus = null;
        target.mLlContainer = null;

        // The listeners are removed through these stored views because the target's frame fields
        // were nulled just above.
        minusClickView.setOnClickListener(null);
        minusClickView = null;
        plusClickView.setOnClickListener(null);
        plusClickView = null;
    }
}
