/*
 * Runs a paged list of part-event rows for one ticker and name, where each row is an array of Info
 * cells. start shows loading, requests the current page through PartEventModel and registers row
 * clicks. networkFinished and onErrorResponse pass the outcome to the BasePagePresenter paging
 * helpers. A click on a row whose fifth cell holds a non-empty id opens the information detail
 * screen for that id as an announcement, marked as coming from search.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.partevent;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.baseapp.utils.StringUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

class PartEventDetailPresenter extends BasePagePresenter<BaseTitleListViewHoldBean.Info[]> implements
        IContact.IPartEventListPresenter, NetCallBack, AdapterView.OnItemClickListener {

    private final IContact.IPartEventListView mListView;
    private final IContact.IModel mModel;
    /**
     * Both values are passed unchanged to every page request.
     */
    private final String mTicker;
    private final String mName;

    PartEventDetailPresenter(Context context, IContact.IPartEventListView view, String ticker, String name) {
        super(context, view);

        mListView = view;
        mModel = new PartEventModel(mContext);
        mTicker = ticker;
        mName = name;
    }

    @Override
    protected void startRequest(int pageNum, int pageSize) {
        mModel.sendProductInfoRequest(this, mTicker, mName, pageNum, pageSize);
    }

    @Override
    public void start() {
        mListView.showLoading("");
        startRequest(getCurPage(), getPageSize());

        mListView.setOnItemClickListener(this);
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess model, int requestCode, String requestTag) {
        // Loading is hidden before the result is handled, whether the request code shows success
        // or failure.
        mListView.hideLoading();

        if (requestCode >= 0) {
            // A non-negative code is success: the view's current list, the model's new rows and
            // the total count go to onSuccess, and its result becomes the view's list.
            List<BaseTitleListViewHoldBean.Info[]> list = onSuccess(mListView.getList(), mModel.getPartSellDetailList(), mModel.getTotalCount());
            mListView.setList(list);
        } else {
            onFail(null);
        }
    }

    @Override
    public void onErrorResponse(String url, String requestTag, String error, Throwable e) {
        onFail(e);
    }

    @Override
    public void onCellClicked(BaseTitleListViewHoldBean.Info[] bean) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position > 0) {
            // The row comes from the view's list, not the model, at position-1 because position 0
            // is a header.
            BaseTitleListViewHoldBean.Info[] info = (BaseTitleListViewHoldBean.Info[]) mListView.getList().get(position - 1);
            // Index 4 carries the announcement id. Rows with four or fewer cells, or an empty id,
            // do nothing on click; this is the same test DetailViewHold uses to show its
            // go-original button.
            if (info.length > 4 && !GlobalUtil.checkStringEmpty(info[4].getContent())) {
                InformationBean informationBean = new InformationBean();
                informationBean.infoId = StringUtil.checkString(info[4].getContent());
                informationBean.infoType = 1;
                ARouter.getInstance().build("/information/detail")
                        .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                        .withParcelable("bundle_information_bean", informationBean)
                        .withSerializable("bundle_inquiry_form_type", EFromType.SEARCH)
                        .navigation();
            }
        }
        // Tracking runs on every click, whether or not navigation happened.
        ViewClickHookAop.trackListView(adapterView, view, position);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    @Override
    public void onDestroy() {

    }
}
