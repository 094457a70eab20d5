/*
 * Binds the children of one inflated layout to typed fields: a Group, a RecyclerView and six plain
 * Views. bind checks each id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. Both inflate
 * overloads end in bind.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.stockmarket.R;

/**
 * Holds the views of stock_aichat_card_robo: the six function areas and the recommended answers.
 */
public final class StockAichatCardRoboBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Changing its visibility affects the views it references, and none of
   * those views is a field here.
   */
  @NonNull
  public final Group stockGroupRecommendAnswer;

  @NonNull
  public final RecyclerView stockmarketRvRoboRecommendAnswer;

  @NonNull
  public final View stockmarketVFunc1Area;

  @NonNull
  public final View stockmarketVFunc2Area;

  @NonNull
  public final View stockmarketVFunc3Area;

  @NonNull
  public final View stockmarketVFunc4Area;

  @NonNull
  public final View stockmarketVFunc5Area;

  @NonNull
  public final View stockmarketVFunc6Area;

  /**
   * Private, so a binding exists only once bind has found all nine views.
   */
  private StockAichatCardRoboBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group stockGroupRecommendAnswer,
      @NonNull RecyclerView stockmarketRvRoboRecommendAnswer,
      @NonNull View stockmarketVFunc1Area,
      @NonNull View stockmarketVFunc2Area,
      @NonNull View stockmarketVFunc3Area,
      @NonNull View stockmarketVFunc4Area,
      @NonNull View stockmarketVFunc5Area,
      @NonNull View stockmarketVFunc6Area) {
    this.rootView = rootView;
    this.stockGroupRecommendAnswer = stockGroupRecommendAnswer;
    this.stockmarketRvRoboRecommendAnswer = stockmarketRvRoboRecommendAnswer;
    this.stockmarketVFunc1Area = stockmarketVFunc1Area;
    this.stockmarketVFunc2Area = stockmarketVFunc2Area;
    this.stockmarketVFunc3Area = stockmarketVFunc3Area;
    this.stockmarketVFunc4Area = stockmarketVFunc4Area;
    this.stockmarketVFunc5Area = stockmarketVFunc5Area;
    this.stockmarketVFunc6Area = stockmarketVFunc6Area;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAichatCardRoboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockAichatCardRoboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when asked. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.stock_aichat_card_robo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockAichatCardRoboBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any missing view into a jump straight to the error code below it.
    missingId: {
      id = R.id.stock_group_recommend_answer;
      Group stockGroupRecommendAnswer = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupRecommendAnswer == null) {
        break missingId;
      }

      id = R.id.stockmarket_rv_robo_recommend_answer;
      RecyclerView stockmarketRvRoboRecommendAnswer = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketRvRoboRecommendAnswer == null) {
        break missingId;
      }

      // The six area views are found as plain View, so any view type in the layout matches them.
      id = R.id.stockmarket_v_func_1_area;
      View stockmarketVFunc1Area = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketVFunc1Area == null) {
        break missingId;
      }

      id = R.id.stockmarket_v_func_2_area;
      View stockmarketVFunc2Area = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketVFunc2Area == null) {
        break missingId;
      }

      id = R.id.stockmarket_v_func_3_area;
      View stockmarketVFunc3Area = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketVFunc3Area == null) {
        break missingId;
      }

      id = R.id.stockmarket_v_func_4_area;
      View stockmarketVFunc4Area = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketVFunc4Area == null) {
        break missingId;
      }

      id = R.id.stockmarket_v_func_5_area;
      View stockmarketVFunc5Area = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketVFunc5Area == null) {
        break missingId;
      }

      id = R.id.stockmarket_v_func_6_area;
      View stockmarketVFunc6Area = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketVFunc6Area == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new StockAichatCardRoboBinding((ConstraintLayout) rootView, stockGroupRecommendAnswer, stockmarketRvRoboRecommendAnswer, stockmarketVFunc1Area, stockmarketVFunc2Area, stockmarketVFunc3Area, stockmarketVFunc4Area, stockmarketVFunc5Area, stockmarketVFunc6Area);
    }
    // id still holds whichever lookup failed, so the message names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
