/*
 * Binds the stockmarket_theme_hot_track_list_bar_layout layout: a RelativeLayout root holding a
 * ListenerHorizontalScrollView, a LinearLayout, a TextView and thirteen SkinCompatTextView cells.
 * inflate creates the tree and passes it to bind, which looks up all sixteen children by id in
 * field order. It builds the binding only when every child is present. Callers then reach the
 * cells through the public final fields and install getRoot in their own hierarchy.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.stockmarket.R;

import skin.support.widget.SkinCompatTextView;

public final class StockmarketThemeHotTrackListBarLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListenerHorizontalScrollView commonHsvScrollview;

  /**
   * The lookup result is cast to TextView on assignment, so the element with id img_arrow_right
   * must be a TextView or a subclass. Otherwise bind throws ClassCastException, not the
   * missing-view NullPointerException.
   */
  @NonNull
  public final TextView imgArrowRight;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The SkinCompatTextView fields share one type and are told apart only by their ids. Swapping
   * two ids in the layout would swap which cell each field reaches, with no error raised here.
   */
  @NonNull
  public final SkinCompatTextView tvChangePct;

  @NonNull
  public final SkinCompatTextView tvChgPct10;

  @NonNull
  public final SkinCompatTextView tvChgPct20;

  @NonNull
  public final SkinCompatTextView tvChgPct5;

  @NonNull
  public final SkinCompatTextView tvChgPct60;

  @NonNull
  public final SkinCompatTextView tvChgPctFy;

  @NonNull
  public final SkinCompatTextView tvMainNetInflows;

  @NonNull
  public final SkinCompatTextView tvMtkValue;

  @NonNull
  public final SkinCompatTextView tvNegMktValue;

  @NonNull
  public final SkinCompatTextView tvNetInflows;

  @NonNull
  public final SkinCompatTextView tvTurnoverRate;

  @NonNull
  public final SkinCompatTextView tvValue;

  @NonNull
  public final SkinCompatTextView tvVolume;

  /**
   * Receives the root and all sixteen children in bind's lookup order. The constructor is private,
   * so instances come only from bind.
   */
  private StockmarketThemeHotTrackListBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListenerHorizontalScrollView commonHsvScrollview, @NonNull TextView imgArrowRight,
      @NonNull LinearLayout llContent, @NonNull SkinCompatTextView tvChangePct,
      @NonNull SkinCompatTextView tvChgPct10, @NonNull SkinCompatTextView tvChgPct20,
      @NonNull SkinCompatTextView tvChgPct5, @NonNull SkinCompatTextView tvChgPct60,
      @NonNull SkinCompatTextView tvChgPctFy, @NonNull SkinCompatTextView tvMainNetInflows,
      @NonNull SkinCompatTextView tvMtkValue, @NonNull SkinCompatTextView tvNegMktValue,
      @NonNull SkinCompatTextView tvNetInflows, @NonNull SkinCompatTextView tvTurnoverRate,
      @NonNull SkinCompatTextView tvValue, @NonNull SkinCompatTextView tvVolume) {
    this.rootView = rootView;
    this.commonHsvScrollview = commonHsvScrollview;
    this.imgArrowRight = imgArrowRight;
    this.llContent = llContent;
    this.tvChangePct = tvChangePct;
    this.tvChgPct10 = tvChgPct10;
    this.tvChgPct20 = tvChgPct20;
    this.tvChgPct5 = tvChgPct5;
    this.tvChgPct60 = tvChgPct60;
    this.tvChgPctFy = tvChgPctFy;
    this.tvMainNetInflows = tvMainNetInflows;
    this.tvMtkValue = tvMtkValue;
    this.tvNegMktValue = tvNegMktValue;
    this.tvNetInflows = tvNetInflows;
    this.tvTurnoverRate = tvTurnoverRate;
    this.tvValue = tvValue;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketThemeHotTrackListBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketThemeHotTrackListBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the RelativeLayout root
    // itself. When a parent is given, the root's LayoutParams are fitted to it.
    View root = inflater.inflate(R.layout.stockmarket_theme_hot_track_list_bar_layout, parent, false);
    // When this branch runs, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketThemeHotTrackListBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and leaves the block on null, so id names the first absent view.
    // For example, if common_hsv_scrollview, img_arrow_right and ll_content are present but
    // tv_change_pct is missing, the fourth lookup breaks, the message names tv_change_pct, and the
    // twelve later ids go unchecked.
    missingId: {
      id = R.id.common_hsv_scrollview;
      ListenerHorizontalScrollView commonHsvScrollview = ViewBindings.findChildViewById(rootView, id);
      if (commonHsvScrollview == null) {
        break missingId;
      }

      id = R.id.img_arrow_right;
      TextView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_change_pct;
      SkinCompatTextView tvChangePct = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePct == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_10;
      SkinCompatTextView tvChgPct10 = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct10 == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_20;
      SkinCompatTextView tvChgPct20 = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct20 == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_5;
      SkinCompatTextView tvChgPct5 = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct5 == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_60;
      SkinCompatTextView tvChgPct60 = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct60 == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_fy;
      SkinCompatTextView tvChgPctFy = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctFy == null) {
        break missingId;
      }

      // Id names are case-sensitive. tv_main_net_Inflows and tv_net_Inflows carry an upper-case I,
      // and the layout must use exactly that spelling for these lookups to match.
      id = R.id.tv_main_net_Inflows;
      SkinCompatTextView tvMainNetInflows = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNetInflows == null) {
        break missingId;
      }

      id = R.id.tv_mtk_value;
      SkinCompatTextView tvMtkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMtkValue == null) {
        break missingId;
      }

      id = R.id.tv_neg_mkt_value;
      SkinCompatTextView tvNegMktValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNegMktValue == null) {
        break missingId;
      }

      id = R.id.tv_net_Inflows;
      SkinCompatTextView tvNetInflows = ViewBindings.findChildViewById(rootView, id);
      if (tvNetInflows == null) {
        break missingId;
      }

      id = R.id.tv_turnover_rate;
      SkinCompatTextView tvTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverRate == null) {
        break missingId;
      }

      id = R.id.tv_value;
      SkinCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      SkinCompatTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so a root of another type throws
      // ClassCastException.
      return new StockmarketThemeHotTrackListBarLayoutBinding((RelativeLayout) rootView,
          commonHsvScrollview, imgArrowRight, llContent, tvChangePct, tvChgPct10, tvChgPct20,
          tvChgPct5, tvChgPct60, tvChgPctFy, tvMainNetInflows, tvMtkValue, tvNegMktValue,
          tvNetInflows, tvTurnoverRate, tvValue, tvVolume);
    }
    // Reached only by a break from the block above. getResourceName yields a package:id/entry
    // string naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
