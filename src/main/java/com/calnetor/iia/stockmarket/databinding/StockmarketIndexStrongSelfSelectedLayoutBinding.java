/*
 * Wraps the inflated stockmarket_index_strong_self_selected_layout: a ShadowLayout root with a
 * title, a label, a tips text, a background image and a RecyclerView. Both inflate overloads end
 * in bind. bind checks the children by id and returns the filled binding, or throws a
 * NullPointerException that names the first absent id. Here the background image is checked before
 * the root is cast, which affects which error a malformed layout raises.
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

public final class StockmarketIndexStrongSelfSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivStockNameBg;

  /**
   * Same object as rootView; bind casts the root and passes it for both parameters.
   */
  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private StockmarketIndexStrongSelfSelectedLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivStockNameBg, @NonNull ShadowLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivStockNameBg = ivStockNameBg;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvLabel = tvLabel;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketIndexStrongSelfSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketIndexStrongSelfSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.stockmarket_index_strong_self_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketIndexStrongSelfSelectedLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This lookup comes before the root cast. So a wrong root class that also lacks
      // iv_stock_name_bg is reported as a missing id, not as a ClassCastException.
      id = R.id.iv_stock_name_bg;
      AppCompatImageView ivStockNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStockNameBg == null) {
        break missingId;
      }

      // The root type is checked only here; a root of another class throws ClassCastException once
      // the image lookup has passed.
      ShadowLayout llContent = (ShadowLayout) rootView;

      // The recyclerView id is the same R.id value used by other layouts in the module, but the
      // search covers only rootView's children.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five child lookups and the root cast have succeeded.
      return new StockmarketIndexStrongSelfSelectedLayoutBinding((ShadowLayout) rootView,
          ivStockNameBg, llContent, recyclerView, tvLabel, tvTips, tvTitle);
    }
    // Each id assignment comes before its null check, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
