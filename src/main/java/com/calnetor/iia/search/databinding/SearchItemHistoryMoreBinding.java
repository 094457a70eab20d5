/*
 * Binds search_item_history_more, a FrameLayout root wrapping one image view, searchIvFlowMore.
 * Both inflate overloads lead to bind. bind finds that child by id, casts the root and builds the
 * binding, or throws a NullPointerException naming the id's resource when the child is absent.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class SearchItemHistoryMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView searchIvFlowMore;

  private SearchItemHistoryMoreBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatImageView searchIvFlowMore) {
    this.rootView = rootView;
    this.searchIvFlowMore = searchIvFlowMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true; root is added only
   * after inflation with attach false.
   */
  @NonNull
  public static SearchItemHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_history_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHistoryMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // The break leaves id set to search_iv_flow_more, the only id this binding needs, so the error
    // message can name it.
    missingId: {
      id = R.id.search_iv_flow_more;
      AppCompatImageView searchIvFlowMore = ViewBindings.findChildViewById(rootView, id);
      if (searchIvFlowMore == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new SearchItemHistoryMoreBinding((FrameLayout) rootView, searchIvFlowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
