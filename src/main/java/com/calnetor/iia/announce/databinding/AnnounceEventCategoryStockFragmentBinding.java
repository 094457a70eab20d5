/*
 * Wraps the announce_event_category_stock_fragment layout, whose root is a LinearLayout, and holds
 * nine child views as fields: text cells, an image, a title row and a horizontal scroll view. Both
 * inflate overloads route to bind, which looks up every child in a fixed order and builds the
 * binding only when all nine are present. If any lookup fails, the id of that view is turned into
 * a resource name and an exception is thrown, so a partly bound instance is never produced.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.announce.R;

public final class AnnounceEventCategoryStockFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the fields starting with iv, only ivBrief is bound as an ImageView; ivAnnouncementDate,
   * ivBeyondPerformance, ivChangePercentage and ivPerformanceLastYear are TextViews.
   */
  @NonNull
  public final TextView ivAnnouncementDate;

  @NonNull
  public final TextView ivBeyondPerformance;

  @NonNull
  public final ImageView ivBrief;

  @NonNull
  public final TextView ivChangePercentage;

  @NonNull
  public final TextView ivPerformanceLastYear;

  /**
   * The horizontal scroll view is the custom ListenerHorizontalScrollView type, so the layout must
   * declare that exact class for the lookup's typed result to hold.
   */
  @NonNull
  public final ListenerHorizontalScrollView lhsScrollview;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvBottomValue;

  @NonNull
  public final TextView tvTopValue;

  private AnnounceEventCategoryStockFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivAnnouncementDate, @NonNull TextView ivBeyondPerformance,
      @NonNull ImageView ivBrief, @NonNull TextView ivChangePercentage,
      @NonNull TextView ivPerformanceLastYear,
      @NonNull ListenerHorizontalScrollView lhsScrollview, @NonNull LinearLayout llTitle,
      @NonNull TextView tvBottomValue, @NonNull TextView tvTopValue) {
    this.rootView = rootView;
    this.ivAnnouncementDate = ivAnnouncementDate;
    this.ivBeyondPerformance = ivBeyondPerformance;
    this.ivBrief = ivBrief;
    this.ivChangePercentage = ivChangePercentage;
    this.ivPerformanceLastYear = ivPerformanceLastYear;
    this.lhsScrollview = lhsScrollview;
    this.llTitle = llTitle;
    this.tvBottomValue = tvBottomValue;
    this.tvTopValue = tvTopValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventCategoryStockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventCategoryStockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so layout params come from the parent, then attached
    // manually when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_category_stock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventCategoryStockFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is updated before every lookup, so when a lookup returns null and breaks out, id names
    // that view; for example, if ll_title is absent, the seven lookups before it succeed and the
    // error reports ll_title.
    missingId: {
      id = R.id.iv_announcement_date;
      TextView ivAnnouncementDate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementDate == null) {
        break missingId;
      }

      id = R.id.iv_beyond_performance;
      TextView ivBeyondPerformance = ViewBindings.findChildViewById(rootView, id);
      if (ivBeyondPerformance == null) {
        break missingId;
      }

      id = R.id.iv_brief;
      ImageView ivBrief = ViewBindings.findChildViewById(rootView, id);
      if (ivBrief == null) {
        break missingId;
      }

      id = R.id.iv_change_percentage;
      TextView ivChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePercentage == null) {
        break missingId;
      }

      id = R.id.iv_performance_last_year;
      TextView ivPerformanceLastYear = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformanceLastYear == null) {
        break missingId;
      }

      id = R.id.lhs_scrollview;
      ListenerHorizontalScrollView lhsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (lhsScrollview == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_value;
      TextView tvBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomValue == null) {
        break missingId;
      }

      id = R.id.tv_top_value;
      TextView tvTopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new AnnounceEventCategoryStockFragmentBinding((LinearLayout) rootView,
          ivAnnouncementDate, ivBeyondPerformance, ivBrief, ivChangePercentage,
          ivPerformanceLastYear, lhsScrollview, llTitle, tvBottomValue, tvTopValue);
    }
    // Only reached through a break, and getResourceName maps the failing id to its name so the
    // message points to the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
