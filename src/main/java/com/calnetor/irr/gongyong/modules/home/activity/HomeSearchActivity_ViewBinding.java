/*
 * Binds the search screen's views from a layout root into fields of a HomeSearchActivity, and
 * sends clicks on three of those views to its onViewClick. The constructor looks up each view by
 * id and casts it to its type. unbind later clears those fields and detaches the listeners. The
 * three clickable views are also kept in this object's own fields, because unbind still needs them
 * after the activity's fields have been nulled. Construct this once after the content view is set,
 * and call unbind at most once.
 */
package com.calnetor.irr.gongyong.modules.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.ListenerScrollView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.banner.AdvertisementBannerView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Held only so that unbind can remove the click listener from the scan-code view; the next two
   * fields follow the same pattern for their views.
   */
  private View view2131755397;

  private View view2131755400;

  private View view2131755399;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails instead of returning null when the id is absent or the view has a
    // different type; the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContainer'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mEmptyView'", NetworkAbnormalStateView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_code, "field 'mScanCode' and method 'onViewClick'");
    target.mScanCode = Utils.castView(view, R.id.ll_scan_code, "field 'mScanCode'", LinearLayout.class);
    view2131755397 = view;
    // The listener is debounced, so repeated clicks that arrive before the first has been handled
    // are dropped. p0 is the clicked view, so onViewClick must tell the three sources apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify, "field 'mIvNotify' and method 'onViewClick'");
    target.mIvNotify = Utils.castView(view, R.id.ll_notify, "field 'mIvNotify'", LinearLayout.class);
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_count, "field 'mTvNotifyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClick'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", CEditText.class);
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollView, "field 'mScrollView'", ListenerScrollView.class);
    target.mRvProduction = Utils.findRequiredViewAsType(source, R.id.rv_production, "field 'mRvProduction'", RecyclerView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", AdvertisementBannerView.class);
    target.mImageScan = Utils.findRequiredViewAsType(source, R.id.image_scan, "field 'mImageScan'", ImageView.class);
    target.mImageNotify = Utils.findRequiredViewAsType(source, R.id.image_notify, "field 'mImageNotify'", ImageView.class);
    target.mProductionLayout = Utils.findRequiredViewAsType(source, R.id.ll_productionLayout, "field 'mProductionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlContainer = null;
    target.mEmptyView = null;
    target.mScanCode = null;
    target.mIvNotify = null;
    target.mTvNotifyCount = null;
    target.mEtSearch = null;
    target.mScrollView = null;
    target.mRvProduction = null;
    target.mBannerView = null;
    target.mImageScan = null;
    target.mImageNotify = null;
    target.mProductionLayout = null;

    // The listeners are detached so the views stop holding references back to the activity through
    // the anonymous listener classes.
    view2131755397.setOnClickListener(null);
    view2131755397 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
  }
}
