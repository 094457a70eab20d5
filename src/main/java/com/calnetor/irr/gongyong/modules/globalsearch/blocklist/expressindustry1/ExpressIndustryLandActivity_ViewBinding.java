/*
 * Binds the landscape activity's views to its fields and sends taps on four of them to its
 * onClick, then undoes both in unbind. The one-argument constructor uses the window's decor view
 * as the lookup root and hands off to the two-argument one. That constructor looks up each
 * required view, checks its class and stores it on the activity. For clickable views it also keeps
 * the view here, so unbind can later detach the listener.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.expressindustry1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class ExpressIndustryLandActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private ExpressIndustryLandActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three fields below do
   * the same for their own views.
   */
  private View view2131297083;

  private View view2131297015;

  private View view2131297047;

  private View view2131296859;

  /**
   * Searches the whole window from its decor view, so the content view must already be set or the
   * required lookups below throw.
   */
  @UiThread
  public ExpressIndustryLandActivity_ViewBinding(ExpressIndustryLandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the ID is missing from source or the view has another class,
   * and the quoted text names the field in that error, so a bad layout fails here instead of
   * leaving a null field. target is final because the anonymous listeners capture it.
   */
  @UiThread
  public ExpressIndustryLandActivity_ViewBinding(final ExpressIndustryLandActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Clickable views are fetched untyped, then cast, so the typed field and the listener end up
    // on the same View object.
    view = Utils.findRequiredView(source, R.id.iv_scale_land, "field 'mIvScaleLand' and method 'onClick'");
    target.mIvScaleLand = Utils.castView(view, R.id.iv_scale_land, "field 'mIvScaleLand'", ImageView.class);
    view2131297083 = view;
    // The debouncing base class drops a click that arrives before its reset posted to the main
    // thread, so a fast double tap runs onClick once; all four listeners forward to the same
    // onClick, which has to branch on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvChartType = Utils.findRequiredViewAsType(source, R.id.tv_chart_type, "field 'mTvChartType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chart_type, "field 'mLlChartType' and method 'onClick'");
    target.mLlChartType = Utils.castView(view, R.id.ll_chart_type, "field 'mLlChartType'", LinearLayout.class);
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPeriodType = Utils.findRequiredViewAsType(source, R.id.tv_period_type, "field 'mTvPeriodType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_period_type, "field 'mLlPeriodType' and method 'onClick'");
    target.mLlPeriodType = Utils.castView(view, R.id.ll_period_type, "field 'mLlPeriodType'", LinearLayout.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNewValue = Utils.findRequiredViewAsType(source, R.id.tv_new_value, "field 'mTvNewValue'", TextView.class);
    target.mTvHaveChoose = Utils.findRequiredViewAsType(source, R.id.tv_haveChoose, "field 'mTvHaveChoose'", TextView.class);
    target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_chooseLayout, "field 'mRlChooseLayout' and method 'onClick'");
    target.mRlChooseLayout = Utils.castView(view, R.id.rl_chooseLayout, "field 'mRlChooseLayout'", RelativeLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", SearchChartContainer.class);
    // No class is given, so this field receives a plain View.
    target.mViewTransBg = Utils.findRequiredView(source, R.id.view_trans_bg, "field 'mViewTransBg'");
    target.mTvSourceText = Utils.findRequiredViewAsType(source, R.id.tv_source_text, "field 'mTvSourceText'", TextView.class);
    target.mTvSourceLand = Utils.findRequiredViewAsType(source, R.id.tv_source_land, "field 'mTvSourceLand'", TextView.class);
    target.mTvFrequencyLand = Utils.findRequiredViewAsType(source, R.id.tv_frequency_land, "field 'mTvFrequencyLand'", TextView.class);
    target.mTvUpdateTimeLand = Utils.findRequiredViewAsType(source, R.id.tv_update_time_land, "field 'mTvUpdateTimeLand'", TextView.class);
    target.mRlSourceContainer = Utils.findRequiredViewAsType(source, R.id.rl_source_container, "field 'mRlSourceContainer'", RelativeLayout.class);
    target.mNewName = Utils.findRequiredViewAsType(source, R.id.new_name, "field 'mNewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressIndustryLandActivity target = this.target;
    // Nulling this.target first makes any later unbind call fail here rather than clear the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvScaleLand = null;
    target.mTvChartType = null;
    target.mLlChartType = null;
    target.mTvPeriodType = null;
    target.mLlPeriodType = null;
    target.mTvNewValue = null;
    target.mTvHaveChoose = null;
    target.mImgGo = null;
    target.mRlChooseLayout = null;
    target.mViewChart = null;
    target.mViewTransBg = null;
    target.mTvSourceText = null;
    target.mTvSourceLand = null;
    target.mTvFrequencyLand = null;
    target.mTvUpdateTimeLand = null;
    target.mRlSourceContainer = null;
    target.mNewName = null;

    // Removing the listeners releases their captured reference to the activity, so these views no
    // longer keep it reachable.
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
