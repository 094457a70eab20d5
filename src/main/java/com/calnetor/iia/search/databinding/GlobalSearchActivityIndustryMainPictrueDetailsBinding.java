/*
 * Binds a layout with a LinearLayout root to nine required child views and exposes them as final
 * fields. Both inflate overloads end in bind, and bind can also take a tree inflated elsewhere.
 * bind looks the children up by ID in field order and builds the binding only when all nine exist,
 * so no field of an instance is ever null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchActivityIndustryMainPictrueDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value getRoot returns; it is the very view given to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout rlBottom0;

  @NonNull
  public final RelativeLayout rlBottom1;

  @NonNull
  public final ScrollView svDiscription;

  @NonNull
  public final TextView tvBottom0;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View vMask;

  private GlobalSearchActivityIndustryMainPictrueDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibClose, @NonNull LinearLayout llBottomBar,
      @NonNull RelativeLayout rlBottom0, @NonNull RelativeLayout rlBottom1,
      @NonNull ScrollView svDiscription, @NonNull TextView tvBottom0, @NonNull TextView tvBottom1,
      @NonNull TextView tvDescription, @NonNull View vMask) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.llBottomBar = llBottomBar;
    this.rlBottom0 = rlBottom0;
    this.rlBottom1 = rlBottom1;
    this.svDiscription = svDiscription;
    this.tvBottom0 = tvBottom0;
    this.tvBottom1 = tvBottom1;
    this.tvDescription = tvDescription;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityIndustryMainPictrueDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the layout root gets parent's layout params, then attaches it only
   * when attachToParent is true; in that case parent must not be null, because addView is called
   * on it.
   */
  @NonNull
  public static GlobalSearchActivityIndustryMainPictrueDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true returns parent instead of the
    // new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.global_search_activity_industry_main_pictrue_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityIndustryMainPictrueDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Example: if ib_close is found but ll_bottom_bar is not, id still holds R.id.ll_bottom_bar
      // when the block exits, so the error names that ID and the seven later lookups never run.
      id = R.id.ib_close;
      // findChildViewById searches only below rootView, so the root's own ID never matches, and a
      // root that is not a ViewGroup fails at this first lookup.
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom_0;
      RelativeLayout rlBottom0 = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom0 == null) {
        break missingId;
      }

      id = R.id.rl_bottom_1;
      RelativeLayout rlBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom1 == null) {
        break missingId;
      }

      id = R.id.sv_discription;
      ScrollView svDiscription = ViewBindings.findChildViewById(rootView, id);
      if (svDiscription == null) {
        break missingId;
      }

      id = R.id.tv_bottom_0;
      TextView tvBottom0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom0 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_1;
      TextView tvBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; a root of another type then fails with
      // ClassCastException instead of the missing-view error.
      return new GlobalSearchActivityIndustryMainPictrueDetailsBinding(((LinearLayout) rootView),
          ibClose, llBottomBar, rlBottom0, rlBottom1, svDiscription, tvBottom0, tvBottom1,
          tvDescription, vMask);
    }
    // Reached only through a break; getResourceName turns the saved numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
