/*
 * Binds the tuyere theme screen layout, whose root is a LinearLayoutCompat, to a title bar, a date
 * text view and a nested binding for the container view. inflate creates the tree and passes its
 * root to bind. bind looks each child up by id in order, wraps the container in
 * CommonMergeRecyclerViewStatusViewBinding, and either returns a complete instance or throws a
 * NullPointerException naming the missing id.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.databinding.CommonMergeRecyclerViewStatusViewBinding;
import com.calnetor.iia.news.R;

public final class NewsActivityThemeTuyereBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  /**
   * Holds a nested binding rather than a view, and the container's own child views are reached
   * through it.
   */
  @NonNull
  public final CommonMergeRecyclerViewStatusViewBinding container;

  @NonNull
  public final AppCompatTextView newsTvDate;

  private NewsActivityThemeTuyereBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DYTitleBar commonTitleBar,
      @NonNull CommonMergeRecyclerViewStatusViewBinding container,
      @NonNull AppCompatTextView newsTvDate) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.container = container;
    this.newsTvDate = newsTvDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityThemeTuyereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityThemeTuyereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, and parent only supplies
    // layout params. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.news_activity_theme_tuyere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityThemeTuyereBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.container;
      // Found as a plain View because only the nested binding's bind uses it, and that bind takes
      // this view as its own root.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The nested binding is built before newsTvDate is checked. If the date view is missing,
      // this binding is dropped and the exception names news_tv_date.
      CommonMergeRecyclerViewStatusViewBinding binding_container = CommonMergeRecyclerViewStatusViewBinding.bind(container);

      id = R.id.news_tv_date;
      AppCompatTextView newsTvDate = ViewBindings.findChildViewById(rootView, id);
      if (newsTvDate == null) {
        break missingId;
      }

      return new NewsActivityThemeTuyereBinding((LinearLayoutCompat) rootView, commonTitleBar,
          binding_container, newsTvDate);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
