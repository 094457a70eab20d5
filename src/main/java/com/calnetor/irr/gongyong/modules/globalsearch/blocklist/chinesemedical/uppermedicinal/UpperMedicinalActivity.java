/*
 * Shows a paged list of medicinal material price rows for one ticker, 20 rows per page, under a
 * fixed header row. handleIntent supplies the ticker and title, and sendGetListRequest asks
 * GlobalSearchRequestManager for the current page. networkFinished then reads the parsed reply
 * from the GlobalSearchService built in initService, turns each item into an UpperMedicinalBean,
 * appends it to mDataList and pushes the list to the adapter. mPageNow, mTotalItemCount and
 * mOnLoadMore are shared across these steps to decide when another page may be asked for. Tapping
 * a row routes to a detail page carrying that row's bean.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.uppermedicinal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapChineseMedicineInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 中药材价格行情
 */
public class UpperMedicinalActivity extends BaseListActivity1<UpperMedicinalBean, UpperMedicinalViewHolder>
        implements BaseListActivity1.OnCellClickListener<UpperMedicinalBean> {

    /**
     * Empty until handleIntent finds a tickerCode extra; while it is empty, sendGetListRequest
     * sends nothing.
     */
    private String mTicker = "";
    /**
     * Next page to request, starting at 1; it advances only after a successful reply.
     */
    private int mPageNow = 1;
    private final int mPageSize = 20;
    private String mTitle = "";

    private GlobalSearchRequestManager mRequestManager;
    private GlobalSearchService mService;

    /**
     * The click listener is set and the wait dialog shown before the request for page 1 goes out;
     * the dialog is hidden in networkFinished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnCellClickListener(this);
        showWaitDialog("");
        sendGetListRequest();
    }

    @Override
    protected boolean getRefreshEnable() {
        return false;
    }

    /**
     * Only the medicinal material method is parsed; a reply with bizCode of 0 or less, or with no
     * service, goes straight to the closing calls at the end.
     */
    @Override
    public void networkFinished(String method, BaseBusinessProcess service, int bizCode, String msg) {
        hideWaitDialog();
        // Cleared on every reply, success or failure, so onMore can send the next page.
        mOnLoadMore = false;
        if (bizCode > 0 && service != null) {
            // Advances after any successful reply with a service, before the method name is
            // checked.
            mPageNow++;
            if ("/whitelist/kmap/medicine/getChineseMedicineMaterial".equals(method)) {
                //中药材详情
                KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialInfo info = mService.getMedicineMaterialInfo();
                if (info != null && info.getCount() > 0) {
                    // The total is taken only from the first reply that reports one, so the page
                    // limit in sendGetListRequest stays fixed for later pages.
                    if (mTotalItemCount == -1) {
                        mTotalItemCount = info.getCount();
                    }
                    List<KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialItem> medicineMaterListList = info.getMaterialListList();
                    if (!GlobalUtil.checkListEmpty(medicineMaterListList)) {
                        for (KMapChineseMedicineInfoProto.KMapChineseMedicineMaterialItem medicineItem : medicineMaterListList) {
                            UpperMedicinalBean bean = new UpperMedicinalBean();
                            bean.setName(medicineItem.getName());
                            bean.setType(medicineItem.getType());
                            bean.setSearchType(medicineItem.getSearchType());
                            bean.setPreviousDay(medicineItem.getPreviousDay());
                            bean.setPreviousPrice(GlobalUtil.dF(medicineItem.getPreviousPrice()));
                            bean.setLastDay(medicineItem.getLastDay());
                            bean.setLastPrice(GlobalUtil.dF(medicineItem.getLastPrice()));
                            // The formatted rate gets its percent sign here, so the view holder
                            // shows it as is.
                            bean.setPriceChangeRate(GlobalUtil.dF(medicineItem.getPriceChangeRate()) + "%");
                            bean.setFirstBindName(medicineItem.getFirstBindName());
                            bean.setUnit(medicineItem.getUnit());

                            List<UpperMedicinalItem> medicineItemList = new ArrayList<>();
                            List<KMapChineseMedicineInfoProto.KMapChineseMedicineIndicItem> indicListList = medicineItem.getIndicListList();
                            // Each indicator becomes an UpperMedicinalItem whose numeric ID is
                            // stored as a string.
                            for (KMapChineseMedicineInfoProto.KMapChineseMedicineIndicItem indicItem : indicListList) {
                                UpperMedicinalItem upperMedicinalItem = new UpperMedicinalItem();
                                upperMedicinalItem.setIndicID(String.valueOf(indicItem.getIndicID()));
                                upperMedicinalItem.setIndicName(indicItem.getIndicName());
                                upperMedicinalItem.setSource(indicItem.getSource());
                                upperMedicinalItem.setUnit(indicItem.getUnit());

                                medicineItemList.add(upperMedicinalItem);
                            }
                            bean.setIndicDataList(medicineItemList);

                            mDataList.add(bean);
                        }
                    }
                    // The whole accumulated list, not just this page, is handed to the adapter.
                    if (!GlobalUtil.checkListEmpty(mDataList)) {
                        showContentView();
                        mAdapter.setList(mDataList);
                    }
                }
            }
        }
        // These run after every reply, including failed ones and replies with no items.
        getListView().onMoreComplete();
        showEmptyView();
    }

    @Override
    public void onMore() {
        // Blocks a second request while one is still in flight; mOnLoadMore is set in
        // sendGetListRequest and cleared in networkFinished.
        if (mOnLoadMore) {
            return;
        }
        sendGetListRequest();
    }

    @Override
    protected boolean getMoreEnable() {
        return true;
    }

    /**
     * Each extra is read only if present, so a missing one leaves the empty-string default.
     */
    @Override
    protected void handleIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("tickerCode")) {
                mTicker = getIntent().getStringExtra("tickerCode");
            }
            if (getIntent().hasExtra("bundleTitleName")) {
                mTitle = getIntent().getStringExtra("bundleTitleName");
            }
        }
    }

    @Override
    protected String getCTitleValue() {
        return mTitle;
    }

    @Override
    protected View createHeaderView() {
        return View.inflate(this, R.layout.item_upper_medicine_title, null);
    }

    @Override
    protected void sendGetListRequest() {
        // A request goes out only with a ticker and while the page is within the reported total.
        // Example: a total of 45 with page size 20 gives ceil(2.25) = 3, so pages 1 to 3 are
        // fetched; after the third reply mPageNow is 4 and no more requests are sent. While the
        // total is still -1 the page is not limited.
        if (!TextUtils.isEmpty(mTicker)
                && (mTotalItemCount == -1 || mPageNow <= Math.ceil(mTotalItemCount * 1.0 / mPageSize))) {
            mOnLoadMore = true;
            //中药材
            getRequestManager().getCompanyChineseMedicineMaterialList(this, this, mTicker, mPageNow, mPageSize, this);
        }
    }

    @Override
    protected boolean hasListHeaderView() {
        return true;
    }

    @Override
    protected UpperMedicinalViewHolder createViewHolder(View view) {
        return new UpperMedicinalViewHolder(this, view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_upper_medicine;
    }

    /**
     * Compares the reported total with the rows held; with a total of 45, 40 rows give false and
     * 45 rows give true.
     */
    @Override
    public boolean isAllItemsLoaded() {
        return mTotalItemCount <= mDataList.size();
    }

    /**
     * Created once and reused, so networkFinished reads replies from the same GlobalSearchService
     * instance.
     */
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

    /**
     * A null bean is ignored; otherwise the bean travels as a Parcelable extra to the material
     * detail route.
     */
    @Override
    public void onCellClick(int position, View view, UpperMedicinalBean mediaBean) {
        if (null != mediaBean) {
            ARouter.getInstance().build("/search/chinese/medical/material")
                    .withParcelable("bundle_medicine_info", mediaBean)
                    .navigation();
        }
    }
}
