/*
 * Gives typed access to the views of the global_search_item_analyst_viewpoint layout. bind checks
 * four child ids in turn, takes the root itself as the item container, and then builds the
 * instance. The inflate methods inflate the layout and hand the result to bind. A missing child
 * makes bind throw instead of returning.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemAnalystViewpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named from the id Note_RelativeLayout; unlike the other fields, this one keeps its capital N.
   */
  @NonNull
  public final RelativeLayout NoteRelativeLayout;

  /**
   * Declared as a plain View, so a view of any class with id bottom_line satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The same object as the private root; no child lookup backs it.
   */
  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent6;

  private GlobalSearchItemAnalystViewpointBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout NoteRelativeLayout, @NonNull View bottomLine,
      @NonNull LinearLayout llItemContainer, @NonNull TextView tvContent4,
      @NonNull TextView tvContent6) {
    this.rootView = rootView;
    this.NoteRelativeLayout = NoteRelativeLayout;
    this.bottomLine = bottomLine;
    this.llItemContainer = llItemContainer;
    this.tvContent4 = tvContent4;
    this.tvContent6 = tvContent6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemAnalystViewpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemAnalystViewpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.global_search_item_analyst_viewpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemAnalystViewpointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.Note_RelativeLayout;
      RelativeLayout NoteRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoteRelativeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so id is left unchanged and a later miss
      // still reports its own id. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llItemContainer = (LinearLayout) rootView;

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content6;
      TextView tvContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent6 == null) {
        break missingId;
      }

      return new GlobalSearchItemAnalystViewpointBinding((LinearLayout) rootView,
          NoteRelativeLayout, bottomLine, llItemContainer, tvContent4, tvContent6);
    }
    // id holds the first view whose lookup returned null, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
