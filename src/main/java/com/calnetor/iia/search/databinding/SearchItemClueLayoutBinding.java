/*
 * Binds the views of the search_item_clue_layout resource to typed fields, so callers reach the
 * clue card's image, player button, title, description, time, three keyword labels and three stock
 * labels without looking them up by id. Both inflate overloads lead to bind. bind casts the root,
 * looks up thirteen required children by id in a fixed order, and builds the object only when
 * every lookup succeeds. A missing child aborts the whole binding with a NullPointerException
 * naming that id's resource, so a layout edit that drops or renames a view fails at bind time
 * rather than at first use.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

/**
 * Holds one bound clue item with final references only, so a binding never changes after bind
 * returns.
 */
public final class SearchItemClueLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which exposes the root with its concrete
   * ConstraintLayout type as the ViewBinding contract allows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind casts the root itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout clueLayout;

  @NonNull
  public final CardView cvClueImg;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView ivClueImg;

  @NonNull
  public final AppCompatImageView ivPlayerBtn;

  @NonNull
  public final AppCompatTextView tvClueDes;

  @NonNull
  public final AppCompatTextView tvClueTime;

  @NonNull
  public final AppCompatTextView tvClueTitle;

  @NonNull
  public final AppCompatTextView tvKeyword1;

  @NonNull
  public final AppCompatTextView tvKeyword2;

  @NonNull
  public final AppCompatTextView tvKeyword3;

  @NonNull
  public final AppCompatTextView tvStock1;

  @NonNull
  public final AppCompatTextView tvStock2;

  @NonNull
  public final AppCompatTextView tvStock3;

  /**
   * Private, so instances come only from bind, which has already found every view before calling
   * it.
   */
  private SearchItemClueLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clueLayout, @NonNull final CardView cvClueImg,
      @NonNull final View dividerView, @NonNull final AppCompatImageView ivClueImg,
      @NonNull final AppCompatImageView ivPlayerBtn, @NonNull final AppCompatTextView tvClueDes,
      @NonNull final AppCompatTextView tvClueTime, @NonNull final AppCompatTextView tvClueTitle,
      @NonNull final AppCompatTextView tvKeyword1, @NonNull final AppCompatTextView tvKeyword2,
      @NonNull final AppCompatTextView tvKeyword3, @NonNull final AppCompatTextView tvStock1,
      @NonNull final AppCompatTextView tvStock2, @NonNull final AppCompatTextView tvStock3) {
    this.rootView = rootView;
    this.clueLayout = clueLayout;
    this.cvClueImg = cvClueImg;
    this.dividerView = dividerView;
    this.ivClueImg = ivClueImg;
    this.ivPlayerBtn = ivPlayerBtn;
    this.tvClueDes = tvClueDes;
    this.tvClueTime = tvClueTime;
    this.tvClueTitle = tvClueTitle;
    this.tvKeyword1 = tvKeyword1;
    this.tvKeyword2 = tvKeyword2;
    this.tvKeyword3 = tvKeyword3;
    this.tvStock1 = tvStock1;
    this.tvStock2 = tvStock2;
    this.tvStock3 = tvStock3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the resource are not resolved
   * against any container.
   */
  @NonNull
  public static SearchItemClueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it directly.
   */
  @NonNull
  public static SearchItemClueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so LayoutInflater returns the item's own root rather than the
    // parent; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.search_item_clue_layout, parent, false);
    // Attaching only after inflation keeps root pointing at the item view that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails the cast on the first line of the block with
   * ClassCastException, before any child lookup runs.
   */
  @NonNull
  public static SearchItemClueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout clueLayout = (ConstraintLayout) rootView;

      // Each id is stored in the shared variable before its lookup, so after a break it names
      // exactly the absent view. For example, if tvKeyword2 is missing, id holds R.id.tvKeyword2
      // and the remaining lookups are skipped.
      id = R.id.cvClueImg;
      CardView cvClueImg = ViewBindings.findChildViewById(rootView, id);
      if (cvClueImg == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ivClueImg;
      AppCompatImageView ivClueImg = ViewBindings.findChildViewById(rootView, id);
      if (ivClueImg == null) {
        break missingId;
      }

      // The id here is spelled iv_player_btn while the field is ivPlayerBtn, so search the layout
      // for that spelling when changing it.
      id = R.id.iv_player_btn;
      AppCompatImageView ivPlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerBtn == null) {
        break missingId;
      }

      id = R.id.tvClueDes;
      AppCompatTextView tvClueDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClueDes == null) {
        break missingId;
      }

      id = R.id.tvClueTime;
      AppCompatTextView tvClueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClueTime == null) {
        break missingId;
      }

      id = R.id.tvClueTitle;
      AppCompatTextView tvClueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClueTitle == null) {
        break missingId;
      }

      id = R.id.tvKeyword1;
      AppCompatTextView tvKeyword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword1 == null) {
        break missingId;
      }

      id = R.id.tvKeyword2;
      AppCompatTextView tvKeyword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword2 == null) {
        break missingId;
      }

      id = R.id.tvKeyword3;
      AppCompatTextView tvKeyword3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword3 == null) {
        break missingId;
      }

      id = R.id.tvStock1;
      AppCompatTextView tvStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock1 == null) {
        break missingId;
      }

      id = R.id.tvStock2;
      AppCompatTextView tvStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock2 == null) {
        break missingId;
      }

      id = R.id.tvStock3;
      AppCompatTextView tvStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock3 == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it and clueLayout end up as the
      // same object.
      return new SearchItemClueLayoutBinding((ConstraintLayout) rootView, clueLayout, cvClueImg,
          dividerView, ivClueImg, ivPlayerBtn, tvClueDes, tvClueTime, tvClueTitle, tvKeyword1,
          tvKeyword2, tvKeyword3, tvStock1, tvStock2, tvStock3);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
