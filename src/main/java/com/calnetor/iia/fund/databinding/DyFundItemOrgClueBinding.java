/*
 * Binds the views of the dy_fund_item_org_clue layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload inflates that layout and passes its root to
 * bind. bind finds each required child by id in a fixed order and builds the binding only when all
 * of them are present. The first view not found stops the search, and its resource name goes into
 * a NullPointerException message. One field, llContent, is the root view itself cast to
 * FrameLayout rather than a child, so it and getRoot return the same object.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

/**
 * All fields are final and set once in the private constructor, so a binding always holds the
 * views found at bind time; instances come only from inflate or bind.
 */
public final class DyFundItemOrgClueBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final View line1;

  /**
   * Same object as the root, not a separate child view; bind assigns it without a lookup.
   */
  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayoutCompat llLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout slImg;

  @NonNull
  public final AppCompatTextView tvChannel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTime;

  private DyFundItemOrgClueBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivImg,
      @NonNull View line1, @NonNull FrameLayout llContent, @NonNull LinearLayoutCompat llLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout slImg,
      @NonNull AppCompatTextView tvChannel, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.line1 = line1;
    this.llContent = llContent;
    this.llLayout = llLayout;
    this.shadowLayout = shadowLayout;
    this.slImg = slImg;
    this.tvChannel = tvChannel;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundItemOrgClueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated on its own and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundItemOrgClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: a non-null parent still supplies layout params
    // for the root, and bind gets the layout's own root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.dy_fund_item_org_clue, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundItemOrgClueBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one reached,
      // starting with iv_img, is named in the error.
      id = R.id.iv_img;
      // The found view is cast to the declared type on assignment; a view of another type under
      // this id throws ClassCastException instead of the missing-view error.
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // No lookup here: the root serves as llContent, so a root that is not a FrameLayout throws
      // ClassCastException before the remaining ids are checked.
      FrameLayout llContent = (FrameLayout) rootView;

      id = R.id.ll_layout;
      LinearLayoutCompat llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.sl_img;
      ShadowLayout slImg = ViewBindings.findChildViewById(rootView, id);
      if (slImg == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new DyFundItemOrgClueBinding((FrameLayout) rootView, ivImg, line1, llContent,
          llLayout, shadowLayout, slImg, tvChannel, tvContent, tvTime);
    }
    // Control gets here only through a break, with id holding the failed lookup; getResourceName
    // turns it into a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
