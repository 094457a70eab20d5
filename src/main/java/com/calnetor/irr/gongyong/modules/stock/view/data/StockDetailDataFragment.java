/*
 * Shows indicator rows for the current ticker. When the fragment becomes visible it requests the
 * industry-recommend list once. Each returned detail becomes a DataSlotBean holding a single
 * DataDetailBean, and the list goes to DataSlotListAdapter. Each indicator not yet in
 * DataMonitoringDetailsCache is then requested separately. The cache parses the detail responses
 * and posts messages to mDataAnalysisHandler, which redraws only the visible rows whose indicator
 * id matches. networkFinished drops responses once the ticker has changed since mRequestTicker was
 * recorded, and the error paths toggle the no-data container.
 */
package com.calnetor.irr.gongyong.modules.stock.view.data;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.bdb.rrp.common.pb.bean.RecommendIndustryDetailProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.slot.main.DataSlotListAdapter;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailBaseFragment;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class StockDetailDataFragment extends StockDetailBaseFragment implements CListViewScrollView.IChildListView {

    @BindView(R.id.itemList)
    CListView mListView;
    @BindView(R.id.tv_noData)
    TextView mTvNoData;
    @BindView(R.id.lv_noDataContainer)
    LinearLayout mLvNoDataContainer;
    @BindView(R.id.tv_data_load)
    TextView mTvDataLoad;


    /**
     * The adapter is created lazily on the first non-empty response and then reused. init
     * reattaches it when the view is rebuilt.
     */
    private DataSlotListAdapter mAdapter;
    /**
     * Holds the rows built from the last response. Its emptiness decides both whether startRequest
     * fetches and whether the no-data container shows.
     */
    private List<DataSlotBean> mDataList;


    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.stock_pool_details_recommended_data_fm;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init reads the bound views, so it runs after super.onActivityCreated.
        init();
        initEvent();
    }

    private void init() {
        mListView.setRefreshEnable(false);
        mListView.setMoreEnable(false);
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }
    }

    private void initEvent() {
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // When the fragment becomes visible, the rows are redrawn, a fetch is attempted, and this
        // fragment is registered as the scroll view's child list so that isScrolled is consulted.
        if (isVisibleToUser) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            startRequest(true);
            if (mScrollView != null) {
                mScrollView.setListView(this);
            }
        }
        super.onVisible(isVisibleToUser);
    }

    @Override
    public void resetView(boolean isRequest) {
        // Clears the adapter, the row list and the no-data state, so the gating in startRequest
        // sees an empty list on the next call.
        if (mAdapter != null && mAdapter.getList() != null) {
            mAdapter.resetClearData();
        }

        if (mDataList != null) {
            mDataList.clear();
        }
        if (mLvNoDataContainer != null) {
            mLvNoDataContainer.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
        if (isRequest) {
            startRequest(true);
        }
    }


    @Override
    public boolean isScrolled() {
        // Reports true once the list has scrolled past its top.
        return mListView.getClistViewScrollY() > 0;
    }


    //request api for data（宏观指标）
    private void startRequest(boolean showTips) {
        if (getRequestManager() != null) {
            // A fetch goes out only while isFirstRequest is true and no rows are held.
            if (isFirstRequest && (mDataList == null || mDataList.isEmpty())) {
                if (showTips) {
                    mTvDataLoad.setVisibility(View.VISIBLE);
                }
                // Records the ticker so that networkFinished can ignore a response that arrives
                // after the ticker has changed.
                mRequestTicker = getTicker();
                getRequestManager().recommendIndustryDetailRequest(this, getTicker(), this, this);
            }
        }
        // Cleared even when no request was sent, for example when getRequestManager returned null,
        // so later calls do nothing until isFirstRequest is true again.
        isFirstRequest = false;
    }


    @Override
    public void networkFinished(String operationType, BaseBusinessProcess service, int type, String errMsg) {
        hideWaitDialog();
        mTvDataLoad.setVisibility(View.GONE);
        // Type values below zero, a detached fragment or a stale ticker all fall to the else
        // branch, which only sets the no-data container from mDataList.
        if (type >= 0 && isAdded() && mRequestTicker.equals(getTicker())) {
            // The operation string must contain both the path and the current ticker, so a
            // response for another ticker is not shown.
            if (operationType.contains("/whitelist/data/industryRecommend")
                    && operationType.contains(getTicker())) {
                List<RecommendIndustryDetailProto.RecommendIndustryDetail> datas = getService().getDataListList();
                int size = datas.size();
                if (size > 0) {
                    if (mAdapter == null) {
                        mAdapter = new DataSlotListAdapter(getActivity(), false, null);
                        mListView.setAdapter(mAdapter);
                    }

                    if (mDataList == null) {
                        mDataList = new ArrayList<>();
                    }
                    mDataList.clear();
                    for (RecommendIndustryDetailProto.RecommendIndustryDetail detail : datas) {
                        DataSlotBean dataSlotBean = new DataSlotBean();
                        // Each row gets -1 for its slot and supervisor ids and wraps exactly one
                        // indicator, taken from the detail with the same name.
                        dataSlotBean.setSlotId(-1L);
                        dataSlotBean.setSupervisorId(-1L);
                        dataSlotBean.setTitle(detail.getIndicName());

                        DataDetailBean dataDetailBean = new DataDetailBean();
                        dataDetailBean.setIndicID(String.valueOf(detail.getIndicID()));
                        dataDetailBean.setIndicName(detail.getIndicName());
                        dataDetailBean.setFrequency(detail.getFrequency());
                        dataDetailBean.setBeginDate(String.valueOf(detail.getBeginDate()));
                        dataDetailBean.setPeriodDate(String.valueOf(detail.getPeriodDate()));
                        // When the response omits the privilege field, the indicator counts as
                        // permitted. Absent gives true, present and false gives false, present and
                        // true gives true.
                        boolean hasPrivilege = !detail.hasHasPrivilege() || detail.getHasPrivilege();
                        dataDetailBean.setHasPrivilege(hasPrivilege);

                        ArrayList<DataDetailBean> indics = new ArrayList<>();
                        indics.add(dataDetailBean);
                        dataSlotBean.setIndics(indics);
                        mDataList.add(dataSlotBean);
                    }
                    mAdapter.setList(mDataList);
                    // Runs after setList because it walks mAdapter.getList() to decide which
                    // details to fetch.
                    startLoadDataDetails();
                } else {
                    //数据为空
                    mLvNoDataContainer.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                if (mListView != null) {
                    mListView.onRefreshComplete();
                }
                hideWaitDialog();
            } else if ("/whitelist/data".equals(operationType)) {
                //返回的宏观指标
                DataDetailNewProto.DataDetailNewList dataList = ((StockPoolForDetailsService) service).getDetailNewList();
                // An empty frequency skips parsing. Otherwise the frequency picks the starting
                // interval that the cache parses with.
                if (!dataList.getFrequency().isEmpty()) {
                    ConstantUtils.EMonthType emUnitType = DataChartUtils.getBeginIntervalByFrequency(dataList.getFrequency());
                    DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(dataList, emUnitType, mDataAnalysisHandler);
                }
            } else if ("/whitelist/data_all".equals(operationType)) {
                //返回的宏观指标全量
                DataDetailNewProto.DataDetailNewList dataList = ((StockPoolForDetailsService) service).getDetailNewList();
                if (!dataList.getFrequency().isEmpty()) {
                    // The full-data response is parsed with ALL_TYPE instead of an interval
                    // derived from the frequency.
                    DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(dataList, ConstantUtils.EMonthType.ALL_TYPE, mDataAnalysisHandler);
                }
            } else if ("/personal/indic/visual".equals(operationType)) {
                // A visual-indicator response only restarts the same service.
                service.start();
            }
        } else {
            if (GlobalUtil.checkListEmpty(mDataList)) {
                mLvNoDataContainer.setVisibility(View.VISIBLE);
            } else {
                mLvNoDataContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Requests details only for indicators that have no cache entry, so rows already cached cost
     * no request. Each request builds a StockPoolForDetailsService, which the /whitelist/data
     * branches of networkFinished cast the service to.
     */
    private void startLoadDataDetails() {
        List<DataSlotBean> slotBeanList = mAdapter.getList();
        if (slotBeanList != null) {
            for (DataSlotBean slotBean : slotBeanList) {
                List<DataDetailBean> dataDetailBeanList = slotBean.getIndics();
                for (DataDetailBean detailBean : dataDetailBeanList) {
                    if (DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID()) == null) {
                        mRequestManager.dataDetailRequest(this, detailBean.getIndicID(),
                                detailBean.getPeriodDate(), detailBean.getFrequency(), detailBean.getBeginDate(),
                                new NetCallBack.InitService() {
                                    @Override
                                    public BaseBusinessProcess initService() {
                                        return new StockPoolForDetailsService();
                                    }
                                }, this);
                    }
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String operationType, String errMsg, String errorType, Throwable throwable) {
        mTvDataLoad.setVisibility(View.GONE);
        if (GlobalUtil.checkListEmpty(mDataList)) {
            mLvNoDataContainer.setVisibility(View.VISIBLE);
        } else {
            mLvNoDataContainer.setVisibility(View.GONE);
        }
        super.onErrorResponse(operationType, errMsg, errorType, throwable);
    }


    /**
     * Handles a parsed-detail message whose bundle carries the indicator "id". Created with no
     * looper argument, it uses the looper of the thread that builds the fragment.
     */
    private Handler mDataAnalysisHandler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            List<DataSlotBean> data = mAdapter.getList();
            if (!isAdded() || data == null) {
                super.handleMessage(msg);
                return;
            }
            String id = msg.getData().getString("id");
            int first = mListView.getFirstVisiblePosition();
            int last = mListView.getLastVisiblePosition();
            // Widens the visible range by one row on each side and clamps it. Example: visible
            // rows 3 to 7 with 8 rows gives first 2 and last 7, since 8 is not below the size.
            // With no rows, last becomes -1, which is below first, so nothing updates.
            first = first - 1 < 0 ? 0 : first - 1;
            last = last + 1 >= data.size() ? data.size() - 1 : last + 1;
            DataSlotBean slotBean;
            List<DataDetailBean> indicList;
            if (first < last) {
                for (int index = first; index <= last; index++) {
                    slotBean = data.get(index);
                    indicList = slotBean.getIndics();
                    for (DataDetailBean indicBean : indicList) {
                        if (indicBean.getIndicID().equals(id)) {
                            mAdapter.updateItem(index, mListView);
                            break;
                        }
                    }
                }
            } else if (first == last) {
                slotBean = data.get(first);
                indicList = slotBean.getIndics();
                for (DataDetailBean indicBean : indicList) {
                    if (indicBean.getIndicID().equals(id)) {
                        mAdapter.updateItem(first, mListView);
                        break;
                    }
                }
            }
            super.handleMessage(msg);
        }
    };


}
