/*
 * Gives typed access to the global_search_part_event_item layout: a LinearLayout root with four
 * TextViews, two ExpandableTextView widgets from the common module, and a plain View. inflate
 * creates the view tree and passes it to bind. bind checks seven ids in declaration order and
 * stops at the first one missing. Only when all seven are found does the private constructor run,
 * so every public field of a returned binding is non-null.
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

public final class GlobalSearchPartEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoOriginal;

  @NonNull
  public final TextView tvContentOne;

  @NonNull
  public final TextView tvContentTwo;

  @NonNull
  public final TextView tvHoldChange;

  @NonNull
  public final ExpandableTextView tvShareName;

  @NonNull
  public final ExpandableTextView tvTalk;

  /**
   * vBottomLine is held as a plain View, so any view type under v_bottom_line satisfies the
   * lookup.
   */
  @NonNull
  public final View vBottomLine;

  private GlobalSearchPartEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoOriginal, @NonNull TextView tvContentOne,
      @NonNull TextView tvContentTwo, @NonNull TextView tvHoldChange,
      @NonNull ExpandableTextView tvShareName, @NonNull ExpandableTextView tvTalk,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btnGoOriginal = btnGoOriginal;
    this.tvContentOne = tvContentOne;
    this.tvContentTwo = tvContentTwo;
    this.tvHoldChange = tvHoldChange;
    this.tvShareName = tvShareName;
    this.tvTalk = tvTalk;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchPartEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchPartEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding happens afterwards so the
    // returned binding always wraps the layout root; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.global_search_part_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchPartEventItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If btn_go_original through tv_hold_change are found
    // but tv_share_name is not, the block exits with id equal to R.id.tv_share_name and the last
    // two lookups never run.
    missingId: {
      id = R.id.btn_go_original;
      TextView btnGoOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOriginal == null) {
        break missingId;
      }

      id = R.id.tv_content_one;
      TextView tvContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOne == null) {
        break missingId;
      }

      id = R.id.tv_content_two;
      TextView tvContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_hold_change;
      TextView tvHoldChange = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldChange == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      // findChildViewById is generic, so the type check happens on this assignment. A view with
      // this id that is not an ExpandableTextView throws ClassCastException instead of the
      // missing-view error below.
      ExpandableTextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      ExpandableTextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new GlobalSearchPartEventItemBinding((LinearLayout) rootView, btnGoOriginal,
          tvContentOne, tvContentTwo, tvHoldChange, tvShareName, tvTalk, vBottomLine);
    }
    // getResourceName turns the last attempted id into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
