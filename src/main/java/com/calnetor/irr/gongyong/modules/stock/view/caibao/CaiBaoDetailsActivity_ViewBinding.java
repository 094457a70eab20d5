/*
 * Looks up the detail screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on the five tab text views to the activity's single onClick method. The constructor
 * must run on the UI thread after the activity's layout is set, because every lookup is required.
 * unbind then clears those fields and removes the five click listeners, and it may be called only
 * once.
 */
package com.calnetor.irr.gongyong.modules.stock.view.caibao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class CaiBaoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind detects that and throws.
   */
  private CaiBaoDetailsActivity target;

  /**
   * Each of the five view fields keeps one tab view from the constructor, so unbind can remove the
   * click listener set on it.
   */
  private View view2131755761;

  private View view2131755762;

  private View view2131755763;

  private View view2131755764;

  private View view2131755765;

  @UiThread
  public CaiBaoDetailsActivity_ViewBinding(CaiBaoDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with an error naming the field if its id is absent or the view
   * has another type, so the layout must hold all thirteen views.
   */
  @UiThread
  public CaiBaoDetailsActivity_ViewBinding(final CaiBaoDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable tab. The view is found untyped first, so that one instance can be
    // cast into the field, kept for unbind and given a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mLvDetails = Utils.findRequiredViewAsType(source, R.id.lv_details, "field 'mLvDetails'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_quanbu, "field 'mTvTabQuanbu' and method 'onClick'");
    target.mTvTabQuanbu = Utils.castView(view, R.id.tv_tab_quanbu, "field 'mTvTabQuanbu'", TextView.class);
    view2131755761 = view;
    // All five tabs share target.onClick, which must tell them apart by the clicked view. The
    // debouncing wrapper ignores clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_nianbao, "field 'mTvTabNianbao' and method 'onClick'");
    target.mTvTabNianbao = Utils.castView(view, R.id.tv_tab_nianbao, "field 'mTvTabNianbao'", TextView.class);
    view2131755762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_sanjibao, "field 'mTvTabSanjibao' and method 'onClick'");
    target.mTvTabSanjibao = Utils.castView(view, R.id.tv_tab_sanjibao, "field 'mTvTabSanjibao'", TextView.class);
    view2131755763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_bannianbao, "field 'mTvTabBannianbao' and method 'onClick'");
    target.mTvTabBannianbao = Utils.castView(view, R.id.tv_tab_bannianbao, "field 'mTvTabBannianbao'", TextView.class);
    view2131755764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_yijibao, "field 'mTvTabYijibao' and method 'onClick'");
    target.mTvTabYijibao = Utils.castView(view, R.id.tv_tab_yijibao, "field 'mTvTabYijibao'", TextView.class);
    view2131755765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_details_container, "field 'mLlDetailsContainer'", LinearLayout.class);
    target.mSvDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sv_details_container, "field 'mSvDetailsContainer'", ListenerHorizontalScrollView.class);
    target.mIbArrowRight = Utils.findRequiredViewAsType(source, R.id.ib_arrow_right, "field 'mIbArrowRight'", ImageButton.class);
    target.mTvNodataContainer = Utils.findRequiredViewAsType(source, R.id.tv_nodata_container, "field 'mTvNodataContainer'", TextView.class);
    target.mReTopBar = Utils.findRequiredViewAsType(source, R.id.re_top_bar, "field 'mReTopBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaiBaoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLvDetails = null;
    target.mTvTabQuanbu = null;
    target.mTvTabNianbao = null;
    target.mTvTabSanjibao = null;
    target.mTvTabBannianbao = null;
    target.mTvTabYijibao = null;
    target.mLlDetailsContainer = null;
    target.mSvDetailsContainer = null;
    target.mIbArrowRight = null;
    target.mTvNodataContainer = null;
    target.mReTopBar = null;
    target.mTabLayout = null;

    // The listeners are anonymous classes that capture target, so they are removed before the
    // stored views are dropped. All five views are non-null here because the constructor sets them
    // before it returns.
    view2131755761.setOnClickListener(null);
    view2131755761 = null;
    view2131755762.setOnClickListener(null);
    view2131755762 = null;
    view2131755763.setOnClickListener(null);
    view2131755763 = null;
    view2131755764.setOnClickListener(null);
    view2131755764 = null;
    view2131755765.setOnClickListener(null);
    view2131755765 = null;
  }
}
