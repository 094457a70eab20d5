/*
 * Holds the shared state of a data detail fragment: a slot bean, a detail service, a request
 * manager, a scroll view and four identifying strings that callers set through setters.
 * initService returns the very object stored by setService, so any call to initService before
 * setService yields null. setNeedRefreshData has no effect while mIsFirstResume is true, and
 * nothing in this class sets that flag to false.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

public abstract class DataDetailBaseFragment extends BaseFragment {

    protected CListViewScrollView mScrollView;

    /**
     * Requests are dropped before the first resume. For example, while mIsFirstResume is true,
     * setNeedRefreshData(true) leaves mNeedRefreshData false, so the request is lost rather than
     * queued.
     */
    public void setNeedRefreshData(boolean needRefreshData) {
        if (!mIsFirstResume) {
            this.mNeedRefreshData = needRefreshData;
        }
    }

    protected DataSlotBean getDataSlotBean() {
        return mDataSlotBean;
    }

    public void setDataSlotBean(DataSlotBean mDataSlotBean) {
        this.mDataSlotBean = mDataSlotBean;
    }

    public CListViewScrollView getScrollView() {
        return mScrollView;
    }

    public void setScrollView(CListViewScrollView mScrollView) {
        this.mScrollView = mScrollView;
    }

    protected DataDetailService getService() {
        return mService;
    }

    public void setService(DataDetailService mService) {
        this.mService = mService;
    }

    protected DataDetailManager getRequestManager() {
        return mRequestManager;
    }

    public void setRequestManager(DataDetailManager mRequestManager) {
        this.mRequestManager = mRequestManager;
    }

    private DataSlotBean mDataSlotBean;
    private DataDetailService mService;
    private DataDetailManager mRequestManager;
    /**
     * These start as empty strings, so the getters return non-null text until a setter runs; a
     * setter given null stores null.
     */
    private String mDataID = "";
    private String mDataFrequency = "";
    private String mDataName = "";
    private String mDataPeriodDate = "";
    public String getDataID() {
        return mDataID;
    }

    public void setDataID(String dataID) {
        this.mDataID = dataID;
    }

    public String getDataFrequency() {
        return mDataFrequency;
    }

    public void setDataFrequency(String dataFrequency) {
        this.mDataFrequency = dataFrequency;
    }

    public String getDataName() {
        return mDataName;
    }

    public void setDataName(String dataName) {
        this.mDataName = dataName;
    }

    public String getDataPeriodDate() {
        return mDataPeriodDate;
    }

    public void setDataPeriodDate(String dataPeriodDate) {
        this.mDataPeriodDate = dataPeriodDate;
    }


    /**
     * Starts true and is never cleared here, so refresh requests stay ignored until a subclass
     * clears it.
     */
    protected boolean mIsFirstResume = true;
    protected boolean mNeedRefreshData = false;

    @Override
    public BaseBusinessProcess initService() {
        return mService;
    }



}
