/*
 * Inflates the dy_fund_recommend_dialog layout, or binds a root that already exists, and keeps
 * typed references to four of its child views. The dialog that shows this layout inflates it
 * itself and can bind the result through bind. bind checks the ids one by one in a fixed order,
 * builds the holder only when all four are found, and otherwise throws with the first missing id's
 * name.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.fund.R;

/**
 * Holds the views of dy_fund_recommend_dialog: the refresh button with its icon, the fund list and the add button.
 */
public final class DyFundRecommendDialogBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout because bind casts to it; a different root type fails at
   * that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final TextView tvBtnAddFund;

  private DyFundRecommendDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRefresh,
      @NonNull ImageView ivRefresh,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull TextView tvBtnAddFund) {
    this.rootView = rootView;
    this.llRefresh = llRefresh;
    this.ivRefresh = ivRefresh;
    this.commonRecyclerview = commonRecyclerview;
    this.tvBtnAddFund = tvBtnAddFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; when attachToParent is true, parent is required and the
    // view is added below.
    View root = inflater.inflate(R.layout.dy_fund_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundRecommendDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the missing view.
      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_btn_add_fund;
      TextView tvBtnAddFund = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddFund == null) {
        break missingId;
      }

      // Reached only when each of the four lookups found its view.
      return new DyFundRecommendDialogBinding((LinearLayout) rootView, llRefresh, ivRefresh, commonRecyclerview, tvBtnAddFund);
    }
    // The resource name of the stored id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
