/*
 * Lists a company's Chinese medicine products page by page for the ticker passed in the intent, in
 * an expandable list built on BaseListActivity1. onCreate shows a wait dialog and requests the
 * first page. networkFinished turns each returned item into a ChineseMedicineBean, appends it to
 * mDataList and refreshes the adapter. onMore asks for the next page, while mOnLoadMore marks a
 * request in flight. Tapping a row expands it and collapses whichever row was open, and
 * mSelectedPosition records the open row.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calnetor.bdb.rrp.common.pb.bean.KMapChineseMedicineInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

public class ChineseMedicineActivity
        extends BaseListActivity1<ChineseMedicineBean, ChineseMedicineViewHolder>
        implements BaseListActivity1.OnCellClickListener<ChineseMedicineBean> {

    private String mTicker = "";
    /**
     * -1 means no row is expanded.
     */
    private int mSelectedPosition = -1;

    private GlobalSearchService mService;
    private GlobalSearchRequestManager mRequestManager;

    /**
     * Next page to request, counted from 1; it advances only after a successful response.
     */
    private int mPageNow = 1;
    private final int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnCellClickListener(this);
        showWaitDialog("");
        sendGetListRequest();
    }

    @Override
    public void networkFinished(String interfacePath, BaseBusinessProcess businessProcess, int result, String errorMsg) {
        hideWaitDialog();
        mOnLoadMore = false;
        // A failed or non-positive result leaves mPageNow unchanged, so the next onMore asks for
        // the same page again.
        if (result <= 0 || businessProcess == null) {
            getListView().onMoreComplete();
            showEmptyView();
            return;
        }
        mPageNow++;
        if ("/whitelist/kmap/medicine/getChineseMedicine".equals(interfacePath)) {
            KMapChineseMedicineInfoProto.KMapChineseMedicineInfo companyPopularChineseMedicineInfo = mService.getKMapChineseMedicineInfo();
            if (companyPopularChineseMedicineInfo != null && companyPopularChineseMedicineInfo.getCount() > 0) {
                // The total is taken from the first response with a positive count and then kept,
                // since the paging limit in sendGetListRequest is computed from it.
                if (mTotalItemCount == -1) {
                    mTotalItemCount = companyPopularChineseMedicineInfo.getCount();
                }
                List<KMapChineseMedicineInfoProto.KMapChineseMedicineItem> list = companyPopularChineseMedicineInfo.getMedicineListList();
                if (!GlobalUtil.checkListEmpty(list)) {
                    for (KMapChineseMedicineInfoProto.KMapChineseMedicineItem item : list) {
                        ChineseMedicineBean bean = new ChineseMedicineBean();
                        bean.setTicker(item.getTicker());
                        bean.setDrugName(item.getDrugName());
                        bean.setImportant(item.getIsImportant());
                        bean.setDrugSpec(item.getDrugSpec());
                        bean.setApprDate(item.getApprDate());
                        bean.setAgentType(item.getAgentType());
                        bean.setEntityID(item.getEntityID()); //如果可调用全文搜索跳转就使用item.getEntityID() > 0的条件判断
                        mDataList.add(bean);
                    }
                }

                if (!GlobalUtil.checkListEmpty(mDataList)) {
                    showContentView();
                    mAdapter.setList(mDataList);
                }
            }
        }
        getListView().onMoreComplete();
        showEmptyView();
    }

    @Override
    public void onMore() {
        // Ignored while a request is outstanding; networkFinished clears the flag on every
        // response.
        if (mOnLoadMore) {
            return;
        }
        sendGetListRequest();
    }

    @Override
    protected void handleIntent() {
        if (getIntent() == null) {
            return;
        }
        // Without a "tickerCode" extra, mTicker stays empty and sendGetListRequest sends nothing.
        if (getIntent().hasExtra("tickerCode")) {
            mTicker = getIntent().getStringExtra("tickerCode");
        }
    }

    @Override
    protected String getCTitleValue() {
        return getString(R.string.chinese_medicine);
    }

    @Override
    protected boolean getMoreEnable() {
        return true;
    }

    @Override
    protected boolean hasListHeaderView() {
        return true;
    }

    @Override
    protected View createHeaderView() {
        return View.inflate(this, R.layout.item_chinese_medicine_title, null);
    }

    @Override
    protected boolean getRefreshEnable() {
        return false;
    }

    @Override
    protected void sendGetListRequest() {
        if (TextUtils.isEmpty(mTicker)) {
            return;
        }
        // Sends while the total is still -1 or the page is within ceil(total / 20). For 45 items,
        // ceil(2.25) = 3, so pages 1 to 3 are fetched. After the third response mPageNow is 4, and
        // no further request goes out.
        if (mTotalItemCount == -1 || mPageNow <= Math.ceil(mTotalItemCount * 1.0 / mPageSize)) {
            mOnLoadMore = true;
            getRequestManager().getCompanyChineseMedicineList(
                    this, this, mTicker, mPageNow, mPageSize, this);
        }
    }

    @Override
    protected ChineseMedicineViewHolder createViewHolder(View view) {
        return new ChineseMedicineViewHolder(this, view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_chinese_medicine;
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Compares the server total with the rows held; mDataList grows only by appending each
        // returned page.
        return mTotalItemCount <= mDataList.size();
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
    public void onCellClick(int position, View view, ChineseMedicineBean data) {
        //点击时只允许一个打开
        if (mSelectedPosition >= 0) {
            mDataList.get(mSelectedPosition).setShowAll(false);
        }
        // A tap on the row that is already open closes it.
        if (position == mSelectedPosition) {
            mSelectedPosition = -1;
        } else {
            mDataList.get(position).setShowAll(true);
            mSelectedPosition = position; //上一次打开的记录
        }
        getListAdapter().notifyDataSetChanged();
    }
}
