/*
 * Binds announce_activity_stock_top10, a LinearLayout root holding a container LinearLayout, a
 * ListenerScrollView and an ExpectationTop10Card. inflate creates the tree and calls bind. bind
 * looks up the three views in order and returns them in a binding, or throws naming the first
 * missing ID.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.category.performancenotice.statistics.expectation.ExpectationTop10Card;
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;

public final class AnnounceActivityStockTop10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonLlContainer;

  @NonNull
  public final ListenerScrollView commonScrollview;

  /**
   * The field is typed as ExpectationTop10Card, so the view found under top10_card must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ExpectationTop10Card top10Card;

  private AnnounceActivityStockTop10Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonLlContainer, @NonNull ListenerScrollView commonScrollview,
      @NonNull ExpectationTop10Card top10Card) {
    this.rootView = rootView;
    this.commonLlContainer = commonLlContainer;
    this.commonScrollview = commonScrollview;
    this.top10Card = top10Card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceActivityStockTop10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceActivityStockTop10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but does not attach to it. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.announce_activity_stock_top10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceActivityStockTop10Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If common_ll_container is found but common_scrollview is missing, id holds
    // R.id.common_scrollview at the break, and top10_card is never searched for.
    missingId: {
      id = R.id.common_ll_container;
      LinearLayout commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      id = R.id.common_scrollview;
      ListenerScrollView commonScrollview = ViewBindings.findChildViewById(rootView, id);
      if (commonScrollview == null) {
        break missingId;
      }

      id = R.id.top10_card;
      ExpectationTop10Card top10Card = ViewBindings.findChildViewById(rootView, id);
      if (top10Card == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown even though all three children were found.
      return new AnnounceActivityStockTop10Binding((LinearLayout) rootView, commonLlContainer,
          commonScrollview, top10Card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
