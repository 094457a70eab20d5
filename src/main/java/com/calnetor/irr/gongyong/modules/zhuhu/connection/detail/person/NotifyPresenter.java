/*
 * A presenter variant that adds an analyst check when the contact's type resolves to QUAN_SHANG;
 * every other type gets the base presenter's start. For such a contact, it fills the header and
 * detail list, then looks the contact up in ContactManager by cid and type. A known analyst falls
 * back to the base flow. For an unknown one, it either fetches analyst info and runs start again,
 * or, once that info is held, puts an add action in the title bar.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.detail.person;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.AnalystBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class NotifyPresenter extends Presenter {

    NotifyPresenter(Context context, IContract.IView view,
                    ContactBean bean, AnalystBean analystBean){

        super(context, view, bean, analystBean);
    }

    @Override
    public void start() {
        // When mBean is null, nothing happens here at all, and the base start is not run either.
        if (mBean == null || EPersonType.getEPersonType(mBean.getUserType()) == EPersonType.QUAN_SHANG){
            if (mBean != null){
                setHead();
                setDetailList();
                // The type is passed as the decimal string of getUserType, for example 3 becomes
                // "3".
                AnalystBean analyst = ContactManager.INSTANCE.getAnalyst(mBean.getCid(),
                        String.valueOf(mBean.getUserType()));
                if (analyst == null){
                    if (mAnalystBean == null){
                        // The result is kept only when the view is ready and it is an AnalystBean;
                        // start then runs again, so the header and detail list are set a second
                        // time before the add action appears. Any other result ends the flow.
                        ContactManager.INSTANCE.getAnalystInfo(mBean.getCid(), result -> {
                            if (mView.isReady() && result instanceof AnalystBean){
                                mAnalystBean = (AnalystBean) result;
                                start();
                            }
                        });
                    } else {
                        mView.setRightTitleText(getString(R.string.jia_ru_ren_mai), v -> {
                            if (mBean != null && !TextUtils.isEmpty(mBean.getCid())){
                                mView.showLoading();
                                // One argument is passed as an empty string. On callback, the
                                // screen finishes and a success toast is shown, but only while the
                                // view is still ready.
                                ContactManager.INSTANCE.attentToAAnalyst(mBean.getCid(), mAnalystBean.getAuthorName(),
                                        mAnalystBean.getOrganization(), mAnalystBean.getPosition(),
                                        mAnalystBean.getTelephone(), "", mAnalystBean.getEducation(),
                                        new CallBackListener() {
                                            @Override
                                            public void callbackMethod(Object o) {
                                                if (mView.isReady()){
                                                    mView.finish();
                                                    ToastUtils.showShortToastSafe(mContext, mContext.getString(R.string.add_succeed));
                                                }
                                            }
                                        });
                            }
                            ViewClickHookAop.trackViewOnClick(v);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }

                } else {
                    super.start();
                }
            }
        }else {
            super.start();
        }
    }
}
