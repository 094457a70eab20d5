/*
 * Gives typed access to the mobile-binding screen layout: a LinearLayout root with a title bar and
 * two text views, one for the mobile number and one for the change-mobile action. Both inflate
 * overloads end in bind, which must find all three child views by ID before the private
 * constructor runs, so every public field is non-null afterwards.
 */
package com.calnetor.rrp.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.rrp.cloud.R;

public final class CloudActivityMobileBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvMobile;

  /**
   * Reached only from bind after all three lookups succeed. tvChangeMobile and tvMobile share a
   * type, so swapping them in the call would compile but bind them the wrong way round.
   */
  private CloudActivityMobileBindBinding(@NonNull LinearLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.tvChangeMobile = tvChangeMobile;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by the addView call. A
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.cloud_activity_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudActivityMobileBindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The first failed lookup breaks out with id set to the failing ID. For example, if tv_mobile
    // is missing, the first two checks pass and the error names tv_mobile.
    missingId: {
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup passes, so a different root
      // type throws ClassCastException here.
      return new CloudActivityMobileBindBinding((LinearLayout) rootView, commonTitleBar,
          tvChangeMobile, tvMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
