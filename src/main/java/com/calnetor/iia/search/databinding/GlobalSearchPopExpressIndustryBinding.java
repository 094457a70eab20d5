/*
 * Gives typed access to the global_search_pop_express_industry layout. Its RelativeLayout root
 * holds a close Button, a TextView exposed as btnOk, a divider View, two LinearLayouts, two
 * RadioGroups and six RadioButtons. Both inflate overloads end in bind, which looks up the
 * thirteen child ids one at a time in a fixed order and leaves the labelled block at the first
 * miss. Only a full set of thirteen views reaches the private constructor, so each public field of
 * a returned binding is non-null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchPopExpressIndustryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * btnOk is declared as a TextView, not a Button, so the view under btn_ok need only be a
   * TextView or a subclass of it, such as Button.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLayout01;

  @NonNull
  public final LinearLayout llLayout02;

  /**
   * The six RadioButton fields are independent references. Nothing here records which RadioGroup
   * each belongs to, and the lookup searches beneath the root without requiring them to sit inside
   * rg01 or rg02.
   */
  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rb04;

  @NonNull
  public final RadioButton rb05;

  @NonNull
  public final RadioButton rb06;

  @NonNull
  public final RadioGroup rg01;

  @NonNull
  public final RadioGroup rg02;

  private GlobalSearchPopExpressIndustryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull TextView btnOk, @NonNull View line,
      @NonNull LinearLayout llLayout01, @NonNull LinearLayout llLayout02,
      @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioButton rb03,
      @NonNull RadioButton rb04, @NonNull RadioButton rb05, @NonNull RadioButton rb06,
      @NonNull RadioGroup rg01, @NonNull RadioGroup rg02) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.line = line;
    this.llLayout01 = llLayout01;
    this.llLayout02 = llLayout02;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rb04 = rb04;
    this.rb05 = rb05;
    this.rb06 = rb06;
    this.rg01 = rg01;
    this.rg02 = rg02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchPopExpressIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchPopExpressIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the return value as the popup root
    // rather than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.global_search_pop_express_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchPopExpressIndustryBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one id variable. For example, if rb_01 through rb_03 exist but
    // rb_04 does not, the block is left with id set to R.id.rb_04, and the lookups for rb_05
    // onward never run.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_layout_01;
      LinearLayout llLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout01 == null) {
        break missingId;
      }

      id = R.id.ll_layout_02;
      LinearLayout llLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout02 == null) {
        break missingId;
      }

      id = R.id.rb_01;
      RadioButton rb01 = ViewBindings.findChildViewById(rootView, id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb_02;
      RadioButton rb02 = ViewBindings.findChildViewById(rootView, id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb_03;
      RadioButton rb03 = ViewBindings.findChildViewById(rootView, id);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.rb_04;
      RadioButton rb04 = ViewBindings.findChildViewById(rootView, id);
      if (rb04 == null) {
        break missingId;
      }

      id = R.id.rb_05;
      RadioButton rb05 = ViewBindings.findChildViewById(rootView, id);
      if (rb05 == null) {
        break missingId;
      }

      id = R.id.rb_06;
      RadioButton rb06 = ViewBindings.findChildViewById(rootView, id);
      if (rb06 == null) {
        break missingId;
      }

      id = R.id.rg_01;
      // findChildViewById is generic, so a view under rg_01 of another type throws
      // ClassCastException on this assignment rather than reaching the missing-id message.
      RadioGroup rg01 = ViewBindings.findChildViewById(rootView, id);
      if (rg01 == null) {
        break missingId;
      }

      id = R.id.rg_02;
      RadioGroup rg02 = ViewBindings.findChildViewById(rootView, id);
      if (rg02 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Adding a view means adding a
      // field, a parameter, an assignment, a lookup and an argument here together.
      return new GlobalSearchPopExpressIndustryBinding((RelativeLayout) rootView, btnClose, btnOk,
          line, llLayout01, llLayout02, rb01, rb02, rb03, rb04, rb05, rb06, rg01, rg02);
    }
    // The resource name of whichever id failed becomes part of the NullPointerException message,
    // which makes a layout and binding mismatch visible at bind time instead of at first use of
    // the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
