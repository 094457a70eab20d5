/*
 * Binds the announce_event_back_distribute_time layout, whose root is a LinearLayout, to typed
 * references for a TimeViewPage, a brief icon, a title row and a title text. The inflate overloads
 * build the tree and hand its root to bind. bind looks up the four child views in order and either
 * returns a binding or throws, naming the first missing id.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.category.performancenotice.backtesting.distribute.time.TimeViewPage;

/**
 * All fields are final and set once, so a binding always holds all four child views.
 */
public final class AnnounceEventBackDistributeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeViewPage commonViewpage;

  @NonNull
  public final ImageView ivBrief;

  /**
   * This row is bound on its own as well as tvTitle, so code can act on the whole row as a unit.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it has null-checked each view.
   */
  private AnnounceEventBackDistributeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TimeViewPage commonViewpage, @NonNull ImageView ivBrief,
      @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonViewpage = commonViewpage;
    this.ivBrief = ivBrief;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below when asked.
    View root = inflater.inflate(R.layout.announce_event_back_distribute_time, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventBackDistributeTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error below.
    int id;
    // Lookups search below rootView, not rootView itself, and their order decides which missing id
    // is reported.
    missingId: {
      id = R.id.common_viewpage;
      TimeViewPage commonViewpage = ViewBindings.findChildViewById(rootView, id);
      if (commonViewpage == null) {
        break missingId;
      }

      id = R.id.iv_brief;
      ImageView ivBrief = ViewBindings.findChildViewById(rootView, id);
      if (ivBrief == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new AnnounceEventBackDistributeTimeBinding((LinearLayout) rootView, commonViewpage,
          ivBrief, llTitle, tvTitle);
    }
    // Reached only by a break: if ll_title is absent, common_viewpage and iv_brief are found
    // first, id is R.id.ll_title, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
