/*
 * Holds a section card's views: inflate builds the layout and hands the root to bind, which finds
 * the title, the more label and the inner container by id and keeps them with the root.
 */
package com.calnetor.modulehighpoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.modulehighpoint.R;

/**
 * View binding for hight_point_detail_normal: a section of the high-end page: title, more button and its products.
 */
public final class HightPointDetailNormalBinding implements ViewBinding {
  /**
   * Given back by getRoot as the view to place in a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Private; only bind creates instances.
   */
  private HightPointDetailNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMore, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMore = tvMore;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HightPointDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HightPointDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attaching happens only through addView
    // below.
    View root = inflater.inflate(R.layout.hight_point_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HightPointDetailNormalBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when no descendant carries the id.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll_container);
    // Casting requires rootView to be a LinearLayout; another view type throws ClassCastException.
    return new HightPointDetailNormalBinding((LinearLayout) rootView, tvTitle, tvMore, llContainer);
  }
}
