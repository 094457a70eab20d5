/*
 * Holds the search_item_keyword layout, whose root is itself the single text view, so rootView and
 * tvKeyword reference one object. Inflating delegates to bind, which makes no id lookups and only
 * checks for null and casts.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class SearchItemKeywordBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same instance as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final AppCompatTextView tvKeyword;

  private SearchItemKeywordBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvKeyword) {
    this.rootView = rootView;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemKeywordBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so null is rejected explicitly with an exception naming the
    // parameter. A root that is not an AppCompatTextView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvKeyword = (AppCompatTextView) rootView;

    return new SearchItemKeywordBinding((AppCompatTextView) rootView, tvKeyword);
  }
}
