/*
 * Shows the group's stock events in a sectioned list that is rebuilt on every request. The base
 * class hands in the group's stocks through resetFragmentView. The filter popup's OK button, the
 * date popup, pull-to-refresh and the status view's retry all lead to startRequest as well.
 * startRequest reads the shared state (the checked boxes in mFilterList, mBeginDate and mEndDate,
 * and mTickers), fetches through mModel, and passes the events to showEvents, which regroups them
 * in mSectionHelper. startRequest relies on the views and the section helper that onCreateView
 * sets up, so that method must run first.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableLayoutHelper;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.irr.gongyong.modules.home.event.AnnounceEventModel;
import com.calnetor.irr.gongyong.modules.research.view.ReportMonthDatePopWindow;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventType;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.BaseSelfStockMainFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.event.filter.CheckBoxPopupWindow;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;
import com.calnetor.iia.module_common.utils.RxJavaUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of the group's stocks between two dates, the last seven days at first: one section per
 * event type and stock. The first tab filters the event types, the second picks the dates; a tab
 * is drawn in B14 while its popup is open.
 */
public class SelfStockEventPageFragment extends BaseSelfStockMainFragment<CellBean, StringListHolder>
        implements ReportMonthDatePopWindow.IMonthDateChangeListener, CListView.OnRefreshListener {

    /** The event types as the server numbers them, and their titles. */
    private static final int[] EVENT_TYPES = {1, 2, 4, 8, 16, 32};
    /**
     * Parallel to EVENT_TYPES by index: the title at index i stands for bit EVENT_TYPES[i]. For
     * example, the third title is bit 4. checkedTypes, showEvents and typeIndex all depend on this
     * order.
     */
    private static final String[] EVENT_TITLES = {"业绩预告", "股票增发", "分红送转", "限售股解禁", "大宗交易", "高管变化"};
    /**
     * The title of the first filter box. It matches no entry of EVENT_TITLES, so checkedTypes
     * never adds a bit for it.
     */
    private static final String ALL = "全部";

    TextView mTvTab0;
    ImageView mIvTab0;
    LinearLayout mLlTab0;
    TextView mTvTab1;
    ImageView mIvTab1;
    LinearLayout mLlTab1;
    View mViewLocation;
    CRecyclerView mRvEvent;
    LinearLayout mLlTab;
    StatusView mStatusView;
    /**
     * setTabColor uses mColorB1 for a tab whose popup is open and mColorH8 for a closed one.
     */
    int mColorB1;
    int mColorH8;

    /**
     * Both fetches the events and keeps the last page: onNext stores it with setInfoEventsPage,
     * then reads it back with getDataList(type).
     */
    private final AnnounceEventModel mModel = new AnnounceEventModel(AppService.class);
    /**
     * The first box is ALL, followed by one box per event title. The OK handler passes this list
     * to the popup's fetchData before requesting again.
     */
    private final List<CheckBoxBean> mFilterList = new ArrayList<>();
    private SectionedExpandableLayoutHelper<SelfStockEventBean> mSectionHelper;
    private CheckBoxPopupWindow mFilterPopup;
    private ReportMonthDatePopWindow mDatePopup;
    private DateModel mBeginDate;
    private DateModel mEndDate;
    /**
     * Comma-joined tickers of the group. While it is empty, startRequest shows no data and makes
     * no call.
     */
    private String mTickers = "";
    /**
     * The request in flight. It is disposed before a new one starts, so an older response cannot
     * overwrite the list of a newer one.
     */
    private DisposableObserver<ResultProto.Result> mRequest;

    public static SelfStockEventPageFragment newInstance() {
        SelfStockEventPageFragment fragment = new SelfStockEventPageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_stock_event_page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the lines below, which use mTvTab1, mRvEvent and mStatusView.
        ButterKnife.bind(this, view);
        // Cleared because onCreateView can run again on the same instance; without it the boxes
        // would be added twice. Every box starts checked, so the first request asks for all six
        // types, a mask of 1|2|4|8|16|32 = 63.
        mFilterList.clear();
        mFilterList.add(new CheckBoxBean(ALL, true, null));
        for (String title : EVENT_TITLES) {
            mFilterList.add(new CheckBoxBean(title, true, null));
        }
        mBeginDate = getInitBeginDate();
        mEndDate = getInitEndDate();
        mTvTab1.setText(mBeginDate.getDateStrByCarve() + "~" + mEndDate.getDateStrByCarve());
        // The helper drives mRvEvent's inner RecyclerView with the detail adapter; showEvents
        // fills it.
        mSectionHelper = new SectionedExpandableLayoutHelper<>(getActivity(), mRvEvent.getRecyclerView(),
                new SelfStockEventDetailListAdapter(getActivity()));
        mRvEvent.setOnRefreshListener(this);
        mStatusView.setRefreshStatusListener(v -> startRequest());
        return view;
    }

    @Override
    protected void resetFragmentView(StockGroupBean groupBean, List<StocksBean> stockBeans) {
        // Two stocks A and B give "A,B". A null or empty list gives "", which startRequest treats
        // as nothing to load.
        StringBuilder tickers = new StringBuilder();
        if (stockBeans != null) {
            for (StocksBean stock : stockBeans) {
                tickers.append(tickers.length() > 0 ? "," : "").append(stock.ticker);
            }
        }
        mTickers = tickers.toString();
        startRequest();
    }

    void onClick(View view) {
        if (view.getId() == R.id.ll_tab_0) {
            // Each popup is built once and reused; its listeners are set only on that first build.
            if (mFilterPopup == null) {
                mFilterPopup = new CheckBoxPopupWindow(getActivity());
                mFilterPopup.setOnOkClickListener(v -> {
                    mFilterPopup.fetchData(mFilterList);
                    startRequest();
                });
                mFilterPopup.setOnDismissListener(() -> setTabColor(mTvTab0, false));
            }
            // The list is set again on each open, so the popup shows the current ticks.
            mFilterPopup.setList(mFilterList);
            mFilterPopup.showAsDropDown(mViewLocation);
            setTabColor(mTvTab0, true);
        } else if (view.getId() == R.id.ll_tab_1) {
            if (mDatePopup == null) {
                mDatePopup = new ReportMonthDatePopWindow(getActivity());
                mDatePopup.setDateChangedListener(this);
                mDatePopup.setOnDismissListener(() -> setTabColor(mTvTab1, false));
            }
            // The date popup opens on the current range and reports the picked range back through
            // onDateRangeChanged.
            mDatePopup.show(mViewLocation, mBeginDate, mEndDate);
            setTabColor(mTvTab1, true);
        }
    }

    private void setTabColor(TextView tab, boolean open) {
        tab.setTextColor(open ? mColorB1 : mColorH8);
    }

    @Override
    public DateModel getInitBeginDate() {
        // Seven days before today's server date. Both ends come from the server time stamp, not
        // the device clock.
        return DateTools.getDataModeByOffset(getInitEndDate(), -7);
    }

    @Override
    public DateModel getInitEndDate() {
        return DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
    }

    @Override
    public void onDateRangeChanged(DateModel beginDate, DateModel endDate) {
        // One picked side stands for both.
        mBeginDate = beginDate != null ? beginDate : endDate;
        mEndDate = endDate != null ? endDate : beginDate;
        // When neither side was picked, both dates become null, the tab label stays as it was and
        // no request is made. A later startRequest then also stops at its guard.
        if (mBeginDate != null) {
            mTvTab1.setText(mBeginDate.getDateStrByCarve() + "~" + mEndDate.getDateStrByCarve());
            startRequest();
        }
    }

    @Override
    public void onRefresh() {
        startRequest();
    }

    /** The checked event types as the server's bit mask; 0 when none is checked. */
    private int checkedTypes() {
        // Example: ALL, the third title and the fifth title are checked. ALL adds nothing, so the
        // mask is 4|16 = 20.
        int types = 0;
        for (CheckBoxBean bean : mFilterList) {
            for (int i = 0; i < EVENT_TITLES.length; i++) {
                if (bean.isChecked() && EVENT_TITLES[i].equals(bean.getTitle())) {
                    types |= EVENT_TYPES[i];
                }
            }
        }
        return types;
    }

    private void startRequest() {
        if (mRequest != null) {
            mRequest.dispose();
        }
        int types = checkedTypes();
        // With no tickers, no checked type or no start date, the list is emptied and the no-data
        // state is shown without a network call.
        if (mTickers.isEmpty() || types == 0 || mBeginDate == null) {
            mStatusView.hideLoading();
            mRvEvent.onRefreshComplete();
            showEvents(new ArrayList<>());
            return;
        }
        mStatusView.showLoading();
        // The call runs on an IO thread and delivers on the main thread. bindToLifecycle ends it
        // with the fragment's lifecycle.
        mRequest = mModel.fetchAnnounceEventList(mBeginDate.getDateStr(), mEndDate.getDateStr(), mTickers, types)
                .compose(RxJavaUtils.<ResultProto.Result>observableIoToMain())
                .compose(this.<ResultProto.Result>bindToLifecycle())
                .subscribeWith(new DisposableObserver<ResultProto.Result>() {
                    @Override
                    public void onNext(ResultProto.Result result) {
                        mStatusView.hideLoading();
                        mRvEvent.onRefreshComplete();
                        // A negative result code counts as a failure; onError is called with a
                        // null throwable, which is passed on to onNetFail.
                        if (result.getCode() < 0) {
                            onError(null);
                            return;
                        }
                        mModel.setInfoEventsPage(result.getEventsForStocksInfo());
                        List<SelfStockEventBean.BaseBean> events = new ArrayList<>();
                        // The events are appended type by type in EVENT_TYPES order, and only for
                        // the bits that were asked for.
                        for (int type : EVENT_TYPES) {
                            if ((types & type) != 0) {
                                events.addAll(mModel.getDataList(type));
                            }
                        }
                        showEvents(events);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mStatusView.hideLoading();
                        mRvEvent.onRefreshComplete();
                        // The list is hidden so that the status view's failure state, whose retry
                        // calls startRequest, shows in its place.
                        mRvEvent.setVisibility(View.GONE);
                        mStatusView.onNetFail(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** One section per event type and stock, in the order the events came. */
    private void showEvents(List<SelfStockEventBean.BaseBean> events) {
        // Old sections are dropped first, so each call shows only the events it is given.
        mSectionHelper.reset();
        List<String> keys = new ArrayList<>();
        for (SelfStockEventBean.BaseBean event : events) {
            // One section per pair of event class and stock id. Example: two dividend events and
            // one block trade for stock X give two sections, the first with two rows.
            String key = event.getClass().getSimpleName() + "|" + event.getStockId();
            if (keys.contains(key)) {
                continue;
            }
            keys.add(key);
            ArrayList<SelfStockEventBean> rows = new ArrayList<>();
            for (SelfStockEventBean.BaseBean other : events) {
                // The event itself matches this test, so rows is never empty. Each stock id must
                // be non-null for equals to be called.
                if (other.getClass() == event.getClass() && other.getStockId().equals(event.getStockId())) {
                    rows.add(toRow(other));
                }
            }
            // The section's last row is flagged so the adapter can draw it as the end of its
            // section.
            rows.get(rows.size() - 1).setLastItem(true);
            // The section title is the stock name and the type title joined by "|". The header
            // uses the EVENT_TITLE view type.
            mSectionHelper.addSection(event.getStockName() + "|" + EVENT_TITLES[typeIndex(event)], SelfStockEventType.EVENT_TITLE.ordinal(),
                    event.getAnnouncementId(), event.getUpdateTime(), event.getStockId(), rows);
        }
        mSectionHelper.notifyDataSetChanged();
        // An empty result hides the list and shows the status view's no-data state.
        mRvEvent.setVisibility(keys.isEmpty() ? View.GONE : View.VISIBLE);
        if (keys.isEmpty()) {
            mStatusView.onNoDataFail();
        } else {
            mStatusView.onNormal();
        }
    }

    /**
     * The order matches EVENT_TITLES. Any class not listed falls to index 5, the last title.
     */
    private static int typeIndex(SelfStockEventBean.BaseBean event) {
        if (event instanceof SelfStockEventBean.PerformanceNoticeBean) {
            return 0;
        } else if (event instanceof SelfStockEventBean.VequSpoBean) {
            return 1;
        } else if (event instanceof SelfStockEventBean.EquDivBean) {
            return 2;
        } else if (event instanceof SelfStockEventBean.ShareFloatingBean) {
            return 3;
        } else if (event instanceof SelfStockEventBean.BlockTradingBean) {
            return 4;
        }
        return 5;
    }

    /** The row of the event's type. */
    private static SelfStockEventBean toRow(SelfStockEventBean.BaseBean event) {
        // Dividend, unlock and block-trade events share the EVENT_ITEM layout. Anything not
        // matched above is cast to ExecutiveChgBean, so every event reaching here must be one of
        // the six classes.
        SelfStockEventBean row;
        if (event instanceof SelfStockEventBean.PerformanceNoticeBean) {
            row = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_1);
            row.setPerformanceNoticeBean((SelfStockEventBean.PerformanceNoticeBean) event);
        } else if (event instanceof SelfStockEventBean.VequSpoBean) {
            row = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_2);
            row.setVequSpoBean((SelfStockEventBean.VequSpoBean) event);
        } else if (event instanceof SelfStockEventBean.EquDivBean) {
            row = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            row.setEquDivBean((SelfStockEventBean.EquDivBean) event);
        } else if (event instanceof SelfStockEventBean.ShareFloatingBean) {
            row = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            row.setShareFloatingBean((SelfStockEventBean.ShareFloatingBean) event);
        } else if (event instanceof SelfStockEventBean.BlockTradingBean) {
            row = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            row.setBlockTradingBean((SelfStockEventBean.BlockTradingBean) event);
        } else {
            row = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_3);
            row.setExecutiveChgBean((SelfStockEventBean.ExecutiveChgBean) event);
        }
        return row;
    }
}
