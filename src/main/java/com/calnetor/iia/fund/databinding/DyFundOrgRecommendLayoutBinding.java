/*
 * Gives typed access to the dy_fund_org_recommend_layout layout: a ConstraintLayout root, a
 * ConstraintLayout Group under group_list, an AppCompatTextView under tv_more and a RecyclerView
 * under view_recycler. inflate builds the layout and hands its root to bind, and bind also accepts
 * an existing root. bind checks each ID in turn and also exposes the root as llContent. It returns
 * a binding only when all lookups succeed and otherwise throws naming the first missing ID.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;

public final class DyFundOrgRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group found under group_list; its visibility applies to the views it references.
   */
  @NonNull
  public final Group groupList;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final RecyclerView viewRecycler;

  private DyFundOrgRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupList, @NonNull ConstraintLayout llContent,
      @NonNull AppCompatTextView tvMore, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.llContent = llContent;
    this.tvMore = tvMore;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundOrgRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no parent layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundOrgRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind gets the layout's root. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dy_fund_org_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundOrgRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the target ID goes into id, so a break leaves the failing ID there.
    missingId: {
      id = R.id.group_list;
      Group groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      // The root fills llContent directly, since findChildViewById looks only at descendants. A
      // root that is not a ConstraintLayout throws ClassCastException here, once group_list has
      // been found.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // rootView and llContent receive the same object.
      return new DyFundOrgRecommendLayoutBinding((ConstraintLayout) rootView, groupList, llContent,
          tvMore, viewRecycler);
    }
    // For example, if group_list and tv_more are found but view_recycler is not, the message names
    // R.id.view_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
