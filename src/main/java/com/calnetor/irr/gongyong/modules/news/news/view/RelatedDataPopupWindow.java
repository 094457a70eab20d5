/*
 * Shows a bottom-style popup, two thirds of the screen tall, that lists data slots and fetches
 * chart details only for the rows near the visible area. updateContentView hands the slots to the
 * adapter and starts a load. startLoadDataDetails requests every indicator in the visible rows,
 * plus one row above, that the shared DataMonitoringDetailsCache lacks. networkFinished passes
 * each parsed response to the cache, which reports back through mDataAnalysisHandler with the
 * indicator id so the matching visible row is redrawn. When scrolling stops, the load pass runs
 * again for the new window.
 */
package com.calnetor.irr.gongyong.modules.news.news.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.news.news.model.EventAndDataRequestManager;
import com.calnetor.irr.gongyong.modules.slot.main.DataSlotListAdapter;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class RelatedDataPopupWindow extends PopupWindow implements View.OnClickListener, NetCallBack, CListView.IOnClistViewScrollYStateChanged{

    private Context mContext;

    private View mContentView;
    private TextView mTvNoDataText;//没有数据的提示
    private CListView mDataListView;
    private LinearLayout mLlEventBar;
    private DataSlotListAdapter mDataListAdapter;
    private TextView mTvDataTopBar;

    /**
     * Created lazily by getDataRequestManager on the first detail request.
     */
    private EventAndDataRequestManager mDataRequestManager;



    public RelatedDataPopupWindow(Context context) {
        super();
        // With a null context the popup gets no size or content, and later calls would use null
        // fields.
        if (context == null) {
            return;
        }
        mContext = context;
        // Height is two thirds of the screen in pixels, e.g. 1920 gives 1280.
        setHeight(ScreenUtils.getScreenHeight(mContext) * 2 / 3);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView = View.inflate(mContext, R.layout.menu_inquity_webview_pop_window, null);
        mTvDataTopBar = mContentView.findViewById(R.id.txtTopTitle);
        mTvNoDataText = mContentView.findViewById(R.id.tv_noData);
        mDataListView = mContentView.findViewById(R.id.listView);
        mLlEventBar = mContentView.findViewById(R.id.event_top_bar);
        // The event header is hidden because this popup only shows data slots.
        mLlEventBar.setVisibility(View.GONE);
        setContentView(mContentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.share_menu_animation);
        mContentView.findViewById(R.id.btnClose).setOnClickListener(this);
        mDataListView.setScrollStateChangeListence(this);
    }

    /**
     * @param type      1--数据
     * @param dataSlots 数据详情
     */
    public void updateContentView(int type, List<DataSlotBean> dataSlots) {
        // Only type 1 is handled; any other value leaves the content unchanged. The adapter is
        // created on the first call and reused after that.
        if (type == 1) {
            if (null == mDataListAdapter) {
                mDataListAdapter = new DataSlotListAdapter(mContext, false, null);
                mDataListView.setAdapter(mDataListAdapter);
            }

            mDataListAdapter.setList(dataSlots);
            // This can run before the list is laid out, which is the case the fallback in
            // startLoadDataDetails covers.
            startLoadDataDetails();
        }

    }

    public void setEmptyView() {
        if (mTvNoDataText != null) {
            mTvNoDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取数据监控详情
     */
    private void startLoadDataDetails() {
        List<DataSlotBean> dataList = mDataListAdapter.getList();
        if (GlobalUtil.checkListEmpty(dataList)) return;

        int startVisibleItem = mDataListView.getFirstVisiblePosition();
        int endVisibleItem = mDataListView.getLastVisiblePosition();
        // With no rows laid out, the last visible position is negative, so three rows from the
        // first are assumed. Example: first 0, last -1 gives end 2, and start becomes 0 after the
        // next step.
        if (endVisibleItem < 0) {
            endVisibleItem = startVisibleItem + 2;
        }
        // One row above the visible area is included, so it is ready on a small scroll back up.
        startVisibleItem -= 1;
        if (startVisibleItem < 0) {
            startVisibleItem = 0;
        }

        // Keeps the range inside the list, e.g. with 2 items the end of 2 becomes 1.
        if (endVisibleItem >= dataList.size()) {
            endVisibleItem = dataList.size() - 1;
        }
        for (int i = startVisibleItem; i <= endVisibleItem; i++) {
            List<DataDetailBean> details = dataList.get(i).getIndics();
            for (DataDetailBean childDetail : details) {
                // Indicators already in the shared cache are not requested again.
                if (DataMonitoringDetailsCache.INSTANCE.getDataCache(childDetail.getIndicID()) == null) {
                    LifecycleProvider lifecycleProvider = null;
                    // The lifecycle provider is passed only when the context implements it;
                    // otherwise null is passed.
                    if (mContext instanceof LifecycleProvider) {
                        lifecycleProvider = (LifecycleProvider) mContext;
                    }
                    getDataRequestManager().dataDetailRequest(this,
                            childDetail.getIndicID(),
                            childDetail.getPeriodDate(),
                            childDetail.getFrequency(),
                            childDetail.getBeginDate(),
                            new InitService() {
                                @Override
                                public BaseBusinessProcess initService() {
                                    return new DataDetailService();
                                }
                            }, lifecycleProvider);
                }
            }
        }
    }

    private EventAndDataRequestManager getDataRequestManager() {
        if (mDataRequestManager == null) {
            mDataRequestManager = new EventAndDataRequestManager();
        }
        return mDataRequestManager;
    }


    @Override
    public void onClick(View v) {
        dismiss();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onErrorResponse(String url, String errorCode, String errorMsg, Throwable e) {

    }

    @Override
    public void networkFinished(String command, BaseBusinessProcess service, int tag, String response) {
        // Only responses with a positive tag and a service are processed; all others are ignored.
        if (tag > 0 && service != null) {
            // The start interval for single-indicator data comes from its frequency.
            if ("/whitelist/data".equals(command)) {
                DataDetailNewProto.DataDetailNewList dataDetailList = ((DataDetailService) service).getDetailNewList();
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(dataDetailList,
                        DataChartUtils.getBeginIntervalByFrequency(dataDetailList.getFrequency()),
                        mDataAnalysisHandler);

            } else if ("/whitelist/data_all".equals(command)) {
                DataDetailNewProto.DataDetailNewList dataDetailList = ((DataDetailService) service).getDetailNewList();

                // Full-history responses are analysed with the ALL_TYPE interval instead.
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(dataDetailList,
                        ConstantUtils.EMonthType.ALL_TYPE, mDataAnalysisHandler);

            }
        }
    }


    /**
     * Receives the cache's signal that an indicator's data is ready; the message bundle holds the
     * indicator id under "id".
     */
    private final Handler mDataAnalysisHandler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            List<DataSlotBean> dataList = mDataListAdapter.getList();
            if ((mContext == null) || dataList == null) {
                super.handleMessage(msg);
                return;
            }

            String indicId = msg.getData().getString("id");
            // The refresh window reaches one row past each edge of the visible area and is then
            // clamped to the list.
            int start = mDataListView.getFirstVisiblePosition() - 1;
            int end = mDataListView.getLastVisiblePosition() + 1;

            if (start < 0) {
                start = 0;
            }
            if (end >= dataList.size()) {
                end = dataList.size() - 1;
            }
            // Example: first visible 0 and last visible 3 with 10 items gives start 0 and end 4,
            // so rows 0 to 4 are checked. Each row redraws at most once, on its first matching
            // indicator.
            if (start < end) {
                for (int i = start; i <= end; i++) {
                    List<DataDetailBean> details = dataList.get(i).getIndics();
                    for (DataDetailBean childDetail : details) {
                        if (childDetail.getIndicID().equals(indicId)) {
                            mDataListAdapter.updateItem(i, mDataListView);
                            break;
                        }
                    }
                }
            } else if (start == end) {
                List<DataDetailBean> details = dataList.get(start).getIndics();
                for (DataDetailBean childDetail : details) {
                    if (childDetail.getIndicID().equals(indicId)) {
                        mDataListAdapter.updateItem(start, mDataListView);
                        break;
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void CListViewScrollStateChanged(int scrollState) {
        // Details are fetched only once scrolling has fully stopped, so a fling does not send a
        // request for every row it passes.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            startLoadDataDetails();
        }
    }
}
