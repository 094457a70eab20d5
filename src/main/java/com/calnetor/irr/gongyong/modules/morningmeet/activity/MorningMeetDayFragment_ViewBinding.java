/*
 * Binds the seven day slots of MorningMeetDayFragment, numbered 0 to 6. For each slot it finds a
 * date TextView, a month TextView, a point view and a LinearLayout button inside the given source
 * view, and stores them in the fragment's fields. Each button also gets a debouncing click
 * listener that passes the clicked view to the fragment's single onClick, so the fragment must
 * tell the slots apart by that view. The binding keeps the target and the seven button views so
 * that unbind can null the fragment's fields and detach the listeners. unbind works once; a second
 * call throws.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MorningMeetDayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null here means the bindings
   * were already cleared.
   */
  private MorningMeetDayFragment target;

  /**
   * The seven button views are also kept here because unbind nulls the fragment's mBtn fields
   * before it detaches listeners, and still needs the views to do that.
   */
  private View mBtn0View;

  private View mBtn1View;

  private View mBtn2View;

  private View mBtn3View;

  private View mBtn4View;

  private View mBtn5View;

  private View mBtn6View;

  /**
   * Must run on the UI thread with a source view that already holds every id below.
   * Utils.findRequiredView throws as soon as an id is missing, and the quoted description, such as
   * "field 'mTvDate0'", is the name used in that error.
   */
  @UiThread
  public MorningMeetDayFragment_ViewBinding(final MorningMeetDayFragment target, View source) {
    this.target = target;

    // Reused for each button lookup. Each button is first found as a plain View so the same object
    // can be cast into the field, kept for unbind and given the listener.
    View view;
    target.mTvDate0 = Utils.findRequiredViewAsType(source, R.id.tv_date_0, "field 'mTvDate0'", TextView.class);
    target.mTvMonth0 = Utils.findRequiredViewAsType(source, R.id.tv_month_0, "field 'mTvMonth0'", TextView.class);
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
    // The description names both the field and the onClick method, because a missing ll_btn_0
    // breaks both bindings. castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_btn_0, "field 'mBtn0' and method 'onClick'");
    target.mBtn0 = Utils.castView(view, R.id.ll_btn_0, "field 'mBtn0'", LinearLayout.class);
    mBtn0View = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // doClick, so a quick double tap does not run the fragment's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven buttons forward to this same method with the clicked view. The anonymous
        // listener captures the final target parameter, which is why unbind must remove it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_1, "field 'mBtn1' and method 'onClick'");
    target.mBtn1 = Utils.castView(view, R.id.ll_btn_1, "field 'mBtn1'", LinearLayout.class);
    mBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_2, "field 'mBtn2' and method 'onClick'");
    target.mBtn2 = Utils.castView(view, R.id.ll_btn_2, "field 'mBtn2'", LinearLayout.class);
    mBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_3, "field 'mBtn3' and method 'onClick'");
    target.mBtn3 = Utils.castView(view, R.id.ll_btn_3, "field 'mBtn3'", LinearLayout.class);
    mBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_4, "field 'mBtn4' and method 'onClick'");
    target.mBtn4 = Utils.castView(view, R.id.ll_btn_4, "field 'mBtn4'", LinearLayout.class);
    mBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_5, "field 'mBtn5' and method 'onClick'");
    target.mBtn5 = Utils.castView(view, R.id.ll_btn_5, "field 'mBtn5'", LinearLayout.class);
    mBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_6, "field 'mBtn6' and method 'onClick'");
    target.mBtn6 = Utils.castView(view, R.id.ll_btn_6, "field 'mBtn6'", LinearLayout.class);
    mBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters. The target is read and this.target is cleared before anything else, so a
   * repeated call hits the null check instead of clearing views twice. Fields are nulled next,
   * then listeners are detached through the saved views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MorningMeetDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its layout without keeping the views
    // alive.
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

    // Removing each listener breaks the listener's reference to the fragment. It also stops later
    // clicks on these views from calling onClick on an unbound fragment.
    mBtn0View.setOnClickListener(null);
    mBtn0View = null;
    mBtn1View.setOnClickListener(null);
    mBtn1View = null;
    mBtn2View.setOnClickListener(null);
    mBtn2View = null;
    mBtn3View.setOnClickListener(null);
    mBtn3View = null;
    mBtn4View.setOnClickListener(null);
    mBtn4View = null;
    mBtn5View.setOnClickListener(null);
    mBtn5View = null;
    mBtn6View.setOnClickListener(null);
    mBtn6View = null;
  }
}
