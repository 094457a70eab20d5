/*
 * Binds NetworkAbnormalStateView's icon, content text, refresh button, progress bar and top text
 * into its fields with Butter Knife. Taps on the icon and on the refresh button both go to the
 * view's onClick, which gets the tapped view. The other three views are bound without listeners.
 * Both clickable views are kept here so unbind can detach their listeners after nulling the
 * fields. unbind works only once.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NetworkAbnormalStateView_ViewBinding implements Unbinder {
    private NetworkAbnormalStateView target;

    /**
     * References kept only so unbind can remove the two click listeners.
     */
    private View ivIconClickView;
    private View tvBtnRefreshClickView;

    @UiThread
    public NetworkAbnormalStateView_ViewBinding(NetworkAbnormalStateView target) {
        // The view binds its own children, so it serves as both target and root.
        this(target, target);
    }

    @UiThread
    public NetworkAbnormalStateView_ViewBinding(NetworkAbnormalStateView target, View source) {
        this.target = target;

        // The icon is clickable as well as the refresh button, and both share onClick, so that
        // method must check which view was tapped.
        View view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onClick'");
        target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        ivIconClickView = view;
        // Debounced, so a tap arriving right after another may be dropped before it reaches
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_btn_refresh, "field 'mTvBtnRefresh' and method 'onClick'");
        target.mTvBtnRefresh = Utils.castView(view1, R.id.tv_btn_refresh, "field 'mTvBtnRefresh'", TextView.class);
        tvBtnRefreshClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The progress bar and top text are bound without listeners, so unbind only nulls them.
        target.mPbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'mPbProgressBar'", ProgressBar.class);
        target.mTvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'mTvTopContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkAbnormalStateView target = this.target;
        // Fails on a second call because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvContent = null;
        target.mTvBtnRefresh = null;
        target.mPbProgressBar = null;
        target.mTvTopContent = null;

        // Listener removal goes through the stored views because the target's icon and button
        // fields are already null at this point.
        ivIconClickView.setOnClickListener(null);
        ivIconClickView = null;
        tvBtnRefreshClickView.setOnClickListener(null);
        tvBtnRefreshClickView = null;
    }
}
