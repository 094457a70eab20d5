/*
 * Binds the layout global_search_item_search_broker_report to seven final views: text views for
 * date, grade, mark, page, source and title, plus a bottom line view. Callers either inflate the
 * layout through one of the two inflate overloads or wrap an existing root with bind. Both paths
 * end in the same checked lookup sequence. A binding exists only if every child was found, and a
 * missing child stops the lookup at once with an exception naming that ID.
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

import com.calnetor.iia.search.R;

public final class GlobalSearchItemSearchBrokerReportBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemSearchBrokerReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvGrade, @NonNull TextView tvMark,
      @NonNull TextView tvPage, @NonNull TextView tvSource, @NonNull TextView tvTitle,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvGrade = tvGrade;
    this.tvMark = tvMark;
    this.tvPage = tvPage;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemSearchBrokerReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated view has no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSearchBrokerReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is kept separate from inflation so that the value passed to bind is always
    // the inflated root, never the parent.
    View root = inflater.inflate(R.layout.global_search_item_search_broker_report, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSearchBrokerReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // There are seven lookups in field order. If the layout lacks tv_mark but has tv_date and
    // tv_grade, the block exits at the third check, the lookups for tv_page onward never run, and
    // id holds R.id.tv_mark for the message.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and six of them share the type
      // TextView. Swapping two of them still compiles but wires the wrong view to a field.
      return new GlobalSearchItemSearchBrokerReportBinding((LinearLayout) rootView, tvDate, tvGrade,
          tvMark, tvPage, tvSource, tvTitle, vBottomLine);
    }
    // Runs only through a break, so id is the last ID tried and the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
