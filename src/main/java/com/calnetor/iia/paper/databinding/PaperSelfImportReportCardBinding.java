/*
 * Gives typed access to the self-import report card's title view and its stock list. inflate
 * creates the layout, attaches it if asked, and calls bind. bind requires both children and a
 * LinearLayout root. The holder then exposes the RecyclerView and the CardTitleView as final
 * fields for the card code to fill.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.v2.morning.base.CardTitleView;

/**
 * Binds the ll_content of paper_self_import_report_card: the card title and the list of stocks with their reports.
 */
public final class PaperSelfImportReportCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final CardTitleView ctvTitle;

  private PaperSelfImportReportCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull CardTitleView ctvTitle) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.ctvTitle = ctvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperSelfImportReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperSelfImportReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent, if any, only provides layout
    // params until addView below.
    View root = inflater.inflate(R.layout.paper_self_import_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperSelfImportReportCardBinding bind(@NonNull View rootView) {
    // The list is searched before the title. So when both are missing, the exception names
    // common_recyclerview; when only the title is missing, it names ctv_title.
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.ctv_title;
      CardTitleView ctvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // NullPointerException above.
      return new PaperSelfImportReportCardBinding((LinearLayout) rootView, commonRecyclerview, ctvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
