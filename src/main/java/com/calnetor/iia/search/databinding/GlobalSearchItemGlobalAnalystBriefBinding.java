/*
 * Binds the global_search_item_global_analyst_brief layout to typed view fields. inflate builds
 * the tree and hands the root to bind, which resolves nine required children by id in a fixed
 * order. The resulting binding holds a LinearLayout root, one LinearLayout, one RelativeLayout,
 * four ExpandableTextViews, two TextViews and one plain View. Once constructed, the fields never
 * change, and a missing child makes bind throw a NullPointerException that names the missing id.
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

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;

/**
 * bind is the only path to an instance, so each field refers to a view that was checked to exist
 * in the tree.
 */
public final class GlobalSearchItemGlobalAnalystBriefBinding implements ViewBinding {
  /**
   * Root view of the tree, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ExpandableTextView tvCertification;

  @NonNull
  public final ExpandableTextView tvEducation;

  @NonNull
  public final ExpandableTextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ExpandableTextView tvOrganization;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private GlobalSearchItemGlobalAnalystBriefBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ExpandableTextView tvCertification, @NonNull ExpandableTextView tvEducation,
      @NonNull ExpandableTextView tvEmail, @NonNull TextView tvName,
      @NonNull ExpandableTextView tvOrganization, @NonNull TextView tvPosition,
      @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.tvCertification = tvCertification;
    this.tvEducation = tvEducation;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
    this.tvPosition = tvPosition;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemGlobalAnalystBriefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemGlobalAnalystBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout root instead of the
    // parent; attaching is done by addView below.
    View root = inflater.inflate(R.layout.global_search_item_global_analyst_brief, parent, false);
    // parent must not be null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemGlobalAnalystBriefBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups follow this order. If tv_email and tv_name are both missing, the message names
      // tv_email because it is checked first.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_certification;
      ExpandableTextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tv_education;
      ExpandableTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_email;
      ExpandableTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      ExpandableTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // The cast of the root happens after the lookups, so a wrong root type surfaces as a
      // ClassCastException only when no child is missing.
      return new GlobalSearchItemGlobalAnalystBriefBinding((LinearLayout) rootView, layoutBottom,
          layoutTop, tvCertification, tvEducation, tvEmail, tvName, tvOrganization, tvPosition,
          vMiddleLine);
    }
    // Builds the message from the full resource name of the id left in id, for example
    // package:id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
