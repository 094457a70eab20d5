/*
 * Wraps the announce_event_finance_stock_top_item layout, whose root is a RelativeLayout, and
 * holds six children as fields: a horizontal scroll view, a first text cell, three title text
 * views and a middle line. The inflate overloads both call bind, which resolves the six children
 * in a fixed order and builds the binding only when every one is found. A failed lookup stops the
 * search at that view and throws with its resource name.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.announce.R;

public final class AnnounceEventFinanceStockTopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListenerHorizontalScrollView commonHsvScrollview;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Bound as a plain View, so any view type declared with v_middle_line in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View vMiddleLine;

  private AnnounceEventFinanceStockTopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ListenerHorizontalScrollView commonHsvScrollview, @NonNull TextView tvFirst,
      @NonNull TextView tvTitle0, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.commonHsvScrollview = commonHsvScrollview;
    this.tvFirst = tvFirst;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventFinanceStockTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventFinanceStockTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the parent only provides layout params, and the addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_finance_stock_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventFinanceStockTopItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the failing view.
    missingId: {
      id = R.id.common_hsv_scrollview;
      ListenerHorizontalScrollView commonHsvScrollview = ViewBindings.findChildViewById(rootView, id);
      if (commonHsvScrollview == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      // The three title views are resolved in the order tv_title_0, tv_title_1, tv_title_2 and map
      // to tvTitle0, tvTitle1 and tvTitle2 in that order.
      id = R.id.tv_title_0;
      TextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires the layout's root to be
      // a RelativeLayout.
      return new AnnounceEventFinanceStockTopItemBinding((RelativeLayout) rootView,
          commonHsvScrollview, tvFirst, tvTitle0, tvTitle1, tvTitle2, vMiddleLine);
    }
    // getResourceName maps the stored id to its package:type/entry form for the message; for
    // example, a missing v_middle_line is reported by that name after the five lookups before it
    // have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
