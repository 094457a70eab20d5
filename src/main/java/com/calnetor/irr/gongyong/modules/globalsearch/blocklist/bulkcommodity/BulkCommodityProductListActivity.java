/*
 * Shows a paged, load-more list of bulk-commodity product rows for one party and product type,
 * both read from the launch intent. onCreate registers the cell listener and requests the first
 * page. networkFinished turns each returned proto item into a bean, appends it to mDataList,
 * advances mPageNow and recomputes mTotalItemCount. sendGetListRequest and isAllItemsLoaded then
 * read that total to decide whether another page is fetched. mOnLoadMore is set while a request is
 * in flight and cleared on every response, so onMore never sends overlapping requests. Tapping a
 * row or a cell opens the chart route with the bean and the ticker extras.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.bulkcommodity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBulkCommodityProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BulkCommodityProductListActivity extends BaseListActivity1<BulkCommodityProductBean, BulkCommodityProductViewHolder> implements AdapterView.OnItemClickListener, BaseListActivity1.OnCellClickListener<BulkCommodityProductBean> {
    private GlobalSearchService mService;

    /**
     * These are filled only from intent extras in handleIntent; the ticker code and name stay
     * empty strings when their extras are absent and are passed to the chart screen as they are.
     */
    private String mPartyID;
    private int mProductType;
    private String mTickerCode = "";
    private String mTickerName = "";

    // 请求参数
    private GlobalSearchRequestManager mRequestManager;
    /**
     * This is the 1-based page sent with the next request, advanced once per successful response.
     */
    private int mPageNow = 1;
    private final int mPageSize = 20;       // 每页加载20条数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOnCellClickListener(this);

        // The wait dialog shown here is hidden at the start of networkFinished, whatever the
        // response was.
        showWaitDialog("");
        sendGetListRequest();
    }

    @Override
    public void networkFinished(String path, BaseBusinessProcess process, int errStatus, String errMsg) {
        hideWaitDialog();
        // The load flag and the more-footer are reset before the error check, so a failed request
        // still lets a later onMore try again.
        mOnLoadMore = false;
        mListView.onMoreComplete();
        // A status of zero or below, or a null process, counts as failure; mPageNow is not
        // advanced, so the next onMore requests the same page again.
        if (errStatus <= 0 || process == null) {
            showEmptyView();
            return;
        }
        // The page advances for any successful response, before the path is checked.
        mPageNow++;
        if ("/whitelist/kmap/bulkCommodity/product/list".equals(path)) {
            KMapBulkCommodityProto.KMapBulkCommodityProductInfo productInfo = mService.getBulkCommodityProductInfo();
            // An empty page leaves mTotalItemCount unchanged and only switches to the empty view.
            if (productInfo == null || productInfo.getProductItemsCount() <= 0) {
                showEmptyView();
                return;
            }
            // A response holds one page and no total: the total is the rows held with this page,
            // and one more while the page is full. It feeds both the page limit and
            // isAllItemsLoaded.
            mTotalItemCount = mDataList.size() + productInfo.getProductItemsCount()
                    + (productInfo.getProductItemsCount() < mPageSize ? 0 : 1);
            // For example, with 20 rows held and a full page of 20, the total becomes 41, so page
            // 3 passes ceil(41/20) = 3; a short page of 7 gives 27, ceil(27/20) = 2, and page 3 is
            // never requested.
            List<KMapBulkCommodityProto.KMapBulkCommodityProductInfo.KMapBulkCommodityProductItem> list = productInfo.getProductItemsList();
            BulkCommodityProductBean bean;
            // Each proto item is copied field by field into a new bean and appended after the rows
            // already held.
            for (KMapBulkCommodityProto.KMapBulkCommodityProductInfo.KMapBulkCommodityProductItem bulkCommodityProductItem : list) {
                bean = new BulkCommodityProductBean();
                bean.setName(bulkCommodityProductItem.getName());
                bean.setEntityID(bulkCommodityProductItem.getEntityID());
                bean.setType(bulkCommodityProductItem.getType());
                bean.setSearchType(bulkCommodityProductItem.getSearchType());
                bean.setPreviousDay(bulkCommodityProductItem.getPreviousDay());
                bean.setPreviousPrice(bulkCommodityProductItem.getPreviousPrice());
                bean.setLastDay(bulkCommodityProductItem.getLastDay());
                bean.setLastPrice(bulkCommodityProductItem.getLastPrice());
                bean.setPriceChangeRate(bulkCommodityProductItem.getPriceChangeRate());
                mDataList.add(bean);
            }
            // The adapter is given the whole accumulated list, not just the new page.
            if (!GlobalUtil.checkListEmpty(mDataList)) {
                showContentView();
                mAdapter.setList(mDataList);
            }
        }

        showEmptyView();
    }

    @Override
    protected void handleIntent() {
        // Each extra is read only when present, so an absent one keeps the field default.
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle_party_id")) {
                mPartyID = getIntent().getStringExtra("bundle_party_id");
            }
            if (getIntent().hasExtra("bundle_product_type")) {
                // If this extra is absent, mProductType keeps its int default of 0 and the title
                // falls into case 0.
                mProductType = getIntent().getIntExtra("bundle_product_type", -1);
            }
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
        String title;
        // Type 0 and type 1 get their own titles; -1 and any other value show the no-data string.
        switch (mProductType) {
            case 0:
                title = getString(R.string.material_detail);
                break;
            case 1:
                title = getString(R.string.deliver_product_detail);
                break;
            case -1:
            default:
                title = getString(R.string.no_data);
                break;
        }
        return title;
    }

    @Override
    protected boolean hasListHeaderView() {
        return true;
    }

    @Override
    protected View createHeaderView() {
        return View.inflate(this, R.layout.item_bulk_commodity_header, null);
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
    protected void sendGetListRequest() {
        // A total of -1 lets the request through unconditionally; otherwise a page is requested
        // only while mPageNow does not exceed the page count derived from the total.
        if (mTotalItemCount == -1 || (double) mPageNow <= Math.ceil(mTotalItemCount * 1.0 / mPageSize)) {
            // The flag is set before sending, so onMore ignores calls until networkFinished clears
            // it.
            mOnLoadMore = true;
            getRequestManager().getBulkCommodityProductList(this, this,
                    mPartyID, mProductType, mPageNow, mPageSize, this);
        }
    }

    @Override
    protected BulkCommodityProductViewHolder createViewHolder(View convertView) {
        // The activity itself is passed as the Context the holder uses for its format strings.
        return new BulkCommodityProductViewHolder(convertView,this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bulk_commodity_product;
    }

    @Override
    public BaseBusinessProcess initService() {
        // The service is created once and reused; networkFinished reads the parsed product info
        // from this same instance.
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
    public void onMore() {
        // This skips the call while a page request is still pending.
        if (mOnLoadMore) {
            return;
        }
        sendGetListRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position at or past the end of mDataList is only tracked, with no navigation.
        if (position >= mDataList.size()) {
            ViewClickHookAop.trackListView(parent, view, position);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        BulkCommodityProductBean bean = mDataList.get(position);
        if (bean != null) {
            // The tapped bean travels as a Parcelable together with the ticker code and name.
            ARouter.getInstance().build("/search/bulk/chart")
                    .withParcelable("bundle_bulk_commodity_info", bean)
                    .withString("tickerCode", mTickerCode)
                    .withString("bundle_ticker_name", mTickerName)
                    .navigation();
        }
        // Click analytics are reported on both paths, after any navigation.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onCellClick(int position, View view, BulkCommodityProductBean item) {
        // A null view or item is ignored without navigating.
        if (view == null || item == null) {
            return;
        }
        ARouter.getInstance().build("/search/bulk/chart")
                .withParcelable("bundle_bulk_commodity_info", item)
                .withString("tickerCode", mTickerCode)
                .withString("bundle_ticker_name", mTickerName)
                .navigation();
    }

    @Override
    public boolean isAllItemsLoaded() {
        // This turns true once the held rows reach the total; while the last page was full, the +1
        // in the total keeps it false.
        return mTotalItemCount == mDataList.size() || mDataList.size() >= mTotalItemCount;
    }
}
