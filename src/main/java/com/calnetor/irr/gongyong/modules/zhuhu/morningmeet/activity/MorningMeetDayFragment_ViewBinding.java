/*
 * Binds MorningMeetDayFragment to a row of seven day slots, numbered 0 to 6. Each slot has a date
 * TextView, a month TextView, a plain marker View and a clickable LinearLayout. All seven layouts
 * share the fragment's onClick, which gets the tapped layout as its argument. The layouts are
 * stored both on the fragment and in this object's llBtn fields. Unbind nulls all 28 fragment
 * fields, then uses the llBtn fields to detach the listeners. After one unbind the instance is
 * spent.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MorningMeetDayFragment_ViewBinding implements Unbinder {
  private MorningMeetDayFragment target;

  /**
   * Each llBtnNView holds the same view as the fragment's mBtnN; it is kept here so unbind can
   * still reach it after that fragment field is cleared.
   */
  private View llBtn0View;

  private View llBtn1View;

  private View llBtn2View;

  private View llBtn3View;

  private View llBtn4View;

  private View llBtn5View;

  private View llBtn6View;

  /**
   * The target is final because the seven anonymous listeners capture it, so each listener keeps
   * the fragment reachable for as long as its view holds the listener.
   */
  @UiThread
  public MorningMeetDayFragment_ViewBinding(final MorningMeetDayFragment target, View source) {
    this.target = target;

    // Reused for each clickable layout in turn; the llBtn copy taken right after each lookup is
    // what unbind relies on.
    View view;
    // Slots are bound in index order: date, then month, then marker. A missing id stops binding
    // with an exception naming the field, and later fields stay unset.
    target.mTvDate0 = Utils.findRequiredViewAsType(source, R.id.tv_date_0, "field 'mTvDate0'", TextView.class);
    target.mTvMonth0 = Utils.findRequiredViewAsType(source, R.id.tv_month_0, "field 'mTvMonth0'", TextView.class);
    // The marker is taken as a plain View, so no type check applies and any widget with this id is
    // accepted.
    target.mVPoint0 = Utils.findRequiredView(source, R.id.v_point_0, "field 'mVPoint0'");
    target.mTvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'mTvDate1'", TextView.class);
    target.mTvMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_month_1, "field 'mTvMonth1'", TextView.class);
    target.mVPoint1 = Utils.findRequiredView(source, R.id.v_point_1, "field 'mVPoint1'");
    target.mTvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date_2, "field 'mTvDate2'", TextView.class);
    target.mTvMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_month_2, "field 'mTvMonth2'", TextView.class);
    target.mVPoint2 = Utils.findRequiredView(source, R.id.v_point_2, "field 'mVPoint2'");
    target.mTvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date_3, "field 'mTvDate3'", TextView.class);
    target.mTvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'mTvMonth3'", TextView.class);
    target.mVPoint3 = Utils.findRequiredView(source, R.id.v_point_3, "field 'mVPoint3'");
    target.mTvDate4 = Utils.findRequiredViewAsType(source, R.id.tv_date_4, "field 'mTvDate4'", TextView.class);
    target.mTvMonth4 = Utils.findRequiredViewAsType(source, R.id.tv_month_4, "field 'mTvMonth4'", TextView.class);
    target.mVPoint4 = Utils.findRequiredView(source, R.id.v_point_4, "field 'mVPoint4'");
    target.mTvDate5 = Utils.findRequiredViewAsType(source, R.id.tv_date_5, "field 'mTvDate5'", TextView.class);
    target.mTvMonth5 = Utils.findRequiredViewAsType(source, R.id.tv_month_5, "field 'mTvMonth5'", TextView.class);
    target.mVPoint5 = Utils.findRequiredView(source, R.id.v_point_5, "field 'mVPoint5'");
    target.mTvDate6 = Utils.findRequiredViewAsType(source, R.id.tv_date_6, "field 'mTvDate6'", TextView.class);
    target.mTvMonth6 = Utils.findRequiredViewAsType(source, R.id.tv_month_6, "field 'mTvMonth6'", TextView.class);
    target.mVPoint6 = Utils.findRequiredView(source, R.id.v_point_6, "field 'mVPoint6'");
    // Found untyped first because the same view is both a field and a click source; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_btn_0, "field 'mBtn0' and method 'onClick'");
    // castView checks the type separately and fails if the view with this id is not a
    // LinearLayout.
    target.mBtn0 = Utils.castView(view, R.id.ll_btn_0, "field 'mBtn0'", LinearLayout.class);
    llBtn0View = view;
    // Rapid repeat taps are filtered. Each accepted tap calls onClick with the tapped layout: a
    // tap on ll_btn_3 passes the view whose id is ll_btn_3, which is how onClick can tell the
    // seven slots apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_1, "field 'mBtn1' and method 'onClick'");
    target.mBtn1 = Utils.castView(view, R.id.ll_btn_1, "field 'mBtn1'", LinearLayout.class);
    llBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_2, "field 'mBtn2' and method 'onClick'");
    target.mBtn2 = Utils.castView(view, R.id.ll_btn_2, "field 'mBtn2'", LinearLayout.class);
    llBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_3, "field 'mBtn3' and method 'onClick'");
    target.mBtn3 = Utils.castView(view, R.id.ll_btn_3, "field 'mBtn3'", LinearLayout.class);
    llBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_4, "field 'mBtn4' and method 'onClick'");
    target.mBtn4 = Utils.castView(view, R.id.ll_btn_4, "field 'mBtn4'", LinearLayout.class);
    llBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_5, "field 'mBtn5' and method 'onClick'");
    target.mBtn5 = Utils.castView(view, R.id.ll_btn_5, "field 'mBtn5'", LinearLayout.class);
    llBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 6 completes the seven. Adding a slot needs a new id, fields on the fragment, an llBtn
    // field here and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_btn_6, "field 'mBtn6' and method 'onClick'");
    target.mBtn6 = Utils.castView(view, R.id.ll_btn_6, "field 'mBtn6'", LinearLayout.class);
    llBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Any subclass override must call this, or the fragment fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MorningMeetDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared straight after the check so that a repeated unbind throws above instead of running
    // again.
    this.target = null;

    // After unbind the fragment holds no view references, so it must not read these fields until
    // bound again.
    target.mTvDate0 = null;
    target.mTvMonth0 = null;
    target.mVPoint0 = null;
    target.mTvDate1 = null;
    target.mTvMonth1 = null;
    target.mVPoint1 = null;
    target.mTvDate2 = null;
    target.mTvMonth2 = null;
    target.mVPoint2 = null;
    target.mTvDate3 = null;
    target.mTvMonth3 = null;
    target.mVPoint3 = null;
    target.mTvDate4 = null;
    target.mTvMonth4 = null;
    target.mVPoint4 = null;
    target.mTvDate5 = null;
    target.mTvMonth5 = null;
    target.mVPoint5 = null;
    target.mTvDate6 = null;
    target.mTvMonth6 = null;
    target.mVPoint6 = null;
    target.mBtn0 = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtn4 = null;
    target.mBtn5 = null;
    target.mBtn6 = null;

    // Listeners are removed through the views kept here, because the fragment's mBtn fields were
    // already nulled above; this also drops each listener's captured reference to the fragment.
    llBtn0View.setOnClickListener(null);
    llBtn0View = null;
    llBtn1View.setOnClickListener(null);
    llBtn1View = null;
    llBtn2View.setOnClickListener(null);
    llBtn2View = null;
    llBtn3View.setOnClickListener(null);
    llBtn3View = null;
    llBtn4View.setOnClickListener(null);
    llBtn4View = null;
    llBtn5View.setOnClickListener(null);
    llBtn5View = null;
    llBtn6View.setOnClickListener(null);
    llBtn6View = null;
  }
}
