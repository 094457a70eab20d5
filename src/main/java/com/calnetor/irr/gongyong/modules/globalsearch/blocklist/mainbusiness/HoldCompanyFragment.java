/*
 * Shows one paged, horizontally scrollable table of investee holdings for the identifier passed in
 * its arguments. onCreate reads that identifier into mInput. onActivityCreated hooks up the
 * header's scroll view and sends the first page request. networkFinished turns each reply into
 * HoldCompanyBean rows appended to mDataList and advances mPageNow. The header and every visible
 * row report to this fragment as scroll listener, and mScrollX/mScrollY keep the last offset so
 * all columns stay aligned. mOnLoadMore is set before each request and cleared on its reply, so
 * onMore never sends a second request while one is pending.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.calnetor.bdb.rrp.common.pb.bean.KMapInsuranceInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseListFragment1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

public class HoldCompanyFragment extends BaseListFragment1<HoldCompanyBean, HoldCompanyScrollViewHolder>
        implements ListenerHorizontalScrollView.HorizontalScrollViewChangedListener {

    /**
     * Bundle key that newInstance writes the identifier under and onCreate reads it back from.
     */
    private static final String PARAM_ARG = "params";

    private String mInput;
    /**
     * Next 1-based page to request; it is raised only after a successful reply, so after a failure
     * the same page is asked for again.
     */
    private int mPageNow = 1;
    private final int mPageSize = 20;

    private GlobalSearchRequestManager mRequestManager;
    private GlobalSearchService mService;
    /**
     * Last horizontal offset reported by any synced scroll view; rows attached later are moved to
     * it so they open at the header's column.
     */
    private int mScrollX = 0;
    private int mScrollY = 0;

    public void setInput(String input) {
        this.mInput = input;
    }

    /**
     * Keeps the identifier in the fragment arguments rather than only in a field, so onCreate can
     * read it from the arguments whenever the fragment is created.
     */
    public static HoldCompanyFragment newInstance(String params) {
        HoldCompanyFragment holdCompanyFragment = new HoldCompanyFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ARG, params);
        holdCompanyFragment.setArguments(bundle);

        return holdCompanyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mInput stays null, and that null is what gets sent as the query.
        if (getArguments()!= null) {
            setInput(getArguments().getString(PARAM_ARG));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before the first request, so the header's scroll view already reports offsets by
        // the time rows appear.
        initScrollView();

        // Marks a request as in flight so onMore ignores load-more triggers until networkFinished
        // clears the flag.
        mOnLoadMore = true;
        getRequestManager().getInvesteeData(this, this, mInput, mPageNow, mPageSize, null, null, this);
    }

    private void initScrollView() {
        if (hasListHeaderView()) {
            View listHeaderView = getHeaderView();
            // The header layout must contain hsv_top_scrollView as a ListenerHorizontalScrollView;
            // otherwise header scrolling is not synced.
            View table_horizontal_source = listHeaderView.findViewById(R.id.hsv_top_scrollView);
            if (table_horizontal_source != null && table_horizontal_source instanceof ListenerHorizontalScrollView) {
                ((ListenerHorizontalScrollView) table_horizontal_source).setOnScrollViewChangedListener(this);
            }
        }
    }

    /**
     * Walks only the list children that are currently attached, registers this fragment on each
     * row's scroll view, and moves the row to the stored offset.
     */
    private void refreshScrollViewEvent() {
        CListView listView = getListView();
        int childCount = listView.getChildCount();
        // An empty list has nothing to sync.
        if (childCount <= 0) {
            return;
        }
        for (int index = 0; index < childCount; index++) {
            View childAt = listView.getChildAt(index);
            if (childAt != null) {
                // Children whose tag is not a HoldCompanyScrollViewHolder, such as header or
                // footer views, are skipped.
                if (childAt.getTag() instanceof HoldCompanyScrollViewHolder) {
                    HoldCompanyScrollViewHolder holder = (HoldCompanyScrollViewHolder) childAt.getTag();
                    ListenerHorizontalScrollView horizontalScrollView = holder.getHorizontalScrollView();
                    if (horizontalScrollView != null) {
                        horizontalScrollView.setOnScrollViewChangedListener(this);
                        horizontalScrollView.scrollTo(mScrollX, mScrollY);
                    }
                }
            }
        }
    }

    @Override
    public void networkFinished(String api, BaseBusinessProcess process, int errorCode, String errMsg) {
        hideWaitDialog();
        mOnLoadMore = false;
        // A positive errorCode with a non-null process counts as success; anything else shows the
        // empty view.
        if (errorCode > 0 && process != null) {
            // Advanced before parsing so the next onMore asks for the following page; for example,
            // after page 1 succeeds, mPageNow is 2.
            mPageNow++;
            if ("/whitelist/kmap/insurance/investee".equals(api)) {
                // The server count overwrites mTotalItemCount on every page, and isAllItemsLoaded
                // compares it with the rows held.
                mTotalItemCount = mService.getInvesteeCompanyInfo().getCount();
                List<KMapInsuranceInfoProto.KMapInvesteeCompanyItem> companiesList = mService.getInvesteeCompanyInfo().getCompaniesList();
                if (!GlobalUtil.checkListEmpty(companiesList)) {
                    for (KMapInsuranceInfoProto.KMapInvesteeCompanyItem item : companiesList) {
                        HoldCompanyBean holdCompanyBean = new HoldCompanyBean();
                        holdCompanyBean.setInsCompanyName(item.getInsCompanyName());
                        holdCompanyBean.setFullInsName(item.getFullInsName());
                        holdCompanyBean.setProductType(item.getProductType());
                        holdCompanyBean.setEndDate(item.getEndDate());
                        holdCompanyBean.setSecuShortName(item.getSecuShortName());
                        holdCompanyBean.setSecuCode(item.getSecuCode());
                        holdCompanyBean.setShareHold(item.getShareHold());
                        holdCompanyBean.setMarketValueHold(item.getMarketValueHold());
                        holdCompanyBean.setProportionTradableShares(item.getProportionTradableShares());
                        holdCompanyBean.setShareChange(item.getShareChange());
                        holdCompanyBean.setRecordType(item.getRecordType());

                        // Rows are appended, never replaced, so mDataList grows page by page.
                        mDataList.add(holdCompanyBean);
                    }
                }
                if (!GlobalUtil.checkListEmpty(mDataList)) {
                    showContentView();
                    // The adapter receives the whole accumulated list each time, not just the new
                    // page.
                    mAdapter.setList(mDataList);
                }
                // The 50 ms delay lets the list lay out the new rows before their scroll views are
                // synced; syncing at once could miss rows not yet attached.
                getHeaderView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshScrollViewEvent();
                    }
                }, 50);
            }
        } else {
            showEmptyView();
        }
        // Called on success and on failure alike, to end the list's load-more state.
        getListView().onMoreComplete();
    }

    @Override
    protected String getCTitleValue() {
        return Utils.getContext().getString(R.string.month_operate_of_add);
    }

    @Override
    protected View createHeaderView() {
        // The inflated header holds the top scroll view that initScrollView and onScrollChanged
        // look up.
        return View.inflate(mContext, R.layout.item_scroll_hold_company_title,null);
    }

    @Override
    protected void sendGetListRequest() {
        // Uses the same page size as the first request; mPageNow decides which page is fetched.
        mOnLoadMore = true;
        getRequestManager().getInvesteeData(this, this, mInput, mPageNow, mPageSize, null, null, this);
    }

    @Override
    public void onMore() {
        // Drops load-more triggers while an earlier request has not yet reported back.
        if (mOnLoadMore) {
            return;
        }
        sendGetListRequest();
    }

    @Override
    protected HoldCompanyScrollViewHolder createViewHolder(View view) {
        return new HoldCompanyScrollViewHolder(mContext, view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_scroll_hold_company;
    }

    @Override
    public boolean isAllItemsLoaded() {
        // -1 means no reply has arrived yet, so loading is not finished. With a count of 45: after
        // pages 1 and 2 the list holds 40 and more is loaded; after page 3 it holds 45 and loading
        // stops.
        return mTotalItemCount != -1 && mTotalItemCount <= mDataList.size();
    }

    /**
     * Created on the first request and reused for every later page.
     */
    private GlobalSearchRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new GlobalSearchRequestManager();
        }
        return mRequestManager;
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new GlobalSearchService();
        }
        return  mService;
    }

    @Override
    public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        mScrollX = x;
        mScrollY = y;

        CListView listView = getListView();
        for (int index = 0; index < listView.getChildCount(); index++) {
            View childAt = listView.getChildAt(index);
            if (childAt != null) {
            if (childAt.getTag() instanceof HoldCompanyScrollViewHolder) {
                HoldCompanyScrollViewHolder holder = (HoldCompanyScrollViewHolder) childAt.getTag();
                    ListenerHorizontalScrollView sv = holder.getHorizontalScrollView();
                    if (sv != null) {
                        // This includes the row that was dragged, which is already at this offset.
                        sv.scrollTo(mScrollX, mScrollY);
                    }
                }
            }
        }
        if (hasListHeaderView()) {
            View v = getHeaderView().findViewById(R.id.hsv_top_scrollView);
            if (v != null && v instanceof ListenerHorizontalScrollView) {
                // The header is moved as well, so dragging a row also scrolls the column titles.
                v.scrollTo(mScrollX, mScrollY);
            }
        }

    }

    /**
     * Left empty because the input comes from the arguments in onCreate, not from an intent.
     */
    @Override
    protected void handleIntent() {
    }

    @Override
    protected boolean getMoreEnable() {
        // Load-more is on and pull-to-refresh is off (see getRefreshEnable), so paging only moves
        // forward from page 1.
        return true;
    }

    @Override
    protected boolean getRefreshEnable() {
        return false;
    }

    @Override
    protected boolean hasListHeaderView() {
        // Must stay true: initScrollView and onScrollChanged only sync the header through this
        // check.
        return true;
    }
}
