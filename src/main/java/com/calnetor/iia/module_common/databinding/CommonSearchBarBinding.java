/*
 * Binds the common_search_bar layout to typed fields: a FrameLayout root and five required child
 * views. Both inflate overloads end in bind, so every instance comes from bind and holds non-null
 * views. A layout that lacks one of the ids fails once, inside bind, instead of failing later
 * wherever that view is used.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.CEditText;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.R;

public final class CommonSearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CEditText dySearchBarEdtInput;

  @NonNull
  public final LinearLayout dySearchBarLl;

  @NonNull
  public final DYTitleBar dySearchBarTitleBar;

  @NonNull
  public final TextView dySearchBarTvClose;

  @NonNull
  public final TextView dySearchBarTvLeft;

  private CommonSearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull CEditText dySearchBarEdtInput, @NonNull LinearLayout dySearchBarLl,
      @NonNull DYTitleBar dySearchBarTitleBar, @NonNull TextView dySearchBarTvClose,
      @NonNull TextView dySearchBarTvLeft) {
    this.rootView = rootView;
    this.dySearchBarEdtInput = dySearchBarEdtInput;
    this.dySearchBarLl = dySearchBarLl;
    this.dySearchBarTitleBar = dySearchBarTitleBar;
    this.dySearchBarTvClose = dySearchBarTvClose;
    this.dySearchBarTvLeft = dySearchBarTvLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the caller must supply
    // them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params, and the inflater returns the layout root
    // rather than parent; attaching is then done by hand below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.common_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first missing view.
    // Lookups run in field order and stop at the first null.
    missingId: {
      id = R.id.dy_search_bar_edt_input;
      CEditText dySearchBarEdtInput = ViewBindings.findChildViewById(rootView, id);
      if (dySearchBarEdtInput == null) {
        break missingId;
      }

      id = R.id.dy_search_bar_ll;
      LinearLayout dySearchBarLl = ViewBindings.findChildViewById(rootView, id);
      if (dySearchBarLl == null) {
        break missingId;
      }

      id = R.id.dy_search_bar_title_bar;
      DYTitleBar dySearchBarTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (dySearchBarTitleBar == null) {
        break missingId;
      }

      id = R.id.dy_search_bar_tv_close;
      TextView dySearchBarTvClose = ViewBindings.findChildViewById(rootView, id);
      if (dySearchBarTvClose == null) {
        break missingId;
      }

      id = R.id.dy_search_bar_tv_left;
      TextView dySearchBarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (dySearchBarTvLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout, even when all
      // five children were found.
      return new CommonSearchBarBinding((FrameLayout) rootView, dySearchBarEdtInput, dySearchBarLl,
          dySearchBarTitleBar, dySearchBarTvClose, dySearchBarTvLeft);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
