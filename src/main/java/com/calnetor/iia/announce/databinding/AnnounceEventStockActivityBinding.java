/*
 * Binds the screen layout announce_event_stock_activity: a CoordinatorLayout root containing a
 * DYViewPager and a StockHeadView. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming the first missing ID, so both fields are set in every instance.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.stock.StockHeadView;

public final class AnnounceEventStockActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as DYViewPager. A view of another class under modulecommon_tab_viewpage makes bind throw
   * ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final DYViewPager modulecommonTabViewpage;

  @NonNull
  public final StockHeadView shvAnnounceEvent;

  private AnnounceEventStockActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DYViewPager modulecommonTabViewpage, @NonNull StockHeadView shvAnnounceEvent) {
    this.rootView = rootView;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
    this.shvAnnounceEvent = shvAnnounceEvent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventStockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped, since no LayoutParams can be
    // generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventStockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams, and inflate returns the root
    // itself. When attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.announce_event_stock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventStockActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The pager is looked up before the head view, so if both are missing the message names
      // modulecommon_tab_viewpage.
      id = R.id.modulecommon_tab_viewpage;
      DYViewPager modulecommonTabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTabViewpage == null) {
        break missingId;
      }

      id = R.id.shv_announce_event;
      StockHeadView shvAnnounceEvent = ViewBindings.findChildViewById(rootView, id);
      if (shvAnnounceEvent == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, and any other root type throws ClassCastException.
      return new AnnounceEventStockActivityBinding((CoordinatorLayout) rootView,
          modulecommonTabViewpage, shvAnnounceEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
