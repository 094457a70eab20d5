/*
 * Attaches the views of one row layout to a ChineseMedicineViewHolder and wires both name text
 * views to the holder's onClick. The constructor finds fourteen views under source and stores them
 * in the holder's fields, and it also keeps the two clickable views in its own fields. unbind
 * reverses both steps: it nulls the holder's fields and then detaches the two listeners. It can
 * run only once, because it throws when the holder reference is already null.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ChineseMedicineViewHolder_ViewBinding implements Unbinder {
  private ChineseMedicineViewHolder target;

  /**
   * Holds the tv_name view apart from the holder's field, so unbind can still detach its listener
   * after the holder's fields have been nulled.
   */
  private View tvNameClickView;

  private View tvNameAllClickView;

  @UiThread
  public ChineseMedicineViewHolder_ViewBinding(final ChineseMedicineViewHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once as a plain View, then cast into the
    // field and given a listener.
    View view;
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // If tv_name is missing, this quoted text, which names both the field and the method, appears
    // in the thrown exception.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    // castView throws IllegalStateException if tv_name is not a TextView.
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameClickView = view;
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // re-enable step, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the holder's onClick must tell tv_name and
        // tv_name_all apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvDose = Utils.findRequiredViewAsType(source, R.id.tv_dose, "field 'mTvDose'", TextView.class);
    // Looked up without a type, so any kind of View satisfies it and no cast check is made.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mViewImport = Utils.findRequiredViewAsType(source, R.id.view_import, "field 'mViewImport'", TextView.class);
    target.mLlMainCarHeader = Utils.findRequiredViewAsType(source, R.id.ll_main_car_header, "field 'mLlMainCarHeader'", LinearLayout.class);
    target.mLlShowAll = Utils.findRequiredViewAsType(source, R.id.ll_show_all, "field 'mLlShowAll'", LinearLayout.class);
    target.mTvDateAll = Utils.findRequiredViewAsType(source, R.id.tv_date_all, "field 'mTvDateAll'", TextView.class);
    target.mViewImportAll = Utils.findRequiredViewAsType(source, R.id.view_import_all, "field 'mViewImportAll'", TextView.class);
    target.mTvDoseAll = Utils.findRequiredViewAsType(source, R.id.tv_dose_all, "field 'mTvDoseAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name_all, "field 'mTvNameAll' and method 'onClick'");
    target.mTvNameAll = Utils.castView(view, R.id.tv_name_all, "field 'mTvNameAll'", TextView.class);
    tvNameAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRankAll = Utils.findRequiredViewAsType(source, R.id.tv_rank_all, "field 'mTvRankAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseMedicineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNormal = null;
    target.mTvDate = null;
    target.mTvName = null;
    target.mTvRank = null;
    target.mTvDose = null;
    target.mViewDivider = null;
    target.mViewImport = null;
    target.mLlMainCarHeader = null;
    target.mLlShowAll = null;
    target.mTvDateAll = null;
    target.mViewImportAll = null;
    target.mTvDoseAll = null;
    target.mTvNameAll = null;
    target.mTvRankAll = null;

    // Removing the listener drops the anonymous listener, which captured the holder as a final
    // variable, so the view no longer refers to the holder.
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvNameAllClickView.setOnClickListener(null);
    tvNameAllClickView = null;
  }
}
