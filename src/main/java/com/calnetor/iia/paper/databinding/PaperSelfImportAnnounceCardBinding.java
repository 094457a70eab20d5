/*
 * Binds the paper_self_import_announce_card layout to typed fields for its RecyclerView and title
 * view. inflate inflates the layout and passes the root to bind, which finds both children by id
 * and builds the binding only if both exist; otherwise it throws with the absent id. The root
 * ShadowLayout serves as both getRoot and llContent.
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

public final class PaperSelfImportAnnounceCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final CardTitleView ctvTitle;

  /**
   * The root itself, cast in bind, and never looked up as a child.
   */
  @NonNull
  public final ShadowLayout llContent;

  private PaperSelfImportAnnounceCardBinding(@NonNull ShadowLayout rootView,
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

  /**
   * No parent is given, so the caller must attach the returned root.
   */
  @NonNull
  public static PaperSelfImportAnnounceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperSelfImportAnnounceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the inflater receives parent only to
    // build layout params.
    View root = inflater.inflate(R.layout.paper_self_import_announce_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperSelfImportAnnounceCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports that exact view; if both children are
      // absent, common_recyclerview is named.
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

      ShadowLayout llContent = (ShadowLayout) rootView;

      // A root that is not a ShadowLayout throws ClassCastException here and at the llContent
      // cast.
      return new PaperSelfImportAnnounceCardBinding((ShadowLayout) rootView, commonRecyclerview,
          ctvTitle, llContent);
    }
    // getResourceName gives a name of the form package:id/entry for the message, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
