/*
 * Shows a paged list of ReportInfo entries for the date range supplied by the host through
 * IResearchReportDateManager, sorted by time or by importance. Reset, refresh and load-more all go
 * through fetchData, which hands the page number, page size, sort states and range to
 * ResearchReportRequestManager. Results come back in networkFinished or onErrorResponse. These
 * paths share needClear, mPageNow and mCurMaxCount: a refresh or reset starts at page 1 and sets
 * needClear so the next success replaces the list, while load-more appends. If the host activity
 * does not implement IResearchReportDateManager, no request is ever sent.
 */
package com.calnetor.irr.gongyong.modules.research.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.ReportListProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.network.model.ResearchReportService;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.research.manager.ResearchReportRequestManager;
import com.calnetor.irr.gongyong.modules.research.view.ResearchReportListAdapter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class ResearchReportFragment extends BaseFragment implements CListView.OnRefreshListener, CListView.OnMoreListener, CListView.IsCListViewAllItemsLoadedCallBack, AdapterView.OnItemClickListener {
    /**
     * Argument key for the page type; newInstance stores it and onCreate reads it, leaving 0 when
     * there are no arguments.
     */
    public static final String PAGE_TYPE_KEY = "page_type_key";
    @BindView(R.id.lv_list_view)
    CListView mLvListView;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNoInquiryContainer;
    @BindView(R.id.header)
    LinearLayout mHeader;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_time_route)
    TextView mTvTimeRoute;
    @BindView(R.id.tv_import)
    TextView mTvImport;
    private int mPageType;
    private ResearchReportService mService;
    private ResearchReportRequestManager mRequestManager;
    /**
     * Set in onAttach only when the activity implements the interface; while it is null, fetchData
     * and resetFragmentView do nothing.
     */
    private IResearchReportDateManager mTimeManager;
    /**
     * Holds every page loaded since the last clear, and the adapter is given this same list.
     */
    private List<ReportListProto.ReportList.ReportInfo> mDataList;
    private ResearchReportListAdapter mAdapter;

    /**
     * 页码
     */
    int mPageNow = 1;
    /**
     * 每页条数
     */
    private final int PAGESIZE = 20;
    /**
     * 当前总数
     */
    int mCurMaxCount = 0;
    /**
     * True from a refresh or reset until the next successful "/reports" response empties
     * mDataList, so old rows are not mixed with the new result.
     */
    private boolean needClear = false;
    /**
     * Sort states cycle through 0, 1 and 2: 0 shows the neutral arrow, and 1 and 2 show the up and
     * down arrows set in resetSortBtnImage.
     */
    private int sortTimeType;
    private int sortImportType;


    public static ResearchReportFragment newInstance(int pageType) {
        ResearchReportFragment fragment = new ResearchReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE_KEY, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPageType = getArguments().getInt(PAGE_TYPE_KEY);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof IResearchReportDateManager) {
            mTimeManager = (IResearchReportDateManager) activity;
        }
        super.onAttach(activity);
    }


    public void setTimeRange(DateModel firstModel, DateModel lastModel) {
        // The arguments are not used; the new range is read back from the host through
        // mTimeManager, so the host must store it before calling this.
        resetFragmentView(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_report_research;
    }

    @Override
    protected void onVisible(boolean userVisibleHint) {
        // Each time the fragment becomes visible to the user, it reloads page 1 with a wait
        // dialog.
        refreshUIView(userVisibleHint);
        super.onVisible(userVisibleHint);
    }

    private void refreshUIView(boolean userVisibleHint) {
        if (userVisibleHint) {
            resetFragmentView(true);
        }
    }

    private void init() {
        mLvListView.setRefreshEnable(true);
        mLvListView.setMoreEnable(true);
        mLvListView.setonRefreshListener(this);
        mLvListView.setMoreListener(this);
        mLvListView.setCListViewAllItemsLoadedCallBack(this);
        // The retry button on the empty/error state requests the current mPageNow again rather
        // than resetting to page 1.
        mNoInquiryContainer.setBtnRefreshClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showWaitDialog();
                fetchData();
            }
        });
        // The adapter and the list are created once and kept across view recreation, and the
        // adapter is attached to each new list view.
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
        // Compares the server total with the rows held: a total of 45 with 40 loaded gives false,
        // and 45 loaded gives true. Before any response mCurMaxCount is 0, so this reports true.
        return this.mDataList != null && this.mCurMaxCount <= this.mDataList.size();
    }

    @Override
    public void onMore() {
        needClear = false;
        // If this page fails, the response handlers step mPageNow back so the next load-more asks
        // for the same page again.
        mPageNow++;
        fetchData();
    }

    @Override
    public void onRefresh() {
        needClear = true;
        mPageNow = 1;
        fetchData();
    }

    void fetchData() {
        if (mTimeManager != null) {
            if (mRequestManager == null) {
                // The request manager is created only while the fragment is added; if it is not
                // added and none exists yet, the request is skipped silently.
                if (!isAdded()) return;
                mRequestManager = new ResearchReportRequestManager();
            }
            mRequestManager.getResearchReportRequest(this, this, mPageType, sortTimeType, sortImportType, mPageNow, PAGESIZE, mTimeManager.getBeginDate(), mTimeManager.getEndDate(), this);
        }
    }

    private void resetFragmentView(boolean needShowLoad) {
        if (mTimeManager != null) {
            if (mPageType == 0) {
                mTvTimeRoute.setText(getMyReportTimeRange(mTimeManager.getBeginDate(), mTimeManager.getEndDate()));
            } else {
                mTvTimeRoute.setText(getMyReportTimeRange(mTimeManager.getBeginDate(), mTimeManager.getEndDate()));
            }
            // Paging, the clear flag and the total are reset together so the coming response
            // replaces the list and isAllItemsLoaded starts from 0.
            mPageNow = 1;
            needClear = true;
            mCurMaxCount = 0;


            if (needShowLoad) {
                showWaitDialog();
            }
            fetchData();
        }
    }


    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.tv_time, R.id.tv_import})
    public void onViewClick(View view) {
        // A click on a header cycles its sort 0 to 1 to 2 and back to 0 (2 plus one is 3, which
        // wraps to 0). It also resets the other sort to 0 so only one ordering is active, then
        // reloads from page 1.
        switch (view.getId()) {
            case R.id.tv_time:
                sortTimeType++;
                if (sortTimeType > 2) {
                    sortTimeType = 0;
                }
                resetSortBtnImage(mTvTime, sortTimeType);
                sortImportType = 0;
                resetSortBtnImage(mTvImport, sortImportType);
                resetFragmentView(true);
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.INNER_TIME);
                break;
            case R.id.tv_import:
                sortImportType++;
                if (sortImportType > 2) {
                    sortImportType = 0;
                }
                resetSortBtnImage(mTvImport, sortImportType);
                sortTimeType = 0;
                resetSortBtnImage(mTvTime, sortTimeType);
                resetFragmentView(true);
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.INNER_IMPORT);
                break;
        }
    }


    private void resetSortBtnImage(TextView btn, int sortType) {
        if (btn != null) {
            // Any sortType other than 0, 1 or 2 leaves res at -1, so neither the text color nor
            // the icon changes.
            int res = -1;
            if (sortType == 0) {
                res = com.calnetor.irr.gongyong.R.drawable.ic_arrow_btn;
                // Colors are taken from mTvTime's resources even when btn is mTvImport.
                btn.setTextColor(mTvTime.getResources().getColor(com.calnetor.irr.gongyong.R.color.color_H8));
            } else if (sortType == 1) {
                res = com.calnetor.irr.gongyong.R.drawable.ic_arrow_btn_top;
                btn.setTextColor(mTvTime.getResources().getColor(com.calnetor.irr.gongyong.R.color.color_B1));
            } else if (sortType == 2) {
                res = com.calnetor.irr.gongyong.R.drawable.ic_arrow_btn_below;
                btn.setTextColor(mTvTime.getResources().getColor(com.calnetor.irr.gongyong.R.color.color_B1));
            }
            if (res >= 0) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), res);
                BitmapDrawable draw = new BitmapDrawable(getResources(), bmp);
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to the
                // bitmap size or the arrow would not show.
                draw.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
                btn.setCompoundDrawables(null, null, draw, null);
            }
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // A single service instance is kept, and handleNetWorkData reads the parsed report list
        // from it after each response.
        if (mService == null) {
            mService = new ResearchReportService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        hideWaitDialog();
        // Only the "/reports" operation updates the list; other operation types only end the
        // loading indicators and refresh the empty state.
        if (code >= 0 && "/reports".equals(operationType)) {
            if (needClear) {
                mDataList.clear();
                needClear = false;
            }
            handleNetWorkData();
        } else if (code < 0 && "/reports".equals(operationType) && mPageNow > 1) {
            mPageNow--;
        }

        if (mLvListView != null) {
            mLvListView.onMoreComplete();
            mLvListView.onRefreshComplete();
        }

        // Rows already shown stay visible after a failed request. The empty state appears only
        // when the list is empty, showing no-data after success and failure otherwise.
        if (!GlobalUtil.checkListEmpty(mDataList)) {
            mLvListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        } else {
            mLvListView.setVisibility(View.GONE);
            if (code >= 0) {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
            } else {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
            }
        }
    }

    private void handleNetWorkData() {
        // A missing report list sets the total to 0, which makes isAllItemsLoaded true and stops
        // further load-more.
        mCurMaxCount = mService.getReportList() != null ? mService.getReportList().getTotalCount() : 0;
        if (needClear) {
            mDataList.clear();
            needClear = false;
        }
        if (mService.getReportList() != null) {
            // New rows are appended, so mDataList holds pages 1 through mPageNow in order.
            mDataList.addAll(mService.getReportList().getReportInfoList());
        }
        mAdapter.setList(mDataList);
        hideWaitDialog();
    }


    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        hideWaitDialog();
        // Transport errors roll the page back the same way networkFinished does for a negative
        // code.
        if (mPageNow > 1) {
            mPageNow--;
        }
        if (mLvListView != null) {
            mLvListView.onMoreComplete();
            mLvListView.onRefreshComplete();
        }
        if (!GlobalUtil.checkListEmpty(mDataList)) {
            mLvListView.setVisibility(View.VISIBLE);
            mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        } else {
            mLvListView.setVisibility(View.GONE);
            // Timeouts and unresolved hosts show the disconnected state; any other throwable shows
            // the generic failure state.
            if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
            } else {
                mNoInquiryContainer.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
            }
        }
        super.onErrorResponse(operationType, error, tag, throwable);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header at position 0
        int po = position - 1;
        // Also ignores positions past the end of the adapter list.
        if (po >= 0 && mAdapter != null && mAdapter.getList().size() > po) {
            ReportListProto.ReportList.ReportInfo info = (ReportListProto.ReportList.ReportInfo) mAdapter.getList().get(po);
            // Opens the detail route with the report id as a string and INNER_RESEARCH_REPORT as
            // the info type.
            ARouter.getInstance().build("/morning/report/detail")
                    .withString("bundle_info_id", String.valueOf(info.getReportId()))
                    .withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
                    .navigation();
        }
    }

    private String getMyReportTimeRange(DateModel bengDate, DateModel endDate) {
        String beginStr;
        // A null begin date gives "全部" whatever the end date is, and a begin date without an end
        // date gives only the begin string. With both dates, the result is the begin string, the
        // report_dao text and the end string joined by single spaces.
        if (bengDate == null) {
            beginStr = "全部";
        } else {
            beginStr = bengDate.getDateStrByCarve();
            if (endDate != null) {
                String endStr = endDate.getDateStrByCarve();
                beginStr = beginStr + " " + BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.report_dao) + " " + endStr;
            }
        }
        return beginStr;
    }


    /**
     * Implemented by the host activity to supply the current date range; either value may be null.
     */
    public interface IResearchReportDateManager {
        DateModel getBeginDate();

        DateModel getEndDate();
    }

}
