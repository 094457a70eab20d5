/*
 * Holds the views of a stock clue item: a detail button, a divider, and date, detail and title
 * text views under a ConstraintLayout root, with the children typed as skin.support widgets.
 * inflate builds the layout and passes its root to bind. bind finds the five children by ID in a
 * fixed order and returns a binding only when every one is present. Otherwise it throws, naming
 * the ID that failed.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

import skin.support.widget.SkinCompatTextView;
import skin.support.widget.SkinCompatView;

public final class NewsItemStockClueLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinCompatTextView btnDetail;

  @NonNull
  public final SkinCompatView dividerLine;

  @NonNull
  public final SkinCompatTextView tvDate;

  @NonNull
  public final SkinCompatTextView tvDetail;

  @NonNull
  public final SkinCompatTextView tvTitle;

  private NewsItemStockClueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinCompatTextView btnDetail, @NonNull SkinCompatView dividerLine,
      @NonNull SkinCompatTextView tvDate, @NonNull SkinCompatTextView tvDetail,
      @NonNull SkinCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.dividerLine = dividerLine;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemStockClueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemStockClueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own top view, which bind needs. The
    // parent only supplies layout parameters here, and attachment is done just below.
    View root = inflater.inflate(R.layout.news_item_stock_clue_layout, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemStockClueLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early, with id set to that view's ID.
    int id;
    missingId: {
      // Lookups stop at the first missing ID. With divider_line and tv_date both absent, the break
      // leaves id at divider_line and tv_date is never searched.
      id = R.id.btn_detail;
      SkinCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.divider_line;
      SkinCompatView dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SkinCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      SkinCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new NewsItemStockClueLayoutBinding((ConstraintLayout) rootView, btnDetail, dividerLine,
          tvDate, tvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
