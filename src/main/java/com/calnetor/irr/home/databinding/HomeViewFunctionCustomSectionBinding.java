/*
 * Binds home_view_function_custom_section, a LinearLayout root holding a ConstraintLayout
 * clSectionTitle, two TextViews, a plain View and a RecyclerView, to final fields. bind resolves
 * all five children in declaration order. It passes them to the private constructor only when
 * every lookup succeeds, so each public field stays non-null for the instance's life. A missing
 * child aborts binding with a NullPointerException that names that child's resource.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.home.R;

public final class HomeViewFunctionCustomSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSectionTitle;

  @NonNull
  public final RecyclerView rvSectionFunctions;

  @NonNull
  public final TextView tvSectionTag;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Typed as a plain View, so a widget of any class with this ID satisfies the binding.
   */
  @NonNull
  public final View vSectionTitleUnderline;

  private HomeViewFunctionCustomSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSectionTitle, @NonNull RecyclerView rvSectionFunctions,
      @NonNull TextView tvSectionTag, @NonNull TextView tvSectionTitle,
      @NonNull View vSectionTitleUnderline) {
    this.rootView = rootView;
    this.clSectionTitle = clSectionTitle;
    this.rvSectionFunctions = rvSectionFunctions;
    this.tvSectionTag = tvSectionTag;
    this.tvSectionTitle = tvSectionTitle;
    this.vSectionTitleUnderline = vSectionTitleUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewFunctionCustomSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewFunctionCustomSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent only contributing layout params. The
    // attachToParent branch below adds the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_view_function_custom_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewFunctionCustomSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_section_title, rv_section_functions, tv_section_tag,
    // tv_section_title, v_section_title_underline, and only the first missing one is reported. For
    // example, if both TextViews are absent, the error names tv_section_tag.
    missingId: {
      id = R.id.cl_section_title;
      ConstraintLayout clSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSectionTitle == null) {
        break missingId;
      }

      id = R.id.rv_section_functions;
      RecyclerView rvSectionFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionFunctions == null) {
        break missingId;
      }

      id = R.id.tv_section_tag;
      TextView tvSectionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTag == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.v_section_title_underline;
      View vSectionTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vSectionTitleUnderline == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root cast requires the layout's
      // root to be a LinearLayout.
      return new HomeViewFunctionCustomSectionBinding((LinearLayout) rootView, clSectionTitle,
          rvSectionFunctions, tvSectionTag, tvSectionTitle, vSectionTitleUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
