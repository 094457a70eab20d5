/*
 * Pages through an analyst's research reports and turns each search result into a row of display
 * strings. Every load goes through startRequest, which reads the filter values from the shared
 * AnalystResearchFilterManager and sends them with the keyword and sort through
 * AnalystRequestManager, with results held in AnalystService. networkFinished converts the results
 * and hands them to onSuccess; errors go to onFail. A sort change or a committed filter result
 * reloads from page 1. Tapping a row opens its PDF for a logged-in user.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.researchreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.baseapp.view.inter.ISortView;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.connection.timeline.filter.AnalystResearchFilterManager;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystRequestManager;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystService;
import com.calnetor.irr.gongyong.modules.quanshang.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

class ResearchReportAnalystPresenter extends BasePagePresenter<QuanShangCellBean> implements IResearchQuanShangContract.IPresenter,
        NetCallBack, AdapterView.OnItemClickListener {

    private IResearchQuanShangContract.IView mView;
    /**
     * Empty until the fragment's start sets the author name. It is sent as the search keyword on
     * every request.
     */
    private String mKeyword = "";
    private String mAuthorID = "";

    private AnalystService mModel;
    private AnalystRequestManager mRequestManager;

    /**
     * The direction and field change together: NORMAL pairs with an empty field, and any other
     * direction names the column chosen by the last sort control.
     */
    private ESort mSortType = ESort.NORMAL;
    private String mSortField = "";
    /**
     * A singleton that holds the current filter values. getFilterRequest reads it on every load.
     */
    private AnalystResearchFilterManager mFilterManager;

    ResearchReportAnalystPresenter(Context context, IResearchQuanShangContract.IView view) {
        super(context, view);
        mView = view;
        mRequestManager = new AnalystRequestManager();
        mModel = new AnalystService();
        mFilterManager = AnalystResearchFilterManager.INSTANCE;
        mView.setOnItemClickListener(this);
        // Both sort listeners write the same mSortType and mSortField, so a page-count sort
        // replaces a time sort and the reverse. Each change reloads page 1 with a page size of 20.
        mView.setTimeSortChangeListener(new ISortView.ISortChangedListener() {
            @Override
            public void onSortChanged(ESort eSort) {
                mSortType = eSort;
                mSortField = (mSortType == ESort.NORMAL) ? "" : "publishTime";
                setCurPage(1);
                startRequest(getCurPage(), 20);
            }
        });

        mView.setPageSortChangeListener(new ISortView.ISortChangedListener() {
            @Override
            public void onSortChanged(ESort eSort) {
                mSortType = eSort;
                mSortField = (mSortType == ESort.NORMAL) ? "" : "pageCount";
                setCurPage(1);
                startRequest(getCurPage(), 20);
            }
        });


        mView.setFilterDropChangeListener(new IDropView.IDropChangedListener() {
            @Override
            public void onDropChanged(View view, EDrop eDrop) {
                // Only when mContext is a FragmentActivity, this opens the filter route for result
                // with code 100 and passes the author id. backFilterResult reloads when a
                // committed result comes back.
                if (mContext instanceof FragmentActivity) {
                    ARouter.getInstance().build("/contact/analyst/research/filter")
                            .withString("bundle_filter_str", mAuthorID)
                            .navigation((Activity) mContext, 100);
                }
            }
        });


    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //pdf传下标
        int index = i - 1;
        if (mView.getList() != null) {
            QuanShangCellBean bean = mView.getList().get(index);
            String url = bean.getResult().getS3Url();
            // A logged-out user is sent to login. For a logged-in user, the PDF route opens only
            // when the S3 URL is not empty.
            if (!CurrentUser.getInstance().isLogin()) {
                BaseApp.getInstance().login(mContext, LoginReason.COMMENT.toString());
            } else {
                if (!GlobalUtil.checkStringEmpty(bean.getResult().getS3Url())) {
                    ARouter.getInstance().build("/research/quanshang/pdf")
                            .withString("READ_PDF_DOWNLOAD_URL_KEY", url)
                            .withString("BUNDLE_TITLE_KEY", BaseApp.getInstance().getString(R.string.broker_report))
                            .withInt("quanshang_report_id", bean.getResult().getErId())
                            .navigation();

                }
            }
        }
    }


    @Override
    public void start() {
        // Sets the first-entry flag just before the first load. getFilterRequest clears it after
        // reading the filter values.
        mFilterManager.setInitEnter(true);
        startRequest(getCurPage(), getPageSize());
        mView.showLoading();
    }




    @Override
    public void onCellClicked(QuanShangCellBean quanShangCellBean) {
    }

    @Override
    public void onDestroy() {

    }



    @Override
    protected void startRequest(int curPage, int pageSize) {
        getFilterRequest(curPage, pageSize);
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // Results are converted only when the code is non-negative, the view is ready and a search
        // result exists. Otherwise nothing is merged and only the loading indicator is hidden.
        if (code >= 0 && mView.isReady() && mModel.getSearchResultDetail() != null) {
            List<SearchResultDetailProto.ExternalReportSearchResult> externalReportSearchResultList = mModel.getExternalReportSearchResultList();
            if (externalReportSearchResultList != null) {
                List<QuanShangCellBean> stringBeanses = new ArrayList<>();
                for (SearchResultDetailProto.ExternalReportSearchResult item : externalReportSearchResultList) {
                    QuanShangCellBean beans = new QuanShangCellBean(item);
                    // Each report becomes six strings in a fixed order: title, relative publish
                    // date, organization, page count with its unit, rating (the no-data text when
                    // the rating is empty) and report type label.
                    List<StringBean> stringBeanList = new ArrayList<>();
                    stringBeanList.add(new StringBean(item.getTitle()));
                    stringBeanList.add(new StringBean(GlobalUtil.getDayFromTodayString(item.getPublishTimeStm(), false)));
                    stringBeanList.add(new StringBean(item.getOrgName()));
                    stringBeanList.add(new StringBean(item.getPageCount() + mContext.getString(R.string.study_page)));
                    if (!TextUtils.isEmpty(item.getRatingContent())) {
                        stringBeanList.add(new StringBean(item.getRatingContent()));
                    } else {
                        stringBeanList.add(new StringBean(mContext.getString(R.string.no_data)));
                    }
                    stringBeanList.add(new StringBean(formatReportType(item.getReportType())));
                    beans.setList(stringBeanList);

                    stringBeanses.add(beans);
                }
                // onSuccess receives the current list, the new page and the total count from the
                // model, and its return value becomes the view's list.
                mView.setList(onSuccess(mView.getList(), stringBeanses, mModel.getExternalReportCount()));

            } else {
                // A search result that has no report list counts as a failure.
                onFail();
            }
        }
        // The loading indicator is hidden on every response, including skipped ones.
        mView.hideLoading();
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        // Any error goes to onFail, and the loading indicator is hidden.
        onFail();
        mView.hideLoading();
    }


    /**
     * Maps a report type code to a localized label. Unknown codes fall back to the no-data text:
     * "BOND" gives the bond string, while "FUND" would give no-data. reportType must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private String formatReportType(String reportType) {
        String formatStr = mContext.getString(R.string.no_data);
        switch (reportType) {
            case "COMPANY":
                formatStr = mContext.getString(R.string.tab_title_company);
                break;
            case "INDUSTRY":
                formatStr = mContext.getString(R.string.hangye);
                break;
            case "MORNING":
                formatStr = mContext.getString(R.string.share_conference);
                break;
            case "MACRO":
                formatStr = mContext.getString(R.string.tab_title_marco);
                break;
            case "OTHER":
                formatStr = mContext.getString(R.string.share_others);
                break;
            case "BOND":
                formatStr = mContext.getString(R.string.bond);
                break;
            default:
                break;
        }
        return formatStr;
    }

    @Override
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public void setAuthorID(String authorID) {
        mAuthorID = authorID;
    }

    /**
     * 页面返回事件处理
     *
     * @param resultCode
     * @param data
     */
    @Override
    public void backFilterResult(int resultCode, Intent data) {
        // Only an OK result with data is handled, and only a result that carries
        // bundle_filter_commit reloads from page 1.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (data.hasExtra("bundle_filter_commit")) {
            setCurPage(1);
            startRequest(getCurPage(), getPageSize());
        }
    }

    /**
     * 构造筛选项并发起请求
     *
     * @param page
     * @param pageSize
     */
    private void getFilterRequest(int page, int pageSize) {
        // Reads the section, industry and page-count bounds, then clears the first-entry flag
        // before sending.
        String secListStr = mFilterManager.getSecStr();
        String industryStr = mFilterManager.getIndustryStr();
        String minPageCount = mFilterManager.getMinPageCount();
        String maxPageCount = mFilterManager.getMaxPageCount();
        //筛选器防止被重置到初始状态
        mFilterManager.setInitEnter(false);
        // mContext is used as the lifecycle provider when it implements LifecycleProvider,
        // otherwise null is passed.
        LifecycleProvider proverder = null;
        if (mContext instanceof LifecycleProvider) {
            proverder = (LifecycleProvider) mContext;
        }
        // Sends the keyword, the filter values, the sort field and the sort direction from
        // ESort.getSort. Two of the string arguments are always empty here.
        mRequestManager.getAnalystResearchReportInfo(this, mModel, page, pageSize, mKeyword, secListStr, industryStr, ""
                , minPageCount, maxPageCount, "", mSortField, mSortType.getSort(), proverder);
    }

}
