/*
 * A payment status view that uses its own content layout and adds a jump button to the loading,
 * failure and empty states that StatusView provides. The button field is set only in
 * onViewCreated, so every state method here depends on that having run first. Loading, network
 * failure and the plain empty state hide the button. The three-argument empty state calls the
 * two-argument one and then shows the button with its label. Each visibility change is also
 * reported to VdsAgent.
 */
package com.calnetor.iia.module_common.view.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class PayStatusView extends StatusView {

    /**
     * Looked up in onViewCreated and null before that; the state methods below dereference it
     * without a check.
     */
    private TextView mTvBtnJump;

    public PayStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.balance_pay_status_view;
    }

    @Override
    protected void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mTvBtnJump = contentView.findViewById(R.id.tv_btn_jump);
    }

    @Override
    public void showLoading(String... loadingText) {
        super.showLoading(loadingText);
        mTvBtnJump.setVisibility(GONE);
        // Paired with the setVisibility call above so VdsAgent sees the same state; keep the two
        // together when changing visibility.
        VdsAgent.onSetViewVisibility(mTvBtnJump, GONE);
    }

    @Override
    public void onNetFail(Throwable throwable) {
        super.onNetFail(throwable);
        mTvBtnJump.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvBtnJump, GONE);
    }

    @Override
    public void onNormal() {
        super.onNormal();
    }

    public void onEmptyData(float topMarginDp, String tipsStr) {
        onNoDataFail();
        // Applied as top padding on the root, and it resets left, right and bottom padding to 0.
        mRootView.setPadding(0, ScreenUtils.dp2px(topMarginDp), 0, 0);
        mTvContent.setText(tipsStr);
        mTvBtnJump.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvBtnJump, GONE);
    }

    public void onEmptyData(float topMarginDp, String tipsStr, String btnJump) {
        // Must come first because the two-argument overload hides the button; showing it
        // afterwards is what leaves it visible.
        onEmptyData(topMarginDp, tipsStr);
        mTvBtnJump.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mTvBtnJump, VISIBLE);
        mTvBtnJump.setText(btnJump);
    }

    public void setOnJumpClickListener(View.OnClickListener listener) {
        // Only the jump button gets the listener, so this also needs onViewCreated to have run.
        mTvBtnJump.setOnClickListener(listener);
    }
}
