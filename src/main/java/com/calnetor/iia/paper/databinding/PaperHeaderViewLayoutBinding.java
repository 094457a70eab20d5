/*
 * Inflates or adopts the paper_header_view_layout view tree and exposes its ShadowLayout root and
 * the children it needs as typed, non-null public fields. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance has passed the check that
 * each required child exists. bind looks the children up in a fixed order inside a labeled block.
 * The first id that is not found breaks out, and its resource name goes into a
 * NullPointerException. The root is used twice, as rootView and as paperClContainer, and is cast
 * rather than searched for.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.module_common.view.button.SwitchButton;
import com.calnetor.iia.paper.R;

public final class PaperHeaderViewLayoutBinding implements ViewBinding {
  /**
   * Private, and the same object as paperClContainer; callers reach it through getRoot.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Not found by id: bind casts the root view itself into this field, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final ShadowLayout paperClContainer;

  /**
   * The three guidelines are looked up like any other child, so removing one from the layout makes
   * bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline paperGlLine025;

  @NonNull
  public final Guideline paperGlLine05;

  @NonNull
  public final Guideline paperGlLine0727;

  @NonNull
  public final AppCompatImageView paperIvWechat;

  @NonNull
  public final SwitchButton paperSbSwitch;

  @NonNull
  public final AppCompatTextView paperTvAnnounceCt;

  @NonNull
  public final AppCompatTextView paperTvAnnounceTitle;

  @NonNull
  public final AppCompatTextView paperTvClueCt;

  @NonNull
  public final AppCompatTextView paperTvClueTitle;

  @NonNull
  public final AppCompatTextView paperTvDate;

  @NonNull
  public final AppCompatTextView paperTvPrompt;

  @NonNull
  public final AppCompatTextView paperTvPushTitle;

  @NonNull
  public final AppCompatTextView paperTvReportCt;

  @NonNull
  public final AppCompatTextView paperTvReportTitle;

  @NonNull
  public final AppCompatTextView paperTvWeek;

  /**
   * The area and line fields are typed as plain View, so the layout may change their view class
   * without touching this type, as long as the ids stay.
   */
  @NonNull
  public final View paperVAnnounceArea;

  @NonNull
  public final View paperVClueArea;

  @NonNull
  public final View paperVDateArea;

  @NonNull
  public final View paperVLine;

  @NonNull
  public final View paperVReportArea;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null; the constructor just stores the references.
   */
  private PaperHeaderViewLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout paperClContainer, @NonNull Guideline paperGlLine025,
      @NonNull Guideline paperGlLine05, @NonNull Guideline paperGlLine0727,
      @NonNull AppCompatImageView paperIvWechat, @NonNull SwitchButton paperSbSwitch,
      @NonNull AppCompatTextView paperTvAnnounceCt,
      @NonNull AppCompatTextView paperTvAnnounceTitle, @NonNull AppCompatTextView paperTvClueCt,
      @NonNull AppCompatTextView paperTvClueTitle, @NonNull AppCompatTextView paperTvDate,
      @NonNull AppCompatTextView paperTvPrompt, @NonNull AppCompatTextView paperTvPushTitle,
      @NonNull AppCompatTextView paperTvReportCt, @NonNull AppCompatTextView paperTvReportTitle,
      @NonNull AppCompatTextView paperTvWeek, @NonNull View paperVAnnounceArea,
      @NonNull View paperVClueArea, @NonNull View paperVDateArea, @NonNull View paperVLine,
      @NonNull View paperVReportArea) {
    this.rootView = rootView;
    this.paperClContainer = paperClContainer;
    this.paperGlLine025 = paperGlLine025;
    this.paperGlLine05 = paperGlLine05;
    this.paperGlLine0727 = paperGlLine0727;
    this.paperIvWechat = paperIvWechat;
    this.paperSbSwitch = paperSbSwitch;
    this.paperTvAnnounceCt = paperTvAnnounceCt;
    this.paperTvAnnounceTitle = paperTvAnnounceTitle;
    this.paperTvClueCt = paperTvClueCt;
    this.paperTvClueTitle = paperTvClueTitle;
    this.paperTvDate = paperTvDate;
    this.paperTvPrompt = paperTvPrompt;
    this.paperTvPushTitle = paperTvPushTitle;
    this.paperTvReportCt = paperTvReportCt;
    this.paperTvReportTitle = paperTvReportTitle;
    this.paperTvWeek = paperTvWeek;
    this.paperVAnnounceArea = paperVAnnounceArea;
    this.paperVClueArea = paperVClueArea;
    this.paperVDateArea = paperVDateArea;
    this.paperVLine = paperVLine;
    this.paperVReportArea = paperVReportArea;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only lets the inflater build
    // layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.paper_header_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // the return inside the block skips the throw below.
    missingId: {
      // rootView must be a ShadowLayout, or this cast throws a ClassCastException before any
      // lookup is made.
      ShadowLayout paperClContainer = (ShadowLayout) rootView;

      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported: with both paper_gl_line_05 and paper_tv_date gone, the message names
      // paper_gl_line_05.
      id = R.id.paper_gl_line_025;
      Guideline paperGlLine025 = ViewBindings.findChildViewById(rootView, id);
      if (paperGlLine025 == null) {
        break missingId;
      }

      id = R.id.paper_gl_line_05;
      Guideline paperGlLine05 = ViewBindings.findChildViewById(rootView, id);
      if (paperGlLine05 == null) {
        break missingId;
      }

      id = R.id.paper_gl_line_0727;
      Guideline paperGlLine0727 = ViewBindings.findChildViewById(rootView, id);
      if (paperGlLine0727 == null) {
        break missingId;
      }

      id = R.id.paper_iv_wechat;
      AppCompatImageView paperIvWechat = ViewBindings.findChildViewById(rootView, id);
      if (paperIvWechat == null) {
        break missingId;
      }

      id = R.id.paper_sb_switch;
      SwitchButton paperSbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paperSbSwitch == null) {
        break missingId;
      }

      id = R.id.paper_tv_announce_ct;
      AppCompatTextView paperTvAnnounceCt = ViewBindings.findChildViewById(rootView, id);
      if (paperTvAnnounceCt == null) {
        break missingId;
      }

      id = R.id.paper_tv_announce_title;
      AppCompatTextView paperTvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTvAnnounceTitle == null) {
        break missingId;
      }

      id = R.id.paper_tv_clue_ct;
      AppCompatTextView paperTvClueCt = ViewBindings.findChildViewById(rootView, id);
      if (paperTvClueCt == null) {
        break missingId;
      }

      id = R.id.paper_tv_clue_title;
      AppCompatTextView paperTvClueTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTvClueTitle == null) {
        break missingId;
      }

      id = R.id.paper_tv_date;
      AppCompatTextView paperTvDate = ViewBindings.findChildViewById(rootView, id);
      if (paperTvDate == null) {
        break missingId;
      }

      id = R.id.paper_tv_prompt;
      AppCompatTextView paperTvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (paperTvPrompt == null) {
        break missingId;
      }

      id = R.id.paper_tv_push_title;
      AppCompatTextView paperTvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTvPushTitle == null) {
        break missingId;
      }

      id = R.id.paper_tv_report_ct;
      AppCompatTextView paperTvReportCt = ViewBindings.findChildViewById(rootView, id);
      if (paperTvReportCt == null) {
        break missingId;
      }

      id = R.id.paper_tv_report_title;
      AppCompatTextView paperTvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTvReportTitle == null) {
        break missingId;
      }

      id = R.id.paper_tv_week;
      AppCompatTextView paperTvWeek = ViewBindings.findChildViewById(rootView, id);
      if (paperTvWeek == null) {
        break missingId;
      }

      id = R.id.paper_v_announce_area;
      View paperVAnnounceArea = ViewBindings.findChildViewById(rootView, id);
      if (paperVAnnounceArea == null) {
        break missingId;
      }

      id = R.id.paper_v_clue_area;
      View paperVClueArea = ViewBindings.findChildViewById(rootView, id);
      if (paperVClueArea == null) {
        break missingId;
      }

      id = R.id.paper_v_date_area;
      View paperVDateArea = ViewBindings.findChildViewById(rootView, id);
      if (paperVDateArea == null) {
        break missingId;
      }

      id = R.id.paper_v_line;
      View paperVLine = ViewBindings.findChildViewById(rootView, id);
      if (paperVLine == null) {
        break missingId;
      }

      id = R.id.paper_v_report_area;
      View paperVReportArea = ViewBindings.findChildViewById(rootView, id);
      if (paperVReportArea == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both root fields end up holding the same object.
      return new PaperHeaderViewLayoutBinding((ShadowLayout) rootView, paperClContainer,
          paperGlLine025, paperGlLine05, paperGlLine0727, paperIvWechat, paperSbSwitch,
          paperTvAnnounceCt, paperTvAnnounceTitle, paperTvClueCt, paperTvClueTitle, paperTvDate,
          paperTvPrompt, paperTvPushTitle, paperTvReportCt, paperTvReportTitle, paperTvWeek,
          paperVAnnounceArea, paperVClueArea, paperVDateArea, paperVLine, paperVReportArea);
    }
    // getResourceName gives the full package:type/entry name of the id, for example one ending in
    // id/paper_tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches the caller of inflate or bind without any
    // declaration; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
