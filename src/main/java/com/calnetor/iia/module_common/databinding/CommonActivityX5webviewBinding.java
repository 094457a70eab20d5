/*
 * View binding for the titled X5 web view screen: inflate builds the layout with a
 * ConstraintLayout root, and bind finds five children by ID in order. The title bar is an included
 * layout, so bind wraps it in its own CommonMergeTitleBinding and stores that nested binding,
 * while the other children are stored as views. The first missing lookup ends bind with an
 * exception naming that ID.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;

public final class CommonActivityX5webviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView commonFragmentContainer;

  @NonNull
  public final StatusView commonStatusView;

  /**
   * A nested binding rather than a view; the title bar's children are reached through it.
   */
  @NonNull
  public final CommonMergeTitleBinding commonTitleBar;

  @NonNull
  public final BaseX5WebView commonWebview;

  @NonNull
  public final FrameLayout flWebviewContainer;

  /**
   * Private; only bind constructs instances, after all lookups.
   */
  private CommonActivityX5webviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView commonFragmentContainer,
      @NonNull StatusView commonStatusView, @NonNull CommonMergeTitleBinding commonTitleBar,
      @NonNull BaseX5WebView commonWebview, @NonNull FrameLayout flWebviewContainer) {
    this.rootView = rootView;
    this.commonFragmentContainer = commonFragmentContainer;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.commonWebview = commonWebview;
    this.flWebviewContainer = flWebviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, the parent must be non-null, since the root is added to it
    // here.
    View root = inflater.inflate(R.layout.common_activity_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityX5webviewBinding bind(@NonNull View rootView) {
    // On the first missing child, its ID is reported after the labeled block.
    int id;
    missingId: {
      id = R.id.common_fragment_container;
      FragmentContainerView commonFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonFragmentContainer == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      // Fetched as a plain View because it is only handed on to CommonMergeTitleBinding.bind.
      View commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }
      // Runs before the web view lookup, so anything thrown while binding the title layout
      // surfaces before common_webview is checked.
      CommonMergeTitleBinding binding_commonTitleBar = CommonMergeTitleBinding.bind(commonTitleBar);

      id = R.id.common_webview;
      BaseX5WebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      // Found as its own child, unlike the untitled variant, where the root serves as the
      // container.
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws here.
      return new CommonActivityX5webviewBinding((ConstraintLayout) rootView, commonFragmentContainer,
          commonStatusView, binding_commonTitleBar, commonWebview, flWebviewContainer);
    }
    // id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
