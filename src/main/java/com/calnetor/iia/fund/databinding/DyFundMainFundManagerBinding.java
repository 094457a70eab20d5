/*
 * Gives typed access to the views of the dy_fund_main_fund_manager layout: a ConstraintLayout
 * root, two AppCompatTextView children and a RecyclerView. A caller can inflate the layout, which
 * hands the new root to bind, or call bind on a root it already has. bind finds each child by ID
 * under that root and builds the object only if all three are present. Otherwise it throws an
 * exception naming the first missing ID. Every field is final, so a binding keeps pointing at the
 * views it found when it was made.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;

public final class DyFundMainFundManagerBinding implements ViewBinding {
  /**
   * Root of the tree, taken from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under btn_more; non-null once bind returns.
   */
  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DyFundMainFundManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMore, @NonNull RecyclerView rvManager,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.rvManager = rvManager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundMainFundManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundMainFundManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so layout params can be resolved, and attaching is done
    // separately below. This way bind always gets the layout's own root, not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dy_fund_main_fund_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundMainFundManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id holds the ID of the
    // absent view. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.btn_more;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rv_manager;
      RecyclerView rvManager = ViewBindings.findChildViewById(rootView, id);
      if (rvManager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root that is not a
      // ConstraintLayout fails with a ClassCastException.
      return new DyFundMainFundManagerBinding((ConstraintLayout) rootView, btnMore, rvManager,
          tvTitle);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only tv_title
    // is absent, id is R.id.tv_title and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
