/*
 * Shows the broker report tab of a global search as a paged list. doSearch resets state for a new
 * query and calls getData, which appends each page of PAGESIZE reports to dataSearchList and
 * passes the list to the adapter. Responses for a query that has since changed are ignored, and
 * load-more and retry share pageNow, with failures stepping it back. When the tab becomes visible
 * after the login state changed, page 1 is reloaded for the current query. Idle scroll positions
 * and result taps are reported through SearchTrackUtils, and a tap opens the report detail by its
 * id.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.brokerreport;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ExReportResultBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.BaseOldSearchFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.track.SearchTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchBrokerReportFragment extends BaseOldSearchFragment implements AdapterView.OnItemClickListener {
    private static final int PAGESIZE = 20;
    CListView mLvDatalistview;
    private int pageNow = 1;
    /**
     * Login state seen at init or at the last reload; onVisible compares it to notice a login or
     * logout while the tab was hidden.
     */
    private boolean isLogin;
    /**
     * Server-reported total; load-more continues only while it exceeds the loaded count.
     */
    private int dataMaxCount;
    private final List<ExReportResultBean.SearchResultDetail.ExternalReportSearchResultBean> dataSearchList
          = new ArrayList<>();
    private BrokerReportAdapter mGlobalSearchNewsAdapter;
    private String mInputStr = "";
    private AppService mAppService;

    private AppService getAppService() {
        if (mAppService == null) {
            mAppService = ApiServiceGenerator.INSTANCE.createService(AppService.class);
        }
        return mAppService;
    }

    @Override
    protected void onViewCreated(View rootView) {
        init();
        super.onViewCreated(rootView);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.search_main_broker_report_fragment;
    }

    @Override
    public void doSearch(String searchText) {
        // An identical query is ignored, keeping the pages already loaded.
        if (!mInputStr.equals(searchText)) {
            pageNow = 1;
            dataSearchList.clear();
            if (mGlobalSearchNewsAdapter != null) {
                mGlobalSearchNewsAdapter.notifyDataSetChanged();
            }
            getData(searchText);
        }
    }

    private void init() {
        mLvDatalistview = mRootView.findViewById(R.id.lv_list);
        isLogin = User.INSTANCE.isLogin();
        if (mGlobalSearchNewsAdapter == null) {
            mGlobalSearchNewsAdapter = new BrokerReportAdapter(getContext());
            mLvDatalistview.setAdapter(mGlobalSearchNewsAdapter);
            mLvDatalistview.setMoreEnable(true);
            mLvDatalistview.setRefreshEnable(false);
            mLvDatalistview.setOnItemClickListener(this);
            setListener();
        }
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        if (isVisible) {
            // A changed login state discards the loaded rows, refetches page 1 for the current
            // query, then records the new state.
            if (isLogin != User.INSTANCE.isLogin()) {
                pageNow = 1;
                dataSearchList.clear();
                getData(mInputStr);
                isLogin = User.INSTANCE.isLogin();
            }
            // The adapter is refreshed each time the tab is shown, even when no reload happens.
            if (mGlobalSearchNewsAdapter != null) {
                mGlobalSearchNewsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getData(String inputStr) {
        if (inputStr != null) {
            mInputStr = inputStr;
        }
        // Captured so the callbacks can drop a response whose query was replaced while it was in
        // flight.
        final String requestQuery = mInputStr;
        // Only page 1 shows the loading indicator; later pages load through the list's load-more
        // state.
        if (pageNow == 1) {
            showLoading();
        }
        getAppService().fetchExReportData(
                CommonConfig.INSTANCE.getAdventureSubUrl(),
                mInputStr,
                pageNow,
                PAGESIZE,
                false)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextObserver<ExReportResultBean>() {
                    @Override
                    public void onNext(final ExReportResultBean searchNewsResultBean) {
                        if (!requestQuery.equals(mInputStr)) {
                            return;
                        }
                        hideLoading();
                        ExReportResultBean.SearchResultDetail searchResultDetail = searchNewsResultBean.getSearchResultDetail();
                        if (searchResultDetail != null) {
                            final Integer dataMaxCountTemp = searchResultDetail.getExternalReportSearchCount();
                            // A missing count leaves dataMaxCount and the list untouched, so only
                            // onMoreComplete runs.
                            if (dataMaxCountTemp != null) {
                                dataMaxCount = dataMaxCountTemp;

                                List<ExReportResultBean.SearchResultDetail.ExternalReportSearchResultBean>
                                        reportSearchResult = searchResultDetail.getExternalReportSearchResult();
                                // An empty or missing page hides the list and shows the no-data
                                // state.
                                if (reportSearchResult != null && !reportSearchResult.isEmpty()) {
                                    dataSearchList.addAll(reportSearchResult);
                                    mGlobalSearchNewsAdapter.setList(dataSearchList);
                                    mLvDatalistview.setVisibility(View.VISIBLE);
                                } else {
                                    onNoDataFail();
                                    mLvDatalistview.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Ends the load-more state after every accepted response.
                        mLvDatalistview.onMoreComplete();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (!requestQuery.equals(mInputStr)) {
                            return;
                        }
                        hideLoading();
                        // Steps a failed later page back so the next attempt asks for it again;
                        // page 1 stays at 1.
                        if (pageNow > 1) {
                            pageNow--;
                        }
                        // Unlike an empty result, a failure shows the network error state, and the
                        // list is hidden whichever page failed.
                        onNetFail(e);
                        mLvDatalistview.setVisibility(View.GONE);
                        mLvDatalistview.onMoreComplete();
                    }
                });
    }


    private void setListener() {
        mLvDatalistview.setMoreListener(() -> {
                // Example: with total 30 and 20 loaded, pageNow moves to 2; at 30 loaded the list
                // only ends its loading state.
                if (dataMaxCount > dataSearchList.size()) {
                    pageNow++;
                    getData(null);
                } else {
                    mLvDatalistview.onMoreComplete();
                }
        });
        // Reports all items as loaded once the loaded count reaches the server total.
        mLvDatalistview.setCListViewAllItemsLoadedCallBack(()-> dataSearchList != null && dataMaxCount <= dataSearchList.size());
        setRefreshStatusListener(v->{
            // After a failed load-more pageNow points at the last loaded page, so ask for the next.
            if (!dataSearchList.isEmpty()) {
                pageNow++;
            }
            getData(null);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLvDatalistview.setScrollStateChangeListence(
                (scrollState) -> {
                    // Exposure is only reported once the list has come to rest.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // Visible positions are shifted down by one to match dataSearchList
                        // indexes; for example positions 1 to 6 report rows 0 to 5.
                        int firstItemPos = mLvDatalistview.getFirstVisiblePosition() - 1;
                        int endItemPos = mLvDatalistview.getLastVisiblePosition() - 1;
                        if (firstItemPos < 0) {
                            firstItemPos = 0;
                        }
                        // A last visible position of 0 means no result row is on screen, so
                        // nothing is reported.
                        if (endItemPos < 0) {
                            return;
                        }
                        SearchTrackUtils.exposureResReportTrack(mInputStr, dataSearchList, firstItemPos, endItemPos);
                    }
                });
    }

    @Override
    public void networkFinished(String serviceName, BaseBusinessProcess bp, int status, String msg) {

    }

    @Override
    public void onErrorResponse(String serviceName, String errCode, String errMsg, Throwable error) {
        // Same handling as onError: a later page is stepped back, the network error state is shown
        // and the list hidden.
        hideLoading();

        if (pageNow > 1) {
            pageNow--;
        }
        onNetFail(error);
        mLvDatalistview.setVisibility(View.GONE);
        mLvDatalistview.onMoreComplete();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position 0 is excluded and position p maps to index p-1, the same offset used for
        // exposure tracking.
        if (position <= dataSearchList.size() && position > 0) {
            final int rankingPos = position - 1;
            ExReportResultBean.SearchResultDetail.ExternalReportSearchResultBean bean =
                    dataSearchList.get(rankingPos);
            // Rows without a report id are neither opened nor tracked as result clicks.
            if (bean.getErId() != null) {
                ARouter.getInstance().build("/outreport/detail")
                        .withLong("id", bean.getErId())
                        .navigation();
                // Click tracking gets the zero-based index in dataSearchList as the rank.
                SearchTrackUtils.clickResReportTrack(mInputStr, String.valueOf(bean.getErId()), rankingPos);
            }
        }
        // Generic click analytics run for every tap, whether or not a report was opened.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
