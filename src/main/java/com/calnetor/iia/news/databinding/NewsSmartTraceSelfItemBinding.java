/*
 * Holds typed references to the eight child views of a trace row plus its LinearLayout root. The
 * inflate methods create the tree and end in bind, and bind can also wrap a tree already inflated.
 * bind checks each required id in a fixed order and throws on the first one absent, so any
 * instance it returns has every field set.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.trace.main.TraceStatusView;

/**
 * Binds R.layout.news_smart_trace_self_item: one trace package with its stocks.
 */
public final class NewsSmartTraceSelfItemBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelfCellTitle;

  @NonNull
  public final AppCompatTextView tvSelfCellTime;

  @NonNull
  public final AppCompatTextView tvSelfCellTimeInterval;

  @NonNull
  public final RelativeLayout rlChangeContainer;

  @NonNull
  public final AppCompatTextView rlChangeCount;

  @NonNull
  public final AppCompatTextView tvSubscribeCount;

  @NonNull
  public final TraceStatusView statusSmartSelf;

  @NonNull
  public final LinearLayout commonLlContainer;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private NewsSmartTraceSelfItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSelfCellTitle,
      @NonNull AppCompatTextView tvSelfCellTime,
      @NonNull AppCompatTextView tvSelfCellTimeInterval,
      @NonNull RelativeLayout rlChangeContainer,
      @NonNull AppCompatTextView rlChangeCount,
      @NonNull AppCompatTextView tvSubscribeCount,
      @NonNull TraceStatusView statusSmartSelf,
      @NonNull LinearLayout commonLlContainer) {
    this.rootView = rootView;
    this.tvSelfCellTitle = tvSelfCellTitle;
    this.tvSelfCellTime = tvSelfCellTime;
    this.tvSelfCellTimeInterval = tvSelfCellTimeInterval;
    this.rlChangeContainer = rlChangeContainer;
    this.rlChangeCount = rlChangeCount;
    this.tvSubscribeCount = tvSubscribeCount;
    this.statusSmartSelf = statusSmartSelf;
    this.commonLlContainer = commonLlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSmartTraceSelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmartTraceSelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's XML layout params are resolved for it, but attaching is left
    // to addView below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.news_smart_trace_self_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmartTraceSelfItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it names the view that was not found.
    int id;
    // Lookups stop at the first null: if tv_self_cell_time is absent, the message names it and the
    // six ids after it are never searched.
    missingId: {
      id = R.id.tv_self_cell_title;
      // findChildViewById looks among the root's descendants, not at the root itself.
      AppCompatTextView tvSelfCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCellTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_cell_time;
      AppCompatTextView tvSelfCellTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCellTime == null) {
        break missingId;
      }

      id = R.id.tv_self_cell_time_interval;
      AppCompatTextView tvSelfCellTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCellTimeInterval == null) {
        break missingId;
      }

      id = R.id.rl_change_container;
      RelativeLayout rlChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeContainer == null) {
        break missingId;
      }

      id = R.id.rl_change_count;
      AppCompatTextView rlChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeCount == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_count;
      AppCompatTextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      id = R.id.status_smart_self;
      // A view of another class under this id throws ClassCastException here, before the null
      // check.
      TraceStatusView statusSmartSelf = ViewBindings.findChildViewById(rootView, id);
      if (statusSmartSelf == null) {
        break missingId;
      }

      id = R.id.common_ll_container;
      LinearLayout commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      return new NewsSmartTraceSelfItemBinding((LinearLayout) rootView, tvSelfCellTitle, tvSelfCellTime, tvSelfCellTimeInterval, rlChangeContainer, rlChangeCount, tvSubscribeCount, statusSmartSelf, commonLlContainer);
    }
    // getResourceName yields a package:id/name string, so the message shows the id's name instead
    // of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
