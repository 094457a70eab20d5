/*
 * Base presenter for paged broker report lists. It turns DataDetailService search results into
 * QuanShangCellBean rows and handles row clicks. Subclasses issue the request with this presenter
 * as callback. networkFinished then builds six text columns per result and passes them to the
 * paging helper onSuccess. onErrorResponse and a missing result list go to onFail. A click sends
 * logged-out users to login; otherwise it opens the PDF when the report has a URL, or the abstract
 * page when its id is positive, and marks PDF reports as read.
 */
package com.calnetor.irr.gongyong.modules.quanshang.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.quanshang.IResearchQuanShangContract;
import com.calnetor.irr.gongyong.modules.quanshang.model.QuanShangCellBean;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuanShangResenter extends BasePagePresenter<QuanShangCellBean> implements NetCallBack, AdapterView.OnItemClickListener {

    /**
     * networkFinished reads the response from this object, so a subclass that replaces it must
     * pass the replacement to its request.
     */
    protected DataDetailService mModel;
    protected IResearchQuanShangContract.IBaseView mView;

    public BaseQuanShangResenter(Context context , IResearchQuanShangContract.IBaseView view) {
        super(context,view);
        mView = view;
        mModel = new DataDetailService();
        // Registers this presenter as the list's click listener, so every row tap reaches
        // onItemClick.
        mView.setOnItemClickListener(this);
    }

    public BaseQuanShangResenter(Context context , IResearchQuanShangContract.IBaseView view, int pageSize) {
        super(context , view, pageSize);
        mView = view;
        mModel = new DataDetailService();
        mView.setOnItemClickListener(this);
    }


    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int errorCode, String errorMessage) {
        mView.hideLoading();
        // A negative code returns after hiding loading without calling onFail, leaving the list
        // and page state as they were.
        if (errorCode < 0) {
            return;
        }

        // A missing detail also returns silently, while a null result list goes to onFail below.
        if (mModel.getSearchResultDetail() == null) {
            return;
        }

        List<SearchResultDetailProto.ExternalReportSearchResult> results = mModel.getSearchResultDetail().getExternalReportSearchResultList();
        if (results == null) {
            onFail();
            return;
        }

        List<QuanShangCellBean> stringBeanses = new ArrayList<>();

        for (SearchResultDetailProto.ExternalReportSearchResult result : results) {
            QuanShangCellBean beans = new QuanShangCellBean(result);
            List<StringBean> stringBeanList = new ArrayList<>();

            // Read state is kept in the RESEARCH_READ cache keyed by report id, and it picks the
            // title color: H11 if read, H9 if not.
            boolean hasRead = SPCacheManager.INSTANCE.getContainer()
                    .containsKey(ESPCache.RESEARCH_READ, String.valueOf(result.getErId()));
            //0:标题 1:发布时间 2:机构 3:页数 4:评级 5:类型
            stringBeanList.add(new StringBean(result.getTitle()).setColor(ContextCompat.getColor(mContext, hasRead ? R.color.color_H11 : R.color.color_H9)));
            // The publish time is shown relative to today.
            stringBeanList.add(new StringBean(GlobalUtil.getDayFromTodayString(result.getPublishTimeStm(), false)));
            stringBeanList.add(new StringBean(result.getOrgName()));
            // Page count followed by the page unit string, e.g. 12 plus the study_page text.
            stringBeanList.add(new StringBean(result.getPageCount() + mContext.getString(R.string.study_page)));
            // An empty rating shows the no_data text, so each branch adds exactly one bean and
            // every row keeps all six column indices.
            if (!TextUtils.isEmpty(result.getRatingContent())) {
                stringBeanList.add(new StringBean(result.getRatingContent()));
            } else {
                stringBeanList.add(new StringBean(mContext.getString(R.string.no_data)));
            }

            stringBeanList.add(new StringBean( formatReportType(result.getReportType())));

            beans.setList(stringBeanList);
            stringBeanses.add(beans);
        }

        // Passes the current list, the new rows and the total result count to onSuccess, and shows
        // the list it returns.
        mView.setList(onSuccess(mView.getList(), stringBeanses, mModel.getSearchResultDetail().getExternalReportSearchCount()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Click positions are shifted down by one before indexing, so position 1 maps to the first
        // bean.
        int i = position - 1;
        if (mView.getList() == null) return;
        QuanShangCellBean bean = mView.getList().get(i);
        String url = bean.getResult().getS3Url();

        // The login check comes first, so logged-out users go to login whatever the report holds.
        if (!CurrentUser.getInstance().isLogin()) {
            BaseApp.getInstance().login(mContext, LoginReason.COMMENT.toString());
        } else if (!GlobalUtil.checkStringEmpty(bean.getResult().getS3Url())) {

            // Marks the report read before navigating, recolors title column 0 to the read color,
            // and refreshes only that cell.
            SPCacheManager.INSTANCE.getContainer()
                    .add(ESPCache.RESEARCH_READ, String.valueOf(bean.getResult().getErId()) , "");
            bean.getList().get(0).setColor(ContextCompat.getColor(mContext, R.color.color_H11));
            mView.refreshCell(i);
            ARouter.getInstance().build("/research/quanshang/pdf")
                    .withString("READ_PDF_DOWNLOAD_URL_KEY", url)
                    .withString("BUNDLE_TITLE_KEY", BaseApp.getInstance().getString(R.string.broker_report))
                    .withInt("quanshang_report_id", bean.getResult().getErId())
                    .navigation();
        } else if (bean.getResult().getErId() > 0) {
            // With no URL, a positive id opens the abstract web page, started with the new-task
            // flag.
            ARouter.getInstance().build("/quanshang/research/abstract/webview")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("framework_uid", String.valueOf(bean.getResult().getErId()))
                    .navigation();

        } else {
            // With neither a URL nor a positive id, only an error toast is shown.
            DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                    R.string.data_fetch_error, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onErrorResponse(String operationType, String errorCode, String msg, Throwable throwable) {
        mView.hideLoading();
        onFail();
    }

    /**
     * Maps a server report type to a display label; unknown types keep the no_data text.
     */
    private String formatReportType(String type) {
        String formatStr = mContext.getString(R.string.no_data);
        switch (type) {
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
}
