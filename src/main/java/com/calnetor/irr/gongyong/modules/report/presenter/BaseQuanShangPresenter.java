/*
 * Converts a page of external research-report search results into list cells made of colored text
 * pieces, and handles taps on those cells. The constructors cache four theme colors, create a
 * DataDetailService as the model and register this presenter as the view's item click listener.
 * When a request ends, networkFinished reads the model's search detail, turns each report into a
 * cell through handleNetData and merges the new cells into the view's list through the base page
 * presenter's onSuccess; errors go to onFail. Read state is shared through the SPCacheManager
 * container under ESPCache.RESEARCH_READ: handleNetData reads it to color titles, and onItemClick
 * writes it.
 */
package com.calnetor.irr.gongyong.modules.report.presenter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.report.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.report.common.StringClickBean;
import com.calnetor.irr.gongyong.modules.report.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the network callback for the model's requests and as the list view's row tap
 * listener.
 */
public abstract class BaseQuanShangPresenter extends BasePagePresenter<QuanShangCellBean>
        implements NetCallBack, AdapterView.OnItemClickListener {
    /**
     * Kept with the narrower contract type so this class can call setList, refreshCell and
     * hideLoading; the same view is also handed to the base class.
     */
    protected IResearchQuanShangContract.IBaseView mView;
    protected DataDetailService mModel;

    /**
     * Title color for unread reports; h11Color marks read titles, h5Color is for secondary fields
     * and placeholders, and b1Color is for type, organization and author.
     */
    private int h9Color;
    private int h11Color;
    private int h5Color;
    private int b1Color;

    public BaseQuanShangPresenter(Context context, IResearchQuanShangContract.IBaseView view) {
        super(context, view);
        h9Color = ConstantUtils.getColor(R.color.color_H9);
        h11Color = ConstantUtils.getColor(R.color.color_H11);
        h5Color = ConstantUtils.getColor(R.color.color_H5);
        b1Color = ConstantUtils.getColor(R.color.color_B1);

        mView = view;
        mModel = new DataDetailService();
        // Registering here means a row tap reaches onItemClick as soon as the presenter exists.
        mView.setOnItemClickListener(this);
    }

    public BaseQuanShangPresenter(Context context, IResearchQuanShangContract.IBaseView view, int pageSize) {
        // Same setup as the other constructor, except the base class gets an explicit page size.
        super(context, view, pageSize);
        h9Color = ConstantUtils.getColor(R.color.color_H9);
        h11Color = ConstantUtils.getColor(R.color.color_H11);
        h5Color = ConstantUtils.getColor(R.color.color_H5);
        b1Color = ConstantUtils.getColor(R.color.color_B1);

        mView = view;
        mModel = new DataDetailService();
        mView.setOnItemClickListener(this);
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int retCode, String requestId) {
        mView.hideLoading();
        // A negative code or a missing search detail leaves the list untouched; only the loading
        // indicator has been hidden.
        if (retCode >= 0 && mModel.getSearchResultDetail() != null) {
            List<SearchResultDetailProto.ExternalReportSearchResult> reportList = mModel.getSearchResultDetail().getExternalReportSearchResultList();
            if (reportList != null) {
                List<QuanShangCellBean> stringBeanses = handleNetData(reportList);
                // onSuccess receives the current list, the new cells and the server's total count,
                // and its result replaces the view's list.
                mView.setList(onSuccess(mView.getList(), stringBeanses, mModel.getSearchResultDetail().getExternalReportSearchCount()));
            } else {
                // A detail without a report list counts as a failure, with no exception to pass
                // on.
                onFail(null);
            }
        }
    }

    /**
     * Builds one cell per report in input order; null or empty input yields a new empty list. Each
     * cell holds seven pieces in fixed order: title, report type label, organization, first author
     * or placeholder, page count, rating or placeholder, and the publish day relative to today.
     * onItemClick relies on the title being at index 0.
     */
    protected List<QuanShangCellBean> handleNetData(List<SearchResultDetailProto.ExternalReportSearchResult> reportList) {
        List<QuanShangCellBean> addList = new ArrayList<>();
        if (reportList == null || reportList.isEmpty()) {
            return addList;
        }

        for (SearchResultDetailProto.ExternalReportSearchResult reportBean : reportList) {
            // The key is the report id as a decimal string, the same key onItemClick stores when a
            // report is opened.
            boolean hasRead = SPCacheManager.INSTANCE.getContainer()
                    .containsKey(ESPCache.RESEARCH_READ, String.valueOf(reportBean.getErId()));

            QuanShangCellBean textBean = new QuanShangCellBean(reportBean);
            ArrayList<StringBean> contentList = new ArrayList<>();
            textBean.setList(contentList);

            final StringBean bean1;
            bean1 = new StringBean(reportBean.getTitle(),
                    hasRead ? h11Color : h9Color);
            contentList.add(bean1);
            contentList.add(new StringBean(formatReportType(reportBean.getReportType()), b1Color));

            // Search highlight tags are stripped so the label and the name passed to the
            // institution page are plain text.
            final String orgName = reportBean.getOrgName().replaceAll("<em>", "").replaceAll("</em>", "");
            contentList.add(new StringClickBean(orgName, b1Color,
                    new OnItemClickListener<StringBean>() {
                        @Override
                        public void onItemClicked(View v, StringBean obj, int position) {
                            ARouter.getInstance().build("/research/institution/detail")
                                    .withString("insName", orgName)
                                    .navigation();
                        }
                    }));

            List<SearchResultDetailProto.AuthorInfoItem> authorList = reportBean.getAuthorListList();
            if (authorList != null && !authorList.isEmpty()) {
                // Only the first author is shown and linked; its name and id go to the analyst
                // page.
                SearchResultDetailProto.AuthorInfoItem authorBean = authorList.get(0);
                final String authorName = authorBean.getAuthorName().replaceAll("<em>", "").replaceAll("</em>", "");
                final long authorId = authorBean.getAid();
                OnItemClickListener<StringBean> listener = new OnItemClickListener<StringBean>() {
                    @Override
                    public void onItemClicked(View v, StringBean obj, int position) {
                        ARouter.getInstance().build("/contact/analyst/detail")
                                .withString("bundleAuthorName", authorName)
                                .withString("bundleAuthorId", String.valueOf(authorId))
                                .navigation();
                    }
                };
                // Names of up to four characters get the "等" suffix when the list has two or more
                // authors: a two-character first author among three gets it, while a
                // five-character one is shown bare however many co-authors there are.
                if (authorName.length() <= 4 && authorList.size() != 1) {
                    contentList.add(new StringClickBean(String.format("%s等", authorName), b1Color, listener));
                } else {
                    contentList.add(new StringClickBean(authorName, b1Color, listener));
                }
            } else {
                contentList.add(new StringBean(mContext.getString(R.string.no_data), h5Color));
            }

            contentList.add(new StringBean(String.format("%s页", reportBean.getPageCount()), h5Color));

            if (!TextUtils.isEmpty(reportBean.getRatingContent())) {
                contentList.add(new StringBean(reportBean.getRatingContent(), h5Color));
            } else {
                contentList.add(new StringBean(mContext.getString(R.string.no_data), h5Color));
            }

            contentList.add(new StringBean(GlobalUtil.getDayFromTodayString(reportBean.getPublishTimeStm(), false), h5Color));

            addList.add(textBean);
        }
        return addList;
    }


    /**
     * 跳转文章详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is one ahead of the data index, so row 1 opens element 0.
        int realPos = position - 1;
        if (mView.getList() != null) {
            QuanShangCellBean bean = mView.getList().get(realPos);
            // Only reports with a positive id are marked read and opened.
            if (bean.getResult().getErId() > 0) {
                // Storing the id with an empty value is enough, since handleNetData only checks
                // that the key exists.
                SPCacheManager.INSTANCE.getContainer()
                        .add(ESPCache.RESEARCH_READ, String.valueOf(bean.getResult().getErId()), "");
                // Recoloring the title to H11 and refreshing just that row shows the read state at
                // once, matching the color handleNetData picks on the next load.
                bean.getList().get(0)
                        .setColor(ContextCompat.getColor(mContext, R.color.color_H11));
                mView.refreshCell(realPos);
                ARouter.getInstance().build("/quanshang/research/abstract/webview")
                        .withString("framework_uid", String.valueOf(bean.getResult().getErId()))
                        .navigation();
            }

        }
    }

    @Override
    public void onErrorResponse(String operationType, String errorKey, String requestId, Throwable e) {
        mView.hideLoading();
        onFail(e);
    }

    /**
     * Maps the six server report type codes to localized labels; any other code falls back to the
     * no_data string set before the switch.
     */
    private String formatReportType(String reportType) {
        String formatStr = mContext.getString(R.string.no_data);
        switch (reportType) {
            case "INDUSTRY":    //行业研究
                formatStr = mContext.getString(R.string.hangye);
                break;

            case "MACRO":    //宏观研究
                formatStr = mContext.getString(R.string.tab_title_marco);
                break;

            case "COMPANY":    //公司研究
                formatStr = mContext.getString(R.string.tab_title_company);
                break;

            case "MORNING":    //券商晨会
                formatStr = mContext.getString(R.string.share_conference);
                break;

            case "OTHER":    //其他报告
                formatStr = mContext.getString(R.string.share_others);
                break;

            case "BOND":    //债券报告
                formatStr = mContext.getString(R.string.bond);
                break;

            default:
                break;
        }

        return formatStr;
    }
}
