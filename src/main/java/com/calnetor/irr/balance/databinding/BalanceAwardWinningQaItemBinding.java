/*
 * Binds the views of the balance_award_winning_qa_item resource, whose root is a ConstraintLayout.
 * The inflate overloads create the tree and hand it to bind. bind finds an icon and seven text
 * views by id, checking each one, and then calls the private constructor. The root is exposed both
 * through getRoot and as llContent, which are one object. A missing child makes bind throw with
 * that child's id in the message. A child with the right id but the wrong class fails with
 * ClassCastException instead.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceAwardWinningQaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView tvAnswerContent;

  @NonNull
  public final AppCompatTextView tvAnswerDate;

  @NonNull
  public final AppCompatTextView tvAnswerDetail;

  @NonNull
  public final AppCompatTextView tvAnswerLabel;

  @NonNull
  public final AppCompatTextView tvAnswerNickname;

  @NonNull
  public final AppCompatTextView tvRewardCash;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every looked-up argument was checked for null. rootView and
   * llContent arrive as the same reference.
   */
  private BalanceAwardWinningQaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout llContent,
      @NonNull AppCompatTextView tvAnswerContent, @NonNull AppCompatTextView tvAnswerDate,
      @NonNull AppCompatTextView tvAnswerDetail, @NonNull AppCompatTextView tvAnswerLabel,
      @NonNull AppCompatTextView tvAnswerNickname, @NonNull AppCompatTextView tvRewardCash,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerDate = tvAnswerDate;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvAnswerLabel = tvAnswerLabel;
    this.tvAnswerNickname = tvAnswerNickname;
    this.tvRewardCash = tvRewardCash;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceAwardWinningQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceAwardWinningQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. If attachToParent is true, addView is called
    // explicitly, which requires parent to be non-null; a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.balance_award_winning_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceAwardWinningQaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order written. If iv_icon and tv_title are both missing, the message
      // names only iv_icon, because the block is left at the first failure.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here, before
      // the later text views are checked.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tv_answer_content;
      AppCompatTextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_date;
      AppCompatTextView tvAnswerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDate == null) {
        break missingId;
      }

      id = R.id.tv_answer_detail;
      AppCompatTextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      id = R.id.tv_answer_label;
      AppCompatTextView tvAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLabel == null) {
        break missingId;
      }

      id = R.id.tv_answer_nickname;
      AppCompatTextView tvAnswerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerNickname == null) {
        break missingId;
      }

      id = R.id.tv_reward_cash;
      AppCompatTextView tvRewardCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCash == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llContent are passed the same ConstraintLayout, so a change made through
      // either field shows on the other and on getRoot.
      return new BalanceAwardWinningQaItemBinding((ConstraintLayout) rootView, ivIcon, llContent,
          tvAnswerContent, tvAnswerDate, tvAnswerDetail, tvAnswerLabel, tvAnswerNickname,
          tvRewardCash, tvTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
