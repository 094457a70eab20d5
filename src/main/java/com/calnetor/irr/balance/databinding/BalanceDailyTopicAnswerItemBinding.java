/*
 * Wraps the balance_daily_topic_answer_item layout, whose root is a ConstraintLayout holding one
 * required text view, tv_content. inflate builds the layout and delegates to bind, which looks up
 * that view and either returns the binding or throws an exception naming the missing id.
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

public final class BalanceDailyTopicAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private BalanceDailyTopicAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceDailyTopicAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceDailyTopicAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balance_daily_topic_answer_item, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceDailyTopicAnswerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This is reached only when tv_content was found, and the cast requires the root view to be
      // a ConstraintLayout.
      return new BalanceDailyTopicAnswerItemBinding((ConstraintLayout) rootView, tvContent);
    }
    // id still holds R.id.tv_content here, since it is the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
