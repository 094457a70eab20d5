/*
 * Turns pages of broker reports into list rows for a paged list view. A subclass sends the page
 * request, subscribes the observer from createNewObserver, and the observer turns each report into
 * a row of five text pieces: title, organization, first author, rating and publish day. It then
 * hands the rows and the total count to BasePagePresenter.onSuccess. The organization and author
 * pieces open their own detail screens when tapped, and a tap on the row opens the report and
 * records it in the read cache, which the next row build uses to colour the title.
 */
package com.calnetor.irr.gongyong.modules.report.relative;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextBean;
import com.calnetor.irr.gongyong.modules.report.common.StringClickBean;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.recommend.ResReportRecommendModel;
import com.calnetor.irr.gongyong.modules.report.report.ResReportNetBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged broker report list. Subclasses send the page request in startRequest and subscribe
 * createNewObserver() to it; each report becomes a row of title, organization, first author,
 * rating and publish day, and a tap on a row opens the report.
 */
public abstract class ReportListPresenter extends BasePagePresenter<MultiTextBean> {

    /**
     * The same view passed to the base class, kept with its page type so the observer can read and
     * set the list.
     */
    protected IStringBeanListContract.IStringBeanPageView<MultiTextBean> mPageView;
    protected ResReportRecommendModel mNetModel;

    public ReportListPresenter(Context context, IStringBeanListContract.IStringBeanPageView<MultiTextBean> pageView,
                               LifecycleTransformer lifecycleTransformer) {
        super(context, pageView, lifecycleTransformer);
        mPageView = pageView;
        // One model per presenter, reused for every page request.
        mNetModel = new ResReportRecommendModel(ResReportApiService.class);
    }

    @Override
    public void start() {
        // Starting loads from the first page through the base class's refresh.
        onRefresh();
    }

    @Override
    public void onDestroy() {
    }

    /** Hands one page's reply to the list: rows and total count, or the failure. */
    protected DisposableObserver<ResReportNetBean> createNewObserver() {
        // A fresh observer per request, as a DisposableObserver is meant to be subscribed once.
        return new DisposableObserver<ResReportNetBean>() {
            @Override
            public void onNext(ResReportNetBean bean) {
                mPageView.hideLoading();
                // A missing reply or a missing result detail is treated as a failed page.
                ResReportNetBean.SearchResultDetailBean detail = bean == null ? null : bean.getSearchResultDetail();
                if (detail == null) {
                    onFail();
                    return;
                }
                // The current list, the new rows and the server's total count go to onSuccess;
                // what it returns becomes the list shown.
                mPageView.setList(onSuccess(mPageView.getList(), toRows(detail.getExternalReportSearchResult()),
                        detail.getExternalReportSearchCount()));
            }

            @Override
            public void onError(Throwable e) {
                mPageView.hideLoading();
                onFail(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private List<MultiTextBean> toRows(List<ResReportNetBean.SearchResultDetailBean.ExternalReportBean> reports) {
        List<MultiTextBean> rows = new ArrayList<>();
        // A reply without a report list yields an empty page of rows.
        if (reports == null) {
            return rows;
        }
        // The colours are looked up once per page, not once per row.
        int titleColor = ConstantUtils.getColor(R.color.color_H9);
        int readColor = ConstantUtils.getColor(R.color.color_H11);
        int linkColor = ConstantUtils.getColor(R.color.color_B1);
        int textColor = ConstantUtils.getColor(R.color.color_H5);
        for (ResReportNetBean.SearchResultDetailBean.ExternalReportBean report : reports) {
            // A report counts as read when its erId is a key in the read cache, which
            // onCellClicked fills.
            boolean read = SPCacheManager.INSTANCE.getContainer().containsKey(ESPCache.RESEARCH_READ, String.valueOf(report.getErId()));
            List<StringBean> contents = new ArrayList<>();
            contents.add(new StringBean(plain(report.getTitle()), read ? readColor : titleColor));
            // Stripped once and kept final so the tap listener can use it.
            final String orgName = plain(report.getOrgName());
            contents.add(new StringClickBean(orgName, linkColor, new OnItemClickListener<StringBean>() {
                @Override
                public void onItemClicked(View v, StringBean obj, int position) {
                    ARouter.getInstance().build("/research/institution/detail").withString("insName", orgName).navigation();
                }
            }));
            // Only the first author is shown and linked; the rest are left out of the row.
            if (report.getAuthorList() != null && !report.getAuthorList().isEmpty()) {
                final ResReportNetBean.SearchResultDetailBean.ExternalReportBean.AuthorListBean author = report.getAuthorList().get(0);
                contents.add(new StringClickBean(plain(author.getAuthorName()), linkColor, new OnItemClickListener<StringBean>() {
                    @Override
                    public void onItemClicked(View v, StringBean obj, int position) {
                        ARouter.getInstance().build("/contact/analyst/detail")
                                .withString("bundleAuthorName", plain(author.getAuthorName()))
                                .withString("bundleAuthorId", String.valueOf(author.getAid()))
                                .navigation();
                    }
                }));
            } else {
                // Without authors the piece is plain no-data text and cannot be tapped.
                contents.add(new StringBean(mContext.getString(R.string.no_data), textColor));
            }
            contents.add(new StringBean(TextUtils.isEmpty(report.getRatingContent())
                    ? mContext.getString(R.string.no_data) : report.getRatingContent(), textColor));
            // The publish timestamp is shown as a day relative to today, as GlobalUtil formats it.
            contents.add(new StringBean(GlobalUtil.getDayFromTodayString(report.getPublishTimeStm(), false), textColor));
            MultiTextBean row = new MultiTextBean();
            row.setContentList(contents);
            // Kept so onCellClicked can get the report's erId back from the row.
            row.setOriginalBean(report);
            rows.add(row);
        }
        return rows;
    }

    /** Opens the tapped report and marks it read. */
    @Override
    public void onCellClicked(MultiTextBean bean) {
        // Rows not built from a report are ignored.
        if (!(bean.getOriginalBean() instanceof ResReportNetBean.SearchResultDetailBean.ExternalReportBean)) {
            return;
        }
        String erId = String.valueOf(((ResReportNetBean.SearchResultDetailBean.ExternalReportBean) bean.getOriginalBean()).getErId());
        // Marked read before navigating; rows already on screen keep their colour until they are
        // built again.
        SPCacheManager.INSTANCE.getContainer().add(ESPCache.RESEARCH_READ, erId, "");
        ARouter.getInstance().build("/quanshang/research/abstract/webview").withString("framework_uid", erId).navigation();
    }

    private static String plain(String text) {
        // Removes the <em> and </em> highlight tags, so "<em>Bank</em> Research" becomes "Bank
        // Research"; null becomes "".
        return text == null ? "" : text.replaceAll("</?em>", "");
    }
}
