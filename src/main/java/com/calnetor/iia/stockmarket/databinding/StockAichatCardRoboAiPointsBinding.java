/*
 * Binds the stock_aichat_card_robo_ai_points layout to typed fields, with the root
 * ConstraintLayout exposed both through getRoot and as stockClContainer. inflate builds the tree
 * and hands it to bind, which casts the root, then looks up six child views by ID in a fixed order
 * and throws, naming the first absent ID, if any is missing.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.textview.NumberRollingView;
import com.calnetor.iia.stockmarket.R;

public final class StockAichatCardRoboAiPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stockClContainer;

  /**
   * Holds a LinearLayoutCompat, not a text view; bind fails with ClassCastException if the view
   * with this ID has another class.
   */
  @NonNull
  public final LinearLayoutCompat stockTvBtn;

  @NonNull
  public final AppCompatTextView stockTvGap;

  @NonNull
  public final AppCompatTextView stockTvLabel;

  @NonNull
  public final AppCompatTextView stockTvLevel;

  /**
   * NumberRollingView is a project widget; the binding only checks that it exists and has this
   * type.
   */
  @NonNull
  public final NumberRollingView stockTvPoints;

  @NonNull
  public final AppCompatTextView stockTvText;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private StockAichatCardRoboAiPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stockClContainer, @NonNull LinearLayoutCompat stockTvBtn,
      @NonNull AppCompatTextView stockTvGap, @NonNull AppCompatTextView stockTvLabel,
      @NonNull AppCompatTextView stockTvLevel, @NonNull NumberRollingView stockTvPoints,
      @NonNull AppCompatTextView stockTvText) {
    this.rootView = rootView;
    this.stockClContainer = stockClContainer;
    this.stockTvBtn = stockTvBtn;
    this.stockTvGap = stockTvGap;
    this.stockTvLabel = stockTvLabel;
    this.stockTvLevel = stockTvLevel;
    this.stockTvPoints = stockTvPoints;
    this.stockTvText = stockTvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAichatCardRoboAiPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockAichatCardRoboAiPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root is returned; a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.stock_aichat_card_robo_ai_points, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockAichatCardRoboAiPointsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong class fails with
      // ClassCastException before a child search starts; the child search skips the root, which is
      // why it is not looked up.
      ConstraintLayout stockClContainer = (ConstraintLayout) rootView;

      id = R.id.stock_tv_btn;
      LinearLayoutCompat stockTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_gap;
      AppCompatTextView stockTvGap = ViewBindings.findChildViewById(rootView, id);
      if (stockTvGap == null) {
        break missingId;
      }

      id = R.id.stock_tv_label;
      AppCompatTextView stockTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_level;
      AppCompatTextView stockTvLevel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLevel == null) {
        break missingId;
      }

      id = R.id.stock_tv_points;
      NumberRollingView stockTvPoints = ViewBindings.findChildViewById(rootView, id);
      if (stockTvPoints == null) {
        break missingId;
      }

      id = R.id.stock_tv_text;
      AppCompatTextView stockTvText = ViewBindings.findChildViewById(rootView, id);
      if (stockTvText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root passed here and stockClContainer are
      // the same object.
      return new StockAichatCardRoboAiPointsBinding((ConstraintLayout) rootView, stockClContainer,
          stockTvBtn, stockTvGap, stockTvLabel, stockTvLevel, stockTvPoints, stockTvText);
    }
    // Resolves the failed numeric ID to its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
