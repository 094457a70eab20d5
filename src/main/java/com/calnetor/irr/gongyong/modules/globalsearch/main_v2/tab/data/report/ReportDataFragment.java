/*
 * Lists tables and charts from research reports that match the search keyword, loading more pages
 * as the user scrolls. doSearch resets to page 1 and asks ReportDataViewModel for data. onMore
 * asks for the next page while fewer rows are held than the server's total. Each delivered page is
 * appended to mDataSearchList and the adapter is rebound. The activity-scoped
 * SearchCommonViewModel supplies membership flags that show or hide the VIP upsell view. A login
 * change noticed in onVisible reloads from page 1. Row clicks open either the picture viewer or
 * the report detail page.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data.report;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.iia.search.common.beans.ReportDataResultBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.ResearchDataAdapter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.ResearchDataBean;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.BaseOldSearchFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.SearchCommonViewModel;
import com.calnetor.irr.gongyong.modules.globalsearch.track.SearchTrackUtils;
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportDataFragment extends BaseOldSearchFragment implements AdapterView.OnItemClickListener, CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack {
    private CListView mLvSearchData;
    private TextView mTextViewSearchDataResult;

    private View vSearchDataResultLines;
    private View mVipConverView;
    private View mOpenView;

    private ResearchDataAdapter mDataFragmentAdapter;
    /**
     * Holds every page loaded for the current keyword, in order. The adapter, exposure tracking
     * and click handling all index into it. It is cleared on a new keyword or a login change.
     */
    private final List<ReportDataResultBean.SearchResultDetail.IndicFromReportSearchResult> mDataSearchList = new ArrayList<>();
    /**
     * The last page object appended. LiveData redelivers its latest value, for example to a newly
     * attached observer, and this check stops the same page being appended twice. The comparison
     * is by reference, so a new list with the same contents is still appended.
     */
    private List<ReportDataResultBean.SearchResultDetail.IndicFromReportSearchResult> mLastAppendedPage;

    private ReportDataViewModel mReportViewModel;
    private SearchCommonViewModel mSearchCommonViewModel;

    /**
     * One-based page number. It is reset to 1 by doSearch and by a login change.
     */
    private int mPageNow = 1;
    /**
     * The current keyword. getData(null) reuses it for later pages and for retries.
     */
    private String mInputString = "";
    /**
     * The total row count reported by the view model. onMore and isAllItemsLoaded compare it with
     * the number of rows held.
     */
    private int dataMaxCount;
    /**
     * The login state at the last check, compared in onVisible to detect a change.
     */
    private boolean isLogin;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.search_main_research_data_fragment;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        isLogin = User.INSTANCE.isLogin();
        mLvSearchData = mRootView.findViewById(R.id.lv_list);
        mTextViewSearchDataResult = mRootView.findViewById(R.id.tv_search_data_result);
        vSearchDataResultLines = mRootView.findViewById(R.id.v_search_data_result_lines);
        mVipConverView = mRootView.findViewById(R.id.ll_vip_layout);
        mOpenView = mRootView.findViewById(R.id.btn_open);

        // The list is wired up only while no adapter exists, so the adapter and its listeners are
        // set up once.
        if (mDataFragmentAdapter == null) {
            mDataFragmentAdapter = new ResearchDataAdapter(getActivity());
            mLvSearchData.setAdapter(mDataFragmentAdapter);
            mLvSearchData.setMoreEnable(true);
            mLvSearchData.setRefreshEnable(false);
            mLvSearchData.setOnItemClickListener(this);
            mLvSearchData.setMoreListener(this);
            mLvSearchData.setCListViewAllItemsLoadedCallBack(this);
            mLvSearchData.setScrollStateChangeListence(scrollState -> {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Shifted by one to give data indices, the same offset onItemClick uses. For
                    // example, visible positions 2 to 7 report rows 1 to 6.
                    int firstPosition = mLvSearchData.getFirstVisiblePosition() - 1;
                    int lastPosition = mLvSearchData.getLastVisiblePosition() - 1;
                    firstPosition = firstPosition < 0 ? 0 : firstPosition;
                    if (lastPosition < 0) {
                        return;
                    }
                    SearchTrackUtils.exposureReportDataTrack(mInputString, mDataSearchList, firstPosition, lastPosition, getReportViewModel().getRequestId());
                }
            });
        }

        if (mOpenView != null) {
            mOpenView.setOnClickListener(v -> {
                // A logged-in user goes to the VIP center. Otherwise the login screen opens as a
                // dialog.
                if (User.INSTANCE.isLogin()) {
                    ARouter.getInstance().build("/mall/vip/center").navigation();
                } else {
                    ARouter.getInstance().build("/dycloud/mobile/input").withBoolean("useDialog", true).navigation();
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Retry reloads the current page number for the current keyword.
        setRefreshStatusListener(v -> {
            getData(mInputString);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        initData();
    }

    private void initData() {
        try {
            getReportViewModel().getReportListResource().observe(this.getViewLifecycleOwner(), new Observer<List<ReportDataResultBean.SearchResultDetail.IndicFromReportSearchResult>>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onChanged(List<ReportDataResultBean.SearchResultDetail.IndicFromReportSearchResult> indicFromReportSearchResultList) {
                    // Loading is hidden on every delivery, including a null list.
                    hideLoading();
                    if (indicFromReportSearchResultList != null) {
                        int dataTotalCount = getReportViewModel().getMaxCount();
                        dataMaxCount = dataTotalCount;
                        // With a total of zero, nothing is appended. The list is left as it is,
                        // and the empty check below decides what shows.
                        if (dataTotalCount > 0) {
                            vSearchDataResultLines.setVisibility(View.VISIBLE);
                            mLvSearchData.setVisibility(View.VISIBLE);
                            mTextViewSearchDataResult.setVisibility(View.VISIBLE);

                            // The count is wrapped in em tags so that EmSpannableString styles
                            // just the number. For example, a total of 25 gives the all_of text,
                            // then "<em>25</em>", then the items text.
                            String showCountStr = getString(R.string.all_of) + "<em>" + dataTotalCount + "</em>"
                                    + getString(R.string.result_of_items);
                            mTextViewSearchDataResult.setText(new EmSpannableString(
                                    EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(getContext(), R.color.color_B1)).getSpannableText(showCountStr));

                            if (indicFromReportSearchResultList != mLastAppendedPage) {
                                mDataSearchList.addAll(indicFromReportSearchResultList);
                                mLastAppendedPage = indicFromReportSearchResultList;
                            }
                        }
                    }

                    // The list field is final and never null, so in practice only isEmpty decides
                    // between the empty state and rebinding the adapter.
                    if (mDataSearchList == null || mDataSearchList.isEmpty()) {
                        onEmptyContent();
                    } else {
                        mDataFragmentAdapter.setList(mDataSearchList);
                    }

                    if (mLvSearchData != null) {
                        // Every delivery ends the list's load-more state, including an empty or
                        // null result.
                        mLvSearchData.onMoreComplete();
                    }
                }
            });

            SearchCommonViewModel searchCommonViewModel = getSearchCommonViewModel();
            FragmentActivity activity = getActivity();
            if (searchCommonViewModel != null && activity != null) {
                searchCommonViewModel.getVipTypeResource()
                        .observe(this.getViewLifecycleOwner(), new Observer<RrpVipBean>() {
                            @Override
                            public void onChanged(RrpVipBean vipTypeBean) {
                                if (mVipConverView != null) {
                                    if (vipTypeBean != null) {
                                        boolean isNewUser = false;
                                        if (vipTypeBean.getNewUser() != null) {
                                            isNewUser = vipTypeBean.getNewUser();
                                        }
                                        boolean isGoldMember = false;
                                        if (vipTypeBean.getGoldMember() != null) {
                                            isGoldMember = vipTypeBean.getGoldMember();
                                        }
                                        boolean isSilverMember = false;
                                        if (vipTypeBean.getSilverMember() != null) {
                                            isSilverMember = vipTypeBean.getSilverMember();
                                        }
                                        boolean isBaseMember = false;
                                        if (vipTypeBean.getBaseMember() != null) {
                                            isBaseMember = vipTypeBean.getBaseMember();
                                        }
                                        // New users hide the upsell if they hold any of the gold,
                                        // silver or base flags. Other users hide it only for gold
                                        // or silver. A null flag counts as false, and a null bean
                                        // shows the upsell.
                                        if (isNewUser) {
                                            if (isGoldMember || isSilverMember || isBaseMember) {
                                                mVipConverView.setVisibility(View.GONE);
                                            } else {
                                                mVipConverView.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (isGoldMember || isSilverMember) {
                                                mVipConverView.setVisibility(View.GONE);
                                            } else {
                                                mVipConverView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        mVipConverView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception while attaching the observers falls back to the empty state.
            onEmptyContent();
        }
    }

    /**
     * Shows the base class's no-data state and hides the list, the count text and the divider.
     */
    private void onEmptyContent(){
        onNoDataFail();
        vSearchDataResultLines.setVisibility(View.GONE);
        mLvSearchData.setVisibility(View.GONE);
        mTextViewSearchDataResult.setVisibility(View.GONE);
    }

    @Override
    protected void onVisible(boolean show) {
        super.onVisible(show);
        // Runs whether or not the fragment is being shown. A login change discards the loaded rows
        // and reloads page 1 for the current keyword before recording the new state.
        if (isLogin != User.INSTANCE.isLogin()) {
            mPageNow = 1;
            mDataSearchList.clear();
            getData(mInputString);
            isLogin = User.INSTANCE.isLogin();
        }
        // Redraws the rows on every visibility change, so they can reflect the current login
        // state.
        if (mDataFragmentAdapter != null) {
            mDataFragmentAdapter.notifyDataSetChanged();
        }
        if (show) {
            // Asks for fresh membership flags each time the page is shown. The VIP observer
            // applies the reply.
            getSearchCommonViewModel().requestVipType();
        }
    }

    @Override
    public void doSearch(String content) {
        // A keyword equal to the current one is ignored. Because mInputString starts as "", an
        // empty first search is also ignored.
        if (!mInputString.equals(content)) {
            mPageNow = 1;
            mDataSearchList.clear();
            if (mDataFragmentAdapter != null) {
                mDataFragmentAdapter.notifyDataSetChanged();
            }
            getData(content);
        }
    }

    private void getData(String str) {
        // A null argument keeps the previous keyword, which is how onMore asks for the next page.
        if (str != null) {
            mInputString = str;
        }
        // The full loading view appears only for page 1. Later pages rely on the list's load-more
        // footer.
        if (mPageNow == 1) {
            showLoading();
        }
        getReportViewModel().requestReportTableData(mInputString, mPageNow);
    }

    private ReportDataViewModel getReportViewModel() {
        if (mReportViewModel == null) {
            // Scoped to this fragment, so the paging data belongs to this page alone.
            mReportViewModel = new ViewModelProvider(this).get(ReportDataViewModel.class);
        }
        return mReportViewModel;
    }

    public SearchCommonViewModel getSearchCommonViewModel() {
        if (mSearchCommonViewModel == null) {
            // Scoped to the activity, so membership data is shared. This returns null when the
            // fragment has no activity.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                mSearchCommonViewModel = new ViewModelProvider(activity).get(SearchCommonViewModel.class);
            }

        }
        return mSearchCommonViewModel;
    }

    @Override
    public void onMore() {
        // For example, with a total of 45 and 20 rows held, the page number goes up and the next
        // page is requested. Once 45 rows are held, load-more simply completes.
        if (dataMaxCount > mDataSearchList.size()) {
            mPageNow++;
            getData(null);
        } else {
            mLvSearchData.onMoreComplete();
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // True once the rows held reach the total, which includes a total of 0.
        return mDataSearchList != null && dataMaxCount <= mDataSearchList.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 holds no data, and position p maps to row p - 1. For example, position 3
        // opens row 2. The bounds check skips anything past the end of the list.
        if (position <= mDataSearchList.size() && position > 0) {
            ReportDataResultBean.SearchResultDetail.IndicFromReportSearchResult indicFromReportSearchResult = mDataSearchList.get(position - 1);
            if (indicFromReportSearchResult != null) {
                // Rows with an image open the picture viewer for logged-in users, passing the
                // title, image, PDF URL and any page, table or report ids present. Otherwise the
                // row opens the report detail page, but only when it has a report id.
                if (!TextUtils.isEmpty(indicFromReportSearchResult.getImgUrl()) && User.INSTANCE.isLogin()) {
                    ResearchDataBean researchDataBean = new ResearchDataBean();
                    researchDataBean.setTitle(indicFromReportSearchResult.getTitle());
                    researchDataBean.setImgUrlStr(indicFromReportSearchResult.getImgUrl());
                    researchDataBean.setPdfUrlStr(indicFromReportSearchResult.getDownloadUrl());
                    if (indicFromReportSearchResult.getPageNum() != null) {
                        researchDataBean.setPageNum(indicFromReportSearchResult.getPageNum());
                    }
                    if (indicFromReportSearchResult.getTableID() != null) {
                        researchDataBean.setTableID(indicFromReportSearchResult.getTableID());
                    }
                    if (indicFromReportSearchResult.getRrID() != null) {
                        researchDataBean.setRrId(indicFromReportSearchResult.getRrID());
                    }
                    ARouter.getInstance().build("/search/research/data/picture")
                            .withObject("pictureInfo", researchDataBean)
                            .navigation();
                } else {
                    if (indicFromReportSearchResult.getRrID() != null) {
                        ARouter.getInstance().build("/outreport/detail")
                                .withLong("id", indicFromReportSearchResult.getRrID())
                                .navigation();
                    }
                }
                // Every valid row click is tracked with its data index, keyword, table id and
                // request id, whichever branch ran above.
                SearchTrackUtils.clickReportDataTrack(position - 1, mInputString,
                        indicFromReportSearchResult.getTableID(), getReportViewModel().getRequestId());
            }
        }
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Network callbacks from the base class are left empty here, because results arrive through
     * the view model.
     */
    @Override
    public void networkFinished(String tag, BaseBusinessProcess businessProcess, int what, String noticeMsg) {
    }

    @Override
    public void onErrorResponse(String tag, String code, String errorMsg, Throwable e) {
    }

}
