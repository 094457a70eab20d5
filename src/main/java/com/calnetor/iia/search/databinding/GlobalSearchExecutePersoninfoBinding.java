/*
 * Binds global_search_execute_personinfo, a LinearLayout holding three plain TextViews, twelve
 * ExpandableTextViews and a bottom line, and exposes each as a final field. inflate creates the
 * hierarchy and passes its root to bind. bind searches for all sixteen children in a fixed order,
 * stopping at the first missing one, and builds the binding only after every lookup succeeds. A
 * returned binding therefore has no null fields, and its fields keep pointing at the views found
 * at bind time.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;

public final class GlobalSearchExecutePersoninfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShow;

  @NonNull
  public final TextView personInfo;

  @NonNull
  public final TextView personName;

  /**
   * From here to tvTerm every field is typed ExpandableTextView, so code using them can call that
   * class's methods without casting.
   */
  @NonNull
  public final ExpandableTextView tvBirthday;

  @NonNull
  public final ExpandableTextView tvCompanyName;

  @NonNull
  public final ExpandableTextView tvEducation;

  @NonNull
  public final ExpandableTextView tvOrganization;

  @NonNull
  public final ExpandableTextView tvRank;

  @NonNull
  public final ExpandableTextView tvReportDate;

  @NonNull
  public final ExpandableTextView tvSex;

  @NonNull
  public final ExpandableTextView tvShareCount;

  @NonNull
  public final ExpandableTextView tvShareEvent;

  @NonNull
  public final ExpandableTextView tvShareRate;

  @NonNull
  public final ExpandableTextView tvShareValue;

  @NonNull
  public final ExpandableTextView tvTerm;

  @NonNull
  public final View vBottomLine;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share a type,
   * so a swapped pair would still compile but would put views in the wrong fields.
   */
  private GlobalSearchExecutePersoninfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShow, @NonNull TextView personInfo, @NonNull TextView personName,
      @NonNull ExpandableTextView tvBirthday, @NonNull ExpandableTextView tvCompanyName,
      @NonNull ExpandableTextView tvEducation, @NonNull ExpandableTextView tvOrganization,
      @NonNull ExpandableTextView tvRank, @NonNull ExpandableTextView tvReportDate,
      @NonNull ExpandableTextView tvSex, @NonNull ExpandableTextView tvShareCount,
      @NonNull ExpandableTextView tvShareEvent, @NonNull ExpandableTextView tvShareRate,
      @NonNull ExpandableTextView tvShareValue, @NonNull ExpandableTextView tvTerm,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.personInfo = personInfo;
    this.personName = personName;
    this.tvBirthday = tvBirthday;
    this.tvCompanyName = tvCompanyName;
    this.tvEducation = tvEducation;
    this.tvOrganization = tvOrganization;
    this.tvRank = tvRank;
    this.tvReportDate = tvReportDate;
    this.tvSex = tvSex;
    this.tvShareCount = tvShareCount;
    this.tvShareEvent = tvShareEvent;
    this.tvShareRate = tvShareRate;
    this.tvShareValue = tvShareValue;
    this.tvTerm = tvTerm;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchExecutePersoninfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchExecutePersoninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only affects how the root's layout params are built. The manual addView below
    // is what attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_execute_personinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchExecutePersoninfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before searching, so when a break leaves this block, id holds the
    // first child, in this order, that was not found.
    missingId: {
      id = R.id.btn_show;
      TextView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.person_info;
      TextView personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      // findChildViewById takes its type from the assignment. A view with this id that is not an
      // ExpandableTextView therefore throws a ClassCastException here instead of reaching the
      // missing-id path.
      ExpandableTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      ExpandableTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_education;
      ExpandableTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      ExpandableTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      ExpandableTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      ExpandableTextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      ExpandableTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      ExpandableTextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_event;
      ExpandableTextView tvShareEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareEvent == null) {
        break missingId;
      }

      id = R.id.tv_share_rate;
      ExpandableTextView tvShareRate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRate == null) {
        break missingId;
      }

      id = R.id.tv_share_value;
      ExpandableTextView tvShareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShareValue == null) {
        break missingId;
      }

      id = R.id.tv_term;
      ExpandableTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The bottom line is looked up last, so it is reported as missing only when all fifteen
      // earlier children are present.
      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast to LinearLayout can still
      // throw a ClassCastException if the layout's top view has another type.
      return new GlobalSearchExecutePersoninfoBinding((LinearLayout) rootView, btnShow, personInfo,
          personName, tvBirthday, tvCompanyName, tvEducation, tvOrganization, tvRank, tvReportDate,
          tvSex, tvShareCount, tvShareEvent, tvShareRate, tvShareValue, tvTerm, vBottomLine);
    }
    // For example, if tv_rank is absent, the break leaves id equal to R.id.tv_rank and the message
    // names that resource; later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
