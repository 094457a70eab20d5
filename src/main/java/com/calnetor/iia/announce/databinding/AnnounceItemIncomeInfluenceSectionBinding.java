/*
 * Binds the announce_item_income_influence_section layout: a LinearLayout root holding a check
 * image and a title text. bind looks up the two children and takes llLayout from the root itself.
 * It throws a NullPointerException that names the first child it cannot find.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceItemIncomeInfluenceSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Refers to the same object as the private rootView; both come from the one root view.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvTitle;

  private AnnounceItemIncomeInfluenceSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llLayout = llLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceItemIncomeInfluenceSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemIncomeInfluenceSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announce_item_income_influence_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceItemIncomeInfluenceSectionBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the code after the block can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // llLayout is the root view itself, not a child. findChildViewById only searches below the
      // root, so llLayout is taken by cast and can never be reported missing.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AnnounceItemIncomeInfluenceSectionBinding((LinearLayout) rootView, ivCheck,
          llLayout, tvTitle);
    }
    // Only iv_check or tv_title can be named here, since they are the only lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
