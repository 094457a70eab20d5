/*
 * Holds typed references to the important-news item under a ConstraintLayout root: the
 * dot_line_down and dot_line_up views, the iv_icon view, and the news title and description text
 * views. Both inflate overloads pass the loaded root to bind, which checks the five children in
 * field order and throws naming the first one absent.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceItemImportantNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotLineDown;

  @NonNull
  public final View dotLineUp;

  /**
   * Typed as plain View, so any view class under iv_icon binds. Image-specific calls need a cast.
   */
  @NonNull
  public final View ivIcon;

  @NonNull
  public final AppCompatTextView tvNewsDesc;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private BalanceItemImportantNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotLineDown, @NonNull View dotLineUp, @NonNull View ivIcon,
      @NonNull AppCompatTextView tvNewsDesc, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.dotLineDown = dotLineDown;
    this.dotLineUp = dotLineUp;
    this.ivIcon = ivIcon;
    this.tvNewsDesc = tvNewsDesc;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemImportantNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemImportantNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout parameters. The root is added next only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.balance_item_important_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemImportantNewsBinding bind(@NonNull View rootView) {
    int id;
    // If the first three ids resolve but tv_news_desc does not, id still holds tv_news_desc at the
    // break and the message names it. tv_news_title is then not checked.
    missingId: {
      id = R.id.dot_line_down;
      View dotLineDown = ViewBindings.findChildViewById(rootView, id);
      if (dotLineDown == null) {
        break missingId;
      }

      id = R.id.dot_line_up;
      View dotLineUp = ViewBindings.findChildViewById(rootView, id);
      if (dotLineUp == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      View ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_news_desc;
      AppCompatTextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDesc == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BalanceItemImportantNewsBinding((ConstraintLayout) rootView, dotLineDown, dotLineUp,
          ivIcon, tvNewsDesc, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
