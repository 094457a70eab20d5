/*
 * Binds the paper_item_self_report_inner_cell_view layout and exposes its ConstraintLayout root,
 * three text views and a divider view as non-null fields. Both inflate overloads delegate to bind.
 * bind checks tv_content, tv_from, tv_grade and view_divider in that order and throws a
 * NullPointerException with the resource name of the first one missing. The private constructor
 * only stores what bind found.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.paper.R;

public final class PaperItemSelfReportInnerCellViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvGrade;

  /**
   * Typed as plain View, so a view of any class with the id view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private PaperItemSelfReportInnerCellViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvFrom,
      @NonNull AppCompatTextView tvGrade, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvGrade = tvGrade;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperItemSelfReportInnerCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the layout's root are not applied, and this
    // overload never attaches the view, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperItemSelfReportInnerCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paper_item_self_report_inner_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperItemSelfReportInnerCellViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // Third in the order: if tv_grade and view_divider are both absent, only tv_grade is
      // reported.
      id = R.id.tv_grade;
      AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens only after all four views are found, so a wrong root type shows up
      // as a ClassCastException, not as a missing-view message.
      return new PaperItemSelfReportInnerCellViewBinding((ConstraintLayout) rootView, tvContent,
          tvFrom, tvGrade, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
