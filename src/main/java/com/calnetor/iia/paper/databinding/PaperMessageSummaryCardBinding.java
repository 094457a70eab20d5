/*
 * Binds the paper_message_summary_card layout: a ShadowLayout root, also exposed as llContent,
 * holding a RecyclerView and a CardTitleView. bind checks common_recyclerview, then ctv_title, and
 * throws a NullPointerException with the resource name of the first one missing. Only after both
 * checks pass does it cast the root.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.v2.morning.base.CardTitleView;

public final class PaperMessageSummaryCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * The binding only finds this RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final CardTitleView ctvTitle;

  @NonNull
  public final ShadowLayout llContent;

  private PaperMessageSummaryCardBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull CardTitleView ctvTitle,
      @NonNull ShadowLayout llContent) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.ctvTitle = ctvTitle;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperMessageSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the layout's root are not applied, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperMessageSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paper_message_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperMessageSummaryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Checked before ctv_title, so if both are absent only common_recyclerview is named.
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.ctv_title;
      CardTitleView ctvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvTitle == null) {
        break missingId;
      }

      // Unlike the header and market cards, the root cast comes after the lookups, so a missing
      // child is reported even when the root type is also wrong.
      ShadowLayout llContent = (ShadowLayout) rootView;

      return new PaperMessageSummaryCardBinding((ShadowLayout) rootView, commonRecyclerview,
          ctvTitle, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
