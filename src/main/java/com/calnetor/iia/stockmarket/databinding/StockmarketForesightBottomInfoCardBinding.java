/*
 * Binds the foresight bottom info card, whose LinearLayout root holds five btn text views, three
 * indicator images and several intro, name, risk and warning texts. inflate builds the tree from
 * the layout resource, and bind looks up fourteen children by id in a fixed order. bind stops at
 * the first missing child and throws a NullPointerException that names it. llContainer is the root
 * itself rather than a searched child, so it and getRoot refer to the same view.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.stockmarket.R;

/**
 * Fields are final and public so callers read the views directly; none is nullable, because bind
 * throws rather than leave a field unset.
 */
public final class StockmarketForesightBottomInfoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnGoodMsg;

  @NonNull
  public final AppCompatTextView btnIndustry;

  @NonNull
  public final AppCompatTextView btnLimitUp;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatTextView btnWatchMarket;

  @NonNull
  public final AppCompatImageView ivIntroIndic1;

  @NonNull
  public final AppCompatImageView ivIntroIndic2;

  @NonNull
  public final AppCompatImageView ivWarningIndic;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AlignTextView tvIndexIntro1;

  @NonNull
  public final AlignTextView tvIndexIntro2;

  @NonNull
  public final AppCompatTextView tvIndexName;

  @NonNull
  public final AlignTextView tvRisk;

  @NonNull
  public final AlignTextView tvWarningContent;

  @NonNull
  public final AppCompatTextView tvWarningTitle;

  /**
   * Receives llContainer and rootView as the same reference from bind and performs no checks of
   * its own.
   */
  private StockmarketForesightBottomInfoCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnGoodMsg, @NonNull AppCompatTextView btnIndustry,
      @NonNull AppCompatTextView btnLimitUp, @NonNull AppCompatTextView btnSearch,
      @NonNull AppCompatTextView btnWatchMarket, @NonNull AppCompatImageView ivIntroIndic1,
      @NonNull AppCompatImageView ivIntroIndic2, @NonNull AppCompatImageView ivWarningIndic,
      @NonNull LinearLayout llContainer, @NonNull AlignTextView tvIndexIntro1,
      @NonNull AlignTextView tvIndexIntro2, @NonNull AppCompatTextView tvIndexName,
      @NonNull AlignTextView tvRisk, @NonNull AlignTextView tvWarningContent,
      @NonNull AppCompatTextView tvWarningTitle) {
    this.rootView = rootView;
    this.btnGoodMsg = btnGoodMsg;
    this.btnIndustry = btnIndustry;
    this.btnLimitUp = btnLimitUp;
    this.btnSearch = btnSearch;
    this.btnWatchMarket = btnWatchMarket;
    this.ivIntroIndic1 = ivIntroIndic1;
    this.ivIntroIndic2 = ivIntroIndic2;
    this.ivWarningIndic = ivWarningIndic;
    this.llContainer = llContainer;
    this.tvIndexIntro1 = tvIndexIntro1;
    this.tvIndexIntro2 = tvIndexIntro2;
    this.tvIndexName = tvIndexName;
    this.tvRisk = tvRisk;
    this.tvWarningContent = tvWarningContent;
    this.tvWarningTitle = tvWarningTitle;
  }

  /**
   * Returns the LinearLayout type so callers can use layout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, which leaves the caller to add the root and to
   * supply its layout params.
   */
  @NonNull
  public static StockmarketForesightBottomInfoCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketForesightBottomInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build layout params here; attaching happens in the next step,
    // and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.stockmarket_foresight_bottom_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order: the btn ids, then the indicator images, then the texts. The
   * first miss ends the search, so a layout lacking both btn_search and tv_risk reports only
   * btn_search.
   */
  @NonNull
  public static StockmarketForesightBottomInfoCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_good_msg;
      AppCompatTextView btnGoodMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodMsg == null) {
        break missingId;
      }

      id = R.id.btn_industry;
      AppCompatTextView btnIndustry = ViewBindings.findChildViewById(rootView, id);
      if (btnIndustry == null) {
        break missingId;
      }

      id = R.id.btn_limit_up;
      AppCompatTextView btnLimitUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitUp == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_watch_market;
      AppCompatTextView btnWatchMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchMarket == null) {
        break missingId;
      }

      id = R.id.iv_intro_indic1;
      AppCompatImageView ivIntroIndic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroIndic1 == null) {
        break missingId;
      }

      id = R.id.iv_intro_indic2;
      AppCompatImageView ivIntroIndic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroIndic2 == null) {
        break missingId;
      }

      id = R.id.iv_warning_indic;
      AppCompatImageView ivWarningIndic = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningIndic == null) {
        break missingId;
      }

      // The root itself serves as the container, with no lookup. A root that is not a LinearLayout
      // throws ClassCastException here, after the eight ids before it were found and before
      // tv_index_intro1 is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_index_intro1;
      AlignTextView tvIndexIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_index_intro2;
      AlignTextView tvIndexIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexIntro2 == null) {
        break missingId;
      }

      id = R.id.tv_index_name;
      AppCompatTextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      AlignTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_warning_content;
      AlignTextView tvWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningContent == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      AppCompatTextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the second cast of rootView yields the
      // same object already held in llContainer.
      return new StockmarketForesightBottomInfoCardBinding((LinearLayout) rootView, btnGoodMsg,
          btnIndustry, btnLimitUp, btnSearch, btnWatchMarket, ivIntroIndic1, ivIntroIndic2,
          ivWarningIndic, llContainer, tvIndexIntro1, tvIndexIntro2, tvIndexName, tvRisk,
          tvWarningContent, tvWarningTitle);
    }
    // The message carries the full resource name (package, type and entry) of whichever id was
    // being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
