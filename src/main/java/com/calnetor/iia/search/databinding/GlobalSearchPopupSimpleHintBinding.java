/*
 * Gives typed access to the global_search_popup_simple_hint layout: a RelativeLayout root with an
 * ImageView, a divider View, and three TextViews exposed as closePopup, tvHintContent and
 * tvHintTitle. Callers either inflate the layout, which then calls bind, or bind an existing view
 * directly. bind checks the five ids in a fixed order and builds the instance only when every view
 * is found, so every public field of a returned binding is non-null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchPopupSimpleHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * closeBtn and closePopup are separate views of different types, an ImageView and a TextView.
   * Both must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView closePopup;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final TextView tvHintTitle;

  private GlobalSearchPopupSimpleHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView closePopup, @NonNull View dividerLine,
      @NonNull TextView tvHintContent, @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closePopup = closePopup;
    this.dividerLine = dividerLine;
    this.tvHintContent = tvHintContent;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchPopupSimpleHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchPopupSimpleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent then needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.global_search_popup_simple_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchPopupSimpleHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_btn and divider_line are also looked up by the radio group container binding. Each
      // lookup is confined to the root passed to bind, so the same id names resolve to this
      // layout's own views.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_popup;
      TextView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // If the title view is missing but the content view is present, the loop of lookups reaches
      // tv_hint_title last, so the exception names tv_hint_title.
      id = R.id.tv_hint_content;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new GlobalSearchPopupSimpleHintBinding((RelativeLayout) rootView, closeBtn, closePopup,
          dividerLine, tvHintContent, tvHintTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException instead if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
