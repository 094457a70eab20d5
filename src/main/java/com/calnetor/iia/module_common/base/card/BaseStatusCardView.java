package com.calnetor.iia.module_common.base.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calnetor.common_view.inter.contract.IStatusContract;

/**
 * 带状态（加载中、无数据、失败由子类的状态视图显示）的卡片。
 */
public abstract class BaseStatusCardView extends BaseCardView implements IStatusContract.IStatusView {

    private boolean mNormal = true;
    protected View.OnClickListener mRefreshStatusListener;

    public BaseStatusCardView(Context context) {
        super(context);
    }

    public BaseStatusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStatusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The card's status; the card shows nothing for it by default (a subclass with a status view
     * overrides these), only whether it is normal is kept.
     */
    /** Reloads the card's data; a card that loads its own data overrides it. */
    public void refresh() {
    }

    @Override
    public void showLoading(String... status) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setRefreshStatusListener(View.OnClickListener listener) {
        mRefreshStatusListener = listener;
    }

    @Override
    public boolean isNormal() {
        return mNormal;
    }

    @Override
    public void onNormal() {
        mNormal = true;
    }

    @Override
    public void onNetFail(Throwable throwable) {
        mNormal = false;
    }

    @Override
    public void onNoDataFail() {
        mNormal = false;
    }
}
