/*
 * Binds the news_theme_main_info_card layout, rooted at a ShadowLayout, to 25 typed child views:
 * FrameLayout and ConstraintLayout containers, five Guidelines, two constraint Groups, image
 * views, plain Views, a ThemeTuyereCard, a text view and six AppCompatRadioButtons. inflate builds
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind; bind may also wrap a root inflated elsewhere. bind looks up all 25 ids in a fixed order
 * and constructs the instance only when each one is found. As a result every public field is
 * non-null, and the first missing id in that order is the one reported.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.theme.tuyere.item.ThemeTuyereCard;

public final class NewsThemeMainInfoCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Typed as FrameLayout, so the view under news_cl_plate_list must be a FrameLayout or a
   * subclass; any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout newsClPlateList;

  @NonNull
  public final ConstraintLayout newsClThemePlateAll;

  @NonNull
  public final FrameLayout newsClThemePlateOne;

  @NonNull
  public final ConstraintLayout newsClThemePlateTwo;

  /**
   * Five Guideline references follow. Guidelines draw nothing, but bind still requires each one,
   * so removing any of them from the layout makes binding fail.
   */
  @NonNull
  public final Guideline newsGlV027;

  @NonNull
  public final Guideline newsGlV036;

  @NonNull
  public final Guideline newsGlV063;

  @NonNull
  public final Guideline newsGlV072;

  @NonNull
  public final Guideline newsGlV205;

  /**
   * Both Groups are ConstraintHelper views and are looked up by id like any other child.
   */
  @NonNull
  public final Group newsGroupThemeClue;

  @NonNull
  public final Group newsGroupThemeList;

  @NonNull
  public final AppCompatImageView newsIvBtn1;

  @NonNull
  public final AppCompatImageView newsIvBtn2;

  /**
   * Typed as plain View, so only View methods are available without a cast, and a view of any
   * class binds under this id.
   */
  @NonNull
  public final View newsIvThemeInfoTopBg;

  @NonNull
  public final AppCompatImageView newsIvThemeLogo;

  @NonNull
  public final View newsThemeClueArea;

  @NonNull
  public final ThemeTuyereCard newsThemeTuyere;

  @NonNull
  public final AppCompatTextView newsTvThemeClue;

  /**
   * First of six radio button fields. Each is held separately, and nothing in this class ties them
   * to one another.
   */
  @NonNull
  public final AppCompatRadioButton newsTvThemePart1;

  @NonNull
  public final AppCompatRadioButton newsTvThemePart2;

  @NonNull
  public final AppCompatRadioButton newsTvThemePart21;

  @NonNull
  public final AppCompatRadioButton newsTvThemePart22;

  @NonNull
  public final AppCompatRadioButton newsTvThemePart3;

  @NonNull
  public final AppCompatRadioButton newsTvThemePart31;

  @NonNull
  public final View newsVThemeLogoArea;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no argument is
   * null.
   */
  private NewsThemeMainInfoCardBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout newsClPlateList, @NonNull ConstraintLayout newsClThemePlateAll,
      @NonNull FrameLayout newsClThemePlateOne, @NonNull ConstraintLayout newsClThemePlateTwo,
      @NonNull Guideline newsGlV027, @NonNull Guideline newsGlV036, @NonNull Guideline newsGlV063,
      @NonNull Guideline newsGlV072, @NonNull Guideline newsGlV205, @NonNull Group newsGroupThemeClue,
      @NonNull Group newsGroupThemeList, @NonNull AppCompatImageView newsIvBtn1,
      @NonNull AppCompatImageView newsIvBtn2, @NonNull View newsIvThemeInfoTopBg,
      @NonNull AppCompatImageView newsIvThemeLogo, @NonNull View newsThemeClueArea,
      @NonNull ThemeTuyereCard newsThemeTuyere, @NonNull AppCompatTextView newsTvThemeClue,
      @NonNull AppCompatRadioButton newsTvThemePart1, @NonNull AppCompatRadioButton newsTvThemePart2,
      @NonNull AppCompatRadioButton newsTvThemePart21, @NonNull AppCompatRadioButton newsTvThemePart22,
      @NonNull AppCompatRadioButton newsTvThemePart3, @NonNull AppCompatRadioButton newsTvThemePart31,
      @NonNull View newsVThemeLogoArea) {
    this.rootView = rootView;
    this.newsClPlateList = newsClPlateList;
    this.newsClThemePlateAll = newsClThemePlateAll;
    this.newsClThemePlateOne = newsClThemePlateOne;
    this.newsClThemePlateTwo = newsClThemePlateTwo;
    this.newsGlV027 = newsGlV027;
    this.newsGlV036 = newsGlV036;
    this.newsGlV063 = newsGlV063;
    this.newsGlV072 = newsGlV072;
    this.newsGlV205 = newsGlV205;
    this.newsGroupThemeClue = newsGroupThemeClue;
    this.newsGroupThemeList = newsGroupThemeList;
    this.newsIvBtn1 = newsIvBtn1;
    this.newsIvBtn2 = newsIvBtn2;
    this.newsIvThemeInfoTopBg = newsIvThemeInfoTopBg;
    this.newsIvThemeLogo = newsIvThemeLogo;
    this.newsThemeClueArea = newsThemeClueArea;
    this.newsThemeTuyere = newsThemeTuyere;
    this.newsTvThemeClue = newsTvThemeClue;
    this.newsTvThemePart1 = newsTvThemePart1;
    this.newsTvThemePart2 = newsTvThemePart2;
    this.newsTvThemePart21 = newsTvThemePart21;
    this.newsTvThemePart22 = newsTvThemePart22;
    this.newsTvThemePart3 = newsTvThemePart3;
    this.newsTvThemePart31 = newsTvThemePart31;
    this.newsVThemeLogoArea = newsVThemeLogoArea;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemeMainInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are ignored and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemeMainInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_theme_main_info_card, parent, false);
    // Attaching is done here, after a detached inflate, so a true attachToParent requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemeMainInfoCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The lookups run in field order and each one overwrites id first. If news_cl_plate_list and
      // news_cl_theme_plate_all are found but news_cl_theme_plate_one is not, the break leaves id
      // on news_cl_theme_plate_one and the remaining 22 ids are never searched.
      id = R.id.news_cl_plate_list;
      FrameLayout newsClPlateList = ViewBindings.findChildViewById(rootView, id);
      if (newsClPlateList == null) {
        break missingId;
      }

      id = R.id.news_cl_theme_plate_all;
      ConstraintLayout newsClThemePlateAll = ViewBindings.findChildViewById(rootView, id);
      if (newsClThemePlateAll == null) {
        break missingId;
      }

      id = R.id.news_cl_theme_plate_one;
      FrameLayout newsClThemePlateOne = ViewBindings.findChildViewById(rootView, id);
      if (newsClThemePlateOne == null) {
        break missingId;
      }

      id = R.id.news_cl_theme_plate_two;
      ConstraintLayout newsClThemePlateTwo = ViewBindings.findChildViewById(rootView, id);
      if (newsClThemePlateTwo == null) {
        break missingId;
      }

      id = R.id.news_gl_v_027;
      Guideline newsGlV027 = ViewBindings.findChildViewById(rootView, id);
      if (newsGlV027 == null) {
        break missingId;
      }

      id = R.id.news_gl_v_036;
      Guideline newsGlV036 = ViewBindings.findChildViewById(rootView, id);
      if (newsGlV036 == null) {
        break missingId;
      }

      id = R.id.news_gl_v_063;
      Guideline newsGlV063 = ViewBindings.findChildViewById(rootView, id);
      if (newsGlV063 == null) {
        break missingId;
      }

      id = R.id.news_gl_v_072;
      Guideline newsGlV072 = ViewBindings.findChildViewById(rootView, id);
      if (newsGlV072 == null) {
        break missingId;
      }

      id = R.id.news_gl_v_2_05;
      Guideline newsGlV205 = ViewBindings.findChildViewById(rootView, id);
      if (newsGlV205 == null) {
        break missingId;
      }

      id = R.id.news_group_theme_clue;
      Group newsGroupThemeClue = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupThemeClue == null) {
        break missingId;
      }

      id = R.id.news_group_theme_list;
      Group newsGroupThemeList = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupThemeList == null) {
        break missingId;
      }

      id = R.id.news_iv_btn_1;
      AppCompatImageView newsIvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (newsIvBtn1 == null) {
        break missingId;
      }

      id = R.id.news_iv_btn_2;
      AppCompatImageView newsIvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (newsIvBtn2 == null) {
        break missingId;
      }

      id = R.id.news_iv_theme_info_top_bg;
      View newsIvThemeInfoTopBg = ViewBindings.findChildViewById(rootView, id);
      if (newsIvThemeInfoTopBg == null) {
        break missingId;
      }

      id = R.id.news_iv_theme_logo;
      AppCompatImageView newsIvThemeLogo = ViewBindings.findChildViewById(rootView, id);
      if (newsIvThemeLogo == null) {
        break missingId;
      }

      id = R.id.news_theme_clue_area;
      View newsThemeClueArea = ViewBindings.findChildViewById(rootView, id);
      if (newsThemeClueArea == null) {
        break missingId;
      }

      // findChildViewById searches only rootView's descendants and returns the view unchecked. The
      // assignment casts it, so a view of the wrong type throws ClassCastException before the null
      // check is reached.
      id = R.id.news_theme_tuyere;
      ThemeTuyereCard newsThemeTuyere = ViewBindings.findChildViewById(rootView, id);
      if (newsThemeTuyere == null) {
        break missingId;
      }

      id = R.id.news_tv_theme_clue;
      AppCompatTextView newsTvThemeClue = ViewBindings.findChildViewById(rootView, id);
      if (newsTvThemeClue == null) {
        break missingId;
      }

      // The six radio buttons are looked up in name order. A missing news_tv_theme_part_2_1, for
      // example, is reported only if parts 1 and 2 were both found.
      id = R.id.news_tv_theme_part_1;
      AppCompatRadioButton newsTvThemePart1 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvThemePart1 == null) {
        break missingId;
      }

      id = R.id.news_tv_theme_part_2;
      AppCompatRadioButton newsTvThemePart2 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvThemePart2 == null) {
        break missingId;
      }

      id = R.id.news_tv_theme_part_2_1;
      AppCompatRadioButton newsTvThemePart21 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvThemePart21 == null) {
        break missingId;
      }

      id = R.id.news_tv_theme_part_2_2;
      AppCompatRadioButton newsTvThemePart22 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvThemePart22 == null) {
        break missingId;
      }

      id = R.id.news_tv_theme_part_3;
      AppCompatRadioButton newsTvThemePart3 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvThemePart3 == null) {
        break missingId;
      }

      id = R.id.news_tv_theme_part_3_1;
      AppCompatRadioButton newsTvThemePart31 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvThemePart31 == null) {
        break missingId;
      }

      id = R.id.news_v_theme_logo_area;
      View newsVThemeLogoArea = ViewBindings.findChildViewById(rootView, id);
      if (newsVThemeLogoArea == null) {
        break missingId;
      }

      // The cast needs the root to be a ShadowLayout. rootView itself is never matched by the
      // lookups above, so an id placed on the root does not satisfy any field.
      return new NewsThemeMainInfoCardBinding((ShadowLayout) rootView, newsClPlateList,
          newsClThemePlateAll, newsClThemePlateOne, newsClThemePlateTwo, newsGlV027, newsGlV036,
          newsGlV063, newsGlV072, newsGlV205, newsGroupThemeClue, newsGroupThemeList, newsIvBtn1,
          newsIvBtn2, newsIvThemeInfoTopBg, newsIvThemeLogo, newsThemeClueArea, newsThemeTuyere,
          newsTvThemeClue, newsTvThemePart1, newsTvThemePart2, newsTvThemePart21, newsTvThemePart22,
          newsTvThemePart3, newsTvThemePart31, newsVThemeLogoArea);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
