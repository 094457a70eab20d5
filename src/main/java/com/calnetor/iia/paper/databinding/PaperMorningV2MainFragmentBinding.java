/*
 * Gives typed access to the four required views of the paper_morning_v2_main_fragment resource.
 * The inflate methods inflate it, attach it to a parent if asked, and call bind. bind looks up
 * each child by ID in order and throws naming the first one it cannot find. The root must be a
 * MorningPaperMainScrollView, and getRoot returns it.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.morning.main.MorningPaperMainScrollView;

public final class PaperMorningV2MainFragmentBinding implements ViewBinding {
  @NonNull
  private final MorningPaperMainScrollView rootView;

  @NonNull
  public final LinearLayout commonLlContainer;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final ShadowLayout statusLayout;

  @NonNull
  public final AppCompatTextView tvLabel;

  private PaperMorningV2MainFragmentBinding(@NonNull MorningPaperMainScrollView rootView,
      @NonNull LinearLayout commonLlContainer, @NonNull StatusView commonStatusView,
      @NonNull ShadowLayout statusLayout, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.commonLlContainer = commonLlContainer;
    this.commonStatusView = commonStatusView;
    this.statusLayout = statusLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public MorningPaperMainScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperMorningV2MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with it true, a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static PaperMorningV2MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root for bind to cast, while a
    // non-null parent still supplies its layout params.
    @NonNull View root = inflater.inflate(R.layout.paper_morning_v2_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperMorningV2MainFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Any null lookup breaks out with id holding that view's ID; only a full set of views reaches
    // the return inside the block.
    missingId: {
      id = R.id.common_ll_container;
      LinearLayout commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ShadowLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root of another type passes all
      // the lookups and then throws ClassCastException.
      return new PaperMorningV2MainFragmentBinding((MorningPaperMainScrollView) rootView,
          commonLlContainer, commonStatusView, statusLayout, tvLabel);
    }
    // Turns the ID into its package:id/entry resource name, so a missing status_layout is reported
    // by a name ending in id/status_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
