/*
 * Gives typed access to the views of one popup layout. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by ID, binds the
 * included switch layout through its own binding class, and calls the private constructor. Fields
 * are final and set only there, and bind throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockPopupAichatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Same object as the root view: bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout llBottomContainer;

  /**
   * Nested binding built by its own bind from the child found under stock_ll_ai_ways_switch.
   */
  @NonNull
  public final StockIncludeRoboAiWaysSwitchBinding stockLlAiWaysSwitch;

  @NonNull
  public final AppCompatTextView tvSend;

  private StockPopupAichatInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull ConstraintLayout llBottomContainer,
      @NonNull StockIncludeRoboAiWaysSwitchBinding stockLlAiWaysSwitch,
      @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llBottomContainer = llBottomContainer;
    this.stockLlAiWaysSwitch = stockLlAiWaysSwitch;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPopupAichatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPopupAichatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. When attachToParent is true, the root
    // is added in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_popup_aichat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPopupAichatInputLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llBottomContainer = (ConstraintLayout) rootView;

      id = R.id.stock_ll_ai_ways_switch;
      View stockLlAiWaysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stockLlAiWaysSwitch == null) {
        break missingId;
      }
      StockIncludeRoboAiWaysSwitchBinding binding_stockLlAiWaysSwitch = StockIncludeRoboAiWaysSwitchBinding.bind(stockLlAiWaysSwitch);

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new StockPopupAichatInputLayoutBinding((ConstraintLayout) rootView, etInput,
          llBottomContainer, binding_stockLlAiWaysSwitch, tvSend);
    }
    // id holds the first ID not found, since each lookup sets id just before searching and breaks
    // on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
