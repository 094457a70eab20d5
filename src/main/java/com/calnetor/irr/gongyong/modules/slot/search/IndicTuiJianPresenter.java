/*
 * Reuses the search presenter's reply handling, rows and add buttons, and changes only what is
 * requested and when. start loads at once, with no keyword needed.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.content.Context;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * The indicators recommended to the user, listed like search results before anything is searched.
 */
public class IndicTuiJianPresenter extends IndicSearchPresenter {

    public IndicTuiJianPresenter(Context context, IStringBeanListContract.IStringBeanListView<IndicatorBean> view, LifecycleTransformer transformer, DataSlotBean slotBean, int pageType) {
        super(context, view, transformer, slotBean, pageType);
    }

    @Override
    public void start() {
        onRefresh();
    }

    @Override
    protected void startRequest(int page, int size) {
        // page and size are ignored, so every refresh asks for the whole recommendation list.
        mView.showLoading();
        mRequestManager.getRecommendIndicators(this, this, lifecycle());
    }
}
