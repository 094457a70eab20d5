/*
 * Binds a daily-overview item layout, a LinearLayout root with a nested LinearLayout and three
 * value TextViews. Both inflate overloads funnel into bind. bind checks the four children in a
 * fixed order and throws on the first one absent, so a binding that is returned has every field
 * non-null.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventItemDailyOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout01;

  @NonNull
  public final TextView tvValue01;

  @NonNull
  public final TextView tvValue02;

  @NonNull
  public final TextView tvValue03;

  private AnnounceEventItemDailyOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayout01, @NonNull TextView tvValue01, @NonNull TextView tvValue02,
      @NonNull TextView tvValue03) {
    this.rootView = rootView;
    this.llLayout01 = llLayout01;
    this.tvValue01 = tvValue01;
    this.tvValue02 = tvValue02;
    this.tvValue03 = tvValue03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemDailyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without LayoutParams from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemDailyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the item root is what bind receives. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.announce_event_item_daily_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemDailyOverviewBinding bind(@NonNull View rootView) {
    // Each lookup has its own check-and-throw instead of a shared exit, and id is reassigned
    // before each one, so a message always names the view just sought. The order decides what is
    // reported: with ll_layout_01 and tv_value_02 both missing, only ll_layout_01 is named.
    int id = R.id.ll_layout_01;
    LinearLayout llLayout01 = ViewBindings.findChildViewById(rootView, id);
    if (llLayout01 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after ll_layout_01 was found. The text views are looked up beneath rootView,
    // whether or not they sit inside llLayout01.
    id = R.id.tv_value_01;
    TextView tvValue01 = ViewBindings.findChildViewById(rootView, id);
    if (tvValue01 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_value_02;
    TextView tvValue02 = ViewBindings.findChildViewById(rootView, id);
    if (tvValue02 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is the last required child. Any of the four being absent stops bind before a binding is
    // built.
    id = R.id.tv_value_03;
    TextView tvValue03 = ViewBindings.findChildViewById(rootView, id);
    if (tvValue03 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the layout root is not a LinearLayout.
    return new AnnounceEventItemDailyOverviewBinding((LinearLayout) rootView, llLayout01,
        tvValue01, tvValue02, tvValue03);
  }
}
