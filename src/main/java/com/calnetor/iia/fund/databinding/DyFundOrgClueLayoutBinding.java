/*
 * Gives typed access to the views of the dy_fund_org_clue_layout layout, whose root is a
 * LinearLayoutCompat. It holds a RecyclerView, a ShadowLayout, a title AppCompatTextView and an
 * included subtree wrapped in its own DyFundItemEmptyLayoutBinding. inflate builds the tree and
 * calls bind. bind walks the IDs in a fixed order and builds the nested binding as soon as its
 * view is found. It then reuses the root itself as llContent and returns the binding only when
 * every lookup succeeds. If any lookup fails, it throws an exception naming the first missing ID.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

public final class DyFundOrgClueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  /**
   * Nested binding for the subtree found under empty_layout, made by
   * DyFundItemEmptyLayoutBinding.bind.
   */
  @NonNull
  public final DyFundItemEmptyLayoutBinding emptyLayout;

  /**
   * Same object as rootView, reached under a second name, because bind assigns the root to it
   * rather than searching for it.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DyFundOrgClueLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull DyFundItemEmptyLayoutBinding emptyLayout,
      @NonNull LinearLayoutCompat llContent, @NonNull ShadowLayout slContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.emptyLayout = emptyLayout;
    this.llContent = llContent;
    this.slContent = slContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundOrgClueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundOrgClueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, so bind always gets this
    // layout's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dy_fund_org_clue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundOrgClueLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Found as a plain View because it is passed whole to the nested binding's bind. Any
      // exception from that call passes straight out of this method.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      DyFundItemEmptyLayoutBinding binding_emptyLayout = DyFundItemEmptyLayoutBinding.bind(emptyLayout);

      // Not looked up: the root itself fills this field, since findChildViewById searches only the
      // root's descendants. A root of another type throws ClassCastException here, after the first
      // two lookups.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.sl_content;
      ShadowLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DyFundOrgClueLayoutBinding((LinearLayoutCompat) rootView, commonRecyclerview,
          binding_emptyLayout, llContent, slContent, tvTitle);
    }
    // For example, if sl_content is absent, id is R.id.sl_content and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
