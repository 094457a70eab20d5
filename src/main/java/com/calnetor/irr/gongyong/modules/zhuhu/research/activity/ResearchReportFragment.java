/*
 * Lists research reports page by page in a pull-to-refresh list with time and importance sort
 * buttons, and opens a report's detail when a row is tapped. The host activity supplies the date
 * range if it implements IResearchReportDateManager; without one, no request is ever sent. A reset
 * runs when the page becomes visible, when a sort changes, or on setTimeRange. It updates the
 * range label, returns to page 1, marks old rows for clearing and fetches. onMore and onRefresh
 * fetch the next page or the first page. Replies land in networkFinished, which fills mDataList
 * from the shared service and chooses the list, empty or error view; onErrorResponse rolls the
 * page number back.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.ReportListProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView.ENetWorkAbnormalState;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.research.manager.ResearchReportRequestManager;
import com.calnetor.irr.gongyong.modules.zhuhu.research.view.ResearchReportListAdapter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/*
 * 用法： 1.在使用此fragment的activity中实现该接口，配合 setTimeRange 接口，获取时间区间
 * 2.构建此fragment、调用setTimeRange 为时间区间赋值
 */
public class ResearchReportFragment extends BaseFragment implements CListView.OnRefreshListener,
        CListView.OnMoreListener,
        CListView.IsCListViewAllItemsLoadedCallBack, AdapterView.OnItemClickListener {

    /**
     * Argument key that newInstance writes and onCreate reads into mPageType.
     */
    public static final String PAGE_TYPE_KEY = "page_type_key";
    /**
     * Rows requested per page; the total count in the reply decides when paging stops.
     */
    private final int PAGESIZE = 20;
    private int sortImportType; // papaer重要度排序类型 0未选中，1升序，2降序
    private int sortTimeType; // papaer时间排序类型 0未选中 ，1升序，2降序
    private IResearchReportDateManager mTimeManager; // 时间管理接口
    private int mPageType; // 表示是 0 我的研报 1内部研报
    private ResearchReportRequestManager mRequestManager;

    /**
     * 列表数据
     */
    private List<ReportListProto.ReportList.ReportInfo> mDataList;

    private ResearchReportListAdapter mAdapter;
    private ResearchReportService mService;
    /**
     * 当前页
     */
    int mPageNow = 1;

    /**
     * 当前最大条数
     */
    int mCurMaxCount = 0;
    /**
     * 查看的起始日期
     */
    TextView mTvTimeRoute;

    /**
     * 日期筛选按钮
     */
    TextView mTvTime;

    /**
     * 重要性筛选按钮
     */
    TextView mTvImport;

    CListView mLvListView;
    NetworkAbnormalStateView mNoInquiryContainer;
    private boolean needClear = false; // 刷新数据前是否需要清空已有数据 如改变筛选条件后

    /**
     * 构建fragment对象
     *
     * @param pageType 我的研报还是内部研报
     * @return fragment对象
     */
    public static ResearchReportFragment newInstance(int pageType) {
        ResearchReportFragment fragment = new ResearchReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ResearchReportFragment.PAGE_TYPE_KEY, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPageType keeps its default of 0.
        if (getArguments() != null) {
            mPageType = getArguments().getInt(ResearchReportFragment.PAGE_TYPE_KEY);
        }
    }

    @Override
    public void onAttach(Activity context) {
        // Only a host that implements the interface becomes the time source; otherwise
        // mTimeManager stays null and every fetch and reset returns at once.
        if(context instanceof IResearchReportDateManager){
            mTimeManager = (IResearchReportDateManager) context;
        }
        super.onAttach(context);
    }


    /**
     * Both arguments are unused: the reset reads the range back from mTimeManager, so the host
     * must store the new dates before calling, as InnerReportListActivity does.
     */
    public void setTimeRange(DateBean beginDate,DateBean endDate) {
        resetFragmentView(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_research;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners and the adapter are wired here, after onCreateView has found the views.
        init();
    }

    @Override
    protected void onVisible(boolean isVisible) {
        // Each time the page becomes visible it reloads from page 1 behind a wait dialog.
        refreshUIView(isVisible);
        super.onVisible(isVisible);
    }

    private void refreshUIView(boolean isVisible) {
        if (isVisible) {
            resetFragmentView(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvImport = view.findViewById(R.id.tv_import);
        mNoInquiryContainer = view.findViewById(R.id.noInquiryContainer);
        mLvListView = view.findViewById(R.id.lv_list_view);
        mTvTimeRoute = view.findViewById(R.id.tv_time_route);

        mTvTime.setOnClickListener(this::onViewClick);
        mTvImport.setOnClickListener(this::onViewClick);
        return view;
    }

    private void init() {
        mLvListView.setRefreshEnable(true);
        mLvListView.setMoreEnable(true);
        mLvListView.setonRefreshListener(this);
        mLvListView.setMoreListener(this);
        mLvListView.setCListViewAllItemsLoadedCallBack(this);
        // The retry button re-requests the current page number without resetting paging.
        mNoInquiryContainer.setBtnRefreshClickListener(view -> {
            showWaitDialog();
            fetchData();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // An existing adapter and list are kept, so rows survive view recreation.
        if (mAdapter == null) {
            mAdapter = new ResearchReportListAdapter(getActivity());
        }
        mLvListView.setOnItemClickListener(this);
        mLvListView.setAdapter(mAdapter);
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
    }

    @Override
    public boolean isAllItemsLoaded() {
        // Example: with a total of 45 and 40 rows loaded, 45 <= 40 is false and more can load;
        // once the third page brings the last 5 rows, 45 <= 45 stops paging. After a reset
        // mCurMaxCount is 0, so this reports all loaded until the new total arrives.
        return mDataList != null && mCurMaxCount <= mDataList.size();
    }

    @Override
    public void onMore() {
        // 请求数据
        mPageNow++;
        fetchData();
    }

    @Override
    public void onRefresh() {
        // 请求数据
        needClear = true;
        mPageNow = 1;
        fetchData();
    }

    /**
     * 发送网络请求
     */
    void fetchData() {
        if(mTimeManager == null){
            return;
        }

        if (mRequestManager == null) {
            // The request manager is not created while the fragment is detached; once created it
            // is reused.
            if(!isAdded()){
                return;
            }

            mRequestManager = new ResearchReportRequestManager();
        }
        
        // Each request carries the current sort types, page, page size and the range read from
        // mTimeManager at this moment.
        mRequestManager.getResearchReportRequest(this, this, mPageType, sortTimeType, sortImportType, mPageNow,
                    PAGESIZE, mTimeManager.getBeginDate(),mTimeManager.getEndDate(),this);
    }

    /**
     * 刷新界面 用于初始化调用、切换筛选条件、切换前后时间后调用
     *
     * @param needSaveAmount 是否显示等待框
     */
    private void resetFragmentView(boolean needSaveAmount) {
        if(mTimeManager == null){
            return;
        }

        // Both page types currently build the same label.
        if (mPageType == 0) { // 我的研报
            mTvTimeRoute.setText(getMyReportTimeRange(mTimeManager.getBeginDate(),mTimeManager.getEndDate()));
        } else { // 内部研报
            mTvTimeRoute.setText(getMyReportTimeRange(mTimeManager.getBeginDate(),mTimeManager.getEndDate()));
        }

        mPageNow = 1; // 重置页数
        needClear = true;
        // Zeroing the total makes isAllItemsLoaded report true until the new reply sets it.
        mCurMaxCount = 0;
        if (needSaveAmount) {
            showWaitDialog();
        }
        fetchData();
    }


    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_time) { // 重设日期排序方式
            // Cycles 0, 1, 2, 0: the first tap sorts ascending, the second descending, the third
            // clears the sort. Only one sort is active at a time, so the other button is reset to
            // 0.
            sortTimeType++;
            if (sortTimeType > 2) {
                sortTimeType = 0;
            }
            resetSortBtnImage(mTvTime, sortTimeType);
            sortImportType = 0; // 重要度排序复位
            resetSortBtnImage(mTvImport, 0);
            resetFragmentView(true);
        } else if (id == R.id.tv_import) { // 重设重要性排序方式
            sortImportType++;
            if (sortImportType > 2) {
                sortImportType = 0;
            }
            resetSortBtnImage(mTvImport, sortImportType);
            sortTimeType = 0; // 日期排序复位
            resetSortBtnImage(mTvTime, 0);
            resetFragmentView(true);
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 重设日期筛选、重要数据筛选tv的样式
     *
     * @param tvStyle  要重设的tv
     * @param showType 样式类型
     */
    private void resetSortBtnImage(TextView tvStyle, int showType) {
        if(tvStyle == null){
            return;
        }

        Bitmap bitmap;
        BitmapDrawable bd;
        int type = -1;
        // A showType outside 0 to 2 leaves type at -1, so neither the color nor the icon changes.
        if (showType == 0) {
            type = R.drawable.ic_arrow_btn;
            tvStyle.setTextColor(mTvTime.getResources().getColor(R.color.color_H8));
        } else if (showType == 1) {
            type = R.drawable.ic_arrow_btn_top;
            tvStyle.setTextColor(mTvTime.getResources().getColor(R.color.color_B1));
        } else if (showType == 2) {
            type = R.drawable.ic_arrow_btn_below;
            tvStyle.setTextColor(mTvTime.getResources().getColor(R.color.color_B1));
        }
        if (type >= 0) {
            bitmap = BitmapFactory.decodeResource(getResources(), type);
            bd = new BitmapDrawable(getResources(), bitmap);
            // Bounds are set to the bitmap size because setCompoundDrawables draws nothing for a
            // drawable without bounds.
            bd.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            tvStyle.setCompoundDrawables(null, null, bd, null);
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // One service is kept so that handleNetWorkData can read the parsed report list from it
        // after each reply.
        if (mService == null) {
            mService = new ResearchReportService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess returnObj, int type, String retMsg) {
        hideWaitDialog();
        // A non-negative type marks success, and only the /reports reply changes the data.
        if (type >= 0) {
            if ("/reports".equals(url)) { // 获取研报列表请求
                // Clearing on arrival replaces the old rows with page 1 of the new query.
                if (needClear) {
                    mDataList.clear();
                    needClear = false;
                }
                handleNetWorkData();
            }
        }

        // Both loading indicators are stopped whatever the outcome.
        if (mLvListView != null) {
            mLvListView.onMoreComplete();
            mLvListView.onRefreshComplete();
        }
        // Rows already loaded stay visible even after a failure; an empty list shows the no-data
        // state on success and the failure state otherwise.
        if (!GlobalUtil.checkListEmpty(mDataList)) { // 有数据
            mLvListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(ENetWorkAbnormalState.NETWORK_DEFAULT);
        } else {
            mLvListView.setVisibility(View.GONE);
            if (type >= 0) {// 请求正常 但无数据
                mNoInquiryContainer.setCurState(ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
            } else { // 请求失败
                mNoInquiryContainer.setCurState(ENetWorkAbnormalState.NETWORK_FAIL);
            }
        }
    }

    private void handleNetWorkData() {
        if (mService.getReportList() != null) {
            // The total count drives isAllItemsLoaded.
            mCurMaxCount = mService.getReportList().getTotalCount();
        }
        if (needClear) {
            mDataList.clear();
            needClear = false;
        }
        if (mService.getReportList() != null) {
            // New rows are appended, so page N adds to the rows of pages 1 to N-1.
            mDataList.addAll(mService.getReportList().getReportInfoList());
        }
        mAdapter.setList(mDataList);
        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(String path, String subPath, String errorCode, Throwable e) {
        hideWaitDialog();
        // Example: if page 3 fails, the page number goes back to 2 and the next onMore asks for
        // page 3 again; page 1 is never lowered.
        if (mPageNow > 1) {
            mPageNow--;
        }
        if (mLvListView != null) {
            mLvListView.onMoreComplete();
            mLvListView.onRefreshComplete();
        }
        if (!GlobalUtil.checkListEmpty(mDataList)) { // 有数据
            mLvListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(ENetWorkAbnormalState.NETWORK_DEFAULT);
        } else {
            mLvListView.setVisibility(View.GONE);
            // Timeouts and unknown hosts count as no connection; any other error counts as a
            // general failure.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) { // 网络不通
                mNoInquiryContainer.setCurState(ENetWorkAbnormalState.NETWORK_DISCONNECT);
            } else {
                mNoInquiryContainer.setCurState(ENetWorkAbnormalState.NETWORK_FAIL);
            }
        }
        super.onErrorResponse(path, subPath, errorCode, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表item项点击响应
        int itemPos = position - 1;//因header替换为下拉刷新时间 序号需要重新修正

        // Example: tapping list position 1 opens the first report at index 0, while position 0
        // (the header) gives -1 and is ignored.
        if (itemPos >= 0 && mAdapter != null && mAdapter.getList().size() > itemPos) {
            ReportListProto.ReportList.ReportInfo reportInfo = (ReportListProto.ReportList.ReportInfo) mAdapter.getList().get(itemPos);
            // The detail route receives the report id as a string and is marked as an inner
            // research report.
            ARouter.getInstance()
                    .build("/morning/report/detail")
                    .withString("bundle_info_id", String.valueOf(reportInfo.getReportId()))
                    .withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
                    .navigation();
        }
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    private String getMyReportTimeRange(DateBean beginDataMode,DateBean endDateMode) {
        // With no begin date the label is the fixed all-dates text, and any end date is ignored.
        if (beginDataMode == null) {
            return "全部";
        }
        String startTimeStr = beginDataMode.getDateStrByCarve();
        String endTimeStr = null;
        // Example: a begin and an end date give the begin text, a space, the report_dao string, a
        // space and the end text; with only a begin date the label is that date alone.
        if (endDateMode != null) {
            endTimeStr = endDateMode.getDateStrByCarve();
            startTimeStr = startTimeStr + " " + Utils.getContext().getString(R.string.report_dao) + " " + endTimeStr;
        }
        return startTimeStr;
    }



    /**
     * Implemented by the host activity. Either date may be null, as on the research report screen
     * before a range is picked.
     */
    public interface IResearchReportDateManager{
        DateBean getBeginDate();
        DateBean getEndDate();
    }

}
