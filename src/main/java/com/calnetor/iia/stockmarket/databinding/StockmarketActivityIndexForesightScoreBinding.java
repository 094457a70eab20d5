/*
 * Gives typed access to the views of a screen layout made of a title bar, a root container,
 * heading text views, an AlignTextView and four groups of text views. Each group is one base view
 * plus Day, Week and Month views sharing its prefix. inflate builds the tree from the layout
 * resource and passes its root to bind. bind casts the root, looks up twenty child IDs in
 * field-name order, and constructs the instance positionally. The first ID not found ends binding
 * with a NullPointerException that names it.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketActivityIndexForesightScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DYTitleBar titleBar;

  /**
   * Base view of the first group. Its ID is tvCybz in camel case while its siblings use snake case
   * such as tv_cybz_day, so each lookup must use the exact ID written in the layout.
   */
  @NonNull
  public final AppCompatTextView tvCybz;

  @NonNull
  public final AppCompatTextView tvCybzDay;

  /**
   * Group members are named base plus Day, Month, Week, and bind looks them up in that
   * alphabetical order, not day, week, month.
   */
  @NonNull
  public final AppCompatTextView tvCybzMonth;

  @NonNull
  public final AppCompatTextView tvCybzWeek;

  @NonNull
  public final AppCompatTextView tvHs300;

  @NonNull
  public final AppCompatTextView tvHs300Day;

  @NonNull
  public final AppCompatTextView tvHs300Month;

  @NonNull
  public final AppCompatTextView tvHs300Week;

  @NonNull
  public final AppCompatTextView tvRatioTitle;

  @NonNull
  public final AppCompatTextView tvRelationTitle;

  /**
   * Only field typed AlignTextView. A different view class under tv_risk makes the generic
   * lookup's cast throw ClassCastException instead of returning null.
   */
  @NonNull
  public final AlignTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvSz50;

  @NonNull
  public final AppCompatTextView tvSz50Day;

  @NonNull
  public final AppCompatTextView tvSz50Month;

  @NonNull
  public final AppCompatTextView tvSz50Week;

  @NonNull
  public final AppCompatTextView tvZz500;

  @NonNull
  public final AppCompatTextView tvZz500Day;

  @NonNull
  public final AppCompatTextView tvZz500Month;

  @NonNull
  public final AppCompatTextView tvZz500Week;

  /**
   * Private, so instances come only from bind; every argument after rootView is assigned to the
   * field of the same name.
   */
  private StockmarketActivityIndexForesightScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DYTitleBar titleBar,
      @NonNull AppCompatTextView tvCybz, @NonNull AppCompatTextView tvCybzDay,
      @NonNull AppCompatTextView tvCybzMonth, @NonNull AppCompatTextView tvCybzWeek,
      @NonNull AppCompatTextView tvHs300, @NonNull AppCompatTextView tvHs300Day,
      @NonNull AppCompatTextView tvHs300Month, @NonNull AppCompatTextView tvHs300Week,
      @NonNull AppCompatTextView tvRatioTitle, @NonNull AppCompatTextView tvRelationTitle,
      @NonNull AlignTextView tvRisk, @NonNull AppCompatTextView tvSz50,
      @NonNull AppCompatTextView tvSz50Day, @NonNull AppCompatTextView tvSz50Month,
      @NonNull AppCompatTextView tvSz50Week, @NonNull AppCompatTextView tvZz500,
      @NonNull AppCompatTextView tvZz500Day, @NonNull AppCompatTextView tvZz500Month,
      @NonNull AppCompatTextView tvZz500Week) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.titleBar = titleBar;
    this.tvCybz = tvCybz;
    this.tvCybzDay = tvCybzDay;
    this.tvCybzMonth = tvCybzMonth;
    this.tvCybzWeek = tvCybzWeek;
    this.tvHs300 = tvHs300;
    this.tvHs300Day = tvHs300Day;
    this.tvHs300Month = tvHs300Month;
    this.tvHs300Week = tvHs300Week;
    this.tvRatioTitle = tvRatioTitle;
    this.tvRelationTitle = tvRelationTitle;
    this.tvRisk = tvRisk;
    this.tvSz50 = tvSz50;
    this.tvSz50Day = tvSz50Day;
    this.tvSz50Month = tvSz50Month;
    this.tvSz50Week = tvSz50Week;
    this.tvZz500 = tvZz500;
    this.tvZz500Day = tvZz500Day;
    this.tvZz500Month = tvZz500Month;
    this.tvZz500Week = tvZz500Week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketActivityIndexForesightScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is not in any view hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketActivityIndexForesightScoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, is done by the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.stockmarket_activity_index_foresight_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketActivityIndexForesightScoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This cast runs before id is first assigned. That compiles because every break is preceded
      // by an assignment, so id is definitely set on the exit path. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      // The title bar comes first, so a layout missing both title_bar and any text view reports
      // title_bar.
      DYTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // id is set before each lookup so that on break it names this ID, for example tvCybz when
      // that view is absent but title_bar was found.
      id = R.id.tvCybz;
      AppCompatTextView tvCybz = ViewBindings.findChildViewById(rootView, id);
      if (tvCybz == null) {
        break missingId;
      }

      id = R.id.tv_cybz_day;
      AppCompatTextView tvCybzDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCybzDay == null) {
        break missingId;
      }

      id = R.id.tv_cybz_month;
      AppCompatTextView tvCybzMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCybzMonth == null) {
        break missingId;
      }

      id = R.id.tv_cybz_week;
      AppCompatTextView tvCybzWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCybzWeek == null) {
        break missingId;
      }

      id = R.id.tvHs300;
      AppCompatTextView tvHs300 = ViewBindings.findChildViewById(rootView, id);
      if (tvHs300 == null) {
        break missingId;
      }

      id = R.id.tv_hs300_day;
      AppCompatTextView tvHs300Day = ViewBindings.findChildViewById(rootView, id);
      if (tvHs300Day == null) {
        break missingId;
      }

      id = R.id.tv_hs300_month;
      AppCompatTextView tvHs300Month = ViewBindings.findChildViewById(rootView, id);
      if (tvHs300Month == null) {
        break missingId;
      }

      id = R.id.tv_hs300_week;
      AppCompatTextView tvHs300Week = ViewBindings.findChildViewById(rootView, id);
      if (tvHs300Week == null) {
        break missingId;
      }

      id = R.id.tv_ratio_title;
      AppCompatTextView tvRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_relation_title;
      AppCompatTextView tvRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTitle == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      AlignTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      // The second half of the groups follows the three single views. A missing tv_sz50_week with
      // all earlier views present is reported as that ID.
      id = R.id.tvSz50;
      AppCompatTextView tvSz50 = ViewBindings.findChildViewById(rootView, id);
      if (tvSz50 == null) {
        break missingId;
      }

      id = R.id.tv_sz50_day;
      AppCompatTextView tvSz50Day = ViewBindings.findChildViewById(rootView, id);
      if (tvSz50Day == null) {
        break missingId;
      }

      id = R.id.tv_sz50_month;
      AppCompatTextView tvSz50Month = ViewBindings.findChildViewById(rootView, id);
      if (tvSz50Month == null) {
        break missingId;
      }

      id = R.id.tv_sz50_week;
      AppCompatTextView tvSz50Week = ViewBindings.findChildViewById(rootView, id);
      if (tvSz50Week == null) {
        break missingId;
      }

      id = R.id.tvZz500;
      AppCompatTextView tvZz500 = ViewBindings.findChildViewById(rootView, id);
      if (tvZz500 == null) {
        break missingId;
      }

      id = R.id.tv_zz500_day;
      AppCompatTextView tvZz500Day = ViewBindings.findChildViewById(rootView, id);
      if (tvZz500Day == null) {
        break missingId;
      }

      id = R.id.tv_zz500_month;
      AppCompatTextView tvZz500Month = ViewBindings.findChildViewById(rootView, id);
      if (tvZz500Month == null) {
        break missingId;
      }

      id = R.id.tv_zz500_week;
      AppCompatTextView tvZz500Week = ViewBindings.findChildViewById(rootView, id);
      if (tvZz500Week == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as clContainer. Most of the remaining
      // arguments are AppCompatTextView and positional, so reordering them compiles but binds
      // fields to the wrong views.
      return new StockmarketActivityIndexForesightScoreBinding((ConstraintLayout) rootView,
          clContainer, titleBar, tvCybz, tvCybzDay, tvCybzMonth, tvCybzWeek, tvHs300, tvHs300Day,
          tvHs300Month, tvHs300Week, tvRatioTitle, tvRelationTitle, tvRisk, tvSz50, tvSz50Day,
          tvSz50Month, tvSz50Week, tvZz500, tvZz500Day, tvZz500Month, tvZz500Week);
    }
    // getResourceName turns the integer ID back into its full resource name, so the message shows
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
