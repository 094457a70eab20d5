/*
 * Base for indicator detail fragments that holds the shared inputs a host injects through the
 * setters: slot bean, scroll container, service, request manager, and the indicator's id,
 * frequency, name and period date. Subclasses read these through the getters. BaseFragment obtains
 * the service through initService, which returns whatever setService last stored, or null before
 * that.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

public abstract class DataDetailBaseFragment extends BaseFragment {

    private DataSlotBean mDataSlotBean;
    protected CListViewScrollView mScrollView;

    private DataDetailService mService;
    private DataDetailManager mRequestManager;

    /**
     * These start as empty strings, so the getters do not return null unless a setter was passed
     * null.
     */
    private String mDataID = "";
    private String mDataFrequency = "";
    private String mDataName = "";
    private String mDataPeriodDate = "";

    protected boolean mIsFirstResume = true;
    protected boolean mNeedRefreshData = false;

    /**
     * Requests are ignored while mIsFirstResume is still true, so mNeedRefreshData stays false
     * until a subclass clears that flag; after that, passing false cancels a pending refresh.
     */
    public void setNeedRefreshData(boolean needRefreshData) {
        if (!mIsFirstResume)
            mNeedRefreshData = needRefreshData;
    }

    protected DataSlotBean getDataSlotBean() {
        return mDataSlotBean;
    }

    public void setDataSlotBean(DataSlotBean dataSlotBean) {
        mDataSlotBean = dataSlotBean;
    }

    public CListViewScrollView getScrollView() {
        return mScrollView;
    }

    public void setScrollView(CListViewScrollView scrollView) {
        mScrollView = scrollView;
    }

    protected DataDetailService getService() {
        return mService;
    }

    public void setService(DataDetailService service) {
        mService = service;
    }

    protected DataDetailManager getRequestManager() {
        return mRequestManager;
    }

    public void setRequestManager(DataDetailManager requestManager) {
        mRequestManager = requestManager;
    }

    public String getDataID() {
        return mDataID;
    }

    public void setDataID(String dataID) {
        mDataID = dataID;
    }

    public String getDataFrequency() {
        return mDataFrequency;
    }

    public void setDataFrequency(String dataFrequency) {
        mDataFrequency = dataFrequency;
    }

    public String getDataName() {
        return mDataName;
    }

    public void setDataName(String dataName) {
        mDataName = dataName;
    }

    public String getDataPeriodDate() {
        return mDataPeriodDate;
    }

    public void setDataPeriodDate(String dataPeriodDate) {
        mDataPeriodDate = dataPeriodDate;
    }

    @Override
    public BaseBusinessProcess initService() {
        return mService;
    }


}
