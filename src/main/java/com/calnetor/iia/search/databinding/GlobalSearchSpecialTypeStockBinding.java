/*
 * Inflates the global_search_special_type_stock layout, or wraps one that is already inflated, and
 * keeps each required child view in a typed final field so callers never look views up by ID. Both
 * inflate overloads end in bind. bind walks the required IDs in a fixed order and either returns a
 * fully populated instance or throws, naming the first ID it could not find. The root LinearLayout
 * is used twice, as getRoot() and as llStockDetailContainer. An instance holds only these
 * references and never looks a view up again after construction.
 */
package com.calnetor.iia.search.databinding;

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

import com.calnetor.iia.search.R;

public final class GlobalSearchSpecialTypeStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddClick;

  @NonNull
  public final LinearLayout llColorContainer;

  @NonNull
  public final LinearLayout llMarketView;

  /**
   * Not found by ID: bind assigns the root view itself, so this field and getRoot() always refer
   * to one view.
   */
  @NonNull
  public final LinearLayout llStockDetailContainer;

  @NonNull
  public final TextView tvAddText;

  /**
   * Typed as ImageView despite its prefix, so only image setters apply; tvRiseArrow is the same.
   */
  @NonNull
  public final ImageView tvPriceArrow;

  @NonNull
  public final ImageView tvRiseArrow;

  @NonNull
  public final TextView tvStockChange;

  @NonNull
  public final TextView tvStockChangePac;

  @NonNull
  public final TextView tvStockHighestPrice;

  @NonNull
  public final TextView tvStockLowestPrice;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStockTicker;

  @NonNull
  public final TextView tvStopPlate;

  @NonNull
  public final TextView tvTodayOpenPrice;

  @NonNull
  public final TextView tvYesterdayClosePrice;

  /**
   * Private, so every instance comes from bind, which only calls it once every lookup has returned
   * a view.
   */
  private GlobalSearchSpecialTypeStockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddClick, @NonNull LinearLayout llColorContainer,
      @NonNull LinearLayout llMarketView, @NonNull LinearLayout llStockDetailContainer,
      @NonNull TextView tvAddText, @NonNull ImageView tvPriceArrow, @NonNull ImageView tvRiseArrow,
      @NonNull TextView tvStockChange, @NonNull TextView tvStockChangePac,
      @NonNull TextView tvStockHighestPrice, @NonNull TextView tvStockLowestPrice,
      @NonNull TextView tvStockName, @NonNull TextView tvStockPrice,
      @NonNull TextView tvStockTicker, @NonNull TextView tvStopPlate,
      @NonNull TextView tvTodayOpenPrice, @NonNull TextView tvYesterdayClosePrice) {
    this.rootView = rootView;
    this.llAddClick = llAddClick;
    this.llColorContainer = llColorContainer;
    this.llMarketView = llMarketView;
    this.llStockDetailContainer = llStockDetailContainer;
    this.tvAddText = tvAddText;
    this.tvPriceArrow = tvPriceArrow;
    this.tvRiseArrow = tvRiseArrow;
    this.tvStockChange = tvStockChange;
    this.tvStockChangePac = tvStockChangePac;
    this.tvStockHighestPrice = tvStockHighestPrice;
    this.tvStockLowestPrice = tvStockLowestPrice;
    this.tvStockName = tvStockName;
    this.tvStockPrice = tvStockPrice;
    this.tvStockTicker = tvStockTicker;
    this.tvStopPlate = tvStopPlate;
    this.tvTodayOpenPrice = tvTodayOpenPrice;
    this.tvYesterdayClosePrice = tvYesterdayClosePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchSpecialTypeStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not turned into LayoutParams,
    // so the caller must attach and size the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchSpecialTypeStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from the root's layout
    // attributes. Attaching is left false and done with addView below, so the returned View is the
    // inflated root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_special_type_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchSpecialTypeStockBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried, so after a break the message below names exactly the view
    // that was missing.
    int id;
    // A failed lookup breaks out of this block and skips the return. Lookups run in field order,
    // so if ll_add_click and tv_stock_name are both absent, the error names ll_add_click.
    missingId: {
      id = R.id.ll_add_click;
      LinearLayout llAddClick = ViewBindings.findChildViewById(rootView, id);
      if (llAddClick == null) {
        break missingId;
      }

      id = R.id.ll_color_container;
      LinearLayout llColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llColorContainer == null) {
        break missingId;
      }

      id = R.id.ll_marketView;
      LinearLayout llMarketView = ViewBindings.findChildViewById(rootView, id);
      if (llMarketView == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because findChildViewById looks
      // only among the root's children. The cast throws ClassCastException before the remaining
      // lookups if rootView is not a LinearLayout.
      LinearLayout llStockDetailContainer = (LinearLayout) rootView;

      id = R.id.tv_add_text;
      TextView tvAddText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tv_price_arrow;
      ImageView tvPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceArrow == null) {
        break missingId;
      }

      id = R.id.tv_rise_arrow;
      ImageView tvRiseArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseArrow == null) {
        break missingId;
      }

      id = R.id.tv_stock_change;
      TextView tvStockChange = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChange == null) {
        break missingId;
      }

      id = R.id.tv_stock_change_pac;
      TextView tvStockChangePac = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChangePac == null) {
        break missingId;
      }

      id = R.id.tv_stock_highest_price;
      TextView tvStockHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHighestPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_lowest_price;
      TextView tvStockLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLowestPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_ticker;
      TextView tvStockTicker = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTicker == null) {
        break missingId;
      }

      id = R.id.tv_stop_plate;
      TextView tvStopPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvStopPlate == null) {
        break missingId;
      }

      id = R.id.tv_today_open_price;
      TextView tvTodayOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_close_price;
      TextView tvYesterdayClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayClosePrice == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, which is what keeps the constructor's @NonNull
      // parameters true.
      return new GlobalSearchSpecialTypeStockBinding((LinearLayout) rootView, llAddClick,
          llColorContainer, llMarketView, llStockDetailContainer, tvAddText, tvPriceArrow,
          tvRiseArrow, tvStockChange, tvStockChangePac, tvStockHighestPrice, tvStockLowestPrice,
          tvStockName, tvStockPrice, tvStockTicker, tvStopPlate, tvTodayOpenPrice,
          tvYesterdayClosePrice);
    }
    // Turns the numeric ID into its full resource name for a readable message. getResourceName
    // itself throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so a caller must catch that type to handle a layout that
    // lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
