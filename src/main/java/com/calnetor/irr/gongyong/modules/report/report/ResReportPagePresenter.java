/*
 * Loads the research report list one page at a time. Each request is built from the filter
 * singleton, the chosen date range and the sort key, and its result goes to the observer from the
 * base list presenter. On construction the range is set to seven days before the server date
 * through the server date, and each drop-down on the view is wired to its action. The date range
 * lives in static fields, so all instances share it. A new date range, a changed sort key or a
 * committed filter reloads from index 1.
 */
package com.calnetor.irr.gongyong.modules.report.report;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextBean;
import com.calnetor.irr.gongyong.modules.report.manager.ResearchReportFilterManager;
import com.calnetor.irr.gongyong.modules.report.relative.ReportListPresenter;
import com.calnetor.irr.gongyong.modules.research.view.ReportMonthDatePopWindow;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public class ResReportPagePresenter extends ReportListPresenter implements IContract.IPresenter,
        ReportMonthDatePopWindow.IMonthDateChangeListener {

    // Header view for the period, sort and filter drop-downs, separate from the list view passed
    // to the superclass.
    private IContract.IView mView;

    private ResearchReportFilterManager mFilterManager;
    // Starts equal to what "按时间" maps to, so picking time sort first does not reload.
    private String mSortType = "publishTime";

    // 保存状态
    private static DateModel sBeginDataMode;
    // Static, so every instance shares one range and each new presenter overwrites it in init().
    private static DateModel sEndDataMode;

    public ResReportPagePresenter(@NonNull Context context, @NonNull IContract.IView view, @NonNull IStringBeanListContract.IStringBeanPageView<MultiTextBean> listView,
                                  @NonNull LifecycleTransformer lifecycleTransformer) {
        super(context, listView, lifecycleTransformer);
        // Must be assigned before init(), which writes the period text to this view.
        mView = view;

        init();
        initEvent();
    }

    private void init() {
        mFilterManager = ResearchReportFilterManager.INSTANCE;
        // 默认时间
        sBeginDataMode = getInitBeginDate();
        sEndDataMode = getInitEndDate();
        // 设置时间显示的地方
        mView.setPeriodText(getPeriodText(sBeginDataMode, sEndDataMode));
    }

    private void initEvent() {
        mView.setPeriodDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View view, EDrop state) {
                mView.showCalendarView();
            }
        });
        mView.setSortTypeDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View view, EDrop state) {
                mView.showSortView();
            }
        });
        mView.setFilterDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View view, EDrop state) {
                // Navigating with a request code needs an Activity; with any other context nothing
                // opens, but the operation is still recorded.
                if (mContext instanceof FragmentActivity) {
                    // 101 must match the request code checked in onFilterCallback.
                    ARouter.getInstance().build("/research/report/filter").navigation((FragmentActivity) mContext, 101);
                }
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.QSYB_SHAIXUAN);
            }
        });
    }

    @Override
    protected void startRequest(int startIndex, int offset) {
        // Every page load, including the reloads from index 1 in this class, goes through the
        // filter-based request.
        getFilterRequest(startIndex, offset);
    }

    public void onSearchClicked() {
        ARouter.getInstance().build("/report/search/list").navigation();
    }

    // Joins each filter list into one comma-separated string and reads the date range from the
    // static fields. It shows loading only on the first page, then subscribes the base observer on
    // the IO-to-main schedulers.
    private void getFilterRequest(int startIndex, int offset) {
        String secListStr = "";
        String orgListStr = "";
        String industrytStr = "";

        String reportType = mFilterManager.getReportTypeParam();
        // 证券code
        List<String> secList = mFilterManager.getSecIdList();
        // 机构的信息
        List<String> orgList = mFilterManager.getOrgList();
        // 行业的ID
        List<String> industryList = mFilterManager.getIndustryList();
        // 开始页数
        String minPageCount = mFilterManager.getMinPageCount();
        // 结束页数
        String maxPageCount = mFilterManager.getMaxPageCount();
        // 关联类型
        String focusType = mFilterManager.getFocusType();
        // 临时保存

        StringBuilder code = new StringBuilder();
        // 证券
        if (secList != null && !secList.isEmpty()) {
            for (int i = 0; i < secList.size(); i++) {
                String item = secList.get(i);
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                // Drops everything from the first dot onward, so "ABC.XY" becomes "ABC"; a dot at
                // index 0 leaves the item whole.
                if (item.indexOf(".") > 0) {
                    item = item.substring(0, item.indexOf("."));
                }
                // 分隔符,
                if (code.length() > 0) {
                    // The comma goes in only between kept items, so ["a", "", "b"] gives "a,b"
                    // with no empty slot.
                    code.append(",");
                }
                code.append(item);
            }
            secListStr = code.toString();
            // The builder is reused, so clearing it keeps the security codes out of the
            // organisation string.
            code.delete(0, code.length());
        }
        // 研究机构
        if (orgList != null && !orgList.isEmpty()) {
            for (int i = 0; i < orgList.size(); i++) {
                String itemOrg = orgList.get(i);
                if (TextUtils.isEmpty(itemOrg)) {
                    continue;
                }
                // 分隔符,
                if (code.length() > 0) {
                    code.append(",");
                }
                code.append(itemOrg);
            }
            orgListStr = code.toString();
            code.delete(0, code.length());
        }
        // 行业研究
        if (industryList != null && !industryList.isEmpty()) {
            for (int i = 0; i < industryList.size(); i++) {
                String industry = industryList.get(i);
                if (TextUtils.isEmpty(industry)) {
                    continue;
                }
                // 分隔符,
                if (code.length() > 0) {
                    code.append(",");
                }
                code.append(industry);
            }
            industrytStr = code.toString();
            code.delete(0, code.length());
        }

        if (startIndex == 1) {
            mPageView.showLoading();
        }

        // 开始或结束时间有一项为空时，用另一项兜底
        String startPublishTime = formatBeginDate();
        String endPublishTime = formatEndDate();
        // If only one bound is set, both bounds use it; if neither is set, both stay empty
        // strings.
        if (TextUtils.isEmpty(startPublishTime)) {
            startPublishTime = endPublishTime;
        }
        if (TextUtils.isEmpty(endPublishTime)) {
            endPublishTime = startPublishTime;
        }

        // Industry comes before organisation in this argument list, the reverse of how they were
        // built.
        mNetModel.getResReportList(reportType, startIndex, offset, secListStr, industrytStr, orgListStr,
                minPageCount, maxPageCount, focusType, mSortType, startPublishTime, endPublishTime)
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(createNewObserver());
    }

    // A null start gives "全部" whatever the end is. Otherwise month and day each pass through
    // GlobalUtil.dateAddZero and are joined by "-". The end part is added after "～" only when the
    // end is non-null.
    private String getPeriodText(DateModel startDate, DateModel endDate) {
        String periodText;
        if (startDate == null) {
            periodText = "全部"; // 全部
        } else {
            periodText = GlobalUtil.dateAddZero(startDate.getMonth()) + "-" + GlobalUtil.dateAddZero(startDate.getDay());
            if (endDate != null) {
                String end = GlobalUtil.dateAddZero(endDate.getMonth()) + "-" + GlobalUtil.dateAddZero(endDate.getDay());
                periodText += "～" + end;
            }
        }
        return periodText;
    }

    @Override
    public void onDateRangeChanged(DateModel beginDate, DateModel endDate) {
        // Stored before the request, because formatBeginDate and formatEndDate read the static
        // fields, not these parameters.
        sBeginDataMode = beginDate;
        sEndDataMode = endDate;

        mView.setPeriodText(getPeriodText(beginDate, endDate));
        // Reloads from index 1 on every call, even when the range is unchanged.
        startRequest(1, getPageSize());
    }

    @Override
    public DateModel getInitBeginDate() {
        // 向前推一个星期
        DateModel dateMode = DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
        // Goes back seven days from the server-time date, not the device clock.
        return DateTools.getDataModeByOffset(dateMode, -7);
    }

    @Override
    public DateModel getInitEndDate() {
        return DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
    }

    @NonNull
    private String formatBeginDate() {
        // Year string, month and day are joined with no separator; a null model gives "", which
        // getFilterRequest then replaces with the other bound.
        return sBeginDataMode != null ? (sBeginDataMode.getYearStr() + GlobalUtil.dateAddZero(sBeginDataMode.getMonth()) +
                GlobalUtil.dateAddZero(sBeginDataMode.getDay())) : "";
    }

    @NonNull
    private String formatEndDate() {
        return sEndDataMode != null ? (sEndDataMode.getYearStr() + GlobalUtil.dateAddZero(sEndDataMode.getMonth()) +
                GlobalUtil.dateAddZero(sEndDataMode.getDay())) : "";
    }

    public DateModel getBeginDataMode() {
        return sBeginDataMode;
    }

    public DateModel getEndDataMode() {
        return sEndDataMode;
    }

    public void onSortTypeChanged(String text) {
        String orderBy;
        // Unknown labels fall back to publishTime, but the label itself is still shown as the sort
        // text.
        if (TextUtils.equals("按时间", text)) {
            orderBy = "publishTime";
        } else if (TextUtils.equals("按页数", text)) {
            orderBy = "pageCount";
        } else {
            orderBy = "publishTime";
        }
        mView.setSortText(text);
        // Only a real change of key reloads; picking the current sort again just updates the
        // label.
        if (!TextUtils.equals(orderBy, mSortType)) {
            mSortType = orderBy;
            startRequest(1, getPageSize());
        }
    }

    public void onFilterCallback(int requestCode, Intent data) {
        // A null result intent means nothing was returned, so the list is left as it is.
        if (data == null) {
            return;
        }
        if (requestCode == 101) {
            // Reloads only when the filter screen sets the commit flag; closing it without
            // committing keeps the current page.
            boolean isCommit = data.getBooleanExtra("bundle_filter_commit", false);
            if (isCommit) {
                startRequest(1, getPageSize());
            }
        }
    }

}
