/*
 * Binds a SurpriseBalanceDialog's view fields to views found in a source view and sends debounced
 * clicks on four of them to the dialog's onViewClicked. The constructor does all of the binding.
 * unbind undoes it by nulling the dialog's fields and removing the four listeners. unbind may run
 * only once per binding, because a second call throws IllegalStateException.
 */
package com.calnetor.irr.balance.surprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.balance.R;

public class SurpriseBalanceDialog_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the dialog's fields. unbind sets it to null, and that is how a
     * repeated unbind is detected.
     */
    private SurpriseBalanceDialog target;

    /**
     * The four clickable views are held here as well as in the dialog, so unbind can still remove
     * their listeners after the dialog's fields are nulled.
     */
    private View view7f0b00ff;
    private View view7f0b0101;
    private View view7f0b01f8;
    private View view7f0b022c;

    /**
     * Must run on the UI thread. Every lookup is required, so a layout that lacks any of these ids
     * fails here, and the error carries the quoted field description.
     */
    @UiThread
    public SurpriseBalanceDialog_ViewBinding(final SurpriseBalanceDialog target, View source) {
        this.target = target;

        View view;
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mTvStockDesc = Utils.findRequiredViewAsType(source, R.id.tv_stock_desc, "field 'mTvStockDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_bonus_bg, "field 'mIvHongbao' and method 'onViewClicked'");
        target.mIvHongbao = Utils.castView(view, R.id.iv_bonus_bg, "field 'mIvHongbao'", ImageView.class);
        view7f0b00ff = view;
        // The debouncing listener suppresses rapid repeat clicks, then passes the tapped view
        // itself to onViewClicked, which all four clickable views share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view7f0b0101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvBalanceDesc = Utils.findRequiredViewAsType(source, R.id.tv_balance_desc, "field 'mTvBalanceDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_share, "field 'mBtnShare' and method 'onViewClicked'");
        // Stored as a plain View without a cast, so a view of any type at this id binds.
        target.mBtnShare = view;
        view7f0b01f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up as a plain View and given no click handler.
        target.mShareDesc = Utils.findRequiredView(source, R.id.tv_share_desc, "field 'mShareDesc'");
        view = Utils.findRequiredView(source, R.id.tv_open_my, "field 'mOpenMy' and method 'onViewClicked'");
        target.mOpenMy = view;
        view7f0b022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOpenedGroup = Utils.findRequiredViewAsType(source, R.id.group_opened, "field 'mOpenedGroup'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurpriseBalanceDialog target = this.target;
        // A second unbind lands here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvResult = null;
        target.mTvStockDesc = null;
        target.mIvHongbao = null;
        target.mIvClose = null;
        target.mTvBalance = null;
        target.mTvBalanceDesc = null;
        target.mBtnShare = null;
        target.mShareDesc = null;
        target.mOpenMy = null;
        target.mOpenedGroup = null;

        // Listeners are removed through the stored views, since the dialog's fields no longer
        // reach them.
        view7f0b00ff.setOnClickListener(null);
        view7f0b00ff = null;
        view7f0b0101.setOnClickListener(null);
        view7f0b0101 = null;
        view7f0b01f8.setOnClickListener(null);
        view7f0b01f8 = null;
        view7f0b022c.setOnClickListener(null);
        view7f0b022c = null;
    }
}
