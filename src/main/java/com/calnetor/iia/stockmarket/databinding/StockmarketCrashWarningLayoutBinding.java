/*
 * Binds the crash-warning layout, a ConstraintLayout root holding a Group, an image, a
 * ShadowLayout and six text views, to typed fields. inflate builds the view from
 * stockmarket_crash_warning_layout and passes it to bind. bind first takes the root itself as
 * clContent, then looks up each child by id in a fixed order. A missing id ends bind with a
 * NullPointerException naming it, and later ids are not checked.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketCrashWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it with the cast root, not with a lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so they change together.
   */
  @NonNull
  public final Group groupWarningOn;

  @NonNull
  public final AppCompatImageView ivLight;

  /**
   * Typed as ShadowLayout. A view with this id but another class makes bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShadowLayout slLayout;

  @NonNull
  public final AppCompatTextView tvLabel01;

  @NonNull
  public final AppCompatTextView tvLabel02;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarningOff;

  @NonNull
  public final AppCompatTextView tvWarningState;

  @NonNull
  public final AppCompatTextView tvWarningValue;

  private StockmarketCrashWarningLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group groupWarningOn,
      @NonNull AppCompatImageView ivLight, @NonNull ShadowLayout slLayout,
      @NonNull AppCompatTextView tvLabel01, @NonNull AppCompatTextView tvLabel02,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWarningOff,
      @NonNull AppCompatTextView tvWarningState, @NonNull AppCompatTextView tvWarningValue) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.groupWarningOn = groupWarningOn;
    this.ivLight = ivLight;
    this.slLayout = slLayout;
    this.tvLabel01 = tvLabel01;
    this.tvLabel02 = tvLabel02;
    this.tvTitle = tvTitle;
    this.tvWarningOff = tvWarningOff;
    this.tvWarningState = tvWarningState;
    this.tvWarningValue = tvWarningValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketCrashWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketCrashWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params. When attachToParent is true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.stockmarket_crash_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketCrashWarningLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any id is assigned. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup. No break can occur before id is set
      // below, which is what lets the later error read id.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.group_warning_on;
      Group groupWarningOn = ViewBindings.findChildViewById(rootView, id);
      if (groupWarningOn == null) {
        break missingId;
      }

      id = R.id.iv_light;
      AppCompatImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      ShadowLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_label_02;
      AppCompatTextView tvLabel02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel02 == null) {
        break missingId;
      }

      // R.id values are shared across the module's layouts, so other layouts may also use this
      // tv_title id. The search stays within this root's tree, which keeps the lookup tied to this
      // layout.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_off;
      AppCompatTextView tvWarningOff = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningOff == null) {
        break missingId;
      }

      id = R.id.tv_warning_state;
      AppCompatTextView tvWarningState = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningState == null) {
        break missingId;
      }

      // The last lookup: if only tv_warning_value is missing, every earlier view was found and the
      // message names tv_warning_value.
      id = R.id.tv_warning_value;
      AppCompatTextView tvWarningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView is passed both as the private root
      // and as clContent.
      return new StockmarketCrashWarningLayoutBinding((ConstraintLayout) rootView, clContent,
          groupWarningOn, ivLight, slLayout, tvLabel01, tvLabel02, tvTitle, tvWarningOff,
          tvWarningState, tvWarningValue);
    }
    // Resolves the id left by the failed step to its package:id/entry name, so the exception
    // message identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
