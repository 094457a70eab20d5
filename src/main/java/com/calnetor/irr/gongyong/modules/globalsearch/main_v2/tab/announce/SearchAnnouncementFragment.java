/*
 * Shows the announcement tab of a global search as a paged list. doSearch resets state for a new
 * query and calls getData, which requests one page of PAGESIZE results, appends them to
 * dataSearchList and hands the list to the adapter. The list view's load-more callback advances
 * pageNow only while the server-reported total exceeds the loaded count, and the retry listener
 * repeats the last request. A response is ignored if the query changed while it was in flight, so
 * a late answer for an earlier query is not added. Tapping a row opens the information detail
 * screen for that announcement.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.announce;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.SearchV2ResultBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.BaseOldSearchFragment;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.baseapp.utils.StringUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchAnnouncementFragment extends BaseOldSearchFragment implements AdapterView.OnItemClickListener {
    private static final int PAGESIZE = 20;
    private TextView mTvDatacount;
    private CListView mLvDatalistview;
    /**
     * 1-based page number sent with each request; raised by load-more and lowered again when a
     * later page fails.
     */
    private int pageNow = 1;
    /**
     * Total match count from the last accepted response, compared against dataSearchList.size() to
     * decide whether more pages exist.
     */
    private int dataMaxCount;
    private final List<SearchV2ResultBean.SearchResultDetail.AnnounceSearchResultBean> dataSearchList
          = new ArrayList<>();
    private AnnounceAdapter mGlobalSearchAnnounceAdapter;
    private String minputString = "";
    private AppService mAppService;

    /**
     * Creates the service on first use and reuses that instance for later requests.
     */
    public AppService getAppService() {
        if (mAppService == null) {
            mAppService = ApiServiceGenerator.INSTANCE.createService(AppService.class);
        }
        return mAppService;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        init();
    }

    @Override
    public void doSearch(String searchText) {
        // Repeating the current query does nothing, so a re-submitted search neither clears the
        // list nor refetches page 1.
        if (!minputString.equals(searchText)) {
            pageNow = 1;
            dataSearchList.clear();
            // The adapter exists only after init, hence the null check before refreshing the
            // emptied list.
            if (mGlobalSearchAnnounceAdapter != null) {
                mGlobalSearchAnnounceAdapter.notifyDataSetChanged();
            }
            getData(searchText);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_search_announce;
    }

    private void init() {
        mTvDatacount = (TextView) mRootView.findViewById(R.id.tv_datacount);
        mLvDatalistview = (CListView) mRootView.findViewById(R.id.lv_datalistview);

        // Adapter and listeners are wired only once; a later init keeps the existing adapter.
        if (mGlobalSearchAnnounceAdapter == null) {
            mGlobalSearchAnnounceAdapter = new AnnounceAdapter(getContext());
            mLvDatalistview.setAdapter(mGlobalSearchAnnounceAdapter);
            mLvDatalistview.setMoreEnable(true);
            mLvDatalistview.setRefreshEnable(false);
            mLvDatalistview.setOnItemClickListener(this);
            setListener();
            // The count line stays hidden until a response reports at least one result.
            mTvDatacount.setVisibility(View.GONE);
        }
    }


    private void setListener() {
        mLvDatalistview.setMoreListener(() -> {
            // Example: with 20 per page, total 45 and 40 loaded, pageNow moves to 3; once 45 are
            // loaded the list only ends its loading state.
            if (dataMaxCount > dataSearchList.size()) {
                pageNow++;
                getData(null);
            } else {
                mLvDatalistview.onMoreComplete();
            }
        });
        // Tells the list view that everything is loaded once the loaded count reaches the reported
        // total.
        mLvDatalistview.setCListViewAllItemsLoadedCallBack(()-> dataSearchList != null && dataMaxCount <= dataSearchList.size());
        setRefreshStatusListener(v->{
                // Passing null keeps minputString and pageNow, so a retry repeats the last request
                // unchanged.
                getData(null);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void getData(String inputStr) {
        if (inputStr != null) {
            minputString = inputStr;
        }
        // Captured so the callbacks can tell whether the query changed while the request was in
        // flight.
        final String requestQuery = minputString;
        // Only the first page shows the full loading indicator; later pages load through the
        // list's load-more state.
        if (pageNow == 1) {
            showLoading();
        }
        getAppService().fetchSearchV2Info(
                CommonConfig.INSTANCE.getAdventureSubUrl(),
                minputString,
                getRequestManager().getAnnounceType(),
                PAGESIZE,
                pageNow,
                false)
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<SearchV2ResultBean>() {
                    @Override
                    public void onNext(SearchV2ResultBean searchNewsResultBean) {
                        // Drops a response that belongs to an earlier query, leaving the current
                        // list and loading state alone.
                        if (!requestQuery.equals(minputString)) {
                            return;
                        }
                        hideLoading();
                        SearchV2ResultBean.SearchResultDetail searchResultDetail = searchNewsResultBean.getSearchResultDetail();
                        if (searchResultDetail != null && searchResultDetail.getAnnouncementSearchResult() != null) {
                            Integer count = searchResultDetail.getAnnouncementSearchCount();
                            // A missing count is treated as zero, which leads to the no-data
                            // branch below.
                            if (count != null) {
                                dataMaxCount = count;
                            } else {
                                dataMaxCount = 0;
                            }
                            if (dataMaxCount > 0) {
                                mTvDatacount.setVisibility(View.VISIBLE);
                                mLvDatalistview.setVisibility(View.VISIBLE);
                                // The total is wrapped in em tags so EmSpannableString can style
                                // just the number with the highlight color.
                                String tvData = Utils.getContext().getString(R.string.all_of) + "<em>" + dataMaxCount + "</em>" + Utils.getContext()
                                        .getString(R.string.result_of_items);
                                EmSpannableString emtv = new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(
                                        getContext(), R.color.color_B1));

                                mTvDatacount.setText(emtv.getSpannableText(tvData));
                                // Results are appended, so page N follows pages 1 to N-1 in the
                                // same list.
                                dataSearchList.addAll(searchResultDetail.getAnnouncementSearchResult());
                                mGlobalSearchAnnounceAdapter.setList(dataSearchList);
                            } else {
                                onNoDataFail();
                                mTvDatacount.setVisibility(View.GONE);
                                mLvDatalistview.setVisibility(View.GONE);
                            }
                        }
                        // Ends the load-more state for every accepted response, including one
                        // without an announcement section.
                        mLvDatalistview.onMoreComplete();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (!requestQuery.equals(minputString)) {
                            return;
                        }
                        // A failed later page steps pageNow back so the next load-more asks for
                        // the same page again, and the rows already shown stay.
                        if (pageNow > 1) {
                            pageNow--;
                            mLvDatalistview.onMoreComplete();
                            return;
                        }
                        // A failed first page zeroes the total so load-more stops, then shows the
                        // no-data state.
                        dataMaxCount = 0;
                        hideLoading();
                        onNoDataFail();
                    }
                });
    }

    @Override
    public void networkFinished(String serviceName, BaseBusinessProcess bp, int status, String msg) {
        hideLoading();
    }

    @Override
    public void onErrorResponse(String serviceName, String errCode, String errMsg, Throwable error) {
        hideLoading();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // List positions are shifted by one against dataSearchList: a position p above zero maps
        // to index p-1, while position 0 maps to index 0.
        if (position <= dataSearchList.size() && !dataSearchList.isEmpty()) {
            int finalPosition;
            if (position > 0) {
                finalPosition = position - 1;
            } else {
                finalPosition = position;
            }
            SearchV2ResultBean.SearchResultDetail.AnnounceSearchResultBean itemBean = dataSearchList.get(finalPosition);
            InformationBean bean = new InformationBean();
            bean.infoId = StringUtil.checkString(String.valueOf(itemBean.getAid()));
            bean.infoType = 1;
            bean.title = itemBean.getTitle();
            // Opens the detail screen with request code 1, marking the entry as an announcement
            // reached from search.
            ARouter.getInstance()
                    .build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                    .withParcelable("bundle_information_bean", bean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.SEARCH)
                    .navigation(getActivity(), 1);
        }
        // Click analytics run for every tap, including taps outside the result range.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
