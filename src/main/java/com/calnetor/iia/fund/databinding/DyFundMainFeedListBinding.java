/*
 * Binds the dy_fund_main_feed_list layout, a ConstraintLayout root with a RecyclerView and a title
 * text view, to fields. inflate hands the inflated root to bind, which looks up rv_feed and then
 * tv_title and throws a NullPointerException naming the first one missing.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;

public final class DyFundMainFeedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DyFundMainFeedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeed, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvFeed = rvFeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundMainFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundMainFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand below, so bind always gets the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dy_fund_main_feed_list, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundMainFeedListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // rv_feed is checked first, so it is the one reported when both views are missing.
      id = R.id.rv_feed;
      RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new DyFundMainFeedListBinding((ConstraintLayout) rootView, rvFeed, tvTitle);
    }
    // Reached only through a break; id holds the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
