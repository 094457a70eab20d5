/*
 * Gives typed access to the views of a popup layout whose root is a ShadowLayout and which holds a
 * RecyclerView, a close image, a plain view and two text views. inflate creates the tree from the
 * layout resource and passes its root to bind. bind looks up each child by ID in a fixed order and
 * builds the instance only when all are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.stockmarket.R;

public final class StockPopupRoboAiModeSwitchBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView commonLlContainer;

  /**
   * The root view itself, cast in bind rather than looked up by ID; getRoot returns the same
   * object.
   */
  @NonNull
  public final ShadowLayout commonSlContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as plain View, so any view class under ID line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView stockmarketTvPrompt;

  @NonNull
  public final AppCompatTextView tvTitle;

  private StockPopupRoboAiModeSwitchBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView commonLlContainer, @NonNull ShadowLayout commonSlContainer,
      @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull AppCompatTextView stockmarketTvPrompt, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.commonLlContainer = commonLlContainer;
    this.commonSlContainer = commonSlContainer;
    this.ivClose = ivClose;
    this.line = line;
    this.stockmarketTvPrompt = stockmarketTvPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPopupRoboAiModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPopupRoboAiModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_popup_robo_ai_mode_switch, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPopupRoboAiModeSwitchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.common_ll_container;
      RecyclerView commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      // Cast before the next lookup. A root that is not a ShadowLayout throws ClassCastException
      // here rather than the missing-ID exception.
      ShadowLayout commonSlContainer = (ShadowLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.stockmarket_tv_prompt;
      AppCompatTextView stockmarketTvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketTvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as commonSlContainer, because
      // both name the same view.
      return new StockPopupRoboAiModeSwitchBinding((ShadowLayout) rootView, commonLlContainer,
          commonSlContainer, ivClose, line, stockmarketTvPrompt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
