/*
 * Holds one product row's views: inflate builds the row's layout and bind finds its six text views
 * by id and keeps them with the root, so the caller fills name, rate, rate words, type, type words
 * and description by field.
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
 * View binding for hight_point_detail_normal_child: a product of a section.
 */
public final class HightPointDetailNormalChildBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFundTitle;

  @NonNull
  public final TextView tvFundRate;

  @NonNull
  public final TextView tvFundRateDesc;

  @NonNull
  public final TextView tvFundType;

  @NonNull
  public final TextView tvFundTypeDes;

  @NonNull
  public final TextView tvFundDes;

  /**
   * Private, so rows are bound only through bind.
   */
  private HightPointDetailNormalChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFundTitle, @NonNull TextView tvFundRate, @NonNull TextView tvFundRateDesc, @NonNull TextView tvFundType, @NonNull TextView tvFundTypeDes, @NonNull TextView tvFundDes) {
    this.rootView = rootView;
    this.tvFundTitle = tvFundTitle;
    this.tvFundRate = tvFundRate;
    this.tvFundRateDesc = tvFundRateDesc;
    this.tvFundType = tvFundType;
    this.tvFundTypeDes = tvFundTypeDes;
    this.tvFundDes = tvFundDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HightPointDetailNormalChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no container layout params are built for the root; set them before adding
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HightPointDetailNormalChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below attaches the root at most once
    // when asked.
    View root = inflater.inflate(R.layout.hight_point_detail_normal_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HightPointDetailNormalChildBinding bind(@NonNull View rootView) {
    // Each lookup walks rootView's descendants and returns null when the id is absent.
    TextView tvFundTitle = ViewBindings.findChildViewById(rootView, R.id.tv_fund_title);
    TextView tvFundRate = ViewBindings.findChildViewById(rootView, R.id.tv_fund_rate);
    TextView tvFundRateDesc = ViewBindings.findChildViewById(rootView, R.id.tv_fund_rate_desc);
    TextView tvFundType = ViewBindings.findChildViewById(rootView, R.id.tv_fund_type);
    TextView tvFundTypeDes = ViewBindings.findChildViewById(rootView, R.id.tv_fund_type_des);
    TextView tvFundDes = ViewBindings.findChildViewById(rootView, R.id.tv_fund_des);
    // rootView must be a LinearLayout, else the cast throws ClassCastException.
    return new HightPointDetailNormalChildBinding((LinearLayout) rootView, tvFundTitle, tvFundRate, tvFundRateDesc, tvFundType, tvFundTypeDes, tvFundDes);
  }
}
