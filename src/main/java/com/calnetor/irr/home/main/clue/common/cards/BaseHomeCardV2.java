package com.calnetor.irr.home.main.clue.common.cards;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.iia.module_common.base.card.BaseStatusCardView;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A home feed card: holds the feed item it shows and the block the list runs when it is tapped.
 * Subclasses that override setBean call super so that getBean returns the item shown.
 */
public abstract class BaseHomeCardV2 extends BaseStatusCardView {

    private FeedListBean.DataBean.ListBean mBean;
    private Function0<Unit> mItemClickBlock;

    public BaseHomeCardV2(Context context) {
        super(context);
    }

    public BaseHomeCardV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBean(FeedListBean.DataBean.ListBean bean) {
        mBean = bean;
    }

    public FeedListBean.DataBean.ListBean getBean() {
        return mBean;
    }

    public Function0<Unit> getItemClickBlock() {
        return mItemClickBlock;
    }

    public void setItemClickBlock(Function0<Unit> itemClickBlock) {
        mItemClickBlock = itemClickBlock;
    }
}
