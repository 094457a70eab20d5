/*
 * Binds the date-tag layout, whose only required child is the tvDate text view under a
 * LinearLayoutCompat root. Inflation always goes through bind, which throws a NullPointerException
 * naming the resource if tvDate is missing and otherwise wraps the root and the text view.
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

import com.calnetor.iia.news.R;

public final class NewsViewDateTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  private NewsViewDateTagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsViewDateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsViewDateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added to
    // the parent by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.news_view_date_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsViewDateTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; a different root type
      // fails here with ClassCastException.
      return new NewsViewDateTagBinding((LinearLayoutCompat) rootView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
