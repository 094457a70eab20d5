/*
 * Wraps the single list page layout in a typed holder whose only child reference is its
 * RecyclerView. inflate creates the view and hands it to bind. bind finds the RecyclerView by id
 * and casts the root to LinearLayout. If the list is absent, it throws NullPointerException naming
 * the id.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.paper.R;

/**
 * Binds paper_recycler_view: one list of up to three clues, a page of the clue pager.
 */
public final class PaperRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  private PaperRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached just below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.paper_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      // The root passed to bind has to be a LinearLayout for this cast to succeed.
      return new PaperRecyclerViewBinding((LinearLayout) rootView, commonRecyclerview);
    }
    // Reached only by the break above; getResourceName turns the int id back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
