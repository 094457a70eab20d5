/*
 * Binds the common_simple_func_view layout, whose LinearLayout root holds five required text
 * views. The root doubles as the container field, so only the five children are looked up by id.
 * inflate and bind share one path: inflate builds the view tree, and bind checks and captures the
 * views in final fields.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonSimpleFuncViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnFunc1;

  @NonNull
  public final AppCompatTextView btnFunc2;

  @NonNull
  public final AppCompatTextView btnFunc3;

  @NonNull
  public final AppCompatTextView btnFunc4;

  @NonNull
  public final AppCompatTextView btnFunc5;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout llContainer;

  private CommonSimpleFuncViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnFunc1, @NonNull AppCompatTextView btnFunc2,
      @NonNull AppCompatTextView btnFunc3, @NonNull AppCompatTextView btnFunc4,
      @NonNull AppCompatTextView btnFunc5, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.btnFunc1 = btnFunc1;
    this.btnFunc2 = btnFunc2;
    this.btnFunc3 = btnFunc3;
    this.btnFunc4 = btnFunc4;
    this.btnFunc5 = btnFunc5;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSimpleFuncViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSimpleFuncViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the returned root is always
    // the layout itself; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_simple_func_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSimpleFuncViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in numeric order, from btn_func_1 to btn_func_5, and the first null
    // breaks out with id still naming that view.
    missingId: {
      id = R.id.btn_func_1;
      AppCompatTextView btnFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFunc1 == null) {
        break missingId;
      }

      id = R.id.btn_func_2;
      AppCompatTextView btnFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFunc2 == null) {
        break missingId;
      }

      id = R.id.btn_func_3;
      AppCompatTextView btnFunc3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFunc3 == null) {
        break missingId;
      }

      id = R.id.btn_func_4;
      AppCompatTextView btnFunc4 = ViewBindings.findChildViewById(rootView, id);
      if (btnFunc4 == null) {
        break missingId;
      }

      id = R.id.btn_func_5;
      AppCompatTextView btnFunc5 = ViewBindings.findChildViewById(rootView, id);
      if (btnFunc5 == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself; a non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new CommonSimpleFuncViewBinding((LinearLayout) rootView, btnFunc1, btnFunc2, btnFunc3,
          btnFunc4, btnFunc5, llContainer);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
