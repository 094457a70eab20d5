/*
 * Shows one page of stock events as a sectioned, expandable list. networkFinished accepts a
 * StockPoolService result only when its operation type matches the current tickers-plus-date key.
 * configData then turns each of six event categories that passes the checkbox filter into beans,
 * sorts each list and groups it by stock into sections on SectionedExpandableLayoutHelper. init
 * runs from onActivityCreated and builds that helper, which configData, reorganizeList and
 * refreshNetStateView all write to or read from. Of the three page kinds, only CENTER hides the
 * shared wait dialog.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableLayoutHelper;
import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockPoolService;
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * T is the bean subclass that one category list holds; configData casts each concrete list to
 * List<T> unchecked, so the shared sort and grouping code can serve every category.
 */
public class SelfStockEventDetailListFragment<T extends SelfStockEventBean.BaseBean> extends BaseFragment implements CListView.OnRefreshListener{
    /**
     * Built in initManager; it receives every section from configData and its count decides
     * whether the empty state replaces the list.
     */
    private SectionedExpandableLayoutHelper mSectionedExpandableLayoutHelper;// 自定义可展开布局帮助类
    @BindView(R.id.rv_event)
    CRecyclerView mRvEvent;                         //Recycle view
    @BindView(R.id.net_no_state)
    NetworkAbnormalStateView mNetNoState;
    /**
     * Together with mRequestDate, forms the operation type that networkFinished requires before it
     * accepts a response.
     */
    private String mtickers;
    /**
     * Read from the "position" argument; only CENTER hides the wait dialog after a response or a
     * reset.
     */
    private ESelfStockEventDetailFragmentType mDetailFragmentType;
    private StocksManager mRequestManager;          // 请求管理类

    private StockPoolService mService;

    private String mRequestDate;                // 请求日期

    /**
     * Last accepted event payload; configData rebuilds the whole list from it on each accepted
     * response.
     */
    private EventsForStocksProto.EventsForStocksInfo mEventInfo;

    /**
     * Checkbox filter that setFilter consults for each category; null means every category is
     * shown.
     */
    List<CheckBoxBean> mFilterDataList;
    /** 是否需要重新请求数据 */
    private boolean needReset  = false;

    //页面类型
    public enum ESelfStockEventDetailFragmentType{
        /**
         * The three page kinds, passed in the fragment arguments under the key "position".
         */
        LEFT,
        CENTER,
        RIGHT
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views exist when the listeners are attached; the helper
        // built here must exist before configData runs.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // getArguments must not be null, and "position" must hold an
        // ESelfStockEventDetailFragmentType or nothing (giving null); any other type throws
        // ClassCastException.
        mDetailFragmentType = (ESelfStockEventDetailFragmentType) getArguments().getSerializable("position");
        return view;
    }

    @Override
    public void onResume() {
        // Requests again each time the page resumes, with the loading indicator.
        startRequest(true);
        super.onResume();
    }

