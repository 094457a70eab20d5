/*
 * Binds the announce_notice_item_view layout to final public fields: a RelativeLayout root with
 * two ImageViews, two TextViews and a divider View. bind looks up the five children by id in a
 * fixed order and throws a NullPointerException naming the first absent one. Otherwise it passes
 * all of them to the private constructor. Both inflate methods finish in bind.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceNoticeItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNoticeDot;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  /**
   * A plain View, so any view class under view_bottom_divider satisfies the lookup.
   */
  @NonNull
  public final View viewBottomDivider;

  private AnnounceNoticeItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivNoticeDot, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivNoticeDot = ivNoticeDot;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.viewBottomDivider = viewBottomDivider;
  }

  /**
   * Returned as RelativeLayout because bind casts the root to that type; a root of another class
   * fails in bind, not here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.announce_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceNoticeItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // With iv_notice_dot and view_bottom_divider both missing, the break happens at iv_notice_dot,
    // the second lookup, and only that id appears in the message.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_notice_dot;
      ImageView ivNoticeDot = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeDot == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      return new AnnounceNoticeItemViewBinding((RelativeLayout) rootView, ivMore, ivNoticeDot,
          tvLeftText, tvRightText, viewBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
