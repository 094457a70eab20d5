/*
 * Binds the search_main_relationmap_fragment layout, a RelativeLayout root holding a StatusView, a
 * BaseX5WebView, two plain views and a TextView. Either inflate overload hands the new tree to
 * bind. bind resolves the five children by id in order and throws a NullPointerException naming
 * the first one that is absent. The resulting fields are final and non-null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.search.R;

public final class SearchMainRelationmapFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final BaseX5WebView commonWebview;

  /**
   * coverView and dividerLine are typed as plain View, so bind only requires that views with these
   * ids exist, whatever their widget class.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView jumpDetailBtn;

  private SearchMainRelationmapFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull BaseX5WebView commonWebview,
      @NonNull View coverView, @NonNull View dividerLine, @NonNull TextView jumpDetailBtn) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonWebview = commonWebview;
    this.coverView = coverView;
    this.dividerLine = dividerLine;
    this.jumpDetailBtn = jumpDetailBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainRelationmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainRelationmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.search_main_relationmap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainRelationmapFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Example: if the layout lacks both coverView and jumpDetailBtn, the chain breaks at
    // coverView, the third lookup, and the message names only coverView.
    missingId: {
      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_webview;
      BaseX5WebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.jumpDetailBtn;
      // The generic lookup result is cast to TextView on assignment. A view with this id of
      // another class therefore throws ClassCastException instead of the missing-view error.
      TextView jumpDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpDetailBtn == null) {
        break missingId;
      }

      return new SearchMainRelationmapFragmentBinding((RelativeLayout) rootView, commonStatusView,
          commonWebview, coverView, dividerLine, jumpDetailBtn);
    }
    // getResourceName maps the failed id to its full resource name, so the message shows which id
    // from the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
