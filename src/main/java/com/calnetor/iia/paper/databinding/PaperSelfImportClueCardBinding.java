/*
 * Binds the paper_self_import_clue_card layout to typed fields for a RecyclerView, a title view
 * and an UltraViewPager. The inflate overloads inflate that layout and delegate to bind. bind
 * checks three child ids in order and throws, naming the first one absent, before any binding is
 * built. The ShadowLayout root is returned by getRoot and also held as llContent.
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
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.v2.morning.base.CardTitleView;

public final class PaperSelfImportClueCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final CardTitleView ctvTitle;

  @NonNull
  public final ShadowLayout llContent;

  /**
   * Found under ultra_viewpager; it is the last lookup, so it is reported only if the two views
   * before it were found.
   */
  @NonNull
  public final UltraViewPager ultraViewpager;

  private PaperSelfImportClueCardBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull CardTitleView ctvTitle,
      @NonNull ShadowLayout llContent, @NonNull UltraViewPager ultraViewpager) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.ctvTitle = ctvTitle;
    this.llContent = llContent;
    this.ultraViewpager = ultraViewpager;
  }

  /**
   * Narrows the root type to ShadowLayout so callers can skip a cast.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperSelfImportClueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperSelfImportClueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it; bind
    // then runs on a root that is already attached.
    View root = inflater.inflate(R.layout.paper_self_import_clue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperSelfImportClueCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id first means the break carries it out of the block, for example naming
      // ultra_viewpager when only that view is absent.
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

      // The llContent step has no lookup and can never break; it reuses the root, so the root must
      // be a ShadowLayout or this cast throws.
      ShadowLayout llContent = (ShadowLayout) rootView;

      id = R.id.ultra_viewpager;
      UltraViewPager ultraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpager == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new PaperSelfImportClueCardBinding((ShadowLayout) rootView, commonRecyclerview,
          ctvTitle, llContent, ultraViewpager);
    }
    // Converts the int id into a package:id/entry name for the exception message; an id unknown to
    // the root's resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
