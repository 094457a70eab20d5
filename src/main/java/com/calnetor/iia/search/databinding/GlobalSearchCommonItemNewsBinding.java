/*
 * Binds global_search_common_item_news: the LinearLayout root, exposed again as llOutContainer,
 * and one required child, v_bottom_line. bind returns a binding only when that child is found
 * under the root and throws otherwise.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchCommonItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child; bind assigns the cast rootView to both this field and
   * rootView.
   */
  @NonNull
  public final LinearLayout llOutContainer;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchCommonItemNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOutContainer, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.llOutContainer = llOutContainer;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchCommonItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchCommonItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Adding the root to it is done
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.global_search_common_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchCommonItemNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first, so a root that is not a LinearLayout fails with a
    // ClassCastException before the bottom line is searched for.
    missingId: {
      LinearLayout llOutContainer = (LinearLayout) rootView;

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new GlobalSearchCommonItemNewsBinding((LinearLayout) rootView, llOutContainer,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
