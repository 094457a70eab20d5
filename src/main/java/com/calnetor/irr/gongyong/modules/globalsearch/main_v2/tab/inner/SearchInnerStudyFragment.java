/*
 * Shows paged search results for internal research reports and opens a report's detail page on
 * tap. doSearch starts a fresh query only when the keyword changes: it resets to page 1 and clears
 * the list. getData then sends the request for pageNow, and networkFinished or onErrorResponse
 * append that page or show a failure state. Load-more at the list bottom asks for the next page
 * while fewer items are held than the total the server reported. searchCount tags each query so
 * that callbacks from an older query are discarded.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.inner;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.BaseOldSearchFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchInnerStudyFragment extends BaseOldSearchFragment implements AdapterView.OnItemClickListener{

    /**
     * 1-based page to request next. It is raised before a load-more request and lowered again when
     * that request fails, so the same page is retried.
     */
    private int pageNow = 1;
    private static final int PAGESIZE = 20;
    /**
     * Total number of matches from the last accepted reply. It is compared with
     * dataSearchList.size() to decide whether more pages exist.
     */
    private int dataMaxCount;

    private final List<SearchResultDetailProto.ReportSearchResult> dataSearchList = new ArrayList<>();

    private CListView mLvDatalistview;
    private InnerStudyAdapter mGlobalSearchNewsAdapter;

    private GlobalSearchRequestManager mInnerRequestManager;

    /**
     * Keyword of the current query. getData(null) on load-more keeps it, so later pages use the
     * same keyword.
     */
    private String minputString = "";

    /**
     * Counts the new queries. A reply to a request sent before the latest one is dropped, so it
     * never joins the new list.
     */
    private int searchCount;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.search_main_broker_report_fragment;
    }

    @Override
    protected void onViewCreated(final View root) {
        super.onViewCreated(root);
        init();
    }

    @Override
    public void doSearch(final String searchInput) {
        // 如果这次搜索的关键字和上次不同
        if (!minputString.equals(searchInput)) {
            // The counter is bumped before getData captures it, so any reply still out for the old
            // keyword fails the count check in getData's callback.
            pageNow = 1;
            searchCount++;
            dataSearchList.clear();
            if (null != mGlobalSearchNewsAdapter) {
                mGlobalSearchNewsAdapter.notifyDataSetChanged();
            }
            getData(searchInput);
        }
    }

    private void init() {
        mLvDatalistview = (CListView) mRootView.findViewById(R.id.lv_list);
        // The adapter doubles as an init-done flag: the list settings, listeners and request
        // manager are set up only the first time.
        if (mGlobalSearchNewsAdapter == null) {
            mGlobalSearchNewsAdapter = new InnerStudyAdapter(getContext());
            mLvDatalistview.setAdapter(mGlobalSearchNewsAdapter);
            mLvDatalistview.setMoreEnable(true);
            mLvDatalistview.setRefreshEnable(false);
            mLvDatalistview.setOnItemClickListener(this);
            setListener();
            mInnerRequestManager = new GlobalSearchRequestManager();
        }
    }

    private void getData(String search) {
        if (null != search) {
            minputString = search;
        }
        if (pageNow == 1) {
            // Only the first page shows the full loading state; later pages do not.
            showLoading();
        }
        if (null != mInnerRequestManager) {
            // Snapshot of searchCount for this request. A callback is forwarded only if no newer
            // query has started since.
            final int count = searchCount;
            mInnerRequestManager.getSearchInnerReportList(new NetCallBack() {
                @Override
                public void networkFinished(String command, BaseBusinessProcess process, int error, String message) {
                    if (count == searchCount) {
                        SearchInnerStudyFragment.this.networkFinished(command, process, error, message);
                    }
                }

                @Override
                public void onErrorResponse(String url, String error, String msg, Throwable throwable) {
                    if (count == searchCount) {
                        SearchInnerStudyFragment.this.onErrorResponse(url, error, msg, throwable);
                    }
                }
            }, this, minputString, pageNow, PAGESIZE, this);
        }
    }

    private void setListener() {
        //加载底部更多
        mLvDatalistview.setMoreListener(() -> {
            // Example: with a total of 45 and 40 items loaded, pageNow goes from 2 to 3 and that
            // page is requested. With all 45 loaded, load-more just completes without a request.
            if (dataMaxCount > dataSearchList.size()) {
                pageNow++;
                getData(null);
            } else {
                mLvDatalistview.onMoreComplete();
            }
        });

        //get all data
        mLvDatalistview.setCListViewAllItemsLoadedCallBack(() -> null != dataSearchList && dataMaxCount <= dataSearchList.size());

        //重新加载
        setRefreshStatusListener(v -> {
            // Reload resends the current page for the current keyword, without resetting pageNow
            // or the list.
            getData(minputString);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void networkFinished(String command, BaseBusinessProcess process, int error, String message) {
        hideLoading();

        // A reply counts only if it is for the report-search command, has a non-negative error
        // code and arrives while the fragment is attached; anything else is treated as no data.
        if ("/whitelist/v2/searchReport".equals(command) && error >= 0 && isAdded()) {
            // The total is read from the service's parsed detail. The page's items are appended,
            // not replaced, so the list grows page by page.
            dataMaxCount = getDataDetailService().getSearchResultDetail().getReportSearchCount();
            if (dataMaxCount > 0) {
                dataSearchList.addAll(getDataDetailService().getSearchResultDetail().getReportSearchResultList());
                mGlobalSearchNewsAdapter.setList(dataSearchList);
                mLvDatalistview.setVisibility(View.VISIBLE);
            } else {
                onNoDataFail();
                mLvDatalistview.setVisibility(View.GONE);
            }
        } else {
            // A failed load-more steps pageNow back, so the next attempt asks for the same page
            // again.
            if (pageNow > 1) {
                pageNow = pageNow - 1;
            }
            onNoDataFail();
            mLvDatalistview.setVisibility(View.GONE);
        }
        // Ends the load-more state whatever the outcome was.
        mLvDatalistview.onMoreComplete();
    }

    @Override
    public void onErrorResponse(String url, String error, String msg, Throwable throwable) {
        if (pageNow > 1) {
            pageNow = pageNow - 1;
        }
        onNetFail(throwable);
        mLvDatalistview.onMoreComplete();
        mLvDatalistview.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Row positions run one ahead of dataSearchList, so position 1 opens item 0. Position 0
        // and positions past the list open nothing.
        if (position <= dataSearchList.size() && position > 0) {
            SearchResultDetailProto.ReportSearchResult item = dataSearchList.get(position - 1);
            // Opens the detail route with the report id as a string and the inner-research info
            // type.
            ARouter.getInstance().build("/morning/report/detail").withString("bundle_info_id",
                    String.valueOf(item.getRid())).withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT).navigation();
        }

        ViewClickHookAop.trackListView(parent, v, position);
        SensorsDataAutoTrackHelper.trackListView(parent, v, position);
    }
}
