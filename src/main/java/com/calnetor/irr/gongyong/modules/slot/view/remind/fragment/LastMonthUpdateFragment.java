/*
 * Shows a paged list of recently updated indicators, each row pairing an indicator's values with
 * the slot that watches it. Becoming visible, pull-to-refresh and load-more all call
 * requestLastMonthUpdate with mPageNow and PAGESIZE. networkFinished takes the reply, turns each
 * protobuf item into a MonitorBean, replaces or appends to mDataList as needClear says, sorts it
 * and hands it to the adapter. Every row has a horizontal scroll view, and onScrollChanged keeps
 * all attached rows and the top scroll view at one offset kept in mScrollX and mScrollY. Tapping a
 * row's slot name or indicator name opens another screen through ARouter.
 */
package com.calnetor.irr.gongyong.modules.slot.view.remind.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.baseapp.view.adapter.BaseListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.view.remind.bean.MonitorBean;
import com.calnetor.irr.gongyong.modules.slot.view.remind.manager.MonitorRemindManager;
import com.calnetor.irr.gongyong.modules.slot.view.remind.manager.MonitorRemindService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own listener for the top and row scroll views, for the list's refresh and
 * load-more gestures, and for the list's all-loaded check.
 */
public class LastMonthUpdateFragment extends BaseFragment implements ListenerHorizontalScrollView.HorizontalScrollViewChangedListener,
        CListView.OnRefreshListener, CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack {

    @BindView(R.id.hsv_top_scrollView)
    ListenerHorizontalScrollView mHsvTopScrollView;
    @BindView(R.id.lv_details)
    CListView mListView;
    @BindView(R.id.view_no_data)
    NetworkAbnormalStateView mViewNoData;
    @BindView(R.id.ll_content_container)
    LinearLayout mLlContentContainer;
    /**
     * Created in the first onActivityCreated. setList then receives the whole sorted list after
     * each reply that leaves rows to show.
     */
    private LastMonthUpdateAdapter mAdapter;
    /**
     * Returned by initService. networkFinished reads the parsed reply of the last request from
     * this instance.
     */
    private MonitorRemindService mService;
    /**
     * Rows gathered across pages. It stays null until the first reply that carries items, and
     * isAllItemsLoaded depends on that.
     */
    private List<MonitorBean> mDataList;
    private MonitorRemindManager mRequestManager;
    /**
     * Last offset reported by any scroll view. refreshScrollViewEvent moves newly laid out rows to
     * it.
     */
    private int mScrollX = 0;
    private int mScrollY = 0;
    /**
     * 1-based page number for the next request. onMore raises it before sending, and
     * onErrorResponse lowers it again on failure, but never below 1.
     */
    private int mPageNow = 1;
    /**
     * The item count of the last reply, which holds one page and no total. isAllItemsLoaded stops
     * load-more once a reply is shorter than a page.
     */
    private int mCurMaxCount = 0;
    private static final int PAGESIZE = 20;
    /**
     * True when the next non-empty reply must replace the rows instead of being appended.
     * onVisible and onRefresh set it, and it is reset once the list is cleared or newly created.
     */
    private boolean needClear = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setRefreshEnable(true);
        mListView.setMoreEnable(true);
        mListView.setonRefreshListener(this);
        mListView.setMoreListener(this);
        mListView.setCListViewAllItemsLoadedCallBack(this);
        // Only the first call creates and attaches the adapter; later calls keep the existing one
        // and its rows.
        if (mAdapter == null) {
            mAdapter = new LastMonthUpdateAdapter(mContext);
            mListView.setAdapter(mAdapter);
        }
        // Moves of the top scroll view go through onScrollChanged, which makes the rows follow it.
        if (mHsvTopScrollView != null) {
            mHsvTopScrollView.setOnScrollViewChangedListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_last_month_update;
    }

    /**
     * Every visibility change sends a request, whatever isVisibleToUser is, and marks the reply to
     * replace the list. mPageNow is not reset here, so the page asked for is whatever the last
     * refresh or load-more left.
     */
    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        needClear = true;
        requestData();
    }

    /**
     * Only this path shows the wait dialog, which networkFinished hides; onRefresh and onMore send
     * the same request without it.
     */
    private void requestData() {
        showWaitDialog();
        getRequestManager().requestLastMonthUpdate(this, this, this, mPageNow, PAGESIZE);
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess process, int pid, String msg) {
        hideWaitDialog();
        // A positive pid with a process counts as success and only the recent-indicators path is
        // handled. A success for another url changes nothing, and any other outcome goes to
        // showEmptyView.
        if (pid > 0 && process != null) {
            if ("/personalDataCenter/recent/indics".equals(url)) {
                // The page size of the reply drives paging. For example, 20 items keep load-more
                // on, while 7 items, or 0, mark everything as loaded once rows exist.
                mCurMaxCount = mService.getUpdateIndicatorInSlotInfo().getItemCount();
                DataDetailNewProto.RecentUpdateIndicatorInSlotInfo updateInfo = mService.getUpdateIndicatorInSlotInfo();
                if (updateInfo != null) {
                    List<DataDetailNewProto.RecentUpdateIndicatorInSlotItem> updateItemList = updateInfo.getItemList();
                    // An empty page leaves mDataList as it is even when needClear is set, so a
                    // refresh that returns nothing keeps the old rows.
                    if (!GlobalUtil.checkListEmpty(updateItemList)) {
                        // A null or empty list is replaced by a fresh one, which also counts as
                        // the pending clear.
                        if (GlobalUtil.checkListEmpty(mDataList)) {
                            mDataList = new ArrayList<>();
                            needClear = false;
                        } else {
                            // After a re-show or refresh the old rows are dropped. For load-more
                            // needClear is false, so the page is appended.
                            if (needClear) {
                                mDataList.clear();
                                needClear = false;
                            }
                        }
                        MonitorBean bean;
                        // Each item becomes one MonitorBean. Its indicator and slot parts are
                        // copied field by field into plain beans, and a null part is left unset on
                        // the bean.
                        for (DataDetailNewProto.RecentUpdateIndicatorInSlotItem item : updateItemList) {
                            bean = new MonitorBean();
                            if (item.getIndicatorItem() != null) {
                                DataDetailNewProto.DataDetailNewList indicatorItem = item.getIndicatorItem();
                                MonitorBean.IndicatorItemBean indicatorItemBean = new MonitorBean.IndicatorItemBean();
                                indicatorItemBean.setDataUnit(indicatorItem.getDataUnit());
                                indicatorItemBean.setDataSource(indicatorItem.getDataSource());
                                indicatorItemBean.setName(indicatorItem.getName());
                                indicatorItemBean.setIndicId(indicatorItem.getIndicId());
                                indicatorItemBean.setFrequency(indicatorItem.getFrequency());
                                indicatorItemBean.setPeriodDate(indicatorItem.getPeriodDate());
                                indicatorItemBean.setYoy(indicatorItem.getYoy());
                                indicatorItemBean.setQoq(indicatorItem.getQoq());
                                indicatorItemBean.setHasPrivilege(indicatorItem.getHasPrivilege());
                                indicatorItemBean.setBeginDate(indicatorItem.getBeginDate());
                                indicatorItemBean.setDataValue(indicatorItem.getDataValue());
                                indicatorItemBean.setStatType(indicatorItem.getStatType());
                                indicatorItemBean.setPreDataValue(indicatorItem.getPreDataValue());
                                indicatorItemBean.setUpdateDate(indicatorItem.getUpdateDate());
                                bean.setIndicatorItem(indicatorItemBean);
                            }
                            if (item.getSlotItem() != null) {
                                DataDetailNewProto.SimpleSlotItem slotItem = item.getSlotItem();
                                MonitorBean.SlotItemBean slotItemBean = new MonitorBean.SlotItemBean();
                                slotItemBean.setSlotId(slotItem.getSlotId());
                                slotItemBean.setIndicId(slotItem.getIndicId());
                                slotItemBean.setUpdateTime(slotItem.getUpdateTime());
                                slotItemBean.setGroupId(slotItem.getGroupId());
                                slotItemBean.setSlotName(slotItem.getSlotName());
                                slotItemBean.setGroupName(slotItem.getGroupName());
                                bean.setSlotItem(slotItemBean);
                            }
                            mDataList.add(bean);
                        }
                    }
                }
                // The outcome depends on the whole collected list, not on this page: any rows are
                // redrawn, otherwise the no-data state is shown.
                if (!GlobalUtil.checkListEmpty(mDataList)) {
                    refreshListView();
                } else {
                    showEmptyView();
                }
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onErrorResponse(String url, String msg, String tag, Throwable error) {
        // Takes back the increment from onMore so the next load-more asks for the same page; a
        // failed first page stays at 1.
        if (mPageNow > 1) {
            --mPageNow;
        }
        if (mListView != null) {
            // Both indicators are stopped because the failed request may have come from either
            // gesture.
            mListView.onMoreComplete();
            mListView.onRefreshComplete();
        }
        super.onErrorResponse(url, msg, tag, error);
    }

    /**
     * Switches to the no-data view only when there are no rows at all; pages loaded earlier stay
     * on screen.
     */
    protected void showEmptyView() {
        if (GlobalUtil.checkListEmpty(mDataList)) {
            mViewNoData.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
            mViewNoData.setVisibility(View.VISIBLE);
            mLlContentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Goes over the list's currently attached children and picks those whose tag is a row holder.
     * For each, it registers this fragment on the row's scroll view and moves that view to the
     * saved offset, so new rows line up with the rest.
     */
    private void refreshScrollViewEvent() {
        View view;
        int childCount = mListView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                view = mListView.getChildAt(i);
                if (view != null) {
                    if (view.getTag() instanceof LastMonthUpdateViewHolder) {
                        LastMonthUpdateViewHolder holder = (LastMonthUpdateViewHolder) view.getTag();
                        ListenerHorizontalScrollView scrollView = holder.getHorizontalScrollView();
                        if (scrollView != null) {
                            scrollView.setOnScrollViewChangedListener(this);
                            scrollView.scrollTo(mScrollX, mScrollY);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops both loading indicators, sorts the full list, gives it to the adapter and swaps the
     * no-data view for the content.
     */
    private void refreshListView() {
        mListView.onMoreComplete();
        mListView.onRefreshComplete();
        sortByUpdateTime(mDataList);
        mAdapter.setList(mDataList);
        mViewNoData.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        mViewNoData.setVisibility(View.GONE);
        mLlContentContainer.setVisibility(View.VISIBLE);
        // refreshScrollViewEvent only reaches children that already exist, so it runs after a 50
        // ms delay that lets the list lay out the new rows.
        mHsvTopScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshScrollViewEvent();
            }
        }, 50);
    }

    /**
     * Orders the list by periodDate, newest first: each date is parsed with the pattern yyyy-MM-dd
     * into milliseconds, and the larger value sorts earlier. The whole collected list is sorted
     * again on every reply, so an appended page merges into this order instead of staying at the
     * end. Collections.sort is stable, so equal dates keep their arrival order. Every bean must
     * carry an indicator item here.
     */
    private void sortByUpdateTime(List<MonitorBean> list) {
        Collections.sort(list, new Comparator<MonitorBean>() {
            @Override
            public int compare(MonitorBean lhs, MonitorBean rhs) {
                int compare = 0;
                long lTimeStamp = GlobalUtil.formatDateToMillionSecond(lhs.getIndicatorItem().getPeriodDate(), "yyyy-MM-dd", Locale.CHINA);
                long rTimeStamp = GlobalUtil.formatDateToMillionSecond(rhs.getIndicatorItem().getPeriodDate(), "yyyy-MM-dd", Locale.CHINA);
                if (lTimeStamp > rTimeStamp) {
                    compare = -1;
                } else if (lTimeStamp < rTimeStamp) {
                    compare = 1;
                }
                return compare;
            }
        });
    }

    /**
     * Created on first use and reused for every later request.
     */
    private MonitorRemindManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new MonitorRemindManager();
        }
        return mRequestManager;
    }

    /**
     * Holds the views of one row, bound by ButterKnife against the row's root view, and fills them
     * from a MonitorBean.
     */
    protected class LastMonthUpdateViewHolder {

        @BindView(R.id.tv_update_time)
        TextView mTvUpdateTime;
        @BindView(R.id.tv_monitor_name)
        TextView mTvMonitorName;
        @BindView(R.id.tv_data_name)
        TextView mTvDataName;
        @BindView(R.id.tv_newest_value)
        TextView mTvNewestValue;
        @BindView(R.id.tv_last_value)
        TextView mTvLastValue;
        @BindView(R.id.tv_mom)
        TextView mTvMom;
        @BindView(R.id.tv_yoy)
        TextView mTvYoy;
        @BindView(R.id.tv_frequency)
        TextView mTvFrequency;
        @BindView(R.id.tv_newest_stage)
        TextView mTvNewestStage;
        @BindView(R.id.tv_group)
        TextView mTvGroup;
        @BindView(R.id.hsv_scrollView)
        ListenerHorizontalScrollView mHorizontalScrollView;
        @BindView(R.id.divider)
        View mDividerLine;

        private View mRootView;
        private Context mContext;

        public LastMonthUpdateViewHolder(Context context, View view) {
            // When context or view is null, nothing is bound and every field stays null, so both
            // must be given for setContent and getString to work.
            if (context != null && view != null) {
                mContext = context;
                mRootView = view;
                ButterKnife.bind(this, mRootView);
            }
        }

        /**
         * Every text falls back to the no_data string: text fields when empty, numbers when NaN.
         * The bean needs both its indicator and slot parts set.
         */
        public void setContent(MonitorBean bean) {
            if (bean != null) {
                // The date shown is the first ten characters of periodDate, which must be at least
                // that long; the same text also fills mTvNewestStage.
                mTvUpdateTime.setText(TextUtils.isEmpty(bean.getIndicatorItem().getPeriodDate()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : bean.getIndicatorItem().getPeriodDate().substring(0, 10));
                mTvMonitorName.setText(TextUtils.isEmpty(bean.getSlotItem().getSlotName()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : bean.getSlotItem().getSlotName());
                mTvDataName.setText(TextUtils.isEmpty(bean.getIndicatorItem().getName()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : bean.getIndicatorItem().getName());
                // A number counts as missing only when it is NaN. Otherwise the value from
                // number2Round is joined directly to the unit text.
                mTvNewestValue.setText(!Double.isNaN(bean.getIndicatorItem().getDataValue()) ? NumberFormatUtils.number2Round(bean.getIndicatorItem().getDataValue()) + bean.getIndicatorItem().getDataUnit() : getString(com.calnetor.irr.gongyong.R.string.no_data));
                mTvLastValue.setText(!Double.isNaN(bean.getIndicatorItem().getPreDataValue()) ? NumberFormatUtils.number2Round(bean.getIndicatorItem().getPreDataValue()) + bean.getIndicatorItem().getDataUnit() : getString(com.calnetor.irr.gongyong.R.string.no_data));
                // The month-on-month column shows qoq; both percentage columns pass the rounded
                // value through the percent_str_ofs format.
                mTvMom.setText(!Double.isNaN(bean.getIndicatorItem().getQoq()) ? String.format(getString(com.calnetor.irr.gongyong.R.string.percent_str_ofs), NumberFormatUtils.number2Round(bean.getIndicatorItem().getQoq())) : getString(com.calnetor.irr.gongyong.R.string.no_data));
                mTvYoy.setText(!Double.isNaN(bean.getIndicatorItem().getYoy()) ? String.format(getString(com.calnetor.irr.gongyong.R.string.percent_str_ofs), NumberFormatUtils.number2Round(bean.getIndicatorItem().getYoy())) : getString(com.calnetor.irr.gongyong.R.string.no_data));
                mTvFrequency.setText(TextUtils.isEmpty(bean.getIndicatorItem().getFrequency()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : bean.getIndicatorItem().getFrequency());
                mTvNewestStage.setText(TextUtils.isEmpty(bean.getIndicatorItem().getPeriodDate()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : bean.getIndicatorItem().getPeriodDate().substring(0, 10));
                mTvGroup.setText(TextUtils.isEmpty(bean.getSlotItem().getGroupName()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : bean.getSlotItem().getGroupName());
            }
        }

        public ListenerHorizontalScrollView getHorizontalScrollView() {
            return mHorizontalScrollView;
        }

        public View getRootView() {
            return mRootView;
        }

        public TextView getMonitorView() {
            return mTvMonitorName;
        }

        public TextView getDataView() {
            return mTvDataName;
        }

        public void setBottomLineVisible(int visiblecity) {
            mDividerLine.setVisibility(visiblecity);
        }

        /**
         * Resolves text through the context stored by the constructor.
         */
        private String getString(@StringRes int resId) {
            return mContext.getString(resId);
        }

    }

    /**
     * Binds MonitorBean rows through BaseListAdapter: getConvertView inflates a row,
     * holderChildView wraps it in a holder, and getView fills it for a position.
     */
    private class LastMonthUpdateAdapter extends BaseListAdapter<MonitorBean, LastMonthUpdateViewHolder> {

        public LastMonthUpdateAdapter(Context context) {
            super(context);
        }

        @Override
        protected void getView(int position, View contentView, LastMonthUpdateViewHolder viewHolder, ViewGroup parent) {
            final MonitorBean data = mList.get(position);
            if (data != null) {
                viewHolder.setContent(data);
                // Only the list's last row has its divider hidden; every other row shows it.
                if (position == getList().size() - 1) {
                    viewHolder.setBottomLineVisible(View.GONE);
                } else {
                    viewHolder.setBottomLineVisible(View.VISIBLE);
                }
                if (viewHolder.getMonitorView() != null) {
                    // Tapping the slot name fetches that slot's details by id and opens the slot
                    // page with them. Nothing opens when the callback receives anything other than
                    // a SupervisorSlotIndicMeta, null included.
                    viewHolder.getMonitorView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String id = String.valueOf(data.getSlotItem().getSlotId());
                            if (!TextUtils.isEmpty(id)) {
                                DataGroupManager.INSTANCE.getSlotDetailFromNetById(Long.valueOf(id), new CallBackListener() {
                                    @Override
                                    public void callbackMethod(Object obj) {
                                        if (obj != null && obj instanceof PersonalDataCenterProto.SupervisorSlotIndicMeta) {
                                            DataSlotBean slotBean = DataSlotBean.create((PersonalDataCenterProto.SupervisorSlotIndicMeta) obj);
                                            ARouter.getInstance().build("/datacenter/mine/slot")
                                                    .withSerializable("bundle_slot_bean", slotBean)
                                                    .withBoolean("bundle_slot_is_user", true)
                                                    .navigation();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                if (viewHolder.getDataView() != null) {
                    // Tapping the indicator name opens the indicator card without a network call.
                    // The indicator's fields are copied into a DataDetailBean, which is wrapped in
                    // a one-item DataSlotBean with supervisor and slot ids of -1 and sent with
                    // page type 102.
                    viewHolder.getDataView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String id = String.valueOf(data.getIndicatorItem().getIndicId());
                            if (!TextUtils.isEmpty(id)) {
                                DataDetailBean bean = new DataDetailBean();
                                bean.setIndicID(data.getIndicatorItem().getIndicId());
                                bean.setIndicName(data.getIndicatorItem().getName());
                                bean.setFrequency(data.getIndicatorItem().getFrequency());
                                bean.setPeriodDate(data.getIndicatorItem().getPeriodDate());
                                bean.setBeginDate(data.getIndicatorItem().getBeginDate());
                                bean.setHasPrivilege(data.getIndicatorItem().isHasPrivilege());
                                bean.setDataSource(data.getIndicatorItem().getDataSource());

                                ArrayList<DataDetailBean> indics = new ArrayList<>();
                                indics.add(bean);
                                DataSlotBean slotBean = new DataSlotBean();
                                slotBean.setTitle(data.getIndicatorItem().getName());
                                slotBean.setSupervisorId(-1L);
                                slotBean.setSlotId(-1L);
                                slotBean.setIndics(indics);
                                ARouter.getInstance().build("/home/data/slot/indicator_card")
                                        .withSerializable("dataBean", bean)
                                        .withSerializable("slotBean", slotBean)
                                        .withInt("bundle_page_type", 102)
                                        .navigation();
                            }
                        }
                    });
                }
            }
        }

        @Override
        protected View getConvertView() {
            // Inflated with no parent, so the row root is not attached when it is created.
            return View.inflate(mContext, com.calnetor.irr.gongyong.R.layout.item_last_month_update_details, null);
        }

        @Override
        protected LastMonthUpdateViewHolder holderChildView(View contentView) {
            return new LastMonthUpdateViewHolder(mContext, contentView);
        }
    }

    /**
     * Creates the service once and returns that same instance afterwards.
     */
    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new MonitorRemindService();
        }
        return mService;
    }

    /**
     * Whichever scroll view moved, a row's or the top one, its offset is stored and applied to
     * every attached row and to the top scroll view, so all columns stay aligned.
     */
    @Override
    public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
        mScrollX = x;
        mScrollY = y;
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View view = mListView.getChildAt(i);
            if (view != null) {
                if (view.getTag() instanceof LastMonthUpdateViewHolder) {
                    LastMonthUpdateViewHolder holder = (LastMonthUpdateViewHolder) view.getTag();
                    ListenerHorizontalScrollView horizontalScrollView = holder.getHorizontalScrollView();
                    if (horizontalScrollView != null) {
                        horizontalScrollView.scrollTo(x, y);
                    }
                }
            }
        }
        if (mHsvTopScrollView != null) {
            mHsvTopScrollView.scrollTo(x, y);
        }
    }

    /**
     * Restarts at page 1 and marks the list for replacement, so the reply drops all pages loaded
     * before.
     */
    @Override
    public void onRefresh() {
        needClear = true;
        mPageNow = 1;
        getRequestManager().requestLastMonthUpdate(this, this, this, mPageNow, PAGESIZE);
    }

    /**
     * Asks for the next page, which networkFinished appends because needClear stays false;
     * onErrorResponse takes the increment back if the request fails.
     */
    @Override
    public void onMore() {
        ++mPageNow;
        getRequestManager().requestLastMonthUpdate(this, this, this, mPageNow, PAGESIZE);
    }

    @Override
    public boolean isAllItemsLoaded() {
        // There are no more pages once a reply brings fewer rows than a page. This is false
        // before the first successful load.
        return mDataList != null && mCurMaxCount < PAGESIZE;
    }
}
