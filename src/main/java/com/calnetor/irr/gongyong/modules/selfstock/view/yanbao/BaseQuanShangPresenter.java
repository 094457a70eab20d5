/*
 * Turns paged research-report search results into list cells and handles taps on those cells. A
 * request callback delivers results through `networkFinished`, and `handleNetData` builds one
 * `QuanShangCellBean` per result. Each cell gets a list of coloured text pieces, some of which
 * open an institution or analyst page. Tapping a row records the report id in a "read" set kept in
 * `SPCacheManager` under `ESPCache.RESEARCH_READ`, recolours its title and opens the report
 * detail. `handleNetData` reads the same set, so a report tapped once has its title drawn in the
 * read colour whenever the list is rebuilt. Subclasses supply the request and, through
 * `getModuleId` and `getPageId`, turn on click tracking.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.yanbao;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto.AuthorInfoItem;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto.ExternalReportSearchResult;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.report.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.report.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.report.common.StringClickBean;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

abstract class BaseQuanShangPresenter extends BasePagePresenter<QuanShangCellBean> implements NetCallBack, AdapterView.OnItemClickListener {

    /**
     * Colours are resolved once per presenter. H11 marks a read title and H9 an unread one; B1 is
     * used for the report type and the clickable institution and author pieces; H5 is used for the
     * remaining secondary text.
     */
    private final int h9Color = ConstantUtils.getColor(R.color.color_H9);
    private final int h11Color = ConstantUtils.getColor(R.color.color_H11);
    private final int h5Color = ConstantUtils.getColor(R.color.color_H5);
    private final int b1Color = ConstantUtils.getColor(R.color.color_B1);
    protected DataDetailService mModel;
    protected IResearchQuanShangContract.IBaseView mView;

    /**
     * Registers this presenter as the view's item-click listener, so row taps arrive in
     * `onItemClick` below.
     */
    BaseQuanShangPresenter(Context context, IResearchQuanShangContract.IBaseView baseView, int pageSize) {
        super(context, baseView, pageSize);
        mView = baseView;
        mModel = new DataDetailService();
        mView.setOnItemClickListener(this);
    }

    /**
     * The default of -1 keeps the tracking calls in the institution and analyst click listeners
     * from running, since they need both ids to be zero or greater.
     */
    protected int getModuleId() {
        return -1;
    }

    protected int getPageId() {
        return -1;
    }

    /**
     * Loading is hidden before any check, so the spinner goes away even on the early return. A
     * negative error code or a missing detail returns without calling `onFail`, while a detail
     * with a null result list does call it. On success, the current list, the new beans and the
     * total count go to `onSuccess`, and its result is copied into a new list before being handed
     * to the view.
     */
    @Override
    public void networkFinished(String requestTag, BaseBusinessProcess process, int errorCode, String errorInfo) {
        mView.hideLoading();
        if (errorCode < 0 || mModel.getSearchResultDetail() == null) {
            return;
        }
        List<ExternalReportSearchResult> data = mModel.getSearchResultDetail().getExternalReportSearchResultList();
        if (data != null) {
            List<QuanShangCellBean> beans = handleNetData(data);
            List<QuanShangCellBean> list = new ArrayList<>();
            list.addAll(onSuccess(mView.getList(), beans, mModel.getSearchResultDetail().getExternalReportSearchCount()));
            mView.setList(list);
        } else {
            onFail(null);
        }
    }

    @Override
    public void onErrorResponse(String requestTag, String reqUrl, String cmpCode, Throwable t) {
        mView.hideLoading();
        onFail(t);
    }

    /**
     * Each cell's sub-list is built in a fixed order of seven pieces: title, type, institution,
     * author, page count, rating and publish time. `onItemClick` relies on the title being at
     * index 0. Null or empty input gives an empty list.
     */
    protected List<QuanShangCellBean> handleNetData(List<ExternalReportSearchResult> data) {
        List<QuanShangCellBean> beans = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (ExternalReportSearchResult result : data) {
                // A report counts as read when its `erId`, as a string, is a key in the shared
                // read set.
                boolean containsKey = SPCacheManager.INSTANCE.getContainer().containsKey(ESPCache.RESEARCH_READ, String.valueOf(result.getErId()));
                QuanShangCellBean bean = new QuanShangCellBean(result);
                List<StringBean> sublist = new ArrayList<>();
                bean.setList(sublist);
                sublist.add(new StringBean(result.getTitle(), containsKey ? h11Color : h9Color));
                sublist.add(new StringBean(formatReportType(result.getReportType()), b1Color));
                // Removes the `<em>` highlight tags that search results carry, so the shown text
                // and the value passed to the institution page and the tracking call are plain.
                final String orgName = result.getOrgName().replaceAll("<em>", "").replaceAll("</em>", "");
                sublist.add(new StringClickBean(orgName, b1Color, new OnItemClickListener<StringBean>() {
                            @Override public void onItemClicked(View v, StringBean stringBean, int pos) {
                                // 跳转证券机构
                                ARouter.getInstance().build("/research/institution/detail")
                                        .withString("insName", orgName)
                                        .navigation();
                                // Tracking only runs when the subclass gives non-negative module
                                // and page ids.
                                if (getModuleId() >= 0 && getPageId() >= 0) {
                                    Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                            .setModuleId(getModuleId())
                                            .setPageId(getPageId())
                                            .setName("证券机构点击")
                                            .setClickId(3L)
                                            .setInfo(orgName).build());
                                }
                            }
                        }
                ));

                // Only the first author is shown and linked, however many the report lists.
                List<AuthorInfoItem> list = result.getAuthorListList();
                if (list != null && !list.isEmpty()) {
                    AuthorInfoItem info = list.get(0);
                    final String authorName = info.getAuthorName().replaceAll("<em>", "").replaceAll("</em>", "");
                    final long authorId = info.getAid();
                    OnItemClickListener<StringBean> listener = new OnItemClickListener<StringBean>() {
                        @Override public void onItemClicked(View v, StringBean stringBean, int pos) {
                            // 跳转分析师
                            ARouter.getInstance().build("/contact/analyst/detail")
                                    .withString("authorName", authorName)
                                    .withString("authorId", String.valueOf(authorId))
                                    .navigation();
                            if (getModuleId() >= 0 && getPageId() >= 0) {
                                Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                        .setModuleId(getModuleId())
                                        .setPageId(getPageId())
                                        .setName("分析师点击")
                                        .setClickId(2L)
                                        .setInfo(authorName).build());
                            }
                        }
                    };
                    // A first author name of at most four characters on a report with several
                    // authors gets the `等` suffix. For example, a three-character name with two
                    // authors becomes that name plus `等`, while a single author, or a name longer
                    // than four characters, is shown unchanged.
                    if (authorName.length() <= 4 && list.size() != 1) {
                        sublist.add(new StringClickBean(String.format("%s等", authorName), b1Color, listener));
                    } else {
                        sublist.add(new StringClickBean(authorName, b1Color, listener));
                    }
                } else {
                    // With no authors the piece is plain, non-clickable "no data" text.
                    sublist.add(new StringBean(mContext.getString(R.string.no_data), h5Color));
                }
                sublist.add(new StringBean(String.format("%s页", result.getPageCount()), h5Color));

                // An empty or null rating falls back to the same "no data" text, so every cell
                // keeps its seven pieces.
                if (!TextUtils.isEmpty(result.getRatingContent())) {
                    sublist.add(new StringBean(result.getRatingContent(), h5Color));
                } else {
                    sublist.add(new StringBean(mContext.getString(R.string.no_data), h5Color));
                }

                sublist.add(new StringBean(GlobalUtil.getDayFromTodayString(result.getPublishTimeStm(), false), h5Color));

                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * Only rows whose report id is positive are marked read, recoloured and opened. The two
     * analytics hooks at the end run for every tap, even when the view's list is null.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //填报的View默认position从0开始，但这里的position由于有listview的头部，所以默认position从1开始
        int fixPos = position - 1;
        if (null != mView.getList()) {
            QuanShangCellBean quanShangCellBean = mView.getList().get(fixPos);
            if (quanShangCellBean.getResult().getErId() > 0) {
                // The stored value is empty; only the key matters, because `handleNetData` checks
                // it with `containsKey`.
                SPCacheManager.INSTANCE.getContainer().add(ESPCache.RESEARCH_READ, String.valueOf(quanShangCellBean.getResult().getErId()), "");
                // Colours index 0, the title piece, with the same H11 colour that `handleNetData`
                // uses for read reports. `refreshCell` then redraws just that row.
                quanShangCellBean.getList().get(0).setColor(ContextCompat.getColor(mContext, R.color.color_H11));
                mView.refreshCell(fixPos);
                // 跳转研报详情页
                ARouter.getInstance().build("/outreport/detail")
                        .withLong("id", quanShangCellBean.getResult().getErId())
                        .navigation();
            }
        }
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Maps the report type code to a localized label; for example, `INDUSTRY` gives
     * `R.string.hangye`. Any code not listed gets a fixed literal label.
     */
    private String formatReportType(final String reportType) {
        switch (reportType) {
            case "BOND":
                return mContext.getString(R.string.bond);
            case "INDUSTRY":
                return mContext.getString(R.string.hangye);
            case "MACRO":
                return mContext.getString(R.string.tab_title_marco);
            case "COMPANY":
                return mContext.getString(R.string.tab_title_company);
            case "MORNING":
                return mContext.getString(R.string.share_conference);
            case "OTHER":
                return mContext.getString(R.string.share_others);
            default:
                return "其他";
        }

    }
}
