/*
 * Binds the views of the dy_fund_main_ai_select layout, under a ConstraintLayout root, to typed
 * fields. inflate inflates the layout and passes its root to bind. bind resolves nine children by
 * id in a fixed order, among them four checked text views for tab_1 to tab_4, a RecyclerView and a
 * HorizontalScrollView. The binding is built only when all nine are found. Otherwise the first
 * missing id stops the search and is named in a NullPointerException.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;

/**
 * Fields are final and set once in the private constructor, so the binding keeps the exact views
 * found at bind time.
 */
public final class DyFundMainAiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final RecyclerView rvFunds;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final AppCompatCheckedTextView tvTab1;

  @NonNull
  public final AppCompatCheckedTextView tvTab2;

  @NonNull
  public final AppCompatCheckedTextView tvTab3;

  @NonNull
  public final AppCompatCheckedTextView tvTab4;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DyFundMainAiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMore, @NonNull RecyclerView rvFunds,
      @NonNull LinearLayout tabLayout, @NonNull HorizontalScrollView tabScroll,
      @NonNull AppCompatCheckedTextView tvTab1, @NonNull AppCompatCheckedTextView tvTab2,
      @NonNull AppCompatCheckedTextView tvTab3, @NonNull AppCompatCheckedTextView tvTab4,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.rvFunds = rvFunds;
    this.tabLayout = tabLayout;
    this.tabScroll = tabScroll;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind, the same object that was passed to it.
    return rootView;
  }

  @NonNull
  public static DyFundMainAiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created standalone and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundMainAiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dy_fund_main_ai_select, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundMainAiSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order, so btn_more is reported first if it is missing, even when later
      // views are also missing.
      id = R.id.btn_more;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rv_funds;
      // Each lookup is cast to the declared type on assignment; a view of another class under an
      // id throws ClassCastException rather than the missing-view error.
      RecyclerView rvFunds = ViewBindings.findChildViewById(rootView, id);
      if (rvFunds == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_scroll;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      // The four tab lookups are separate, so with tv_tab_2 and tv_tab_3 missing only tv_tab_2 is
      // named.
      id = R.id.tv_tab_1;
      AppCompatCheckedTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      AppCompatCheckedTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_3;
      AppCompatCheckedTextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_4;
      AppCompatCheckedTextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast is the last step.
      return new DyFundMainAiSelectBinding((ConstraintLayout) rootView, btnMore, rvFunds, tabLayout,
          tabScroll, tvTab1, tvTab2, tvTab3, tvTab4, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
