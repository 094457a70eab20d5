package com.calnetor.irr.gongyong.modules.globalsearch.blocklist;

import android.content.Context;

import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Model of a box built from a block of the JSON search result: the block gives the box its
 * title, its number of cells and the properties its requests use. The model is its own business
 * process.
 */
public class SearchBlockModel extends BaseBusinessProcess implements IBoxModelInterfaces.IBoxModel {

    protected final Context mContext;
    private ComplexSearchBean.KMapBasicInfo.BlockBean mBlockItem;

    public SearchBlockModel(Context context) {
        mContext = context;
    }

    public ComplexSearchBean.KMapBasicInfo.BlockBean getBlockItem() {
        return mBlockItem;
    }

    public void setBlockItem(ComplexSearchBean.KMapBasicInfo.BlockBean blockItem) {
        mBlockItem = blockItem;
    }

    /** 0 without a block. */
    public int getCellViewCount() {
        return mBlockItem != null ? mBlockItem.getVrResultSize() : 0;
    }

    /** "" without a block. */
    public String getCellTitle() {
        return mBlockItem != null && mBlockItem.getTitle() != null ? mBlockItem.getTitle() : "";
    }

    /** The box is titled with its block's title. */
    public String getTitle() {
        return getCellTitle();
    }

    /** Null when the context does not implement LifecycleProvider. */
    public LifecycleProvider getLifecycleProvider() {
        return mContext instanceof LifecycleProvider ? (LifecycleProvider) mContext : null;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
