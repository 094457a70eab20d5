/*
 * Drives the broker report list with sorting and filtering. Listeners set in the constructor
 * either change the sort state or open the filter screen. Any sort change, or a committed filter
 * result passed to backFilterResult, resets to page 1 and calls startRequest. getFilterRequest
 * reads the current filters from the shared ResearchReportFilterManager and joins the list filters
 * into comma-separated strings. It sends them with the sort field and direction, and the response
 * comes back to networkFinished in the base class.
 */
package com.calnetor.irr.gongyong.modules.quanshang.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.baseapp.view.inter.ISortView;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.quanshang.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.quanshang.manager.ResearchReportFilterManager;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class ResearchQuanShangPresenter extends BaseQuanShangResenter implements IResearchQuanShangContract.IPresenter{
    /**
     * The same view object as the base mView, typed more narrowly so the sort and filter setters
     * can be reached.
     */
    private IResearchQuanShangContract.IView mView;
    private GlobalSearchRequestManager mInnerRequestManager;
    private ResearchReportFilterManager mFilterManager;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Both sort controls write this one state, so the control changed last decides the field and
     * time and page sorting never apply together.
     */
    private ESort mSortType = ESort.NORMAL;
    private String mSortField = "";

    public ResearchQuanShangPresenter(Context context, IResearchQuanShangContract.IView view) {
        super(context , view);
        mView = view;
        mInnerRequestManager = new GlobalSearchRequestManager();
        // Replaces the model made by the base constructor; this instance is what getFilterRequest
        // passes along and what networkFinished reads.
        mModel = new DataDetailService();
        mFilterManager = ResearchReportFilterManager.INSTANCE;
        mView.setTimeSortChangeListener(new ISortView.ISortChangedListener() {
            @Override
            public void onSortChanged(ESort eSort) {
                mSortType = eSort;
                // NORMAL sends an empty sort field; any other state sorts by publishTime.
                mSortField = (mSortType == ESort.NORMAL) ? "" : "publishTime";
                // Back to page 1 so the new order starts from the top instead of being appended to
                // pages loaded earlier.
                setCurPage(1);
                startRequest(getCurPage(), getPageSize());
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.QSYB_TIME);
            }
        });

        mView.setPageSortChangeListener(new ISortView.ISortChangedListener() {
            @Override
            public void onSortChanged(ESort eSort) {
                mSortType = eSort;
                // Same as the time sort, but the field is pageCount.
                mSortField = (mSortType == ESort.NORMAL) ? "" : "pageCount";
                setCurPage(1);
                startRequest(getCurPage(), getPageSize());
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.QSYB_PAGE);
            }
        });

        mView.setFilterDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View view, EDrop eDrop) {
                // The filter screen opens with request code 100, and only when the context is a
                // FragmentActivity.
                if (mContext instanceof FragmentActivity) {
                    ARouter.getInstance().build("/research/report/filter")
                            .navigation((FragmentActivity) mContext, 100);
                }
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.QSYB_SHAIXUAN);
            }
        });

        // Passed along with each request; it stays null when the context is not a
        // LifecycleProvider.
        if (context instanceof LifecycleProvider) {
            mLifecycleProvider = (LifecycleProvider) mContext;
        }
    }

    @Override
    public void start() {
        // The request is started before the loading indicator is shown.
        startRequest(getCurPage(), getPageSize());

        mView.showLoading();
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        getFilterRequest(page, pageSize);
    }

    private void getFilterRequest(int page, int pageSize) {
        // Filters are read fresh on each request, so changes in the shared manager apply to the
        // next page or refresh.
        String reportType = mFilterManager.getReportTypeParam();
        List<String> secIdList = mFilterManager.getSecIdList();
        List<String> orgList = mFilterManager.getOrgList();
        List<String> industryList = mFilterManager.getIndustryList();
        String minPageCount = mFilterManager.getMinPageCount();
        String maxPageCount =  mFilterManager.getMaxPageCount();
        String focusType = mFilterManager.getFocusType();

        String secIDs = "";
        String orgs = "";
        String industry = "";

        //组装secIDs为字符串  000001,000002
        StringBuilder builder = new StringBuilder();
        if (secIdList != null && !secIdList.isEmpty()) {
            for (int i = 0; i < secIdList.size(); i++) {
                String item = secIdList.get(i);
                if (!TextUtils.isEmpty(item)) {
                    // The part from the first dot on is dropped, so 000001.X becomes 000001; an
                    // item that starts with a dot is kept whole because indexOf returns 0.
                    if (item.indexOf(".") > 0) {
                        item = item.substring(0, item.indexOf("."));
                    }
                    // Commas go only between kept items and empty entries are skipped, so ["a",
                    // "", "b"] becomes "a,b".
                    if (builder.length() != 0) {
                        builder.append(",");
                    }
                    builder.append(item);
                }
            }
            secIDs = builder.toString();
            // The builder is reused for all three lists, so it is cleared before the next one
            // starts.
            builder.delete(0, builder.length());
        }

        //组装orgList为字符串  招商证券,申万宏源,中信证券
        if (orgList != null && !orgList.isEmpty()) {
            for (int i = 0; i < orgList.size(); i++) {
                String item = orgList.get(i);
                if (!TextUtils.isEmpty(item)) {
                    if (builder.length() != 0) {
                        builder.append(",");
                    }
                    builder.append(item);
                }
            }
            orgs = builder.toString();
            builder.delete(0, builder.length());
        }

        //组装industryList  J66,C39,C11,C38
        if (industryList != null && !industryList.isEmpty()) {
            for (int i = 0; i < industryList.size(); i++) {
                String item = industryList.get(i);
                if (!TextUtils.isEmpty(item)) {
                    if (builder.length() != 0) {
                        builder.append(",");
                    }
                    builder.append(item);
                }
            }
            industry = builder.toString();
            builder.delete(0, builder.length());
        }

        // Any null or empty list is sent as an empty string.
        mInnerRequestManager.getFilterResearchExReportList(this, mModel, reportType,
                page, pageSize, secIDs, industry, orgs, minPageCount, maxPageCount, focusType,
                mSortField, mSortType.getSort(), mLifecycleProvider);
    }

    @Override
    public void backFilterResult(int resultCode, Intent data) {
        // Only an OK result that carries the commit extra reloads from page 1; any other result
        // leaves the current list as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("bundle_filter_commit")) {
                setCurPage(1);
                startRequest(getCurPage(), getPageSize());
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCellClicked(QuanShangCellBean bean) {

    }

    @Override
    public void setKeyword(String keyword) {

    }

    @Override
    public void setAuthorID(String authorID) {

    }
}
