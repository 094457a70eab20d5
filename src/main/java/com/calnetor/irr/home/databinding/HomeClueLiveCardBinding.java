/*
 * View binding for the home_clue_live_card layout. It holds typed references to the root CardView
 * and the child views the card code uses. The inflate methods inflate the layout and hand the
 * result to bind. bind looks up each required child by id and throws a NullPointerException naming
 * the first id it cannot find. clContainer is the root itself rather than a child, so it and
 * getRoot return the same object.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.home.R;

public final class HomeClueLiveCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnLiveWatch;

  @NonNull
  public final CardView clContainer;

  @NonNull
  public final AppCompatImageView ivLiveImg;

  @NonNull
  public final CardView ivLiveImgContainer;

  @NonNull
  public final AppCompatImageView ivLiveStatus;

  @NonNull
  public final AppCompatImageView ivLiveStatusForecast;

  @NonNull
  public final TextView tvBookAmount;

  @NonNull
  public final AppCompatButton tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeClueLiveCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnLiveWatch, @NonNull CardView clContainer,
      @NonNull AppCompatImageView ivLiveImg, @NonNull CardView ivLiveImgContainer,
      @NonNull AppCompatImageView ivLiveStatus,
      @NonNull AppCompatImageView ivLiveStatusForecast, @NonNull TextView tvBookAmount,
      @NonNull AppCompatButton tvLiveTime, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.btnLiveWatch = btnLiveWatch;
    this.clContainer = clContainer;
    this.ivLiveImg = ivLiveImg;
    this.ivLiveImgContainer = ivLiveImgContainer;
    this.ivLiveStatus = ivLiveStatus;
    this.ivLiveStatusForecast = ivLiveStatusForecast;
    this.tvBookAmount = tvBookAmount;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeClueLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into LayoutParams, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeClueLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from the XML while attachToRoot false
    // keeps the view unattached. It is then added by hand when asked. If attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.home_clue_live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeClueLiveCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, which feeds the error message below.
    missingId: {
      id = R.id.btn_live_watch;
      AppCompatButton btnLiveWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveWatch == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a CardView throws
      // ClassCastException.
      CardView clContainer = (CardView) rootView;

      id = R.id.iv_live_img;
      AppCompatImageView ivLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImg == null) {
        break missingId;
      }

      id = R.id.iv_live_img_container;
      CardView ivLiveImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      AppCompatImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_live_status_forecast;
      AppCompatImageView ivLiveStatusForecast = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatusForecast == null) {
        break missingId;
      }

      id = R.id.tv_book_amount;
      TextView tvBookAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAmount == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      AppCompatButton tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // All eight child lookups succeeded, so every public field is non-null, as its annotation
      // states.
      return new HomeClueLiveCardBinding((CardView) rootView, btnLiveWatch, clContainer, ivLiveImg,
          ivLiveImgContainer, ivLiveStatus, ivLiveStatusForecast, tvBookAmount, tvLiveTime,
          tvLiveTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
