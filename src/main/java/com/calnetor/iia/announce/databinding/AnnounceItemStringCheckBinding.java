/*
 * Binds the announce_item_string_check layout to typed fields: a TextView, a plain View, and the
 * ConstraintLayout root, which is also exposed as clLayout. bind requires two children by id,
 * tv_content and then view_divider, and throws a NullPointerException naming the first one absent.
 * The root itself is never looked up.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceItemStringCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Held as a plain View, so any view class may carry view_divider without a cast failure.
   */
  @NonNull
  public final View viewDivider;

  private AnnounceItemStringCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull TextView tvContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.tvContent = tvContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceItemStringCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemStringCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.announce_item_string_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceItemStringCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // clLayout is the root cast directly, not a child found by id, so it cannot trigger the
      // missing-view error; rootView and clLayout end up the same object.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AnnounceItemStringCheckBinding((ConstraintLayout) rootView, clLayout, tvContent,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
