/*
 * Binds the views of the news_activity_stock_clue_main layout to typed final fields: a
 * LinearLayout root with a back image, a FrameLayout nav bar, a PullToRefreshFrameLayout, a
 * RecyclerView and a title text. Both inflate overloads inflate the layout and call bind, which
 * looks up five children in a fixed order and throws on the first missing one. contentView is the
 * root itself, so it and getRoot() return the same object.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;
import com.calnetor.iia.news.R;

public final class NewsActivityStockClueMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Same object as rootView under its own field name; it is never looked up, so it cannot be the
   * missing view.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout flNavBar;

  @NonNull
  public final PullToRefreshFrameLayout refreshLayout;

  @NonNull
  public final RecyclerView rvClue;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsActivityStockClueMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LinearLayout contentView,
      @NonNull FrameLayout flNavBar, @NonNull PullToRefreshFrameLayout refreshLayout,
      @NonNull RecyclerView rvClue, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentView = contentView;
    this.flNavBar = flNavBar;
    this.refreshLayout = refreshLayout;
    this.rvClue = rvClue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityStockClueMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityStockClueMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added by hand only when attachToParent is true,
    // which requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_stock_clue_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityStockClueMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so that, after a break, it names the view not found; a
    // layout missing both fl_nav_bar and rv_clue reports fl_nav_bar.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById only searches below the root and cannot return the
      // root; id is not updated since this step has no failure case. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.fl_nav_bar;
      FrameLayout flNavBar = ViewBindings.findChildViewById(rootView, id);
      if (flNavBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshFrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_clue;
      RecyclerView rvClue = ViewBindings.findChildViewById(rootView, id);
      if (rvClue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the same cast root is passed as both
      // rootView and contentView.
      return new NewsActivityStockClueMainBinding((LinearLayout) rootView, btnBack, contentView,
          flNavBar, refreshLayout, rvClue, tvTitle);
    }
    // Only a break reaches here; the stored int id is turned into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
