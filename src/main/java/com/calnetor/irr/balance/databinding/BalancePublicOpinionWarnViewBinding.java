/*
 * Binds the public-opinion warning view, a LinearLayoutCompat root holding guidelines, groups,
 * divider views and columns of text. bind uses the root itself as clContent and resolves
 * twenty-two further children by id in a fixed order. It stops at the first miss and reports that
 * child's resource name in a NullPointerException. The inflate overloads inflate the layout and
 * delegate to bind, so every path to an instance runs the same checks. All fields are final and
 * set once in the private constructor, so a binding keeps referring to the children that were
 * present when it was built.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalancePublicOpinionWarnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object as rootView, taken from the root without a lookup, so it can never be
   * the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat clContent;

  /**
   * Guideline and Group are ConstraintLayout helpers but still View subclasses, so the ordinary
   * child-id lookup in bind finds them like any other view.
   */
  @NonNull
  public final Guideline glV025;

  @NonNull
  public final Guideline glV5;

  @NonNull
  public final Guideline glV75;

  @NonNull
  public final Group groupCol1Content;

  @NonNull
  public final Group groupCol2Content;

  @NonNull
  public final Group groupCol3Content;

  @NonNull
  public final Group groupContent;

  /**
   * line and line1 are distinct ids, each typed as a plain View, so a child of any view class
   * satisfies either lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView tvCol1Title;

  @NonNull
  public final AppCompatTextView tvCol1Val;

  @NonNull
  public final AppCompatTextView tvCol2Title;

  @NonNull
  public final AppCompatTextView tvCol2Val;

  /**
   * Column three has a title field but no value field. A view added under a new id is unreachable
   * through this class until a matching field, constructor parameter and lookup all exist.
   */
  @NonNull
  public final AppCompatTextView tvCol3Title;

  @NonNull
  public final AppCompatTextView tvEmpty1;

  @NonNull
  public final AppCompatTextView tvEmpty2;

  @NonNull
  public final AppCompatTextView tvEmpty3;

  @NonNull
  public final AppCompatTextView tvLabel01;

  @NonNull
  public final AppCompatTextView tvLabel02;

  @NonNull
  public final AppCompatTextView tvLabel03;

  @NonNull
  public final AppCompatTextView tvMarketRank;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Many parameters share the type AppCompatTextView, so swapping two arguments would still
   * compile and silently mix up fields. The argument order in bind must match this parameter list
   * exactly.
   */
  private BalancePublicOpinionWarnViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clContent, @NonNull Guideline glV025, @NonNull Guideline glV5,
      @NonNull Guideline glV75, @NonNull Group groupCol1Content,
      @NonNull Group groupCol2Content, @NonNull Group groupCol3Content,
      @NonNull Group groupContent, @NonNull View line, @NonNull View line1,
      @NonNull AppCompatTextView tvCol1Title, @NonNull AppCompatTextView tvCol1Val,
      @NonNull AppCompatTextView tvCol2Title, @NonNull AppCompatTextView tvCol2Val,
      @NonNull AppCompatTextView tvCol3Title, @NonNull AppCompatTextView tvEmpty1,
      @NonNull AppCompatTextView tvEmpty2, @NonNull AppCompatTextView tvEmpty3,
      @NonNull AppCompatTextView tvLabel01, @NonNull AppCompatTextView tvLabel02,
      @NonNull AppCompatTextView tvLabel03, @NonNull AppCompatTextView tvMarketRank,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.glV025 = glV025;
    this.glV5 = glV5;
    this.glV75 = glV75;
    this.groupCol1Content = groupCol1Content;
    this.groupCol2Content = groupCol2Content;
    this.groupCol3Content = groupCol3Content;
    this.groupContent = groupContent;
    this.line = line;
    this.line1 = line1;
    this.tvCol1Title = tvCol1Title;
    this.tvCol1Val = tvCol1Val;
    this.tvCol2Title = tvCol2Title;
    this.tvCol2Val = tvCol2Val;
    this.tvCol3Title = tvCol3Title;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvEmpty3 = tvEmpty3;
    this.tvLabel01 = tvLabel01;
    this.tvLabel02 = tvLabel02;
    this.tvLabel03 = tvLabel03;
    this.tvMarketRank = tvMarketRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BalancePublicOpinionWarnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalancePublicOpinionWarnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout params. The
    // explicit addView below attaches it only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.balance_public_opinion_warn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalancePublicOpinionWarnViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any missing child can be reported.
      LinearLayoutCompat clContent = (LinearLayoutCompat) rootView;

      // Lookups run from the guidelines down to tv_title. For example, if group_content is absent,
      // the three guidelines and three column groups found before it are discarded, and the error
      // names group_content.
      id = R.id.gl_v_025;
      Guideline glV025 = ViewBindings.findChildViewById(rootView, id);
      if (glV025 == null) {
        break missingId;
      }

      id = R.id.gl_v_5;
      Guideline glV5 = ViewBindings.findChildViewById(rootView, id);
      if (glV5 == null) {
        break missingId;
      }

      id = R.id.gl_v_75;
      Guideline glV75 = ViewBindings.findChildViewById(rootView, id);
      if (glV75 == null) {
        break missingId;
      }

      id = R.id.group_col1_content;
      Group groupCol1Content = ViewBindings.findChildViewById(rootView, id);
      if (groupCol1Content == null) {
        break missingId;
      }

      id = R.id.group_col2_content;
      Group groupCol2Content = ViewBindings.findChildViewById(rootView, id);
      if (groupCol2Content == null) {
        break missingId;
      }

      id = R.id.group_col3_content;
      Group groupCol3Content = ViewBindings.findChildViewById(rootView, id);
      if (groupCol3Content == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_col1_title;
      AppCompatTextView tvCol1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCol1Title == null) {
        break missingId;
      }

      id = R.id.tv_col1_val;
      AppCompatTextView tvCol1Val = ViewBindings.findChildViewById(rootView, id);
      if (tvCol1Val == null) {
        break missingId;
      }

      id = R.id.tv_col2_title;
      AppCompatTextView tvCol2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCol2Title == null) {
        break missingId;
      }

      id = R.id.tv_col2_val;
      AppCompatTextView tvCol2Val = ViewBindings.findChildViewById(rootView, id);
      if (tvCol2Val == null) {
        break missingId;
      }

      id = R.id.tv_col3_title;
      AppCompatTextView tvCol3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCol3Title == null) {
        break missingId;
      }

      // The three empty-text views are all required. Even if a caller only shows them in some
      // states, each must exist in the layout or bind fails here.
      id = R.id.tv_empty_1;
      AppCompatTextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_empty_2;
      AppCompatTextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tv_empty_3;
      AppCompatTextView tvEmpty3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty3 == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_label_02;
      AppCompatTextView tvLabel02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel02 == null) {
        break missingId;
      }

      id = R.id.tv_label_03;
      AppCompatTextView tvLabel03 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel03 == null) {
        break missingId;
      }

      id = R.id.tv_market_rank;
      AppCompatTextView tvMarketRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as clContent, so
      // either reference reaches the same view.
      return new BalancePublicOpinionWarnViewBinding((LinearLayoutCompat) rootView, clContent,
          glV025, glV5, glV75, groupCol1Content, groupCol2Content, groupCol3Content, groupContent,
          line, line1, tvCol1Title, tvCol1Val, tvCol2Title, tvCol2Val, tvCol3Title, tvEmpty1,
          tvEmpty2, tvEmpty3, tvLabel01, tvLabel02, tvLabel03, tvMarketRank, tvTitle);
    }
    // The message carries the resource name of the id being tried when the block was left, in the
    // form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
