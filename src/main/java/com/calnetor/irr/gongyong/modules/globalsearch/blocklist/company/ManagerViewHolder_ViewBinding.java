/*
 * Binds a ManagerViewHolder row's four text views and its leader layout, and routes clicks on that
 * layout to the holder's onClick through a debounced listener. unbind nulls the fields and then
 * detaches the listener through leaderClickView.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ManagerViewHolder_ViewBinding implements Unbinder {
  private ManagerViewHolder target;

  /**
   * Holds the ll_leader_ view apart from target.mLlLeader so the listener can still be removed
   * after unbind nulls that field.
   */
  private View leaderClickView;

  @UiThread
  public ManagerViewHolder_ViewBinding(ManagerViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'mTvManagerName'", TextView.class);
    target.mTvManagerJob = Utils.findRequiredViewAsType(source, R.id.tv_manager_job, "field 'mTvManagerJob'", TextView.class);
    target.mTvManagerDate = Utils.findRequiredViewAsType(source, R.id.tv_manager_date, "field 'mTvManagerDate'", TextView.class);
    target.mTvManagerStocks = Utils.findRequiredViewAsType(source, R.id.tv_manager_stocks, "field 'mTvManagerStocks'", TextView.class);
    // One untyped lookup serves both the typed field, via castView, and the click listener
    // registration.
    view = Utils.findRequiredView(source, R.id.ll_leader_, "field 'mLlLeader' and method 'onClick'");
    target.mLlLeader = Utils.castView(view, R.id.ll_leader_, "field 'mLlLeader'", LinearLayout.class);
    leaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target, so clicks keep reaching this holder
        // until unbind clears the listener.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvManagerName = null;
    target.mTvManagerJob = null;
    target.mTvManagerDate = null;
    target.mTvManagerStocks = null;
    target.mLlLeader = null;

    leaderClickView.setOnClickListener(null);
    leaderClickView = null;
  }
}
