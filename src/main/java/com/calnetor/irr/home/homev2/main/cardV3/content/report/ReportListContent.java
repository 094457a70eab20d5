package com.calnetor.irr.home.homev2.main.cardV3.content.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calnetor.iia.module_common.view.statusview.SimpleStatusView;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.common.bean.ReportNetBean;

import java.util.List;

/**
 * Report card body: a pager of reports with a status view that replaces it when there is no data.
 */
public class ReportListContent extends FrameLayout implements IReportListContent {

    private View mRootView;
    private ViewPageWrapper mVpWrapper;
    private SimpleStatusView mStatusView;

    private Integer mModuleType;

    public ReportListContent(Context context) {
        this(context, null);
    }

    public ReportListContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportListContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.home_card_v3_content_report, this);
        mVpWrapper = mRootView.findViewById(R.id.vp_page);
        mStatusView = mRootView.findViewById(R.id.common_status_view);
    }

    @Override
    public View getContentView() {
        return mRootView;
    }


    @Override
    public void setData(List<ReportNetBean.DataBean> newData) {
        // Read before anything changes, so it can be compared with the incoming list.
        List<ReportNetBean.DataBean> oldData = mVpWrapper.getList();
        mStatusView.setVisibility(GONE);
        mVpWrapper.setVisibility(VISIBLE);
        // The module type is passed on every call, before any list change.
        mVpWrapper.setModuleType(mModuleType);
        // The first call, or any call while the shown list is empty, sets the list. Otherwise a
        // call replaces it only when both lists are non-empty and their first report IDs differ;
        // else the shown list stays. newData must not be null once a list has been set.
        if (oldData == null || oldData.isEmpty()) {
            mVpWrapper.setList(newData);
        } else {
            if (!newData.isEmpty() && !oldData.isEmpty()) {
                boolean needReset = newData.get(0).getReportId() != oldData.get(0).getReportId();
                if (needReset) {
                    mVpWrapper.setList(newData);
                }
            }
        }
    }

    public void noDataFail() {
        mStatusView.setVisibility(VISIBLE);
        mStatusView.onNoDataFail();
        // INVISIBLE rather than GONE keeps the pager's layout space while the status view shows.
        mVpWrapper.setVisibility(View.INVISIBLE);
    }

    public void setModuleType(Integer moduleType) {
        mModuleType = moduleType;
    }
}
