package com.calnetor.irr.home.homev2.main.card;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.iia.module_common.base.card.BaseStatusCardView;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;

/**
 * A home feed card: it keeps the bean it was bound to and whether the page shows it
 * ({@link #visible()} / {@link #inVisible()}).
 */
public abstract class BaseHomeCard extends BaseStatusCardView {

    protected FeedListBean.DataBean.ListBean mCardBean;

    private boolean mVisible = false;

    public BaseHomeCard(Context context) {
        super(context);
    }

    public BaseHomeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseHomeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Overrides must call super (or set mCardBean), or getBean() stays null. */
    public void setBean(FeedListBean.DataBean.ListBean bean) {
        mCardBean = bean;
    }

    public FeedListBean.DataBean.ListBean getBean() {
        return mCardBean;
    }

    @Override
    public void visible() {
        super.visible();
        mVisible = true;
    }

    @Override
    public void inVisible() {
        super.inVisible();
        mVisible = false;
    }

    public boolean isVisible() {
        return mVisible;
    }

    /**
     * Called when the list comes to rest with this card bound; scrolling tells whether the list
     * is still moving. Cards that play or track on rest override it.
     */
    public void onScrollStateStoped(boolean scrolling) {
    }

    @Override
    public void destroy() {
    }
}
