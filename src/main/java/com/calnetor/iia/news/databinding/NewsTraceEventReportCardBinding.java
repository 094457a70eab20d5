/*
 * Holds typed references to the views of the trace-event report card layout, so callers get each
 * view once instead of looking it up by id again and again. Both inflate overloads build the
 * layout and pass its root to bind. bind checks each of the nine required children in a fixed
 * order and builds the binding only when all of them are found. The first child that is absent
 * raises a NullPointerException naming that view's resource, and getRoot returns the
 * ConstraintLayout that bind cast the root to.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsTraceEventReportCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout barrier, whose position follows the views it references in the layout.
   */
  @NonNull
  public final Barrier newsBarrierTop;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group newsGroupSubscribe;

  @NonNull
  public final AppCompatTextView newsTvEmpty;

  @NonNull
  public final AppCompatTextView newsTvEvent;

  @NonNull
  public final AppCompatTextView newsTvMonth;

  @NonNull
  public final AppCompatTextView newsTvSubscribeBtn;

  @NonNull
  public final AppCompatTextView newsTvSubscribeLabel;

  @NonNull
  public final AppCompatTextView newsTvTitle;

  @NonNull
  public final View newsVBlock;

  private NewsTraceEventReportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier newsBarrierTop, @NonNull Group newsGroupSubscribe,
      @NonNull AppCompatTextView newsTvEmpty, @NonNull AppCompatTextView newsTvEvent,
      @NonNull AppCompatTextView newsTvMonth, @NonNull AppCompatTextView newsTvSubscribeBtn,
      @NonNull AppCompatTextView newsTvSubscribeLabel, @NonNull AppCompatTextView newsTvTitle,
      @NonNull View newsVBlock) {
    this.rootView = rootView;
    this.newsBarrierTop = newsBarrierTop;
    this.newsGroupSubscribe = newsGroupSubscribe;
    this.newsTvEmpty = newsTvEmpty;
    this.newsTvEvent = newsTvEvent;
    this.newsTvMonth = newsTvMonth;
    this.newsTvSubscribeBtn = newsTvSubscribeBtn;
    this.newsTvSubscribeLabel = newsTvSubscribeLabel;
    this.newsTvTitle = newsTvTitle;
    this.newsVBlock = newsVBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTraceEventReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params generated for a parent,
    // so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTraceEventReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attachToParent
    // is always false here; attaching is done explicitly below. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.news_trace_event_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTraceEventReportCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.news_barrier_top;
      Barrier newsBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (newsBarrierTop == null) {
        break missingId;
      }

      id = R.id.news_group_subscribe;
      Group newsGroupSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupSubscribe == null) {
        break missingId;
      }

      id = R.id.news_tv_empty;
      AppCompatTextView newsTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (newsTvEmpty == null) {
        break missingId;
      }

      id = R.id.news_tv_event;
      AppCompatTextView newsTvEvent = ViewBindings.findChildViewById(rootView, id);
      if (newsTvEvent == null) {
        break missingId;
      }

      id = R.id.news_tv_month;
      AppCompatTextView newsTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (newsTvMonth == null) {
        break missingId;
      }

      id = R.id.news_tv_subscribe_btn;
      AppCompatTextView newsTvSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsTvSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.news_tv_subscribe_label;
      AppCompatTextView newsTvSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsTvSubscribeLabel == null) {
        break missingId;
      }

      id = R.id.news_tv_title;
      AppCompatTextView newsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTitle == null) {
        break missingId;
      }

      id = R.id.news_v_block;
      View newsVBlock = ViewBindings.findChildViewById(rootView, id);
      if (newsVBlock == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast assumes the layout's
      // root is a ConstraintLayout; any other root type throws ClassCastException.
      return new NewsTraceEventReportCardBinding((ConstraintLayout) rootView, newsBarrierTop,
          newsGroupSubscribe, newsTvEmpty, newsTvEvent, newsTvMonth, newsTvSubscribeBtn,
          newsTvSubscribeLabel, newsTvTitle, newsVBlock);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
