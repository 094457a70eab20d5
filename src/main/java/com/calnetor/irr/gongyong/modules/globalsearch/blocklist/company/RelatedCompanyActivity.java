/*
 * Lists companies related to a party, fetched page by page. onCreate binds the views, reads the
 * party ID from the "bundle_party_id" extra, sets the list up for load-more and requests page 1.
 * Each onMore callback from CListView advances mPageNow and requests again. Parsed
 * RelativeCompanyBean items are appended to mDataList, and the whole list is handed to the
 * adapter. mAllLoaded, which CListView reads through isAllItemsLoaded, turns true once a page
 * comes back short or empty.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.beans.response.CompanyRelatedOperationNetBean;
import com.calnetor.irr.gongyong.comm.network.CommonApiService;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RelatedCompanyActivity extends BaseActivity implements CListView.IsCListViewAllItemsLoadedCallBack, CListView.OnMoreListener {

    DYTitleBar mTitleBar;
    LinearLayout mLlMainCarHeader;
    CListView mLvListView;
    LinearLayout mLlContainer;
    NetworkAbnormalStateView mViewNoData;

    /**
     * Pages are 1-based: mPageNow starts at 1 and steps back only when a later page fails.
     */
    private static final int PAGE_SIZE  = 20;
    private String mPartyID;
    private int mPageNow = 1;
    /**
     * Set true by a page shorter than PAGE_SIZE or by an empty page, and never reset, so load-more
     * stops for the life of the activity.
     */
    private boolean mAllLoaded = false;

    /**
     * Created in initView together with the adapter; every page is appended here.
     */
    private List<RelativeCompanyBean> mDataList;
    private RelatedCompanyListAdapter mAdapter;
    private CommonApiService mApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_related_company);
        mTitleBar = findViewById(R.id.titleBar);
        mLlMainCarHeader = findViewById(R.id.ll_main_car_header);
        mLvListView = findViewById(R.id.lv_listView);
        mLlContainer = findViewById(R.id.ll_container);
        mViewNoData = findViewById(R.id.view_no_data);
        // Without the extra, mPartyID stays null and is sent in the request as it is.
        if (getIntent() != null) {
            mPartyID = getIntent().getStringExtra("bundle_party_id");
        }
        initView();
        // The dialog is hidden in both onNext and onError.
        showWaitDialog("");
        sendRequest();
    }

    private CommonApiService getApiService() {
        if (mApiService == null) {
            // Created once and reused for every page request.
            mApiService = ApiServiceGenerator.INSTANCE.createService(CommonApiService.class);
        }
        return mApiService;
    }

    private void initView() {
        mLlMainCarHeader.setVisibility(View.GONE);
        mTitleBar.setTitleText(getString(R.string.related_company));
        mTitleBar.setLeftButtonClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The adapter and the data list are created together, on the first call only.
        if (mAdapter == null) {
            mAdapter = new RelatedCompanyListAdapter(this);
            mDataList = new ArrayList<>();
            mLvListView.setAdapter(mAdapter);
        }
        mLvListView.setRefreshEnable(false);
        // With refresh off and more on, onMore is the only way to fetch past page 1, and CListView
        // checks isAllItemsLoaded to know when to stop.
        mLvListView.setMoreEnable(true);
        mLvListView.setMoreListener(this);
        mLvListView.setCListViewAllItemsLoadedCallBack(this);
    }

    private void sendRequest() {
        // observableIoToMain runs the request off the main thread and delivers the result on it.
        // bindToLifecycle ends the subscription with the activity's lifecycle.
        getApiService().getTypeCastRelativeCompany(CommonConfig.INSTANCE.getAdventureSubUrl(), mPageNow, PAGE_SIZE, mPartyID)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<CompanyRelatedOperationNetBean>() {
                    @Override
                    public void onNext(CompanyRelatedOperationNetBean result) {
                        hideWaitDialog();
                        CompanyRelatedOperationNetBean.KMapCompanyOperationRelatedCompaniesInfo dataInfo = result.getKMapCompanyOperationRelatedCompaniesInfo();
                        if (dataInfo != null) {
                            List<CompanyRelatedOperationNetBean.KMapCompanyOperationRelatedCompaniesInfo.OperationRelatedCompanies> dataList
                                    = dataInfo.getOperationRelatedCompaniesList();
                            if (dataList != null && !dataList.isEmpty()) {
                                List<RelativeCompanyBean> beanList = parseData(dataList);
                                mLvListView.onMoreComplete();
                                if (!GlobalUtil.checkListEmpty(beanList)) {
                                    mLlContainer.setVisibility(View.VISIBLE);
                                    mDataList.addAll(beanList);
                                    // The short-page test uses the raw response size, not the
                                    // parsed size. With PAGE_SIZE 20, a page of 7 marks everything
                                    // loaded. A last page of exactly 20 needs one more, empty,
                                    // request before paging stops.
                                    if (dataList.size() < PAGE_SIZE) {
                                        mAllLoaded = true;
                                    }
                                    // setList receives the whole accumulated list, not just the
                                    // new page.
                                    mAdapter.setList(mDataList);
                                }
                            } else {
                                mLvListView.onMoreComplete();
                                // An empty page ends paging; mPageNow keeps its incremented value.
                                mAllLoaded = true;
                            }
                        }

                        // Handles both an empty first page and a null info block. If earlier pages
                        // loaded, the list stays visible.
                        if (mDataList == null || mDataList.isEmpty()) {
                            //暂无数据
                            mLlContainer.setVisibility(View.GONE);
                            mViewNoData.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitDialog();
                        // A failed load-more leaves its page to be asked for again.
                        if (mPageNow > 1) {
                            mPageNow--;
                        }
                        mLvListView.onMoreComplete();
                        // The list is hidden only when nothing has loaded yet, so earlier pages
                        // stay visible after a failed load-more.
                        if (mDataList == null || mDataList.isEmpty()) {
                            mLlContainer.setVisibility(View.GONE);
                            mViewNoData.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                        }
                    }

                });
    }

    /**
     * Market value and PE are copied only when non-null, so the bean keeps its defaults otherwise;
     * name and ticker are always copied. Empty input gives an empty list.
     */
    private List<RelativeCompanyBean> parseData(List<CompanyRelatedOperationNetBean.KMapCompanyOperationRelatedCompaniesInfo.OperationRelatedCompanies> dataList) {
        List<RelativeCompanyBean> beanList = new ArrayList<>();
        if (!GlobalUtil.checkListEmpty(dataList)) {
            for (CompanyRelatedOperationNetBean.KMapCompanyOperationRelatedCompaniesInfo.OperationRelatedCompanies data : dataList) {
                RelativeCompanyBean bean = new RelativeCompanyBean();
                String name = data.getShortName();
                String ticker = data.getTicker();
                if (data.getMarketValue() != null) {
                    bean.setMarketValue(data.getMarketValue());
                }
                if (data.getPe() != null) {
                    bean.setPe(data.getPe());
                }
                bean.setName(name);
                bean.setTicker(ticker);
                beanList.add(bean);
            }
        }
        return beanList;
    }



    @Override
    public void onMore() {
        // After page 1, the first onMore asks for page 2. If that fails, onError steps back to 1,
        // so the next onMore asks for page 2 again.
        mPageNow += 1;
        sendRequest();
    }

    @Override
    public boolean isAllItemsLoaded() {
        // CListView polls this flag to stop asking for more pages.
        return mAllLoaded;
    }
}
