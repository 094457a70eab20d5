/*
 * Binds the status layout news_theme_potential_status_view: three ConstraintLayout Groups, two
 * image views, a text view and a ProgressBar. The root is exposed both through getRoot and as the
 * newsClContainer field. Either inflate overload ends in bind, which takes the container from the
 * root itself and then looks up the seven children in a fixed order. All seven must be present,
 * and the first one missing aborts with an exception naming its id. Each Group sets visibility for
 * all the views it references as one unit.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsThemePotentialStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields; a change made through
   * either one affects the same view.
   */
  @NonNull
  public final ConstraintLayout newsClContainer;

  /**
   * A Group holds no children; it applies its visibility to the views it references.
   */
  @NonNull
  public final Group newsGroupAichatStatusFailed;

  @NonNull
  public final Group newsGroupAichatStatusLoading;

  @NonNull
  public final Group newsGroupAichatStatusNoData;

  @NonNull
  public final AppCompatImageView newsIvStatusFailed;

  @NonNull
  public final AppCompatImageView newsIvStatusNoDataIcon;

  /**
   * Looked up as an AppCompatTextView, whatever the iv in its name suggests.
   */
  @NonNull
  public final AppCompatTextView newsIvStatusNoDataTxt;

  @NonNull
  public final ProgressBar newsPbLoading;

  /**
   * Private, so instances come only from bind, once every child view has been found.
   */
  private NewsThemePotentialStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsClContainer, @NonNull Group newsGroupAichatStatusFailed,
      @NonNull Group newsGroupAichatStatusLoading, @NonNull Group newsGroupAichatStatusNoData,
      @NonNull AppCompatImageView newsIvStatusFailed,
      @NonNull AppCompatImageView newsIvStatusNoDataIcon,
      @NonNull AppCompatTextView newsIvStatusNoDataTxt, @NonNull ProgressBar newsPbLoading) {
    this.rootView = rootView;
    this.newsClContainer = newsClContainer;
    this.newsGroupAichatStatusFailed = newsGroupAichatStatusFailed;
    this.newsGroupAichatStatusLoading = newsGroupAichatStatusLoading;
    this.newsGroupAichatStatusNoData = newsGroupAichatStatusNoData;
    this.newsIvStatusFailed = newsIvStatusFailed;
    this.newsIvStatusNoDataIcon = newsIvStatusNoDataIcon;
    this.newsIvStatusNoDataTxt = newsIvStatusNoDataTxt;
    this.newsPbLoading = newsPbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemePotentialStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemePotentialStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is this layout's ConstraintLayout and not the parent
    // that inflate would return after attaching.
    View root = inflater.inflate(R.layout.news_theme_potential_status_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemePotentialStatusViewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The container is the root cast directly, not searched for, because findChildViewById only
      // searches the root's descendants. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any lookup runs.
      ConstraintLayout newsClContainer = (ConstraintLayout) rootView;

      id = R.id.news_group_aichat_status_failed;
      Group newsGroupAichatStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupAichatStatusFailed == null) {
        break missingId;
      }

      id = R.id.news_group_aichat_status_loading;
      Group newsGroupAichatStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupAichatStatusLoading == null) {
        break missingId;
      }

      id = R.id.news_group_aichat_status_no_data;
      Group newsGroupAichatStatusNoData = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupAichatStatusNoData == null) {
        break missingId;
      }

      id = R.id.news_iv_status_failed;
      AppCompatImageView newsIvStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (newsIvStatusFailed == null) {
        break missingId;
      }

      id = R.id.news_iv_status_no_data_icon;
      AppCompatImageView newsIvStatusNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsIvStatusNoDataIcon == null) {
        break missingId;
      }

      // Expected as an AppCompatTextView; findChildViewById is generic, so a view of another type
      // under this id throws ClassCastException at this assignment.
      id = R.id.news_iv_status_no_data_txt;
      AppCompatTextView newsIvStatusNoDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsIvStatusNoDataTxt == null) {
        break missingId;
      }

      id = R.id.news_pb_loading;
      ProgressBar newsPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (newsPbLoading == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first two constructor arguments are the same
      // reference.
      return new NewsThemePotentialStatusViewBinding((ConstraintLayout) rootView, newsClContainer,
          newsGroupAichatStatusFailed, newsGroupAichatStatusLoading, newsGroupAichatStatusNoData,
          newsIvStatusFailed, newsIvStatusNoDataIcon, newsIvStatusNoDataTxt, newsPbLoading);
    }
    // Example: if news_group_aichat_status_loading is missing, id still holds that value at the
    // break, so the message names it, and news_group_aichat_status_no_data and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
