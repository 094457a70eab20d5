/*
 * Binds a titled list block made of a header container holding left and right text views and a
 * LinearLayoutListView body under a LinearLayout root. inflate always passes its result on to
 * bind. bind finds the four children in the order body, header, left text, right text and breaks
 * at the first missing one. The id of that child is then turned into the exception message, so
 * every field of a built instance is non-null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

public final class GlobalSearchItemSimpleTitleListHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutListView lllvBody;

  @NonNull
  public final RelativeLayout rllHeadView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private GlobalSearchItemSimpleTitleListHoldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutListView lllvBody, @NonNull RelativeLayout rllHeadView,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.lllvBody = lllvBody;
    this.rllHeadView = rllHeadView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemSimpleTitleListHoldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSimpleTitleListHoldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent supplies layout params and the returned view stays the
    // block's root.
    View root = inflater.inflate(R.layout.global_search_item_simple_title_list_hold, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSimpleTitleListHoldBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so a break leaves it naming the child that was absent.
    int id;
    missingId: {
      id = R.id.lllv_body;
      // The body's declared type must match what the layout puts at lllv_body; the result is
      // assigned without an explicit cast.
      LinearLayoutListView lllvBody = ViewBindings.findChildViewById(rootView, id);
      if (lllvBody == null) {
        break missingId;
      }

      id = R.id.rll_head_view;
      RelativeLayout rllHeadView = ViewBindings.findChildViewById(rootView, id);
      if (rllHeadView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast still requires the root to be a
      // LinearLayout.
      return new GlobalSearchItemSimpleTitleListHoldBinding((LinearLayout) rootView, lllvBody,
          rllHeadView, tvLeft, tvRight);
    }
    // Turns the id left over from the failed lookup into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
