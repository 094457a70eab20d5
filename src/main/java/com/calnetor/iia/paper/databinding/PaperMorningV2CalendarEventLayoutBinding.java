/*
 * Gives typed access to the calendar event layout's two child views. inflate builds the layout
 * with a LayoutInflater, attaches it when asked, and passes the root to bind. bind looks up each
 * required child by id and throws if one is absent. The resulting holder keeps the root and both
 * children in final fields, so each inflated view is bound once and then read through these
 * fields.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView;
import com.calnetor.iia.paper.R;

/**
 * Binds the sl_content of paper_morning_v2_calendar_event_layout: the calendar events table and the announcement list.
 */
public final class PaperMorningV2CalendarEventLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final LinearLayoutListView llCalendar;

  private PaperMorningV2CalendarEventLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview,
      @NonNull LinearLayoutListView llCalendar) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.llCalendar = llCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperMorningV2CalendarEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params to apply to the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperMorningV2CalendarEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching in this method's hands; the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.paper_morning_v2_calendar_event_layout, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperMorningV2CalendarEventLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id searched last, so the exception below names the first missing view.
    // If both views are absent, the message names common_recyclerview, because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayoutListView llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      // The view passed in must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PaperMorningV2CalendarEventLayoutBinding((LinearLayout) rootView, commonRecyclerview, llCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
