/*
 * Holds only the root and one child, a DYTitleBar, so bind needs just that single id. When the id
 * is found, the root is wrapped as a LinearLayout; when it is absent, bind throws naming it.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.news.R;

/**
 * Binds R.layout.news_smart_trace_self_activity: the title bar above the list of the user's trace packages.
 */
public final class NewsSmartTraceSelfActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  private NewsSmartTraceSelfActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DYTitleBar commonTitleBar) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSmartTraceSelfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmartTraceSelfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.news_smart_trace_self_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmartTraceSelfActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_title_bar;
      // With a single lookup, a failure always names common_title_bar.
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NewsSmartTraceSelfActivityBinding((LinearLayout) rootView, commonTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
