/*
 * Binds the event-distribute item layout: a LinearLayout root with a RadioGroup, three
 * RadioButtons, a label TextView, a divider View and an EventDistributePagerView exposed as
 * vpContent. Both inflate overloads reach bind, which checks the seven children in a fixed order.
 * It either returns a binding with every field set or throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.main.daily.distribute.EventDistributePagerView;

public final class AnnounceEventItemEventDistributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbButton01;

  @NonNull
  public final RadioButton rbButton02;

  @NonNull
  public final RadioButton rbButton03;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvLabel01;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final EventDistributePagerView vpContent;

  /**
   * Private, so instances are built only by bind, after all seven lookups have succeeded.
   */
  private AnnounceEventItemEventDistributeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbButton01, @NonNull RadioButton rbButton02,
      @NonNull RadioButton rbButton03, @NonNull RadioGroup rgGroup, @NonNull TextView tvLabel01,
      @NonNull View viewDivider, @NonNull EventDistributePagerView vpContent) {
    this.rootView = rootView;
    this.rbButton01 = rbButton01;
    this.rbButton02 = rbButton02;
    this.rbButton03 = rbButton03;
    this.rgGroup = rgGroup;
    this.tvLabel01 = tvLabel01;
    this.viewDivider = viewDivider;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemEventDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its XML layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemEventDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this item's root. A true attachToParent needs
    // a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.announce_event_item_event_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemEventDistributeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the error path after the block names the one that
    // failed. The earliest absent view in this order is reported: with rb_button_02 and vp_content
    // both missing, only rb_button_02 appears.
    missingId: {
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

      // The group is looked up separately from its buttons. The search runs over rootView's whole
      // subtree, so nesting does not change which views are found.
      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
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

      // This is the last required child. If vp_content is absent, no binding is built even though
      // the six views before it resolved.
      id = R.id.vp_content;
      EventDistributePagerView vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only with all seven views non-null. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new AnnounceEventItemEventDistributeBinding((LinearLayout) rootView, rbButton01,
          rbButton02, rbButton03, rgGroup, tvLabel01, viewDivider, vpContent);
    }
    // Turns the failing id into its resource name for the NullPointerException message, which is
    // unchecked, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
