/*
 * Binds one list item layout made of a circular icon, name, description, count, a button-style
 * text and a red-point view under a ConstraintLayout root. inflate builds the item from its layout
 * and can attach it to a parent. bind collects the six children by id, in a fixed order, into
 * final fields. A missing child stops bind with a NullPointerException naming its id, so every
 * instance returned has all fields non-null.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsAttentionMyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civIcon;

  @NonNull
  public final TextView tvBtnAttention;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so only View methods such as visibility can be used on it without a
   * cast.
   */
  @NonNull
  public final View vRedPoint;

  private NewsAttentionMyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civIcon, @NonNull TextView tvBtnAttention, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.civIcon = civIcon;
    this.tvBtnAttention = tvBtnAttention;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAttentionMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAttentionMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the item root layout params built for that
    // parent without adding it to that parent.
    View root = inflater.inflate(R.layout.news_attention_my_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAttentionMyItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.civ_icon;
      // The order is civ_icon, tv_btn_attention, tv_count, tv_desc, tv_name, v_redPoint. The first
      // null ends bind, so an item missing both tv_count and tv_name reports tv_count.
      CircleImageView civIcon = ViewBindings.findChildViewById(rootView, id);
      if (civIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_attention;
      TextView tvBtnAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAttention == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_redPoint;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as a
      // ClassCastException rather than as the missing-id error.
      return new NewsAttentionMyItemBinding((ConstraintLayout) rootView, civIcon, tvBtnAttention,
          tvCount, tvDesc, tvName, vRedPoint);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
