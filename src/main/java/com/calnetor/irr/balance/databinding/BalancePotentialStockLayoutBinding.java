/*
 * Binds the potential-stock card layout, a ConstraintLayout root holding custom stock widgets,
 * image and text views, and an included line section. bind resolves twelve children by id in a
 * fixed order, stops at the first miss, and passes the results with the root to the private
 * constructor. The inflate overloads only produce a root and then delegate to bind. Unlike the
 * other fields, line1 holds a nested CommonMergeLineH21pxBinding built from the child it finds, so
 * callers reach that section through the binding rather than through a plain view.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.databinding.CommonMergeLineH21pxBinding;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.blindbox.main.cards.stock.ImportantNewsView;
import com.calnetor.irr.balance.blindbox.main.cards.stock.StockAbilityView;
import com.calnetor.irr.balance.blindbox.main.cards.stock.StockFeaturesView;
import com.calnetor.irr.balance.blindbox.main.cards.stock.StockIndustryView;
import com.calnetor.irr.balance.blindbox.main.cards.stock.StockInfoView;
import com.calnetor.irr.balance.blindbox.main.cards.stock.WeekClueView;

public final class BalancePotentialStockLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's generic result is assigned to the custom StockInfoView type. If the child under
   * balance_stock_info has another class, bind fails with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final StockInfoView balanceStockInfo;

  @NonNull
  public final ImportantNewsView importantNews;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivStar;

  /**
   * This is a binding object, not a view. bind builds it from the child found under line1 before
   * the remaining lookups run.
   */
  @NonNull
  public final CommonMergeLineH21pxBinding line1;

  @NonNull
  public final StockAbilityView stockAbility;

  @NonNull
  public final StockFeaturesView stockFeatures;

  @NonNull
  public final StockIndustryView stockIndustry;

  @NonNull
  public final AppCompatTextView tvFutureValue;

  @NonNull
  public final AppCompatTextView tvLabel01;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final WeekClueView weekClue;

  /**
   * Private, so bind is the only way to get an instance. Its argument order must match the order
   * bind uses when it calls it.
   */
  private BalancePotentialStockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StockInfoView balanceStockInfo, @NonNull ImportantNewsView importantNews,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivStar,
      @NonNull CommonMergeLineH21pxBinding line1, @NonNull StockAbilityView stockAbility,
      @NonNull StockFeaturesView stockFeatures, @NonNull StockIndustryView stockIndustry,
      @NonNull AppCompatTextView tvFutureValue, @NonNull AppCompatTextView tvLabel01,
      @NonNull AppCompatTextView tvTips, @NonNull WeekClueView weekClue) {
    this.rootView = rootView;
    this.balanceStockInfo = balanceStockInfo;
    this.importantNews = importantNews;
    this.ivImage = ivImage;
    this.ivStar = ivStar;
    this.line1 = line1;
    this.stockAbility = stockAbility;
    this.stockFeatures = stockFeatures;
    this.stockIndustry = stockIndustry;
    this.tvFutureValue = tvFutureValue;
    this.tvLabel01 = tvLabel01;
    this.tvTips = tvTips;
    this.weekClue = weekClue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalancePotentialStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalancePotentialStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params, and attaching is
    // left to the next step. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.balance_potential_stock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalancePotentialStockLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order below, and a miss breaks out with id set to the missing entry. For
    // example, if stock_features is absent, the six earlier lookups have run and the nested line
    // binding has been built, but all of them are dropped and the message names stock_features.
    missingId: {
      id = R.id.balance_stock_info;
      StockInfoView balanceStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (balanceStockInfo == null) {
        break missingId;
      }

      id = R.id.important_news;
      ImportantNewsView importantNews = ViewBindings.findChildViewById(rootView, id);
      if (importantNews == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.line1;
      // This child is found as a plain View because the field stores the nested binding, not a
      // widget.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // This runs only after line1 is known to be non-null. Any exception the nested bind throws
      // propagates from here and is not reported through the missingId path.
      CommonMergeLineH21pxBinding binding_line1 = CommonMergeLineH21pxBinding.bind(line1);

      id = R.id.stock_ability;
      StockAbilityView stockAbility = ViewBindings.findChildViewById(rootView, id);
      if (stockAbility == null) {
        break missingId;
      }

      id = R.id.stock_features;
      StockFeaturesView stockFeatures = ViewBindings.findChildViewById(rootView, id);
      if (stockFeatures == null) {
        break missingId;
      }

      id = R.id.stock_industry;
      StockIndustryView stockIndustry = ViewBindings.findChildViewById(rootView, id);
      if (stockIndustry == null) {
        break missingId;
      }

      id = R.id.tv_future_value;
      AppCompatTextView tvFutureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFutureValue == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.week_clue;
      WeekClueView weekClue = ViewBindings.findChildViewById(rootView, id);
      if (weekClue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after all twelve lookups have succeeded.
      return new BalancePotentialStockLayoutBinding((ConstraintLayout) rootView, balanceStockInfo,
          importantNews, ivImage, ivStar, binding_line1, stockAbility, stockFeatures, stockIndustry,
          tvFutureValue, tvLabel01, tvTips, weekClue);
    }
    // getResourceName turns the int id into a name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
