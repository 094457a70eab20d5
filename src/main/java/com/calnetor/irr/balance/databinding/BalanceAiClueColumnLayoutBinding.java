/*
 * Binds the views of the balance_ai_clue_column_layout resource to typed fields. inflate builds
 * the view tree and hands its root to bind. bind finds each required child by id, checks that it
 * is present and passes all of them to the private constructor. The root must be a ShadowLayout,
 * and getRoot and slContainer return that same object. If a child is missing, binding stops with
 * an exception naming its resource id, so a half-filled instance is never returned.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.irr.balance.R;

public final class BalanceAiClueColumnLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ShadowLayout slContainer;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvMore1;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Only bind calls this, and only after every looked-up argument was checked for null, so callers
   * can read the public fields without null checks.
   */
  private BalanceAiClueColumnLayoutBinding(@NonNull ShadowLayout rootView, @NonNull View line,
      @NonNull ShadowLayout slContainer, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvLabel1, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvMore1, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.line = line;
    this.slContainer = slContainer;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
    this.tvMore = tvMore;
    this.tvMore1 = tvMore1;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceAiClueColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceAiClueColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false still lets the parent supply layout parameters
    // for the root. If attachToParent is true, parent must not be null, or the addView call below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.balance_ai_clue_column_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceAiClueColumnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root and would never match the root's own id. A root of any other type throws
      // ClassCastException here.
      ShadowLayout slContainer = (ShadowLayout) rootView;

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more1;
      AppCompatTextView tvMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore1 == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new BalanceAiClueColumnLayoutBinding((ShadowLayout) rootView, line, slContainer,
          tvLabel, tvLabel1, tvMore, tvMore1, viewRecycler);
    }
    // getResourceName turns the int id into its full resource name. A missing tv_more therefore
    // shows up in the message as a name ending in id/tv_more, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