    private void init() {
        //初始化父_RecycleWiew控件
        initManager();
        //下拉控件回调
        mRvEvent.setOnRefreshListener(this);
        //点击重新加载
        mNetNoState.setBtnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on the abnormal-state view repeats the request with the loading
                // indicator.
                startRequest(true);
            }
        });
    }

    //初始化请求管理类及列表帮助类
    private void initManager() {
        // An existing manager is kept across re-initialisation, while the adapter and helper below
        // are rebuilt on every call.
        if (mRequestManager == null) {
            mRequestManager = new StocksManager();
        }
        // A fresh adapter for each call; the helper drives the RecyclerView inside mRvEvent
        // through it.
        SelfStockEventDetailListAdapter mAdapter = new SelfStockEventDetailListAdapter(getActivity());
        mSectionedExpandableLayoutHelper = new
                                        SectionedExpandableLayoutHelper<>(getActivity(), mRvEvent.getRecyclerView(), mAdapter);
    }

    //刷新重新请求
    private void startRequest(boolean needLoading) {
    }

    //隐藏进度圈，需要时重新请求数据
    public void resetDetailList(){
        //先隐藏进度圈
        if (mDetailFragmentType == ESelfStockEventDetailFragmentType.CENTER){
            // Same CENTER-only rule as in networkFinished.
            hideWaitDialog();
        }
        //加载数据
        if (needReset){
            // needReset decides whether hiding the dialog is followed by a fresh request.
            startRequest(true);
        }
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_self_stock_event_list;
    }

    @Override
    public void networkFinished(final String operationType, final BaseBusinessProcess business, final int code, final String dateString) {
        // A negative code or a missing service counts as failure; the CENTER wait dialog is still
        // hidden further down.
        if (code < 0 || mService == null) {
            networkFailed();
        } else {
            // The operation type must equal mtickers followed by mRequestDate, e.g. tickers "T"
            // and date "D" give "TD"; a response carrying an older key is ignored.
            if (mService.getInfoEventsPage() != null
                    && operationType.equals(mtickers+mRequestDate)) {
                // The page is read again here, so this null check guards the value actually
                // stored, not the one tested above.
                mEventInfo = mService.getInfoEventsPage();
                if (null != mEventInfo){
                    configData();
                }
            }
        }

        //隐藏进度圈
        if (mDetailFragmentType == ESelfStockEventDetailFragmentType.CENTER){
            hideWaitDialog();
        }
    }

    @Override
    public void onErrorResponse(String operationType, String errorMsg, String volleyErrorInfo, Throwable throwable) {
        // Only errors tagged with the tickers string alone switch to the failure view; the base
        // class still handles every error.
        if (operationType.equals(mtickers)) {
            networkFailed();
        }
        super.onErrorResponse(operationType, errorMsg, volleyErrorInfo, throwable);
    }

    /**
     * 下拉，请求数据
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh requests without the loading indicator.
        startRequest(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseBusinessProcess initService() {
        // Creates the service lazily, once; networkFinished reads its results from this same
        // instance.
        if (mService == null) {
            mService = new StockPoolService();
        }
        return mService;
    }

    private void networkFailed() {
        // Shows the network-failure state and hides the list; the sections already in the helper
        // are left untouched.
        mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
        mRvEvent.setVisibility(View.GONE);
    }

    /**
     * 更新控件的显示：无数据显示无数据的图片；有数据显示列表
     */
    private void refreshNetStateView() {
        // The count reflects the sections configData added; zero means the filter hid every
        // non-empty category or no groups were produced.
        int count = mSectionedExpandableLayoutHelper.getCount();
        mRvEvent.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mNetNoState.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        if (count == 0) {
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
        } else {
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        }
    }

    /**
     * 根据事件数据按过滤条件组装分组列表并刷新界面
     */
    private void configData(){
        //没有任何事件数据时显示无数据图片
        if (null == mEventInfo
                || mEventInfo.getPerformanceNoticeInfoCount() <= 0
                && mEventInfo.getVequSpoInfoCount() <= 0
                && mEventInfo.getEquDivInfoCount() <= 0
                && mEventInfo.getShareFloatingInfoCount() <= 0
                && mEventInfo.getBlockTradingInfoCount() <= 0
                && mEventInfo.getExecutiveChgInfoCount() <= 0){
            // Reached when the info is null or all six counts are at or below zero, since && binds
            // tighter than ||. The refresh indicator stops and the no-data state replaces the
            // list. A single non-empty category sends control to the else branch even if the
            // filter hides it; refreshNetStateView then shows the empty state.
            mRvEvent.onRefreshComplete();
            mRvEvent.setVisibility(View.GONE);
            mNetNoState.setVisibility(View.VISIBLE);
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
        }else {
            if (null != mRvEvent){
                mRvEvent.onRefreshComplete();
            }
            // Clears the previous sections, so each accepted response replaces the list instead of
            // appending to it.
            mSectionedExpandableLayoutHelper.reset();

            List<SelfStockEventBean.PerformanceNoticeBean> performanceNoticeBeans = new ArrayList<>();
            List<SelfStockEventBean.VequSpoBean> vequSpoBeans = new ArrayList<>();
            List<SelfStockEventBean.EquDivBean> equDivBeans = new ArrayList<>();
            List<SelfStockEventBean.ShareFloatingBean> shareFloatingBeans = new ArrayList<>();
            List<SelfStockEventBean.BlockTradingBean> blockTradingBeans = new ArrayList<>();
            List<SelfStockEventBean.ExecutiveChgBean> executiveChgBeans = new ArrayList<>();

            // The fixed order 0 to 5 here sets the order of the sections. Each title passed to
            // setFilter must equal the checkbox title and the name setSectionName returns for the
            // same index.
            if (mEventInfo.getPerformanceNoticeInfoCount() >0 && setFilter(mFilterDataList,"业绩预告")){
                List<EventsForStocksProto.PerformanceNoticeItem> performanceNoticeItems = mEventInfo.getPerformanceNoticeInfoList();
                setPerformanceNoticeListData(performanceNoticeItems,performanceNoticeBeans);

                //重组数据并填充UIList
                sortByUpdateTime((List<T>) performanceNoticeBeans);
                // Sorting comes before grouping, so each group's header is taken from the first
                // remaining item of its stock; reorganizeList leaves the list it is given empty.
                reorganizeList((List<T>) performanceNoticeBeans,0);
            }

            if (mEventInfo.getVequSpoInfoCount() >0 && setFilter(mFilterDataList,"股票增发")){
                List<EventsForStocksProto.VequSpoItem> vequSpoItems = mEventInfo.getVequSpoInfoList();
                setVequSpoListData(vequSpoItems,vequSpoBeans);

                //重组数据并填充UIList
                sortByUpdateTime((List<T>) vequSpoBeans);
                reorganizeList((List<T>) vequSpoBeans,1);
            }

            if (mEventInfo.getEquDivInfoCount() >0 && setFilter(mFilterDataList,"分红送转")){
                List<EventsForStocksProto.EquDivItem> equDivItems = mEventInfo.getEquDivInfoList();
                setEquDivListData(equDivItems,equDivBeans);

                //重组数据并填充UIList
                sortByUpdateTime((List<T>) equDivBeans);
                reorganizeList((List<T>) equDivBeans,2);
            }

            // Floating-share and block-trade beans carry a fixed update time and an empty
            // announcement id, so their section headers receive empty announcement and update
            // values.
            if (mEventInfo.getShareFloatingInfoCount() >0 && setFilter(mFilterDataList,"限售股解禁")){
                List<EventsForStocksProto.ShareFloatingItem> shareFloatingItems = mEventInfo.getShareFloatingInfoList();
                setShareFloatingListData(shareFloatingItems,shareFloatingBeans);

                //重组数据并填充UIList
                sortByUpdateTime((List<T>) shareFloatingBeans);
                reorganizeList((List<T>) shareFloatingBeans,3);
            }

            if (mEventInfo.getBlockTradingInfoCount() >0 && setFilter(mFilterDataList,"大宗交易")){
                List<EventsForStocksProto.BlockTradingItem> blockTradingItems = mEventInfo.getBlockTradingInfoList();
                setBlockTradingListData(blockTradingItems,blockTradingBeans);

                //重组数据并填充UIList
                sortByUpdateTime((List<T>) blockTradingBeans);
                reorganizeList((List<T>) blockTradingBeans,4);
            }

            // Executive-change beans also have an empty announcement id, so their headers get the
            // same empty values.
            if (mEventInfo.getExecutiveChgInfoCount() >0 && setFilter(mFilterDataList,"高管变化")){
                List<EventsForStocksProto.ExecutiveChgItem> executiveChgItems = mEventInfo.getExecutiveChgInfoList();
                setExecutiveChgListData(executiveChgItems,executiveChgBeans);

                //重组数据并填充UIList
                sortByUpdateTime((List<T>) executiveChgBeans);
                reorganizeList((List<T>) executiveChgBeans,5);
            }

            //更新
            mSectionedExpandableLayoutHelper.notifyDataSetChanged();
            //刷新网络UI状态
            refreshNetStateView();
        }
    }

    /**
     * 判断指定事件类型是否被选中；过滤条件为空时视为全部选中
     * @param mType filter list
     * @param filterCheck event type title
     * @return whether the event type should be shown
     */
    private boolean setFilter(List<CheckBoxBean> mType,String filterCheck){
        // A null filter shows everything; an empty non-null list falls through to false.
        if (null != mType){
            for (int i =0;i<mType.size();i++){
                String mTypeTitle = mType.get(i).getTitle();
                boolean mTypeSelect = mType.get(i).isChecked();
                // A checked "全部" passes every category. An unchecked match keeps the scan going,
                // so a later checked entry can still pass the category. Example: [全部 unchecked,
                // 大宗交易 checked] passes "大宗交易" and rejects "业绩预告".
                if ("全部".equals(mTypeTitle) || mTypeTitle.equals(filterCheck)) {
                    if (mTypeSelect) {
                        return true;
                    }
                }
            }
        }else {
            //如果过滤条件为空显示全部
            return true;
        }
        // A non-null list with no checked match, including an empty list, hides the category.
        return false;
    }

    /**
     * 处理事件原始数据
     * @param mData data item
     */
    private void setPerformanceNoticeListData(List<EventsForStocksProto.PerformanceNoticeItem> mData,List<SelfStockEventBean.PerformanceNoticeBean> mlistData){
        for (int i =0;i<mData.size();i++){
            EventsForStocksProto.PerformanceNoticeItem mEventData = mData.get(i);
            SelfStockEventBean.PerformanceNoticeBean eventDataItem = new SelfStockEventBean.PerformanceNoticeBean();
            // The sequence is the index in server order, so the values in one list are unique and
            // run 0, 1, 2 and so on.
            eventDataItem.setSequence(i);
            eventDataItem.setEndDate(mEventData.getEndDate());
            eventDataItem.setExpnIncome(mEventData.getExpnIncome());
            eventDataItem.setForecastCont(mEventData.getForecastCont());
            eventDataItem.setIncome(mEventData.getInCome());
            eventDataItem.setIncomeChgr(mEventData.getIncomeChgr());
            eventDataItem.setLastIncome(mEventData.getLastIncome());
            eventDataItem.setPublishDate(mEventData.getPublishDate());
            eventDataItem.setReportType(mEventData.getReportType());
            eventDataItem.setStockId(mEventData.getStockId());
            eventDataItem.setStockName(mEventData.getStockName());
            eventDataItem.setUpdateTime(mEventData.getUpdateTime());
            // The id is written only when present. A positive id such as 12345 becomes "12345",
            // while zero or a negative id becomes "". When the id is absent, the setter is not
            // called.
            if (mEventData.hasAnnouncementId()) {
                String AnnouncementUrl = "";
                if (mEventData.getAnnouncementId() > 0) {
                    AnnouncementUrl = String.valueOf(mEventData.getAnnouncementId());
                }
                if (TextUtils.isEmpty(AnnouncementUrl)) {
                    AnnouncementUrl = "";
                }
                eventDataItem.setAnnouncementId(AnnouncementUrl);
            }
            mlistData.add(eventDataItem);
        }
    }

    /**
     * 处理事件原始数据
     * @param mData data item
     */
    private void setVequSpoListData(List<EventsForStocksProto.VequSpoItem> mData,List<SelfStockEventBean.VequSpoBean> mlistData){
        for (int i =0;i<mData.size();i++){
            EventsForStocksProto.VequSpoItem mEventData = mData.get(i);
            SelfStockEventBean.VequSpoBean eventBeanItem = new SelfStockEventBean.VequSpoBean();
            eventBeanItem.setSequence(i);
            // Initial merge type; reorganizeList overwrites it with 1 or 2 when it groups the
            // items.
            eventBeanItem.setMergeType(1);
            eventBeanItem.setAdvanceDate(mEventData.getAdvanceDate());
            eventBeanItem.setChangePercent(mEventData.getChangePercent());
            eventBeanItem.setSASACApprovalDate(mEventData.getSASACApprovalDate());
            eventBeanItem.setCSRCApprovalDate(mEventData.getCSRCApprovalDate());
            eventBeanItem.setEventProcedure(mEventData.getEventProcedure());
            eventBeanItem.setIssueObject(mEventData.getIssueObject());
            eventBeanItem.setIssuePrice(mEventData.getIssuePrice());
            eventBeanItem.setIssueVol(mEventData.getIssueVol());
            eventBeanItem.setSMDeciPublDate(mEventData.getSMDeciPublDate());
            eventBeanItem.setSNIProceeds(mEventData.getSNIProceeds());
            eventBeanItem.setStockId(mEventData.getStockId());
            eventBeanItem.setStockName(mEventData.getStockName());
            eventBeanItem.setUpdateTime(mEventData.getUpdateTime());
            // Same id conversion as for performance notices: a positive id becomes its decimal
            // string, anything else becomes "".
            if (mEventData.hasAnnouncementId()) {
                String AnnouncementUrl = "";
                if (mEventData.getAnnouncementId() > 0) {
                    AnnouncementUrl = String.valueOf(mEventData.getAnnouncementId());
                }
                if (TextUtils.isEmpty(AnnouncementUrl)) {
                    AnnouncementUrl = "";
                }
                eventBeanItem.setAnnouncementId(AnnouncementUrl);
            }
            mlistData.add(eventBeanItem);
        }
    }

    /**
     * 处理事件原始数据
     * @param mData data item
     */
    private void setEquDivListData(List<EventsForStocksProto.EquDivItem> mData,List<SelfStockEventBean.EquDivBean> mlistData){
        for (int i =0;i<mData.size();i++){
            EventsForStocksProto.EquDivItem mEventData = mData.get(i);
            SelfStockEventBean.EquDivBean eventBeanItem = new SelfStockEventBean.EquDivBean();
            eventBeanItem.setSequence(i);
            eventBeanItem.setEndDate(mEventData.getEndDate());
            eventBeanItem.setBonusPnt(mEventData.getBonusPnt());
            eventBeanItem.setCashDate(mEventData.getCashDate());
            eventBeanItem.setCashDiv(mEventData.getCashDiv());
            eventBeanItem.setDivDate(mEventData.getDivDate());
            eventBeanItem.setDivProfit(mEventData.getDivProfit());
            eventBeanItem.setDivRatio(mEventData.getDivRatio());
            eventBeanItem.setImPublishDate(mEventData.getImPublishDate());
            eventBeanItem.setProfitPnt(mEventData.getProfitPnt());
            eventBeanItem.setPublishDate(mEventData.getPublishDate());
            eventBeanItem.setRecordDate(mEventData.getRecordDate());
            eventBeanItem.setShcPublishDate(mEventData.getShcPublishDate());
            eventBeanItem.setTransRatio(mEventData.getTransRatio());
            eventBeanItem.setUndivProfit(mEventData.getUndivProfit());
            eventBeanItem.setStockId(mEventData.getStockId());
            eventBeanItem.setStockName(mEventData.getStockName());
            eventBeanItem.setUpdateTime(mEventData.getUpdateTime());
            if (mEventData.hasAnnouncementId()) {
                String AnnouncementUrl = "";
                if (mEventData.getAnnouncementId() > 0) {
                    AnnouncementUrl = String.valueOf(mEventData.getAnnouncementId());
                }
                if (TextUtils.isEmpty(AnnouncementUrl)) {
                    AnnouncementUrl = "";
                }
                eventBeanItem.setAnnouncementId(AnnouncementUrl);
            }
            mlistData.add(eventBeanItem);
        }
    }

    /**
     * 处理事件原始数据
     * @param mData data item
     */
    private void setShareFloatingListData(List<EventsForStocksProto.ShareFloatingItem> mData,List<SelfStockEventBean.ShareFloatingBean> mlistData){
        for (int i =0;i<mData.size();i++){
            EventsForStocksProto.ShareFloatingItem mEventData = mData.get(i);
            SelfStockEventBean.ShareFloatingBean eventBeanItem = new SelfStockEventBean.ShareFloatingBean();
            eventBeanItem.setSequence(i);
            eventBeanItem.setAccuMarketableAShares(mEventData.getAccuMarketableAShares());
            eventBeanItem.setFloatingDate(mEventData.getFloatingDate());
            eventBeanItem.setMarketableValues(mEventData.getMarketableValues());
            eventBeanItem.setNewMarketableAShares(mEventData.getNnewMarketableAShares());
            eventBeanItem.setNonMarketableAShares(mEventData.getNonMarketableAShares());
            eventBeanItem.setOldMarkerbleAShares(mEventData.getOldMarkerbleAShares());
            eventBeanItem.setPropotionNewAccu(mEventData.getPropotionNewAccu());
            eventBeanItem.setPropotionNewOld(mEventData.getPropotionNewOld());
            eventBeanItem.setPropotionNewTotal(mEventData.getPropotionNewTotal());
            eventBeanItem.setShareSource(mEventData.getShareSource());
            eventBeanItem.setStockId(mEventData.getStockId());
            eventBeanItem.setStockName(mEventData.getStockName());
            // Fixed update time and empty announcement id, so these items never supply header data
            // in reorganizeList.
            eventBeanItem.setUpdateTime("2017-01-01");
            eventBeanItem.setAnnouncementId("");
            mlistData.add(eventBeanItem);
        }
    }

    /**
     * 处理事件原始数据
     * @param mData data item
     */
    private void setBlockTradingListData(List<EventsForStocksProto.BlockTradingItem> mData,List<SelfStockEventBean.BlockTradingBean> mlistData){
        for (int i =0;i<mData.size();i++){
            EventsForStocksProto.BlockTradingItem mEventData = mData.get(i);
            SelfStockEventBean.BlockTradingBean eventBeanItem = new SelfStockEventBean.BlockTradingBean();
            eventBeanItem.setSequence(i);
            eventBeanItem.setBuyerBD(mEventData.getBuyerBD());
            eventBeanItem.setCloseRate(mEventData.getCloseRate());
            eventBeanItem.setPreCloseRate(mEventData.getPreCloseRate());
            eventBeanItem.setSellerBD(mEventData.getSellerBD());
            eventBeanItem.setTradeDate(mEventData.getTradeDate());
            eventBeanItem.setTradePrice(mEventData.getTradePrice());
            eventBeanItem.setTradeVal(mEventData.getTradeVal());
            eventBeanItem.setTradeValRate(mEventData.getTradeValRate());
            eventBeanItem.setTradeVol(mEventData.getTradeVol());
            eventBeanItem.setStockId(mEventData.getStockId());
            eventBeanItem.setStockName(mEventData.getStockName());
            // Same fixed values as floating-share items, with the same effect on headers.
            eventBeanItem.setUpdateTime("2017-01-01");
            eventBeanItem.setAnnouncementId("");
            mlistData.add(eventBeanItem);
        }
    }

    /**
     * 处理事件原始数据
     * @param mData data item
     */
    private void setExecutiveChgListData(List<EventsForStocksProto.ExecutiveChgItem> mData,List<SelfStockEventBean.ExecutiveChgBean> mlistData){
        for (int i =0;i<mData.size();i++){
            EventsForStocksProto.ExecutiveChgItem mEventData = mData.get(i);
            SelfStockEventBean.ExecutiveChgBean eventBeanItem = new SelfStockEventBean.ExecutiveChgBean();
            eventBeanItem.setSequence(i);
            eventBeanItem.setBackgroudDesc(mEventData.getBackgroudDesc());
            eventBeanItem.setBeginDate(mEventData.getBeginDate());
            eventBeanItem.setBirthday(mEventData.getBirthday());
            eventBeanItem.setDepartureDate(mEventData.getDepartureDate());
            eventBeanItem.setEducation(mEventData.getEducation());
            eventBeanItem.setGender(mEventData.getGender());
            eventBeanItem.setManageName(mEventData.getManageName());
            eventBeanItem.setNationality(mEventData.getNationality());
            eventBeanItem.setNewLeader(mEventData.getNnewLeader());
            eventBeanItem.setPosition(mEventData.getPosition());
            eventBeanItem.setPublishDate(mEventData.getPublishDate());
            eventBeanItem.setStatus(mEventData.getStatus());
            eventBeanItem.setStockId(mEventData.getStockId());
            eventBeanItem.setStockName(mEventData.getStockName());
            eventBeanItem.setUpdateTime(mEventData.getUpdateTime());
            // The id is empty, so reorganizeList never takes header values from executive changes.
            eventBeanItem.setAnnouncementId("");
            mlistData.add(eventBeanItem);
        }
    }

    /**
     * 按序号升序排列，序号相同时按更新时间从新到旧排序
     * @param mResult data list
     */
    private void sortByUpdateTime(List<T> mResult){
        // Sorts by sequence in ascending order, and ties compare the update times with the
        // arguments reversed (rhs first). Because the sequences are the list indexes, e.g. 0, 1,
        // 2, no two are equal and the result keeps server order.
        Collections.sort(mResult, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                int compare = 0;
                if (lhs.getSequence() > rhs.getSequence()){
                    compare = 1;
                }
                if (lhs.getSequence() == rhs.getSequence()){
                    compare = GlobalUtil.compareTwoDate(rhs.getUpdateTime(),lhs.getUpdateTime());
                }
                if (lhs.getSequence() < rhs.getSequence()){
                    compare = -1;
                }
                return compare;
            }
        });
    }

    /**
     * 重组数据
     * @param mResult data list
     * @param eventType choose when event
     */
    private void reorganizeList(List<T> mResult,int eventType){
        String tag = "Event";
        String changeRateRate;
        DYLog.i(tag,"----------- start ----------");
        //每轮取队首数据分组，分组内数据全部移除后再处理剩余数据
        while (mResult.size() > 0) {
            // Each pass takes the head as source and scans the rest in order, moving every
            // matching item into a new group. The head is checked against itself at n = 0. Each
            // non-empty group becomes one section. Example: stock ids A, B, A, C give the sections
            // [A, A], [B], [C].
            int i = 0;
            String mNoticeDate = "";
            String mStockId = "";
            ArrayList<SelfStockEventBean> mlist = new ArrayList<>();
            //拿到后续需比较的标准源数据
            T mSource = mResult.get(i);
            //联动删除队列于UI队列
            for (int n =i;n<mResult.size();n++){
                T mReference = mResult.get(n);
                // Stock-issuance items group by getCompareString rather than by stock id; the
                // member equal to the source gets merge type 1 and the others get 2.
                if (mReference instanceof SelfStockEventBean.VequSpoBean){
                    SelfStockEventBean.VequSpoBean changeReference = (SelfStockEventBean.VequSpoBean) mReference;
                    SelfStockEventBean.VequSpoBean changeSource = (SelfStockEventBean.VequSpoBean) mSource;
                    changeRateRate = changeSource.getCompareString();
                    if (changeReference.getCompareString().equals(changeRateRate)
                            ){
                        if (changeReference.equals(changeSource)){
                            mReference.setMergeType(1);
                        }else {
                            mReference.setMergeType(2);
                        }
                        //填充UI数据
                        setListContent(mlist,mReference);
                        DYLog.i(tag,mReference.getStockName()+"\t位置 : "+mReference.getSequence());
                        //标题需要的数据
                        if (!TextUtils.isEmpty(mReference.getAnnouncementId())){
                            // The last member with a non-empty announcement id wins, and its
                            // announcement id and update time are passed on to the header.
                            mNoticeDate = mReference.getAnnouncementId();
                            mStockId = mReference.getUpdateTime();
                        }
                        //删除数据
                        mResult.remove(n);
                        //删除后下标回退一位，继续检查当前位置
                        n--;
                    }
                }else {
                    // Other categories group by equal stock id. After each removal n steps back
                    // one, so the item shifted into slot n is checked rather than skipped.
                    if (mReference.getStockId().equals(mSource.getStockId())
                         ){
                        //填充UI数据
                        setListContent(mlist,mReference);
                        DYLog.i(tag,mReference.getStockName()+"\t位置 : "+mReference.getSequence());
                        //标题需要的数据
                        if (!TextUtils.isEmpty(mReference.getAnnouncementId())){
                            mNoticeDate = mReference.getAnnouncementId();
                            mStockId = mReference.getUpdateTime();
                        }
                        //删除数据
                        mResult.remove(n);
                        //删除后下标回退一位，继续检查当前位置
                        n--;
                    }
                }
            }
            //填充UI数据以及分组header
            if (mlist.size() > 0) {
                //将分组第一个数据复制到最后
                if (mlist.size() >1 && null != mlist.get(0).getVequSpoBean()){
                    // For a stock-issuance group of two or more rows, a copy of the first bean
                    // with merge type 3 is appended as an extra EVENT_ITEM_2 row built with the
                    // true flag. The first bean then drops to merge type 0, and no row is flagged
                    // last. Any other group has its final row flagged last instead.
                    SelfStockEventBean.VequSpoBean data = SelfStockEventBean.VequSpoBean.copy(mlist.get(0).getVequSpoBean());
                    data.setMergeType(3);
                    SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_2,true);
                    dataBean.setVequSpoBean(data);
                    mlist.add(dataBean);
                    mlist.get(0).getVequSpoBean().setMergeType(0);
                }else {
                    //标记分组最后一项
                    mlist.get(mlist.size()-1).setLastItem(true);
                }
                // The header uses the source's stock id and name, so each section is titled after
                // its head item.
                setListHeader(mlist,setSectionName(eventType),mNoticeDate,mStockId,mSource.getStockId(),mSource);
                //调试时查看标题哪些股票是一起的
                DYLog.i(tag,"标题 - 股票名称:"+mSource.getStockName()+"\t位置 : "+mSource.getSequence()+"\n");
            }
        }
        DYLog.i(tag,"----------- end ----------");
    }

    /**
     *  填充UI的header
     *
     * @param mlist data
     * @param mTitle Title's item
     * @param announcementId announcement id of the section
     * @param updateTime update time of the section
     * @param stockID stock id of the section
     * @param localDate first item of the section
     */
    private void setListHeader(ArrayList<SelfStockEventBean> mlist,String mTitle,String announcementId,String updateTime,String stockID,T localDate){
        // The title joins the stock name and the category name with "|", e.g. stock N in block
        // trades gives "N|大宗交易"; the view type is EVENT_TITLE's ordinal.
        mSectionedExpandableLayoutHelper.addSection( localDate.getStockName() + "|" + mTitle,SelfStockEventType.EVENT_TITLE.ordinal(),
                announcementId,updateTime,stockID,mlist);
    }

    /**
     *  填充UI item
     *
     * @param mlist data
     * @param localData item
     */
    private void setListContent(ArrayList<SelfStockEventBean> mlist, T localData){
        // Wraps each bean in a row whose view type follows its class. Performance notices get
        // EVENT_ITEM_1 and stock issuance gets EVENT_ITEM_2. Dividends, floating shares and block
        // trades get EVENT_ITEM, and executive changes get EVENT_ITEM_3. Any other class adds no
        // row.
        if (localData instanceof SelfStockEventBean.PerformanceNoticeBean){
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_1);
            SelfStockEventBean.PerformanceNoticeBean data =
                    (SelfStockEventBean.PerformanceNoticeBean) localData;
            dataBean.setPerformanceNoticeBean(data);
            mlist.add(dataBean);
        }
        else if (localData instanceof SelfStockEventBean.VequSpoBean){
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_2);
            SelfStockEventBean.VequSpoBean data =
                    (SelfStockEventBean.VequSpoBean) localData;
            dataBean.setVequSpoBean(data);
            mlist.add(dataBean);
        }
        else if (localData instanceof SelfStockEventBean.EquDivBean){
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            SelfStockEventBean.EquDivBean data =
                    (SelfStockEventBean.EquDivBean) localData;
            dataBean.setEquDivBean(data);
            mlist.add(dataBean);
        }
        else if (localData instanceof SelfStockEventBean.ShareFloatingBean){
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            SelfStockEventBean.ShareFloatingBean data =
                    (SelfStockEventBean.ShareFloatingBean) localData;
            dataBean.setShareFloatingBean(data);
            mlist.add(dataBean);
        }
        else if (localData instanceof SelfStockEventBean.BlockTradingBean){
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            SelfStockEventBean.BlockTradingBean data =
                    (SelfStockEventBean.BlockTradingBean) localData;
            dataBean.setBlockTradingBean(data);
            mlist.add(dataBean);
        }
        else if (localData instanceof SelfStockEventBean.ExecutiveChgBean){
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_3);
            SelfStockEventBean.ExecutiveChgBean data =
                    (SelfStockEventBean.ExecutiveChgBean) localData;
            dataBean.setExecutiveChgBean(data);
            mlist.add(dataBean);
        }
    }

    private ArrayList<SelfStockEventBean.BaseBean> checkDuplicate(ArrayList<T> localData){
        ArrayList<SelfStockEventBean.BaseBean> mList = new ArrayList<>();
        if (null != localData && localData.size()>=1){
            for (int i=0;i<localData.size()-1;i++){
                for (int j=i+1;j<localData.size();j++){
                    if (!localData.get(i).getStockId().equals(localData.get(j).getStockId())){
                        SelfStockEventBean.BaseBean baseBean = new SelfStockEventBean.BaseBean();
                        baseBean.setStockId(localData.get(i).getStockId());
                        baseBean.setStockName(localData.get(i).getStockName());
                        mList.add(baseBean);
                        j--;
                    }
                }
            }
        }
        return mList;
    }

    /**
     * 给分组命名
     * @param eventType data item
     */
    private String setSectionName(int eventType){
        String itemDataClass = "";
        // A detached fragment returns "" before the switch, so getString in the default case runs
        // only while attached; headers built while detached show an empty category name.
        if (!isAdded()){
            return itemDataClass;
        }else {
            // The indexes follow the order configData uses, e.g. 4 gives "大宗交易"; a value outside 0
            // to 5 uses the share_others string.
            switch (eventType){
                case 0:
                    itemDataClass = "业绩预告";
                    break;
                case 1:
                    itemDataClass = "股票增发";
                    break;
                case 2:
                    itemDataClass = "分红送转";
                    break;
                case 3:
                    itemDataClass = "限售股解禁";
                    break;
                case 4:
                    itemDataClass = "大宗交易";
                    break;
                case 5:
                    itemDataClass = "高管变化";
                    break;
                default:
                    itemDataClass = getString(com.calnetor.irr.gongyong.R.string.share_others);
                    break;
            }
        }
        return itemDataClass;
    }
}
