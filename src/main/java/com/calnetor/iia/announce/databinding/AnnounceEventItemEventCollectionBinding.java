/*
 * Binds the event-collection item layout: a LinearLayout root holding a RecyclerView, an
 * EventCollectionStatusView, a RadioGroup with three RadioButtons, two TextViews and a divider
 * View. Either inflate overload ends in bind, which resolves the nine children in a fixed order.
 * It returns a binding only when all nine are found, and otherwise throws a NullPointerException
 * naming the first missing id. The views are exposed as final public fields, and the binding
 * itself sets no adapters, listeners or text on them.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.main.daily.collection.EventCollectionStatusView;

public final class AnnounceEventItemEventCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final EventCollectionStatusView commonStatusView;

  @NonNull
  public final RadioButton rbButton01;

  @NonNull
  public final RadioButton rbButton02;

  @NonNull
  public final RadioButton rbButton03;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel01;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so a binding exists only after bind has found all nine views.
   */
  private AnnounceEventItemEventCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull EventCollectionStatusView commonStatusView,
      @NonNull RadioButton rbButton01, @NonNull RadioButton rbButton02,
      @NonNull RadioButton rbButton03, @NonNull RadioGroup rgGroup, @NonNull TextView tvDate,
      @NonNull TextView tvLabel01, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonStatusView = commonStatusView;
    this.rbButton01 = rbButton01;
    this.rbButton02 = rbButton02;
    this.rbButton03 = rbButton03;
    this.rgGroup = rgGroup;
    this.tvDate = tvDate;
    this.tvLabel01 = tvLabel01;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemEventCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its XML layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemEventCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the inflater returns this item's root for bind. A true
    // attachToParent then needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.announce_event_item_event_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemEventCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each of the nine lookups, so the shared error path after the block
    // reports the one that failed. The earliest wins: if both common_status_view and tv_date are
    // absent, only common_status_view is named.
    missingId: {
      id = R.id.common_recyclerview;
      // findChildViewById searches beneath rootView and yields null, not an exception, for an
      // absent id.
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      EventCollectionStatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.rb_button_01;
      RadioButton rbButton01 = ViewBindings.findChildViewById(rootView, id);
      if (rbButton01 == null) {
        break missingId;
      }

      id = R.id.rb_button_02;
      RadioButton rbButton02 = ViewBindings.findChildViewById(rootView, id);
      if (rbButton02 == null) {
        break missingId;
      }

      id = R.id.rb_button_03;
      RadioButton rbButton03 = ViewBindings.findChildViewById(rootView, id);
      if (rbButton03 == null) {
        break missingId;
      }

      // The group is looked up on its own rather than through the buttons. The search covers
      // rootView's whole subtree, so the buttons resolve wherever they sit under it.
      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      TextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only with all nine views non-null. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new AnnounceEventItemEventCollectionBinding((LinearLayout) rootView,
          commonRecyclerview, commonStatusView, rbButton01, rbButton02, rbButton03, rgGroup, tvDate,
          tvLabel01, viewDivider);
    }
    // Converts the failing id to its resource name so the message shows a readable identifier
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
