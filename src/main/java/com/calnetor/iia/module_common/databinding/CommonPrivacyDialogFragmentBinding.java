/*
 * Binds the common_privacy_dialog_fragment layout, a ConstraintLayout root with nine required
 * children: agree and disagree buttons, a card, two divider views, a close image, a scroll view, a
 * TagsTextViewNoSkin for the content and a title. Both inflate overloads produce the tree and hand
 * its root to bind. bind searches the nine ids in a fixed order, stops at the first one absent and
 * throws naming it. Only when all nine are found is the binding built, so every public field is
 * non-null once a caller holds it.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.TagsTextViewNoSkin;

public final class CommonPrivacyDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAgree;

  @NonNull
  public final AppCompatTextView btnDisagree;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TagsTextViewNoSkin tvPrivacyContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonPrivacyDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAgree, @NonNull AppCompatTextView btnDisagree,
      @NonNull CardView cardView, @NonNull View dividerView1, @NonNull View dividerView2,
      @NonNull AppCompatImageView ivClose, @NonNull ScrollView scrollView,
      @NonNull TagsTextViewNoSkin tvPrivacyContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.cardView = cardView;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPrivacyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater and stays detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPrivacyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the result the layout root that bind expects. When attachToParent
    // is true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_privacy_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPrivacyDialogFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in "id".
    int id;
    missingId: {
      // Lookups run in constructor parameter order, from btnAgree first to tvTitle last.
      id = R.id.btnAgree;
      AppCompatTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      AppCompatTextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Both dividers are plain Views, so a view of any type under these ids is accepted.
      id = R.id.dividerView1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.dividerView2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvPrivacyContent;
      // Assigning to TagsTextViewNoSkin casts the found view, so a view of another type under
      // tvPrivacyContent throws ClassCastException.
      TagsTextViewNoSkin tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new CommonPrivacyDialogFragmentBinding((ConstraintLayout) rootView, btnAgree,
          btnDisagree, cardView, dividerView1, dividerView2, ivClose, scrollView, tvPrivacyContent,
          tvTitle);
    }
    // For example, if ivClose and tvTitle are both missing, lookup stops at ivClose and the
    // message names only ivClose. The missing tvTitle is reported only once ivClose is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
