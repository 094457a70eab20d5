/*
 * Wraps the announce_event_finance_stock_item layout, whose root is a RelativeLayout, and holds a
 * horizontal scroll view and two LinearLayout containers as fields. Both inflate overloads pass
 * their result to bind, which looks up the three children in order and throws with the missing
 * view's resource name if any is absent. The root is a separate field returned by getRoot and is
 * not looked up.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.announce.R;

public final class AnnounceEventFinanceStockItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListenerHorizontalScrollView commonHsvScrollview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFirst;

  private AnnounceEventFinanceStockItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ListenerHorizontalScrollView commonHsvScrollview, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFirst) {
    this.rootView = rootView;
    this.commonHsvScrollview = commonHsvScrollview;
    this.llContent = llContent;
    this.llFirst = llFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventFinanceStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventFinanceStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false so the parent provides layout params, and
    // attaching happens below only when requested; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_finance_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventFinanceStockItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is kept outside the labeled block so that after a break it still identifies the lookup
    // that returned null.
    missingId: {
      // The three lookups run as scroll view, then ll_content, then ll_first, and the first absent
      // one ends the search.
      id = R.id.common_hsv_scrollview;
      ListenerHorizontalScrollView commonHsvScrollview = ViewBindings.findChildViewById(rootView, id);
      if (commonHsvScrollview == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw.
      return new AnnounceEventFinanceStockItemBinding((RelativeLayout) rootView,
          commonHsvScrollview, llContent, llFirst);
    }
    // Only reached when a lookup failed; the stored id is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
