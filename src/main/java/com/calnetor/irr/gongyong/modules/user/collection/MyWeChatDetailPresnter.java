/*
 * Fetches one saved article's details and hands its URL to the detail view, or shows a failure.
 * The request starts in the constructor, and only for a non-empty id, so creating the presenter is
 * enough to start loading. An empty id leaves the view untouched.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

class MyWeChatDetailPresnter implements IContact.IWeChatDetailPresenter, NetCallBack {
    private final IContact.IWeChatDetailView mView;
    private final IContact.IModel mIModel;
    private final Context mContext;

    MyWeChatDetailPresnter(Context context, IContact.IWeChatDetailView view, String wechatId) {
        mContext = context;
        mView = view;
        mIModel = new MyCollectionModel();

        if (!TextUtils.isEmpty(wechatId)) {
            mView.showLoading("");
            mIModel.getWechatDetailInfo(this, mContext instanceof LifecycleProvider ? (LifecycleProvider)mContext : null, wechatId);
        }
    }

    @Override
    public void networkFinished(String methodName, BaseBusinessProcess business, int http_code, String error) {

        // Success needs a non-negative code and the content method name, and any other reply shows
        // a failure. A reply whose item has no URL hides loading before failing. On success
        // loading stays on until the page's own callbacks clear it.
        if (http_code >= 0 && methodName.equals("/share/wechat/content/{wechatId}")) {
            if (mIModel.getInformationItem() != null && !TextUtils.isEmpty(mIModel.getInformationItem().getUrl())) {
                mView.setUrlStr(mIModel.getInformationItem().getUrl());
            } else {
                mView.hideLoading();
                mView.onNetFail(null);
            }
        } else {
            mView.onNetFail(null);
        }
    }

    @Override
    public void onErrorResponse(String tag, String methodName, String requestId, Throwable throwable) {
        mView.hideLoading();
        mView.onNetFail(throwable);
    }

}
