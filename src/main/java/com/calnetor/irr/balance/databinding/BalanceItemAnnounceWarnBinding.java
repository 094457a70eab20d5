/*
 * Holds typed references to the announcement warning item's dot_line_down and dot_line_up views,
 * its circle image and its content text, under a ConstraintLayout root. Both inflate overloads
 * feed the loaded root to bind, which checks the four children in order and throws naming the
 * first one missing.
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

import com.calnetor.iia.module_common.view.image.RoundCornerImageView;
import com.calnetor.irr.balance.R;

public final class BalanceItemAnnounceWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotLineDown;

  @NonNull
  public final View dotLineUp;

  /**
   * The iv_circle view must be a RoundCornerImageView or a subclass, or the typed assignment in
   * bind throws.
   */
  @NonNull
  public final RoundCornerImageView ivCircle;

  @NonNull
  public final AppCompatTextView tvContent;

  private BalanceItemAnnounceWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotLineDown, @NonNull View dotLineUp, @NonNull RoundCornerImageView ivCircle,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.dotLineDown = dotLineDown;
    this.dotLineUp = dotLineUp;
    this.ivCircle = ivCircle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemAnnounceWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemAnnounceWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout parameters. The root is added next only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.balance_item_announce_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemAnnounceWarnBinding bind(@NonNull View rootView) {
    int id;
    // If dot_line_down and dot_line_up are found but iv_circle is not, the break leaves id on
    // iv_circle and the message names it. tv_content is then never looked up.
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

      id = R.id.iv_circle;
      RoundCornerImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BalanceItemAnnounceWarnBinding((ConstraintLayout) rootView, dotLineDown, dotLineUp,
          ivCircle, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
