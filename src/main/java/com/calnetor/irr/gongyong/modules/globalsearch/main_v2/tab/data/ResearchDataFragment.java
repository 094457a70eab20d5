/*
 * Shows a paged list of report table results for a search keyword. doSearch resets paging when the
 * keyword changes and calls getData, which asks GlobalSearchRequestManager for one page of
 * mPageSize rows. Each reply reaches networkFinished or onErrorResponse through a wrapper that
 * drops replies for an older keyword. A success appends rows and shows the total, while zero
 * results or a first-page error hide the list. onMore fetches further pages until the list holds
 * dataMaxCount rows, and a row tap opens either a picture page or a report detail page through
 * ARouter.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.ResearchDataAdapter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.ResearchDataBean;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.BaseOldSearchFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ResearchDataFragment extends BaseOldSearchFragment implements AdapterView.OnItemClickListener,
        CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack {

    private CListView mLvSearchData;
    private ResearchDataAdapter mDataFragmentAdapter;
    private TextView mTextViewSearchDataResult;
    private View vSearchDataResultLines;

    /**
     * Total taken from the latest handled reply; onMore and isAllItemsLoaded compare it with the
     * number of rows held.
     */
    private int dataMaxCount;
    /**
     * Rows from every page fetched for the current keyword, in arrival order; the adapter is
     * handed this same list.
     */
    private List<SearchResultDetailProto.IndicFromReportSearch> mDataSearchList = new ArrayList<>();
    private GlobalSearchRequestManager mInnerRequestManager;
    /**
     * Login state seen at the last load; onVisible reloads when the current state differs from it.
     */
    private boolean isLogin;
    /**
     * One-based number of the page being requested; onMore raises it and a failed later page
     * lowers it again.
     */
    private int mPageNow = 1;
    /**
     * Starts empty, so doSearch with an empty string does nothing until some other keyword has
     * been set.
     */
    private String mInputString = "";
    private int mPageSize = 20;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.search_main_research_data_fragment;
    }

    @Override
    protected void onViewCreated(@NotNull View view) {
        super.onViewCreated(view);
        isLogin = User.INSTANCE.isLogin();
        mLvSearchData = mRootView.findViewById(R.id.lv_list);
        mTextViewSearchDataResult = mRootView.findViewById(R.id.tv_search_data_result);
        vSearchDataResultLines = mRootView.findViewById(R.id.v_search_data_result_lines);
        // The adapter and listeners are set up only once, while mDataFragmentAdapter is still
        // null. Refresh is off and load-more is on, and load-more is what calls onMore.
        if (mDataFragmentAdapter == null) {
            mDataFragmentAdapter = new ResearchDataAdapter(getActivity());
            mLvSearchData.setAdapter(mDataFragmentAdapter);
            mLvSearchData.setMoreEnable(true);
            mLvSearchData.setRefreshEnable(false);
            mLvSearchData.setOnItemClickListener(this);
            mLvSearchData.setMoreListener(this);
            mLvSearchData.setCListViewAllItemsLoadedCallBack(this);
        }

        // This listener re-requests mInputString at the current mPageNow.
        setRefreshStatusListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            getData(mInputString);
        });
    }

    @Override
    public void doSearch(@NotNull String searchContent) {
        // A repeat of the same keyword is ignored, so the rows are not fetched twice. A new
        // keyword clears the rows and restarts at page 1 before the request goes out.
        if (!mInputString.equals(searchContent)) {
            mPageNow = 1;
            mDataSearchList.clear();
            if (mDataFragmentAdapter != null) {
                mDataFragmentAdapter.notifyDataSetChanged();
            }
            getData(searchContent);
        }
    }



    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        // If the login state changed while the fragment was hidden, it reloads from page 1 with
        // the current keyword. isLogin is updated after the request is sent.
        if (isLogin != User.INSTANCE.isLogin()) {
            mPageNow = 1;
            mDataSearchList.clear();
            getData(mInputString);
            isLogin = User.INSTANCE.isLogin();
        }

        if (mDataFragmentAdapter != null) {
            mDataFragmentAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int code, String errorMessage) {
        hideLoading();
        // Only a non-negative code from a DataDetailService for the researchTable path, with the
        // fragment still attached, updates the list. Any other reply only hides loading and ends
        // the load-more state below.
        if (code >= 0 && process instanceof DataDetailService && "/whitelist/v2/researchTable".equals(url) && isAdded()) {
            // This value is used as the total that onMore and isAllItemsLoaded compare against.
            dataMaxCount = getDataDetailService().getSearchResultDetail().getIndicFromReportSearchCount();

            if (dataMaxCount > 0) {
                vSearchDataResultLines.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(vSearchDataResultLines, View.VISIBLE);
                mLvSearchData.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mLvSearchData, View.VISIBLE);
                mTextViewSearchDataResult.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTextViewSearchDataResult, View.VISIBLE);
                // The count is wrapped in <em> so that EmSpannableString styles it with color_B1.
                // For example, 35 becomes all_of + <em>35</em> + result_of_items.
                String resultText = getString(R.string.all_of) + "<em>" + String.valueOf(dataMaxCount) + "</em>" + getString(R.string.result_of_items);
                mTextViewSearchDataResult.setText(new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(getContext(), R.color.color_B1)).getSpannableText(resultText));
                // Rows are appended rather than replaced, so each page extends the earlier ones.
                // Only doSearch and onVisible clear the list when starting over.
                mDataSearchList.addAll(getDataDetailService().getSearchResultDetail().getIndicFromReportSearchResultList());
                mDataFragmentAdapter.setList(mDataSearchList);
            } else {
                // A zero total shows the no-data state and hides the list, its divider and the
                // count text.
                onNoDataFail();
                vSearchDataResultLines.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vSearchDataResultLines, View.GONE);
                mLvSearchData.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLvSearchData, View.GONE);
                mTextViewSearchDataResult.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTextViewSearchDataResult, View.GONE);
            }
        }

        // Runs after every reply, including ones that were not handled above, so the list always
        // leaves its load-more state.
        if (mLvSearchData != null) {
            mLvSearchData.onMoreComplete();
        }

    }



    @Override
    public void onErrorResponse(String url, String type, String errorMessage, Throwable exception) {
        // A failed later page lowers mPageNow and keeps the rows already shown. For example, if
        // page 3 fails, mPageNow goes back to 2 and the next onMore asks for page 3 again.
        if (mPageNow > 1) {
            mPageNow -= 1;
            mLvSearchData.onMoreComplete();
            return;
        }

        // A failed first page shows the network error state and hides the result views.
        onNetFail(exception);
        vSearchDataResultLines.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(vSearchDataResultLines, View.GONE);
        mLvSearchData.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLvSearchData, View.GONE);
        mTextViewSearchDataResult.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTextViewSearchDataResult, View.GONE);
        mLvSearchData.onMoreComplete();
    }

    private void getData(String inputString) {
        // null, as passed by onMore, keeps the current keyword; any non-null value replaces it.
        if (inputString != null) {
            mInputString = inputString;
        }
        // The full loading view is shown only for the first page; later pages rely on the list's
        // load-more state.
        if (mPageNow == 1) {
            showLoading();
        }

        // A reply to an earlier keyword is dropped, so it never joins the new keyword's rows.
        final String query = mInputString;
        getInnerRequestManager().getResearchTable(new NetCallBack() {
            @Override
            public void networkFinished(String url, BaseBusinessProcess process, int code, String errorMessage) {
                if (query.equals(mInputString)) {
                    ResearchDataFragment.this.networkFinished(url, process, code, errorMessage);
                }
            }

            @Override
            public void onErrorResponse(String url, String type, String errorMessage, Throwable exception) {
                if (query.equals(mInputString)) {
                    ResearchDataFragment.this.onErrorResponse(url, type, errorMessage, exception);
                }
            }
        }, this, mInputString, mPageNow, mPageSize, this);
    }

    @Override
    public void onMore() {
        // Requests another page only while fewer rows are held than dataMaxCount. For example,
        // with 35 in total and 20 held it asks for page 2; with 35 held it just ends load-more.
        if (dataMaxCount > mDataSearchList.size()) {
            mPageNow++;
            getData(null);
        } else {
            mLvSearchData.onMoreComplete();
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Also true before any reply, when both the total and the row count are 0.
        return mDataSearchList != null && dataMaxCount <= mDataSearchList.size();
    }

    private GlobalSearchRequestManager getInnerRequestManager() {
        // Created on the first request and reused for every later page.
        if (mInnerRequestManager == null) {
            mInnerRequestManager = new GlobalSearchRequestManager();
        }

        return mInnerRequestManager;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // position 0 is the list header
        if (position <= mDataSearchList.size() && position > 0) {
            // Rows sit one below their list position because of the header, so position 1 reads
            // index 0 and position size() reads the last row.
            SearchResultDetailProto.IndicFromReportSearch resultDetail = mDataSearchList.get(position - 1);
            // A row with an image URL opens the picture page for a logged-in user, passing the
            // title, image, download URL, page number and table ID. With no image URL or no login,
            // the report detail page opens by its rrID instead.
            if (!TextUtils.isEmpty(resultDetail.getImgUrl()) && User.INSTANCE.isLogin()) {
                ResearchDataBean researchDataBean = new ResearchDataBean();
                researchDataBean.setTitle(resultDetail.getTitle());
                researchDataBean.setImgUrlStr(resultDetail.getImgUrl());
                researchDataBean.setPdfUrlStr(resultDetail.getDownloadUrl());
                researchDataBean.setPageNum(resultDetail.getPageNum());
                researchDataBean.setTableID(resultDetail.getTableID());
                ARouter.getInstance().build("/search/research/data/picture")
                        .withObject("pictureInfo", researchDataBean)
                        .navigation();
            } else {
                ARouter.getInstance().build("/outreport/detail").withLong("id", resultDetail.getRrID()).navigation();
            }
        }
    }

}
