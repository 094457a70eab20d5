/*
 * Lists a company's sub-companies page by page with premium, investment income and compensation
 * figures, and opens a row's performance report when it is tapped. handleIntent copies the company
 * id from the intent extra into mCompanyId. onCreate shows a wait dialog and sends a request.
 * sendGetListRequest uses mTotalItemCount to decide whether another page exists. networkFinished
 * appends the returned items to mDataList, advances mPageNow and ends the load-more state.
 * mOnLoadMore blocks onMore while a request is pending.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calnetor.bdb.rrp.common.pb.bean.KMapInsuranceInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseListActivity1;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

/**
 * 公司-》子公司-》保费收入，投资收益，赔款支出
 */

public class MainBusinessCompanyActivity extends BaseListActivity1<MainBusinessCompanyBean, MainBusinessCompanyViewHolder>
        implements BaseListActivity1.OnCellClickListener<MainBusinessCompanyBean> {

    private GlobalSearchRequestManager mRequestManager;
    private GlobalSearchService mService;

    /**
     * Empty until handleIntent finds the extra; while it stays empty, sendGetListRequest sends
     * nothing.
     */
    private String mCompanyId = "";

    /**
     * Next 1-based page to request; raised after each successful reply.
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
    public void networkFinished(String api, BaseBusinessProcess process, int errorCode, String errMsg) {
        hideWaitDialog();
        mOnLoadMore = false;
        // A positive errorCode with a non-null process counts as success.
        if (errorCode > 0 && process != null) {
            mPageNow++;
            if ("/whitelist/kmap/insurance/companies".equals(api)) {
                KMapInsuranceInfoProto.KMapInsuranceCompanyInfo mainCompanyInfo = mService.getMainCompanyInfo();
                // A missing info object or a zero count adds no rows and leaves mTotalItemCount
                // unchanged.
                if (mainCompanyInfo != null && mainCompanyInfo.getCount() > 0) {
                    // The total is taken only from the first reply that has items; later pages do
                    // not change it.
                    if (mTotalItemCount == -1) {
                        mTotalItemCount = mainCompanyInfo.getCount();
                    }
                    List<KMapInsuranceInfoProto.KMapInsuranceCompanyItem> companiesList = mainCompanyInfo.getCompaniesList();
                    if (!GlobalUtil.checkListEmpty(companiesList)) {
                        for (KMapInsuranceInfoProto.KMapInsuranceCompanyItem item : companiesList) {
                            MainBusinessCompanyBean businessCompanyBean = new MainBusinessCompanyBean();
                            businessCompanyBean.setCompanyCode(item.getCompanyCode());
                            businessCompanyBean.setCompanyName(item.getCompanyName());
                            businessCompanyBean.setInvestIncome(item.getInvestIncome());
                            businessCompanyBean.setCompensationExpense(item.getCompensationExpense());
                            businessCompanyBean.setPremium(item.getPremium());
                            businessCompanyBean.setPerformanceReportUrl(item.getPerformanceReportUrl());
                            businessCompanyBean.setPerformanceReportName(item.getPerformanceReportName());

                            // Appended, so the list grows across pages and the adapter is always
                            // given everything loaded so far.
                            mDataList.add(businessCompanyBean);
                        }
                    }
                    if (!GlobalUtil.checkListEmpty(mDataList)) {
                        showContentView();
                        mAdapter.setList(mDataList);
                    }
                }
            }
        }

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
        // The extra "bundle_main_company_info" carries the company id as a string.
        if (getIntent() != null && getIntent().hasExtra("bundle_main_company_info")) {
            mCompanyId = getIntent().getStringExtra("bundle_main_company_info");
        }
    }

    @Override
    protected String getCTitleValue() {
        return getString(R.string.main_business_company);
    }

    @Override
    protected void sendGetListRequest() {
        if (TextUtils.isEmpty(mCompanyId)) {
            return;
        }
        // A request is sent while the total is unknown (-1) or the next page is within ceil(total
        // / pageSize). With a total of 45 and a page size of 20, ceil(2.25) is 3, so pages 1 to 3
        // are fetched; after the third reply mPageNow is 4 and no more requests go out.
        if (mTotalItemCount == -1 || mPageNow <= Math.ceil(mTotalItemCount * 1.0 / mPageSize)) {
            // Set only when a request is actually sent, so a skipped call does not block later
            // onMore calls.
            mOnLoadMore = true;
            getRequestManager().getCompaniesData(this,
                    this,
                    mPageNow,
                    mPageSize,
                    null,
                    null,
                    mCompanyId,
                    this);
        }
    }

    @Override
    protected MainBusinessCompanyViewHolder createViewHolder(View view) {
        return new MainBusinessCompanyViewHolder(this, view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_main_business_company;
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Compares the server total with the rows held; a total of 45 with 40 rows held means
        // another page is still expected.
        return mTotalItemCount <= mDataList.size();
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new GlobalSearchService();
        }
        return  mService;
    }

    /**
     * Created on the first request and reused for every page.
     */
    private GlobalSearchRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new GlobalSearchRequestManager();
        }
        return mRequestManager;
    }

    @Override
    protected View createHeaderView() {
        // Returns no header, which matches hasListHeaderView returning false.
        return null;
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
    protected boolean hasListHeaderView() {
        return false;
    }

    @Override
    public void onCellClick(int position, View targetView, MainBusinessCompanyBean itemBean) {
        // Tapping a row with no report URL does nothing; otherwise the URL is passed to
        // RouteHelper.
        if (itemBean != null && !TextUtils.isEmpty(itemBean.getPerformanceReportUrl())) {
            RouteHelper.launchUrl(itemBean.getPerformanceReportUrl());
        }
    }
}
