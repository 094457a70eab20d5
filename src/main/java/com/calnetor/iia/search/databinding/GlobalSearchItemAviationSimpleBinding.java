/*
 * Exposes the horizontal scroll view and seven value TextViews of the
 * global_search_item_aviation_simple layout as typed fields. inflate creates the tree and passes
 * it to bind, which resolves each id in order. bind builds the instance only when all eight views
 * are found; otherwise it throws, naming the first one missing.
 * GlobalSearchItemAviationSimpleHeaderBinding binds a view with the same hsv_scrollView id from
 * its own layout.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.search.R;

public final class GlobalSearchItemAviationSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with id hsv_scrollView that is not a ListenerHorizontalScrollView fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ListenerHorizontalScrollView hsvScrollView;

  /**
   * tvValue01 to tvValue07 map one to one to ids tv_value_01 to tv_value_07; the field names drop
   * only the underscores.
   */
  @NonNull
  public final TextView tvValue01;

  @NonNull
  public final TextView tvValue02;

  @NonNull
  public final TextView tvValue03;

  @NonNull
  public final TextView tvValue04;

  @NonNull
  public final TextView tvValue05;

  @NonNull
  public final TextView tvValue06;

  @NonNull
  public final TextView tvValue07;

  /**
   * Private; only bind calls it, after checking that all eight views are non-null.
   */
  private GlobalSearchItemAviationSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ListenerHorizontalScrollView hsvScrollView, @NonNull TextView tvValue01,
      @NonNull TextView tvValue02, @NonNull TextView tvValue03, @NonNull TextView tvValue04,
      @NonNull TextView tvValue05, @NonNull TextView tvValue06, @NonNull TextView tvValue07) {
    this.rootView = rootView;
    this.hsvScrollView = hsvScrollView;
    this.tvValue01 = tvValue01;
    this.tvValue02 = tvValue02;
    this.tvValue03 = tvValue03;
    this.tvValue04 = tvValue04;
    this.tvValue05 = tvValue05;
    this.tvValue06 = tvValue06;
    this.tvValue07 = tvValue07;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemAviationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemAviationSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, if given, only sets layout
    // params. addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_item_aviation_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemAviationSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so leaving the block leaves id on the missing
    // view. For example, if hsv_scrollView and tv_value_01 to tv_value_03 are found, id ends on
    // R.id.tv_value_04, and the exception names that id.
    missingId: {
      id = R.id.hsv_scrollView;
      ListenerHorizontalScrollView hsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvScrollView == null) {
        break missingId;
      }

      id = R.id.tv_value_01;
      TextView tvValue01 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue01 == null) {
        break missingId;
      }

      id = R.id.tv_value_02;
      TextView tvValue02 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue02 == null) {
        break missingId;
      }

      id = R.id.tv_value_03;
      TextView tvValue03 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue03 == null) {
        break missingId;
      }

      id = R.id.tv_value_04;
      TextView tvValue04 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue04 == null) {
        break missingId;
      }

      id = R.id.tv_value_05;
      TextView tvValue05 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue05 == null) {
        break missingId;
      }

      id = R.id.tv_value_06;
      TextView tvValue06 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue06 == null) {
        break missingId;
      }

      id = R.id.tv_value_07;
      TextView tvValue07 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue07 == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null; the root must be a LinearLayout for the
      // cast.
      return new GlobalSearchItemAviationSimpleBinding((LinearLayout) rootView, hsvScrollView,
          tvValue01, tvValue02, tvValue03, tvValue04, tvValue05, tvValue06, tvValue07);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
