/*
 * Holds the views of one fund card so callers fill them by field instead of looking them up:
 * inflate builds the layout and passes its root to bind, which finds each text view by id and
 * keeps it with the root.
 */
package com.calnetor.modulehighpoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.modulehighpoint.R;

/**
 * View binding for high_point_common_item_fund_banner: a fund card of the fund banner.
 */
public final class HighPointCommonItemFundBannerBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot; it is the view to add to a parent or hand to a
   * holder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvFundRate;

  @NonNull
  public final TextView tvFundRateDesc;

  @NonNull
  public final TextView tvFundType;

  @NonNull
  public final TextView tvFundTypeDesc;

  @NonNull
  public final TextView tvBuy;

  /**
   * Private, so instances come only from bind, after every child has been looked up.
   */
  private HighPointCommonItemFundBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFundName, @NonNull TextView tvFundRate, @NonNull TextView tvFundRateDesc, @NonNull TextView tvFundType, @NonNull TextView tvFundTypeDesc, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.tvFundName = tvFundName;
    this.tvFundRate = tvFundRate;
    this.tvFundRateDesc = tvFundRateDesc;
    this.tvFundType = tvFundType;
    this.tvFundTypeDesc = tvFundTypeDesc;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighPointCommonItemFundBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the caller sets them
    // before adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighPointCommonItemFundBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while false keeps the
    // inflater from attaching, leaving the addView below as the only attach.
    View root = inflater.inflate(R.layout.high_point_common_item_fund_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighPointCommonItemFundBannerBinding bind(@NonNull View rootView) {
    // findChildViewById searches rootView's descendants by id and gives null when none has it.
    TextView tvFundName = ViewBindings.findChildViewById(rootView, R.id.tv_fund_name);
    TextView tvFundRate = ViewBindings.findChildViewById(rootView, R.id.tv_fund_rate);
    TextView tvFundRateDesc = ViewBindings.findChildViewById(rootView, R.id.tv_fund_rate_desc);
    TextView tvFundType = ViewBindings.findChildViewById(rootView, R.id.tv_fund_type);
    TextView tvFundTypeDesc = ViewBindings.findChildViewById(rootView, R.id.tv_fund_type_desc);
    TextView tvBuy = ViewBindings.findChildViewById(rootView, R.id.tv_buy);
    // The cast needs rootView to be the layout's root LinearLayout; any other view throws
    // ClassCastException.
    return new HighPointCommonItemFundBannerBinding((LinearLayout) rootView, tvFundName, tvFundRate, tvFundRateDesc, tvFundType, tvFundTypeDesc, tvBuy);
  }
}
