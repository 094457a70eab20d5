/*
 * Lists a ticker's additional-issue / rights-issue records, a page at a time, from the
 * "/whitelist/vequSpo" request. Each successful response is read back from the service, its proto
 * items are copied into VequSpoInfoBean objects, and these are appended to mDataList and handed to
 * the adapter. Paging is driven by mPageNow and by mTotalItemCount, which is -1 until the first
 * response gives the server total. mOnLoadMore blocks a second request while one is pending.
 * Tapping a row opens the detail screen with the bean and the ticker name.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapVequSpoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 增发配股列表
 */
public class VequSpoListActivity extends BaseListActivity1<VequSpoInfoBean, VequSpoViewHolder> implements BaseListActivity1.OnCellClickListener<VequSpoInfoBean> {
    private GlobalSearchService mService;
    private GlobalSearchRequestManager mRequestManager;

    private String mTickerCode;
    private String mTickerName;

    /**
     * The page to request next is 1-based and advances after each successful response; the page
     * size is fixed at 20.
     */
    private int mPageNow = 1;
    private final int mPageSize = 20;

    /**
     * One map is reused for every request, and its three keys are overwritten each time.
     */
    private final Map<String, String> mQueryMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnCellClickListener(this);
        showWaitDialog("");
        sendGetListRequest();
    }

    @Override
    public void networkFinished(String s, BaseBusinessProcess baseBusinessProcess, int resultCode, String errMsg) {
        hideWaitDialog();
        mOnLoadMore = false;
        // Any positive result advances the page, whatever the path, before the path is checked.
        if (resultCode > 0 && baseBusinessProcess != null) {
            mPageNow++;
            if ("/whitelist/vequSpo".equals(s)) {
                KMapVequSpoProto.KMapVequSpoInfo info = mService.getVequSpoInfo();
                if (info != null && info.getCount() > 0) {
                    // The total is taken only from the first response that reports one, and later
                    // counts are ignored.
                    if (mTotalItemCount == -1) {
                        mTotalItemCount = info.getCount();
                    }

                    List<EventsForStocksProto.VequSpoItem> mList = info.getVequSpoInfoList();
                    if (!GlobalUtil.checkListEmpty(mList)) {
                        for (EventsForStocksProto.VequSpoItem vequSpoItem : mList) {
                            VequSpoInfoBean bean = new VequSpoInfoBean();
                            bean.setAdvanceDate(vequSpoItem.getAdvanceDate());
                            bean.setChangePercent(vequSpoItem.getChangePercent());
                            bean.setEventProcedure(vequSpoItem.getEventProcedure());
                            bean.setIssueObject(vequSpoItem.getIssueObject());
                            bean.setsASACApprovalDate(vequSpoItem.getSASACApprovalDate());
                            bean.setIssuePrice(vequSpoItem.getIssuePrice());
                            bean.setIssueVol(vequSpoItem.getIssueVol());
                            bean.setsASACApprovalDate(vequSpoItem.getSASACApprovalDate());
                            bean.setsMDeciPublDate(vequSpoItem.getSMDeciPublDate());
                            bean.setsNIProceeds(vequSpoItem.getSNIProceeds());
                            bean.setcSRCApprovalDate(vequSpoItem.getCSRCApprovalDate());
                            if (vequSpoItem.hasAnnouncementId()) {
                                bean.setAnnouncementId(String.valueOf(vequSpoItem.getAnnouncementId()));
                            }
                            mDataList.add(bean);
                        }
                    }
                    // The content view is shown and the adapter refreshed with the whole
                    // accumulated list, not only the new page.
                    if (!GlobalUtil.checkListEmpty(mDataList)) {
                        showContentView();
                        mAdapter.setList(mDataList);
                    }
                }
            }
        }
        // Both calls run whatever the result, ending the load-more state of the list.
        getListView().onMoreComplete();
        showEmptyView();
    }

    @Override
    public void onMore() {
        if (mOnLoadMore) {
            return;
        }
        sendGetListRequest();
    }

    @Override
    protected void handleIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("tickerCode")) {
                mTickerCode = getIntent().getStringExtra("tickerCode");
            }
            if (getIntent().hasExtra("bundle_ticker_name")) {
                mTickerName = getIntent().getStringExtra("bundle_ticker_name");
            }
        }
    }

    @Override
    protected String getCTitleValue() {
        if (!TextUtils.isEmpty(mTickerName)) {
            return String.format(getString(R.string.stock_deliver_detail), mTickerName);
        }
        return getString(R.string.no_data);
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void sendGetListRequest() {
        // Without a ticker code no request is sent, and the wait dialog shown in onCreate stays
        // up.
        if (TextUtils.isEmpty(mTickerCode)) {
            return;
        }
        // Stops once every page is fetched. With a total of 45, ceil(45/20) = 3, so after three
        // successful pages mPageNow is 4 and no more requests go out.
        if (mTotalItemCount != -1 && mPageNow > Math.ceil(mTotalItemCount * 1.0 / mPageSize)) {
            return;
        }

        // Set before sending and cleared in networkFinished, so onMore ignores taps until the
        // response arrives.
        mOnLoadMore = true;
        mQueryMap.put("ticker", mTickerCode);
        mQueryMap.put("pageNow", String.valueOf(mPageNow));
        mQueryMap.put("pageSize", String.valueOf(mPageSize));
        getRequestManager().getVequSpoInfo(this, this, mQueryMap, this);
    }

    @Override
    protected VequSpoViewHolder createViewHolder(View convertView) {
        return new VequSpoViewHolder(this, convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_vequ_spo_layout;
    }

    @Override
    protected boolean hasListHeaderView() {
        return false;
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Compares the server total with the rows held; for example, a total of 45 with 40 loaded
        // gives false.
        return mTotalItemCount <= mDataList.size();
    }

    @Override
    protected boolean getRefreshEnable() {
        return false;
    }

    @Override
    protected boolean getMoreEnable() {
        return true;
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new GlobalSearchService();
        }
        return mService;
    }

    private GlobalSearchRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new GlobalSearchRequestManager();
        }
        return mRequestManager;
    }

    @Override
    public void onCellClick(int position, View view, VequSpoInfoBean vequSpoInfoBean) {
        // The extra keys match those VequSpoDetailActivity reads in onCreate.
        ARouter.getInstance().build("/search/vequ/spo/detail")
                .withParcelable("bundle_vequ_spo_info", vequSpoInfoBean)
                .withString("bundle_ticker_name", mTickerName)
                .navigation();
    }
}
