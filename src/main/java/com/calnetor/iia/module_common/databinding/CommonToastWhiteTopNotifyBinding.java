/*
 * Binds the common_toast_white_top_notify layout to a CardView root and two required text views
 * for title and content. inflate and bind form one path: inflate builds the view tree, and bind
 * checks both ids and keeps the views in final fields. A missing view ends in an exception, so no
 * instance is ever returned half-filled.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonToastWhiteTopNotifyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvNotifyContent;

  @NonNull
  public final AppCompatTextView tvNotifyTitle;

  private CommonToastWhiteTopNotifyBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvNotifyContent, @NonNull AppCompatTextView tvNotifyTitle) {
    this.rootView = rootView;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastWhiteTopNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastWhiteTopNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_toast_white_top_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastWhiteTopNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Content is looked up before title, so if both are missing the error names the content id.
      id = R.id.tv_notify_content;
      AppCompatTextView tvNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      AppCompatTextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new CommonToastWhiteTopNotifyBinding((CardView) rootView, tvNotifyContent,
          tvNotifyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
