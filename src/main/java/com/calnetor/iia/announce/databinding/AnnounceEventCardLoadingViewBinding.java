/*
 * Wraps the announce_event_card_loading_view layout: the LinearLayout root, a progress bar and a
 * loading text view. Both inflate overloads end in bind, which looks up the two child views and
 * fails with an exception if either one is absent. The root is also exposed as llLoading, so there
 * is no separate lookup for it.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventCardLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvLoadingText;

  private AnnounceEventCardLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull ProgressBar pbProgressBar,
      @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.pbProgressBar = pbProgressBar;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventCardLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventCardLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params, and the explicit addView below
    // does the attaching; attachToParent true with a null parent would fail there.
    View root = inflater.inflate(R.layout.announce_event_card_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventCardLoadingViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    LinearLayout llLoading = (LinearLayout) rootView;

    // Holds the id of the lookup in progress so the exception after the block can report which
    // view was missing.
    int id;
    missingId: {
      // Lookups run in field order, progress bar first and then text, and the first one that fails
      // ends the search, so only that one is reported.
      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // llLoading is the root cast to LinearLayout, so llLoading and getRoot() return the same
      // object, and only the two children are searched for.
      return new AnnounceEventCardLoadingViewBinding((LinearLayout) rootView, llLoading,
          pbProgressBar, tvLoadingText);
    }
    // Reached only by a break; getResourceName converts the stored numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
