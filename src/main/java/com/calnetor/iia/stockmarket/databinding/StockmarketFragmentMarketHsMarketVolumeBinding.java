/*
 * Binds the stockmarket_fragment_market_hs_market_volume layout, whose root is a skin-aware
 * SkinCompatRelativeLayout. inflate creates the view tree and hands it to bind. bind resolves each
 * child by id, and on the first missing one it throws with that id's resource name. The root is
 * exposed twice, once through getRoot and once as rlHsMarketVolumeContainer, because the layout
 * gives the root itself that id.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.view.NoScrollViewPager;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatTextView;

public final class StockmarketFragmentMarketHsMarketVolumeBinding implements ViewBinding {
  @NonNull
  private final SkinCompatRelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final SkinCompatImageView ivShare;

  @NonNull
  public final RadioButton rbButtonHistory;

  @NonNull
  public final RadioButton rbButtonToday;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Holds the same object as rootView. It is taken from the root in bind, not looked up among its
   * children.
   */
  @NonNull
  public final SkinCompatRelativeLayout rlHsMarketVolumeContainer;

  @NonNull
  public final SkinCompatTextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewpager;

  private StockmarketFragmentMarketHsMarketVolumeBinding(@NonNull SkinCompatRelativeLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull SkinCompatImageView ivShare,
      @NonNull RadioButton rbButtonHistory, @NonNull RadioButton rbButtonToday,
      @NonNull RadioGroup rgGroup, @NonNull SkinCompatRelativeLayout rlHsMarketVolumeContainer,
      @NonNull SkinCompatTextView tvTitle, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivShare = ivShare;
    this.rbButtonHistory = rbButtonHistory;
    this.rbButtonToday = rbButtonToday;
    this.rgGroup = rgGroup;
    this.rlHsMarketVolumeContainer = rlHsMarketVolumeContainer;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public SkinCompatRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketFragmentMarketHsMarketVolumeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketFragmentMarketHsMarketVolumeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root. It is then added to parent
    // by hand only when requested, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.stockmarket_fragment_market_hs_market_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketFragmentMarketHsMarketVolumeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set, which sends control to the
    // throw.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      SkinCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rb_button_history;
      RadioButton rbButtonHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbButtonHistory == null) {
        break missingId;
      }

      id = R.id.rb_button_today;
      RadioButton rbButtonToday = ViewBindings.findChildViewById(rootView, id);
      if (rbButtonToday == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById does not match the root view itself.
      // This cast runs before the tv_title and viewpager lookups, so a root of another class fails
      // early, with a ClassCastException.
      SkinCompatRelativeLayout rlHsMarketVolumeContainer = (SkinCompatRelativeLayout) rootView;

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is passed again here as rlHsMarketVolumeContainer, so both fields refer to one
      // view.
      return new StockmarketFragmentMarketHsMarketVolumeBinding((SkinCompatRelativeLayout) rootView,
          clContainer, ivShare, rbButtonHistory, rbButtonToday, rgGroup, rlHsMarketVolumeContainer,
          tvTitle, viewpager);
    }
    // Turns the failed id into its resource name, for example one ending in ":id/viewpager", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
