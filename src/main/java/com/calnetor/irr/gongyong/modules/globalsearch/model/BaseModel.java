package com.calnetor.irr.gongyong.modules.globalsearch.model;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * This class acts as its own business process: initService returns this same instance rather than
 * a separate service.
 */
public class BaseModel extends BaseBusinessProcess implements IBoxModelInterfaces.IBoxModel {

    protected Context mContext;
    private KMapBasicInfoProto.KMapBasicInfo mKMapBasicInfo;
    private KMapBasicInfoProto.KMapBasicInfo mExternalKMapBasicInfo;
    private KMapBasicInfoProto.kMapBlockItem mKMapBlockItem;
    private String mInput;
    private LifecycleProvider mLifecycleProvider;

    /**
     * A lifecycle provider is kept only when the context implements LifecycleProvider; otherwise
     * getLifecycleProvider returns null and callers must handle that.
     */
    public BaseModel(Context context) {
        mContext = context;
        if (mContext instanceof LifecycleProvider) {
            mLifecycleProvider = ((LifecycleProvider)mContext);
        }
    }

    public LifecycleProvider getLifecycleProvider() {
        return mLifecycleProvider;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }

    public String getInput() {
        return mInput;
    }

    public void setInput(String input) {
        this.mInput = input;
    }

    /**
     * This is stored apart from the value set through setKMapBasicInfo; the two are set and
     * returned independently.
     */
    public KMapBasicInfoProto.KMapBasicInfo getExternalKMapBasicInfo() {
        return mExternalKMapBasicInfo;
    }

    public void setExternalKMapBasicInfo(KMapBasicInfoProto.KMapBasicInfo kMapBasicInfo) {
        this.mExternalKMapBasicInfo = kMapBasicInfo;
    }

    public KMapBasicInfoProto.kMapBlockItem getBlockItem() {
        return mKMapBlockItem;
    }

    public void setBlockItem(KMapBasicInfoProto.kMapBlockItem blockItem) {
        mKMapBlockItem = blockItem;
    }

    /**
     * With no block item set, the count falls back to 0 and the title below falls back to an empty
     * string.
     */
    public int getCellViewCount() {
        return mKMapBlockItem != null ? mKMapBlockItem.getVrResultSize() : 0;
    }

    public String getCellTitle() {
        return mKMapBlockItem != null ? mKMapBlockItem.getTitle() : "";
    }

    public void setKMapBasicInfo(KMapBasicInfoProto.KMapBasicInfo mKMapBasicInfo) {
        this.mKMapBasicInfo = mKMapBasicInfo;
    }

    public KMapBasicInfoProto.KMapBasicInfo getKMapBasicInfo() {
        return mKMapBasicInfo;
    }

}
