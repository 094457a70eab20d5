/*
 * Inflates the empty-state layout and exposes its icon, progress bar, message text and jump button
 * once bind has found each by id. Binding fails as a whole: any missing view throws, naming the
 * first one absent.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.news.R;

/**
 * Binds the ll_content container of R.layout.news_self_clue_empty_layout: the empty, loading and failure states of the self clue list.
 */
public final class NewsSelfClueEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Typed as a text view, so it takes text like the message does.
   */
  @NonNull
  public final AppCompatTextView btnJump;

  private NewsSelfClueEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon,
      @NonNull ProgressBar pbProgressBar,
      @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView btnJump) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pbProgressBar = pbProgressBar;
    this.tvContent = tvContent;
    this.btnJump = btnJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSelfClueEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSelfClueEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_self_clue_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSelfClueEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order; the first null breaks out with id still naming it.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pb_progress_bar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      AppCompatTextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      // All four views were found; the root must be a LinearLayout for this cast.
      return new NewsSelfClueEmptyLayoutBinding((LinearLayout) rootView, ivIcon, pbProgressBar, tvContent, btnJump);
    }
    // Example: a layout lacking pb_progress_bar throws after ivIcon is found, naming
    // pb_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
