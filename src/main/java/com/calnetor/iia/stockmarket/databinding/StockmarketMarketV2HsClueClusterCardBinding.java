/*
 * Binds a card whose LinearLayoutCompat root contains a TitleMoreView, three ClueHeaderViews and
 * three LinearLayouts. Both inflate overloads route through bind. bind resolves seven children by
 * id in sequence, reuses the root as llContainer, and builds the binding only when every lookup
 * succeeds. Headers and items come in numbered triples, but bind treats each one as an independent
 * required view. Nothing in this class pairs header1 with llItem1 or fixes how they are filled.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView;
import com.calnetor.iia.stockmarket.marketv2.hs.clue.ClueHeaderView;

public final class StockmarketMarketV2HsClueClusterCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ClueHeaderView header1;

  @NonNull
  public final ClueHeaderView header2;

  @NonNull
  public final ClueHeaderView header3;

  /**
   * Not looked up by id. bind sets it to the root itself, so llContainer and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final TitleMoreView tmvTitle;

  private StockmarketMarketV2HsClueClusterCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ClueHeaderView header1, @NonNull ClueHeaderView header2,
      @NonNull ClueHeaderView header3, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3,
      @NonNull TitleMoreView tmvTitle) {
    this.rootView = rootView;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.llContainer = llContainer;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.tmvTitle = tmvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketMarketV2HsClueClusterCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketMarketV2HsClueClusterCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root rather than parent, and bind casts
    // that root. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.stockmarket_market_v2_hs_clue_cluster_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketMarketV2HsClueClusterCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to it. For example, if header_3 and
    // ll_item_2 are both absent, header_1 and header_2 resolve, id stops at R.id.header_3, and
    // only header_3 is reported. ll_item_2 is never reached.
    missingId: {
      id = R.id.header_1;
      ClueHeaderView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header_2;
      ClueHeaderView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header_3;
      ClueHeaderView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      // The cast happens after the three headers are found and before the item lookups. A root
      // that is not a LinearLayoutCompat throws ClassCastException here, even if later items are
      // also missing.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item_2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item_3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.tmv_title;
      TitleMoreView tmvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmvTitle == null) {
        break missingId;
      }

      return new StockmarketMarketV2HsClueClusterCardBinding((LinearLayoutCompat) rootView, header1,
          header2, header3, llContainer, llItem1, llItem2, llItem3, tmvTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
