/*
 * Lists the main car models for one company page by page. onCreate shows a wait dialog and sends
 * page 0, and onMore raises mPageIndex and requests the next page. networkFinished turns each
 * returned item into a MainCarModelBean, appends it to mDataList and hands the whole list to the
 * adapter. mOnLoadingMore blocks a second request while one is pending, mTotalCount from the
 * response drives isAllItemsLoaded, and a failed page rolls mPageIndex back so it is asked for
 * again.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.car;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapAutomobileInfoProto;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.google.protobuf.ProtocolStringList;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MainCarTypeActivity extends BaseActivity implements CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack {

    DYTitleBar mTitleBar;
    LinearLayout mLlRelatedCompanyHeader;
    CListView mLvListView;
    LinearLayout mLlContainer;
    NetworkAbnormalStateView mViewNoData;
    ComplexSearchBean.KMapBasicInfo mKMapBasicInfo;

    /**
     * Set by onMore after a page request goes out and reset at the top of networkFinished; while
     * true, onMore and sendAutomobileRequest return without doing anything.
     */
    private boolean mOnLoadingMore = false;
    /**
     * Stays -1 until a response reports its total count; 0 when it reports none.
     */
    private int mTotalCount = -1;
    private MainCarTypeListAdapter mAdapter;
    private List<MainCarModelBean> mDataList;
    /**
     * Zero-based page number sent with each request, raised before every load-more.
     */
    private int mPageIndex = 0;
    private final int mPageSize = 20;
    private GlobalSearchService mService;

    private GlobalSearchRequestManager mRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setInnerContentView(R.layout.activity_related_company);
        mTitleBar = (DYTitleBar) findViewById(R.id.titleBar);
        mLlRelatedCompanyHeader = (LinearLayout) findViewById(R.id.ll_related_company_header);
        mLvListView = (CListView) findViewById(R.id.lv_listView);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);
        mViewNoData = (NetworkAbnormalStateView) findViewById(R.id.view_no_data);
        initTitleBar();
        initView();
        showWaitDialog("");
        // The first request goes out with mPageIndex 0 and mOnLoadingMore false, so the guard in
        // sendAutomobileRequest does not block it.
        sendAutomobileRequest();
    }

    private void initTitleBar() {
        mTitleBar.setTitleText(getString(R.string.main_car_model));
        mTitleBar.setLeftButtonClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initView() {
        mLlRelatedCompanyHeader.setVisibility(View.GONE);
        if (mAdapter == null) {
            mAdapter = new MainCarTypeListAdapter(this);
        }
        mDataList = new ArrayList<>();
        // Pull-to-refresh is off and load-more is on, so new pages arrive only through onMore, and
        // the list asks isAllItemsLoaded when to stop.
        mLvListView.setRefreshEnable(false);
        mLvListView.setMoreEnable(true);
        mLvListView.setMoreListener(this);
        mLvListView.setCListViewAllItemsLoadedCallBack(this);
        mLvListView.setAdapter(mAdapter);
    }

    @Override
    public void networkFinished(String requestId, BaseBusinessProcess process, int ret, String errorMsg) {
        hideWaitDialog();
        mOnLoadingMore = false;
        // A non-positive ret or a missing process counts as a failure, and in that branch
        // onMoreComplete below is not called.
        if (ret <= 0 || process == null) {
            showErrorPage();
        } else {
            // Responses with other request ids skip parsing but still reach onMoreComplete.
            if ("/whitelist/kmap/automobile/getMainModels".equals(requestId)) {
                KMapAutomobileInfoProto.KMapAutomobileInfo automobileInfo = mService.getAutomobileInfo();
                if (automobileInfo == null) {
                    showErrorPage();
                } else if (automobileInfo.getTotalCount() > 0) {
                    mTotalCount = automobileInfo.getTotalCount();
                    List<KMapAutomobileInfoProto.KMapAutomobileInfo.KMapAutomobileItemInfo> itemInfoList = automobileInfo.getDataList();
                    // A page with a positive total but no items is handled as an error, and the
                    // return skips onMoreComplete.
                    if (GlobalUtil.checkListEmpty(itemInfoList)) {
                        showErrorPage();
                        return;
                    }

                    for (KMapAutomobileInfoProto.KMapAutomobileInfo.KMapAutomobileItemInfo itemInfo : itemInfoList) {
                        MainCarModelBean bean = new MainCarModelBean();
                        bean.setName(itemInfo.getName());
                        bean.setType(itemInfo.getType());
                        bean.setEntityID(itemInfo.getEntityID());
                        bean.setGuidedPrice(itemInfo.getGuidedPrice());
                        bean.setYear(itemInfo.getYear());
                        bean.setReleaseTime(itemInfo.getReleaseTime());
                        bean.setSalesNum(itemInfo.getSalesNum());
                        bean.setBaiduIndex(itemInfo.getBaiduIndex());
                        bean.setBeginBaiduIndex(itemInfo.getBeginBaiduIndex());
                        // Competing series are copied into a new ArrayList only when the list has
                        // entries; otherwise the bean's competing series is never set.
                        ProtocolStringList seriesList = itemInfo.getCompetingSeriesList();
                        if (seriesList != null && seriesList.size() > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            for (String series : seriesList) {
                                list.add(series);
                            }
                            bean.setCompetingSeries(list);
                        }
                        bean.setShowCompetingSeries(itemInfo.getShowCompetingSeries());
                        mDataList.add(bean);
                    }

                    // The adapter gets the same accumulated list each time, so earlier pages stay
                    // on screen and the new items follow them.
                    mAdapter.setList(mDataList);
                    mLlContainer.setVisibility(View.VISIBLE);
                } else {
                    mTotalCount = 0;
                    showErrorPage();
                }
            }
            mLvListView.onMoreComplete();
        }
    }

    /**
     * Besides the rollback, it shows the container in the no-search-data state, which is used both
     * for network failures and for empty results.
     */
    private void showErrorPage() {
        // A failed load-more leaves its page to be asked for again.
        if (mPageIndex > 0) {
            mPageIndex--;
        }
        mLlContainer.setVisibility(View.VISIBLE);
        mViewNoData.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
    }

    private GlobalSearchRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new GlobalSearchRequestManager();
        }
        return mRequestManager;
    }

    private void sendAutomobileRequest() {
        if (mOnLoadingMore){
            return;
        }

        // With no mKMapBasicInfo, no request is sent. Otherwise the company's party ID is queried
        // under the "partyID" key with the current page and 20 items per page.
        if (mKMapBasicInfo != null) {
            String mainCompPartyId = mKMapBasicInfo.getPartyID();
            getRequestManager().getAutomobileInfo(this,this, mainCompPartyId, "partyID", mPageIndex, mPageSize, this);
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created once and reused; networkFinished reads the parsed automobile info from this same
        // instance.
        if (mService == null){
            mService = new GlobalSearchService();
        }
        return mService;
    }

    @Override
    public void onMore() {
        if (mOnLoadingMore){
            return;
        }
        // The index is raised before sending, so the first load-more asks for page 1. If it fails,
        // showErrorPage lowers it back to 0.
        mPageIndex++;
        sendAutomobileRequest();
        // The flag is set after the send call returns, and networkFinished clears it when the
        // reply arrives.
        mOnLoadingMore = true;
    }

    /**
     * With a total of 45 and pages of 20, the list holds 20, then 40, then 45 items, and only the
     * last of these makes this true.
     */
    @Override
    public boolean isAllItemsLoaded() {
        // True once the count reaches the total. While mTotalCount is -1 this is never true.
        return mTotalCount >= 0 && mDataList.size() >= mTotalCount;
    }
}
