/*
 * Shows the slot list for the current monitoring group and fills each visible row with chart data.
 * refreshPage reads the current group's slots from DataGroupManager, switches between the list and
 * an add button, and downloads the slot list when none is held yet. startLoadDataDetails then
 * builds chart data only for rows near the screen: it reuses cached indicator data from
 * DataMonitoringDetailsCache, requests what is missing through DataDetailManager, and rebuilds and
 * caches the slot chart with AnalysisSlotChartBean. Loading is triggered by group-change bus
 * events, the fragment becoming visible, pull-to-refresh, the list's scroll reaching idle, and the
 * adapter's copy callback.
 */
package com.calnetor.irr.gongyong.modules.slot.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 入口页面：展示当前分组对应列表中的数据
 */
public class SlotMonitorListFragment extends BaseFragment implements
        DataSlotListAdapter.IAdapterInterface,
        CListView.IOnClistViewScrollYStateChanged,
        CListView.OnRefreshListener,
        View.OnClickListener {

    View mDivider;

    CListView mListView;

    LinearLayout mAddMonitorBtn;

    private DataSlotListAdapter mListAdapter;
    /**
     * Subscription to the group manager's event bus, created once in onCreate and disposed in
     * onDestroy.
     */
    private DisposableObserver<Object> mDisposableObserver;

    private DataDetailManager mRequestManager;
    private DataGroupManager mGroupManager;

    public static SlotMonitorListFragment newInstance() {
        return new SlotMonitorListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupManager = DataGroupManager.INSTANCE;

        // The null checks keep a second onCreate on the same instance from creating another
        // request manager or bus subscription.
        if (mRequestManager == null) {
            mRequestManager = new DataDetailManager();
        }

        if (mDisposableObserver == null && DataGroupManager.INSTANCE.getBus() != null) {
            mDisposableObserver = DataGroupManager.INSTANCE.getBus()
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object event) {
                            // Events can arrive before the views exist or after they are gone;
                            // isReady gates every branch that touches mListView or shows a toast.
                            if (!SlotMonitorListFragment.this.isReady()) {
                               return;
                            }
                            // Events are matched by their toString text, so an event whose string
                            // differs from these cases falls through to default and is ignored.
                            String description = event.toString();
                            switch (description) {
                                case "EVENT_DATA_GROUP_MANAGER_SIMPLE_TREE_CHANGED":
                                case "EVENT_DATA_GROUP_MANAGER_CUR_GROUP_CHANGED":
                                    // Posting to the list view defers the refresh until the list
                                    // has a chance to lay out the new group, so visible positions
                                    // are read after layout.
                                    mListView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshPage();
                                        }
                                    });
                                    break;
                                case "EVENT_DELETE_SLOT_CHANGED":
                                    ToastUtils.showShortToastSafe(getContext(), R.string.delete_succeed);
                                    break;
                                case "EVENT_MODIFY_SLOT_GROUP_CHANGED":
                                case "EVENT_DELETE_SLOT_ALL_CHANGED":
                                    ToastUtils.showShortToastSafe(getContext(), R.string.modifyGroupSucceed);
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment inflates the layout from getLayoutId, so the views can be looked up
        // straight away.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mDivider = view.findViewById(R.id.divider);
        mListView = (CListView) view.findViewById(R.id.listView);
        mAddMonitorBtn = (LinearLayout) view.findViewById(R.id.addMonitorBtn);

        //ListView支持下拉刷新功能
        mListAdapter = new DataSlotListAdapter(getActivity(), true, this);
        // The fragment passes itself as the adapter callback, the scroll listener and the refresh
        // listener. These route copy completion, idle scrolling and pull-to-refresh into
        // startLoadDataDetails.
        mListView.setAdapter(mListAdapter);
        mListView.setScrollStateChangeListence(this);
        mListView.setonRefreshListener(this);

        mAddMonitorBtn.setOnClickListener(this);

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slot_monitor_main;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible, it re-reads the current group, so changes made
            // on other pages show up.
            refreshPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposableObserver != null) {
            mDisposableObserver.dispose();
        }
    }

    /**
     * Null and empty lists are handled differently. An empty list means the group has no slots, so
     * only the add button is shown. A null list means no slot list is held yet, so a logged-in
     * user triggers a download, and the method runs again once the download returns a non-null
     * result.
     */
    private void refreshPage() {
        List<DataSlotBean> slotBeans = mGroupManager.getCurGroupSlotList();

        if (slotBeans != null) {
            mAddMonitorBtn.setVisibility(slotBeans.isEmpty() ? View.VISIBLE : View.GONE );
            mListView.setVisibility(slotBeans.isEmpty() ? View.GONE : View.VISIBLE);
            mDivider.setVisibility(slotBeans.isEmpty() ? View.GONE : View.VISIBLE);

            mListAdapter.setList(slotBeans);

            // This runs before the empty check so chart loading works from the list just handed to
            // the adapter. For an empty list the loop in startLoadDataDetails does nothing.
            startLoadDataDetails();

            if (slotBeans.isEmpty()) {
                mAddMonitorBtn.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mListAdapter.resetClearData();
            }

        } else {
            mAddMonitorBtn.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mListAdapter.resetClearData();

            // A logged-out user gets only the empty state, with no wait dialog and no download.
            if (!User.INSTANCE.isLogin()) {
                return;
            }

            showWaitDialog();
            DataGroupManager.INSTANCE.downLoadSlotListFormNetwork(new CallBackListener() {
                @Override
                public void callbackMethod(final Object object) {
                    // The download callback may arrive off the main thread, so the dialog and the
                    // re-run of refreshPage are posted onto the list view.
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            hideWaitDialog();
                            if (object != null) {
                                refreshPage();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Only the rows on screen are loaded: from one row above the first visible position through
     * the last visible one. If the list has not laid out yet, getLastVisiblePosition is negative
     * and the range falls back to first+2. For example, first=0 and last=-1 give begin=-1, which
     * is clamped to 0, and end=2. With only two slots, end is clamped to 1.
     */
    private void startLoadDataDetails() {
        List<DataSlotBean> dataSlotBeans = mListAdapter.getList();
        if (dataSlotBeans == null) {
            return;
        }
        Observable<DataChartUtils.DataSlotChartBean> requestObservable;
        int beginIndex = mListView.getFirstVisiblePosition() - 1;
        int endIndex = mListView.getLastVisiblePosition();
        if (endIndex < 0) {
            endIndex = mListView.getFirstVisiblePosition() + 2;
        }
        if (beginIndex < 0) {
            beginIndex = 0;
        }
        if (endIndex >= dataSlotBeans.size()) {
            endIndex = dataSlotBeans.size() - 1;
        }
        ConstantUtils.EMonthType currSlotMonth;
        // beginIndex is the loop cursor, so after the loop it no longer holds the start of the
        // range.
        for (; beginIndex <= endIndex; beginIndex++) {
            DataSlotBean slotBean = dataSlotBeans.get(beginIndex);
            currSlotMonth = DataChartUtils.getSlotDefaultMonth(slotBean);
            List<DataDetailBean> dataDetailBeans = slotBean.getIndics();
            if (dataDetailBeans == null) {
                continue;
            }
            // chartBeans collects whatever indicator data is cached, null included, in the same
            // order as the slot's indicators. It is used only when nothing needs to be requested.
            DataChartUtils.DataChartBean[] chartBeans = new DataChartUtils.DataChartBean[dataDetailBeans.size()];
            List<Observable<DataChartUtils.DataChartBean>> chartBeansBeans = new ArrayList<>();
            DataChartUtils.DataChartBean chartBean;
            ConstantUtils.EMonthType dataMonth;
            int index = 0;
            for (DataDetailBean tempBean : dataDetailBeans) {
                dataMonth = DataChartUtils.getBeginIntervalByFrequency(tempBean.getFrequency());
                chartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(tempBean.getIndicID());
                chartBeans[index] = chartBean;
                // If an indicator's frequency starts its default range before the slot's chart
                // month, cached data is reused only when it covers at least that month or is
                // ALL_TYPE. Because && binds tighter than ||, the condition reads: no cache, or
                // (cached month shorter and not ALL_TYPE).
                if (dataMonth.getMonth() < currSlotMonth.getMonth()) {
                    // 如果数据的默认月份小于图表的默认月份
                    if (chartBean == null || chartBean.getMonthType().getMonth() < currSlotMonth.getMonth()
                            && chartBean.getMonthType() != ConstantUtils.EMonthType.ALL_TYPE) {
                        chartBeansBeans.add(mRequestManager.dataDetailRequest(tempBean.getIndicID(),
                                tempBean.getPeriodDate(), tempBean.getFrequency(), false,
                                tempBean.getBeginDate(), currSlotMonth));
                    }
                } else {
                    // Otherwise any cached data is good enough, and only a missing entry is
                    // requested, with a null month.
                    if (chartBean == null) {
                        chartBeansBeans.add(mRequestManager.dataDetailRequest(tempBean.getIndicID(),
                            tempBean.getPeriodDate(), tempBean.getFrequency(), false,
                            tempBean.getBeginDate(), null));
                    }
                }
                index++;
            }

            // This captures the current slot's row index before the for-update advances
            // beginIndex. The no-request path needs it.
            int position = beginIndex;
            if (!chartBeansBeans.isEmpty()) {
                // zip emits once, after every request for this slot has emitted. If any request
                // fails, onError runs and the rows are not updated. AnalysisSlotChartBean ignores
                // the zipped values and rebuilds the chart from the slot bean.
                requestObservable = Observable.zip(chartBeansBeans, new AnalysisSlotChartBean(slotBean));
                requestObservable
                        .compose(RxJavaUtils.<DataChartUtils.DataSlotChartBean>observableIoToMain())
                        .compose(this.<DataChartUtils.DataSlotChartBean>bindToLifecycle())
                        .subscribeWith(new DisposableObserver<DataChartUtils.DataSlotChartBean>() {
                            @Override
                            public void onNext(DataChartUtils.DataSlotChartBean bean) {
                                // The range that is redrawn is wider than the loaded range: two
                                // rows above the first visible one through one row below the last,
                                // clamped to the list. For example, first=0 and last=3 with ten
                                // slots redraws rows 0 to 4. A one-slot list gives 0 and 0, which
                                // falls to notifyDataSetChanged. An empty list gives 0 and -1, so
                                // nothing is redrawn.
                                List<DataSlotBean> slotBeanList = mListAdapter.getList();
                                int beginHandle = mListView.getFirstVisiblePosition();
                                int lastHandle = mListView.getLastVisiblePosition();

                                beginHandle = beginHandle - 2;
                                lastHandle = lastHandle + 1;

                                if (beginHandle < 0) {
                                    beginHandle = 0;
                                }

                                if (lastHandle >= slotBeanList.size()) {
                                    lastHandle = slotBeanList.size() - 1;
                                }

                                if (beginHandle < lastHandle) {
                                    while (beginHandle <= lastHandle) {
                                        mListAdapter.updateItem(beginHandle, mListView);
                                        beginHandle++;
                                    }
                                } else if (beginHandle == lastHandle) {
                                    mListAdapter.notifyDataSetChanged();
                                }
                                // The pull-to-refresh indicator is cleared on both success and
                                // error, so it does not stay stuck.
                                mListView.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mListView.onRefreshComplete();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // If this slot's chart is already cached, only its row is redrawn. Otherwise the
                // cached indicator data is turned into a slot chart and cached before the row is
                // redrawn.
                if (DataMonitoringDetailsCache.INSTANCE.getSlotDefaultChartBean(String.valueOf(slotBean.getSlotId())) != null) {
                    mListAdapter.updateItem(position, mListView);
                } else {
                    // The DataChartBean array passes as the Object[] that the Function expects,
                    // because Java arrays are covariant.
                    requestObservable = Observable.just(chartBeans).map(new AnalysisSlotChartBean(slotBean));
                    requestObservable
                            .compose(RxJavaUtils.<DataChartUtils.DataSlotChartBean>observableIoToMain())
                            .compose(this.<DataChartUtils.DataSlotChartBean>bindToLifecycle())
                            .subscribeWith(new DisposableObserver<DataChartUtils.DataSlotChartBean>() {
                                @Override
                                public void onNext(DataChartUtils.DataSlotChartBean dataSlotChartBean) {
                                    List<DataSlotBean> slotBeanList = mListAdapter.getList();
                                    int beginHandle = mListView.getFirstVisiblePosition();
                                    int lastHandle = mListView.getLastVisiblePosition();

                                    beginHandle = beginHandle - 2;
                                    lastHandle = lastHandle + 1;

                                    if (beginHandle < 0) {
                                        beginHandle = 0;
                                    }

                                    if (lastHandle >= slotBeanList.size()) {
                                        lastHandle = slotBeanList.size() - 1;
                                    }

                                    if (beginHandle < lastHandle) {
                                        while (beginHandle <= lastHandle) {
                                            mListAdapter.updateItem(beginHandle, mListView);
                                            beginHandle++;
                                        }
                                    } else if (beginHandle == lastHandle) {
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                    mListView.onRefreshComplete();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mListView.onRefreshComplete();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the add-monitor button is registered with this listener, so every click opens the
        // indicator search route.
        ARouter.getInstance().build("/rrphome/data/indicator/search").navigation();
        // Both analytics helpers record the click after navigation has started.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRefresh() {
        // Only the per-slot chart cache is cleared here. Cached indicator data stays, so slots
        // with no pending requests rebuild their charts from it rather than refetching.
        DataMonitoringDetailsCache.INSTANCE.clearSlotChartCache();
        startLoadDataDetails();
    }

    @Override
    public void onCopyCompleted() {
        startLoadDataDetails();
    }

    @Override
    public void CListViewScrollStateChanged(int scrollState) {
        // Loading waits until scrolling stops, so a fling does not start requests for rows that
        // pass by without stopping.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            startLoadDataDetails();
        }
    }


    /**
     * Builds a slot's chart data and stores it in the slot chart cache under the slot id as a
     * string. It works both as the zip combiner over request results and as a map over the cached
     * array; in both cases the input array is not read.
     */
    static class AnalysisSlotChartBean implements Function<Object[], DataChartUtils.DataSlotChartBean> {

        private final DataSlotBean slotBean;

        AnalysisSlotChartBean(DataSlotBean slotBean) {
            this.slotBean = slotBean;
        }

        @Override
        public DataChartUtils.DataSlotChartBean apply(Object[] resultList) throws Exception {
            ConstantUtils.EMonthType currSlotMonth = DataChartUtils.getSlotDefaultMonth(slotBean);
            DataChartUtils.DataSlotChartBean slotChartBean = DataChartUtils.analysisSlotBean(slotBean, currSlotMonth);
            // Caching here lets later passes take the updateItem shortcut in startLoadDataDetails
            // without rebuilding.
            DataMonitoringDetailsCache.INSTANCE.putSlotChartBeanToCache(String.valueOf(slotBean.getSlotId()), slotChartBean);
            return slotChartBean;
        }
    }

}
