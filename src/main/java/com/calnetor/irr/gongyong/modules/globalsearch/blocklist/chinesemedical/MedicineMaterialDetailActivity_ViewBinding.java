/*
 * Connects MedicineMaterialDetailActivity to its layout. Nine views are looked up and stored in
 * the activity's fields, and the ll_choose_btn container is made clickable and forwarded to the
 * activity's no-argument onClick. The one-argument constructor only supplies a search root and
 * delegates to the two-argument constructor. unbind nulls the fields, removes the single listener,
 * and throws if it is called a second time.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;

public class MedicineMaterialDetailActivity_ViewBinding implements Unbinder {
  private MedicineMaterialDetailActivity target;

  private View llChooseBtnClickView;

  @UiThread
  public MedicineMaterialDetailActivity_ViewBinding(MedicineMaterialDetailActivity target) {
    // Searches the window's whole decor view, so it must run after the activity's content view is
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineMaterialDetailActivity_ViewBinding(final MedicineMaterialDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // Four of the price and date fields are ExpandableTextView, and the lookup throws if the
    // layout declares another view type at these ids.
    target.mTvPrevPrice = Utils.findRequiredViewAsType(source, R.id.tv_prev_price, "field 'mTvPrevPrice'", ExpandableTextView.class);
    target.mTvPrevDate = Utils.findRequiredViewAsType(source, R.id.tv_prev_date, "field 'mTvPrevDate'", ExpandableTextView.class);
    target.mTvLastPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'mTvLastPrice'", ExpandableTextView.class);
    target.mTvLastDate = Utils.findRequiredViewAsType(source, R.id.tv_last_date, "field 'mTvLastDate'", ExpandableTextView.class);
    target.mTvShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'mTvShaixuan'", TextView.class);
    target.mImgShaixuan = Utils.findRequiredViewAsType(source, R.id.img_shaixuan, "field 'mImgShaixuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_btn, "field 'mLlChooseBtn' and method 'onClick'");
    target.mLlChooseBtn = Utils.castView(view, R.id.ll_choose_btn, "field 'mLlChooseBtn'", LinearLayout.class);
    llChooseBtnClickView = view;
    // Debounced, so a burst of taps reaches the activity only once before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, and only ll_choose_btn routes here, so the activity's
        // onClick needs no check of which view was tapped.
        target.onClick();
      }
    });
    target.mViewChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mViewChart'", SearchChartContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineMaterialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvPrevPrice = null;
    target.mTvPrevDate = null;
    target.mTvLastPrice = null;
    target.mTvLastDate = null;
    target.mTvShaixuan = null;
    target.mImgShaixuan = null;
    target.mLlChooseBtn = null;
    target.mViewChart = null;

    // The listener is cleared through this separately kept reference, because the activity's own
    // field was nulled just above; this lets the button stop referring to the listener that
    // captured the activity.
    llChooseBtnClickView.setOnClickListener(null);
    llChooseBtnClickView = null;
  }
}
