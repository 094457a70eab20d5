/*
 * Runs a paged search list for one name. start sets the four column headers and the page title and
 * registers itself as the row click listener. It then asks ExecutiveModel for the current page.
 * The model answers through networkFinished or onErrorResponse, which pass the outcome to the
 * BasePagePresenter paging helpers and hide the loading indicator. A click on a data row opens a
 * detail screen with that row's bytes from the model, and every click is reported to two analytics
 * trackers.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.executiveList;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.executiveblock.ExecutiveModel;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.executiveblock.ExecutivePresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.newbean.StringTagClickBeans;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ExecutiveListPresenter extends BasePagePresenter<StringTagClickBeans>
        implements Icontract.IExecutiveListPresenter, NetCallBack, AdapterView.OnItemClickListener {

    private final Icontract.IExecutiveListView mView;
    private String mName;
    private final ExecutivePresenter.IModel mModel;

    /**
     * Package-private; a null name is accepted and replaced later, when the first page is
     * requested.
     */
    ExecutiveListPresenter(Context context, Icontract.IExecutiveListView view, String name) {
        super(context, view);

        mView = view;
        mModel = new ExecutiveModel(mContext);
        mName = name;
    }

    @Override
    protected void startRequest(int pageNum, int pageSize) {
        // Normalised here so that every page request sends a non-null name; the first query
        // argument is always an empty string.
        if (mName == null) {
            mName = "";
        }
        mModel.sendProductInfoRequest( this, "", mName, pageNum, pageSize);
    }

    @Override
    public void start() {
        mView.setTitle(Utils.getContext().getString(R.string.belong_company),
                Utils.getContext().getString(R.string.sex),
                Utils.getContext().getString(R.string.birthday_person),
                Utils.getContext().getString(R.string.education));
        mView.setTitleStr("包含\""+mName+"\"的上市公司");
        mView.setOnItemClickListener(this);
        // The request is sent before showLoading; both completion callbacks call hideLoading.
        startRequest(getCurPage(), getPageSize());
        mView.showLoading();
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess model, int requestCode, String requestTag) {
        // A non-negative request code counts as success. The view's current list, the model's
        // latest items and its total count go to onSuccess, and the list it returns replaces the
        // view's list. A negative code is treated as a failure with no throwable.
        if (requestCode >= 0) {
            List<StringTagClickBeans> list = onSuccess(mView.getList(), mModel.getInfoList(), mModel.getTotalCount());
            mView.setList(list);
        } else {
            onFail(null);
        }
        mView.hideLoading();
    }

    @Override
    public void onErrorResponse(String url, String requestTag, String error, Throwable e) {
        onFail(e);
        mView.hideLoading();
    }

    @Override
    public void onCellClicked(StringTagClickBeans bean) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // Position 0 is skipped and the model is read at position-1, so the list has a header at
        // index 0; a click on position 3 sends model item 2.
        if (position > 0) {
            ARouter.getInstance()
                    .build("/search/executive/person/info/detail")
                    .withByteArray("bundle_info_type", mModel.getProductItemBytes(position-1))
                    .navigation();
        }
        // Tracking runs on every click, including clicks on the header.
        ViewClickHookAop.trackListView(adapterView, view, position);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    @Override
    public void onDestroy() {

    }
}
