/*
 * Shows a paged list of VequSpo records, requested with a begin date from
 * GlobalUtil.beforeMonthDate(-3) and the current date as the end date. Each row has a horizontal
 * scroll view that is kept at the same offset as the header's. onCreate fills the shared query map
 * and sends the first page request. networkFinished turns each returned item into a
 * VequSpoInfoBean, appends it to mDataList and gives the whole list to the adapter, and onMore
 * asks for the next page. The page counter, total count and mOnLoadMore flag tie the request path
 * to the response path.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapVequSpoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VequSpoSimpleListActivity extends
                               BaseListActivity1<VequSpoInfoBean, VequSpoScrollViewHolder> implements ListenerHorizontalScrollView.HorizontalScrollViewChangedListener{

    private GlobalSearchService mService;
    private GlobalSearchRequestManager mRequestManager;

    /**
     * Next page to request, starting at 1; it only advances after a successful response, so a
     * failed page is asked for again on the next attempt.
     */
    private int mPageNow = 1;
    /**
     * Sent as the "pageSize" parameter and also used in sendGetListRequest to work out how many
     * pages exist.
     */
    private final int mPageSize = 20;
    /**
     * Query parameters reused by every request; after onCreate only "pageNow" changes.
     */
    private final Map<String, String> mQueryMap = new HashMap<>();
    /**
     * Month-day strings already given to a bean; it is never cleared, so a day shown on an earlier
     * page stays marked as shown on later pages.
     */
    private final List<String> mDateList = new ArrayList<>();

    @Override
    protected VequSpoScrollViewHolder createViewHolder(View rootView) {
        return new VequSpoScrollViewHolder(this, rootView);
    }

    @Override
    protected View createHeaderView() {
        return View.inflate(this, R.layout.item_vequ_spo_scroll_header, null);
    }

    @Override
    protected boolean hasListHeaderView() {
        return true;
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected boolean getMoreEnable() {
        return true;
    }

    @Override
    protected boolean getRefreshEnable() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQueryMap.put("beginDate", GlobalUtil.beforeMonthDate(-3));
        mQueryMap.put("endDate", GlobalUtil.nowDate());
        mQueryMap.put("pageSize", String.valueOf(mPageSize));
        // Registers the header listener before the first request, so the header can drive row
        // scrolling as soon as rows appear.
        initScrollView();
        showWaitDialog("");
        sendGetListRequest();
    }


    /**
     * Makes this activity the listener of the header's horizontal scroll view, so dragging the
     * header scrolls every row; if that view is missing or of another type it returns without
     * registering.
     */
    private void initScrollView(){
        if (hasListHeaderView()) {
            View headerView = getHeaderView().findViewById(R.id.hsv_top_scrollView);
            if (headerView == null || !(headerView instanceof ListenerHorizontalScrollView)) { return; }
            ((ListenerHorizontalScrollView) headerView).setOnScrollViewChangedListener(this);
        }
    }

    /**
     * Last horizontal and vertical offsets reported by any listened scroll view, reapplied to rows
     * built after a load.
     */
    private int mScrollX = 0;
    private int mScrollY = 0;

    /**
     * Walks only the rows currently attached to the list, skipping children whose tag is not a
     * VequSpoScrollViewHolder; each row gets this activity as its listener and is moved to the
     * stored offset.
     */
    private void refreshScrollViewEvent() {

        CListView listView = getListView();

        int totalChildCount = listView.getChildCount();

        if (totalChildCount <= 0) { return; }

        for (int ii=0; ii<totalChildCount; ii++){
            View view = listView.getChildAt(ii);
            if (view == null || !(view.getTag() instanceof VequSpoScrollViewHolder)) { continue; }
            VequSpoScrollViewHolder holder = (VequSpoScrollViewHolder) view.getTag();
            ListenerHorizontalScrollView scrollView = holder.getHorizontalScrollView();
            if (scrollView != null) {
                scrollView.setOnScrollViewChangedListener(this);
                scrollView.scrollTo(mScrollX, mScrollY);
            }
        }
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess businessProcess, int number, String msg) {

        hideWaitDialog();

        // Cleared for every response, failed ones included, so onMore can send again after an
        // error.
        mOnLoadMore = false;


        if (number > 0 && businessProcess != null) {
            if ("/whitelist/vequSpo".equals(url)){
                mPageNow++;

                KMapVequSpoProto.KMapVequSpoInfo info = mService.getVequSpoInfo();

                if (info != null) {
                    if (info.getCount() > 0) {
                        // The total is taken from the first response with a positive count and
                        // then kept; -1 means it is not known yet.
                        if (mTotalItemCount == -1){
                            mTotalItemCount = info.getCount();
                        }

                        List<EventsForStocksProto.VequSpoItem> vequSpoInfoList
                                = info.getVequSpoInfoList();

                        if (!GlobalUtil.checkListEmpty(vequSpoInfoList)) {

                            for (EventsForStocksProto.VequSpoItem item : vequSpoInfoList) {
                                VequSpoInfoBean bean = new VequSpoInfoBean();
                                String mdStr;
                                if (!TextUtils.isEmpty(item.getUpdateTime())) {
                                    // Keeps characters 5 to 9 of the update time, e.g. "yyyy-MM-dd
                                    // HH:mm" gives "MM-dd"; this needs at least 10 characters.
                                    mdStr = item.getUpdateTime().substring(5, 10);
                                    if (mDateList.contains(mdStr)) {
                                        // A day already listed gets an empty string, so only its
                                        // first row carries the date; null is used separately when
                                        // the time is missing.
                                        mdStr = "";
                                    } else {
                                        mDateList.add(mdStr);
                                    }
                                    bean.setUpdateTime(mdStr);
                                }else{
                                    bean.setUpdateTime(null);
                                }
                                bean.setAdvanceDate(item.getAdvanceDate());
                                bean.setcSRCApprovalDate(item.getCSRCApprovalDate());
                                bean.setEventProcedure(item.getEventProcedure());
                                bean.setIssueObject(item.getIssueObject());
                                bean.setsASACApprovalDate(item.getSASACApprovalDate());
                                bean.setsMDeciPublDate(item.getSMDeciPublDate());
                                bean.setsNIProceeds(item.getSNIProceeds());
                                bean.setStockId(item.getStockId());
                                bean.setStockName(item.getStockName());
                                // NaN marks an optional field the item does not have, so a missing
                                // value is not confused with 0.
                                bean.setChangePercent(item.hasChangePercent() ? item.getChangePercent() : Double.NaN);
                                bean.setIssuePrice(item.hasIssuePrice() ? item.getIssuePrice() : Double.NaN);
                                bean.setIssueVol(item.hasIssueVol() ? item.getIssueVol() : Double.NaN);
                                bean.setAnnouncementId(item.hasAnnouncementId() ?
                                        String.valueOf(item.getAnnouncementId()) : "");
                                mDataList.add(bean);
                            }

                            if(!mDataList.isEmpty()) {
                                showContentView();
                                // The adapter always receives the whole accumulated list, not just
                                // the new page.
                                mAdapter.setList(mDataList);
                                // Posted on the header view with a 50 ms delay, so rows the list
                                // builds for the new data also get the listener and the current
                                // offset.
                                getHeaderView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshScrollViewEvent();
                                    }
                                }, 50);
                            }
                        }
                    }
                }
            }
        }

        // Runs for every response, so the load-more state ends even when nothing was added.
        getListView().onMoreComplete();
        showEmptyView();
    }

    @Override
    public void onMore() {
        if (mOnLoadMore) { return; }
        sendGetListRequest();
    }

    @Override
    protected String getCTitleValue() {
        return Utils.getContext().getString(R.string.stock_detail_of_add);
    }

    @Override
    protected void sendGetListRequest() {
        // With 45 items and 20 per page, ceil(2.25) is 3, so pages 1 to 3 are sent; after page 3
        // mPageNow is 4 and nothing more is requested. While the total is -1, the request is
        // always sent.
        if (mTotalItemCount == -1 || mPageNow <= Math.ceil(mTotalItemCount * 1.0 / mPageSize)) {
            mQueryMap.put("pageNow", String.valueOf(mPageNow));
            mOnLoadMore = true;
            getRequestManager().getVequSpoInfo(this, this, mQueryMap, this);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_vequ_spo_scroll_layout;
    }

    @Override
    public boolean isAllItemsLoaded() {
        // True once the accumulated rows reach the total from the first response; while the total
        // is -1 it is false.
        return mTotalItemCount != -1 && mTotalItemCount <= mDataList.size();
    }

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
        return mService;
    }

    @Override
    public void onScrollChanged(HorizontalScrollView view, int x, int y, int oldx, int oldy) {
        mScrollX = x;
        mScrollY = y;

        CListView listView = getListView();

        int totalChildCount = listView.getChildCount();

        for (int ii=0; ii<totalChildCount; ii++){
            View itemView = listView.getChildAt(ii);
            if (itemView == null || !(itemView.getTag() instanceof VequSpoScrollViewHolder)) { continue; }

            VequSpoScrollViewHolder holder = (VequSpoScrollViewHolder) itemView.getTag();
            ListenerHorizontalScrollView scrollView = holder.getHorizontalScrollView();
            if (scrollView != null) {
                scrollView.scrollTo(x, y);
            }
        }

        if (hasListHeaderView()) {
            View titleView = getHeaderView().findViewById(R.id.hsv_top_scrollView);
            if (titleView == null || !(titleView instanceof ListenerHorizontalScrollView)) { return; }
            titleView.scrollTo(x, y);
        }
    }
}
