/*
 * Binds the media player screen: a ConstraintLayout root holding playback buttons, a speed
 * control, a cover image, a progress seek bar, a title bar, text labels, a guideline, and intro
 * and locked-shade overlay views. inflate creates the root and hands it to bind, which looks up
 * the fifteen required children in field order. The first child not found ends the lookups and
 * triggers a NullPointerException naming that resource. A binding object exists only when all
 * fifteen are present, so every public field is non-null.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.media.player.IndicatorSeekBar;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.clue.player.AudioIntroductionView;
import com.calnetor.iia.news.clue.player.AudioLockedShadeView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnControl;

  @NonNull
  public final AppCompatImageView btnList;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPre;

  @NonNull
  public final LinearLayoutCompat btnSpeed;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final Guideline glCenterVertical;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final IndicatorSeekBar sbProgress;

  @NonNull
  public final DYTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvList;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AudioIntroductionView vIntro;

  @NonNull
  public final AudioLockedShadeView vLockedShade;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has passed.
   */
  private NewsActivityMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnControl, @NonNull AppCompatImageView btnList,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPre,
      @NonNull LinearLayoutCompat btnSpeed, @NonNull FrameLayout flCover,
      @NonNull Guideline glCenterVertical, @NonNull CircleImageView ivCover,
      @NonNull IndicatorSeekBar sbProgress, @NonNull DYTitleBar titleBar,
      @NonNull AppCompatTextView tvList, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView tvTitle, @NonNull AudioIntroductionView vIntro,
      @NonNull AudioLockedShadeView vLockedShade) {
    this.rootView = rootView;
    this.btnControl = btnControl;
    this.btnList = btnList;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnSpeed = btnSpeed;
    this.flCover = flCover;
    this.glCenterVertical = glCenterVertical;
    this.ivCover = ivCover;
    this.sbProgress = sbProgress;
    this.titleBar = titleBar;
    this.tvList = tvList;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.vIntro = vIntro;
    this.vLockedShade = vLockedShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added manually afterwards, so bind gets the layout
    // root itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the failing resource.
    missingId: {
      // Lookups run in this fixed order; if both btn_control and btn_list are missing, only
      // btn_control is reported, since the first break ends the search.
      id = R.id.btn_control;
      AppCompatImageView btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      id = R.id.btn_list;
      AppCompatImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      AppCompatImageView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      LinearLayoutCompat btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      // The Guideline is looked up and required like any visible child, so removing it from the
      // layout makes bind throw.
      id = R.id.gl_center_vertical;
      Guideline glCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (glCenterVertical == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      IndicatorSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DYTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_list;
      AppCompatTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last two lookups get the intro and locked-shade views, using the same null check as
      // the rest.
      id = R.id.v_intro;
      AudioIntroductionView vIntro = ViewBindings.findChildViewById(rootView, id);
      if (vIntro == null) {
        break missingId;
      }

      id = R.id.v_locked_shade;
      AudioLockedShadeView vLockedShade = ViewBindings.findChildViewById(rootView, id);
      if (vLockedShade == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the cast requires the layout root to be
      // a ConstraintLayout.
      return new NewsActivityMediaPlayerBinding((ConstraintLayout) rootView, btnControl, btnList,
          btnNext, btnPre, btnSpeed, flCover, glCenterVertical, ivCover, sbProgress, titleBar,
          tvList, tvSpeed, tvTitle, vIntro, vLockedShade);
    }
    // getResourceName turns the numeric id left in id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so callers see a missing view as that
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
