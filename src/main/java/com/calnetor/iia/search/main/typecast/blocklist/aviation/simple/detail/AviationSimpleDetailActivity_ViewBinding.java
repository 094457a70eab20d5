/*
 * Binds an AviationSimpleDetailActivity to its list, header, horizontal scroller, overlay view,
 * three filter labels and bottom filter bar. It also loads two colors and two arrow drawables from
 * resources into its fields. Four views, the overlay and the three filter containers, forward
 * clicks to the same onViewClicked(View), which receives the view that was tapped. Each clickable
 * view is also kept in this binding's own field, so unbind can detach its listener after nulling
 * the target's view fields.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.simple.detail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.search.R;

public class AviationSimpleDetailActivity_ViewBinding implements Unbinder {
  private AviationSimpleDetailActivity target;

  private View transViewClick;

  private View filter01View;

  private View filter02View;

  private View filter03View;

  @UiThread
  public AviationSimpleDetailActivity_ViewBinding(AviationSimpleDetailActivity target) {
    // An Activity is bound against its window's decor view, so every id below is searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AviationSimpleDetailActivity_ViewBinding(final AviationSimpleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFlHeader'", FrameLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hsv_scrollView, "field 'mHorizontalScrollView'", ListenerHorizontalScrollView.class);
    // This view is both stored in mTransView and made clickable. The filter containers below are
    // only made clickable and get no field on the target.
    view = Utils.findRequiredView(source, R.id.transView, "field 'mTransView' and method 'onViewClicked'");
    target.mTransView = view;
    transViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvFilter01 = Utils.findRequiredViewAsType(source, R.id.tv_filter_01, "field 'mTvFilter01'", TextView.class);
    target.mTvFilter02 = Utils.findRequiredViewAsType(source, R.id.tv_filter_02, "field 'mTvFilter02'", TextView.class);
    target.mTvFilter03 = Utils.findRequiredViewAsType(source, R.id.tv_filter_03, "field 'mTvFilter03'", TextView.class);
    target.mBottomFilterLayout = Utils.findRequiredView(source, R.id.bottom_filter, "field 'mBottomFilterLayout'");
    // Each filter container passes itself as clickedView, so the shared handler learns which of
    // the four views was tapped. The TextViews inside these containers are bound separately above.
    view = Utils.findRequiredView(source, R.id.ll_filter_01, "method 'onViewClicked'");
    filter01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_02, "method 'onViewClicked'");
    filter02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_03, "method 'onViewClicked'");
    filter03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The colors and drawables are resolved once, from the source view's context. unbind leaves
    // these four fields set.
    Context context = source.getContext();
    target.mBlueColor = ContextCompat.getColor(context, R.color.color_B1);
    target.mGrayColor = ContextCompat.getColor(context, R.color.color_H8);
    target.mUpDrawable = ContextCompat.getDrawable(context, R.drawable.search_ic_arrow_up_blue);
    target.mDownDrawable = ContextCompat.getDrawable(context, R.drawable.search_ic_arrow_down_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    AviationSimpleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind throws at the check, rather than reaching
    // setOnClickListener on saved views already set to null.
    this.target = null;

    target.mRecyclerView = null;
    target.mFlHeader = null;
    target.mHorizontalScrollView = null;
    target.mTransView = null;
    target.mTvFilter01 = null;
    target.mTvFilter02 = null;
    target.mTvFilter03 = null;
    target.mBottomFilterLayout = null;

    // Each saved clickable view loses its listener, which removes the anonymous listener's
    // reference to the target.
    transViewClick.setOnClickListener(null);
    transViewClick = null;
    filter01View.setOnClickListener(null);
    filter01View = null;
    filter02View.setOnClickListener(null);
    filter02View = null;
    filter03View.setOnClickListener(null);
    filter03View = null;
  }
}
