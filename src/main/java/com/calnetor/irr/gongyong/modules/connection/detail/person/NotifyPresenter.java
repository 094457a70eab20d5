/*
 * Variant of Presenter that changes how start draws an analyst-type contact
 * (EPersonType.QUAN_SHANG) for which ContactManager.getAnalyst finds no entry. Instead of the base
 * follow buttons, it offers one title action that adds the analyst and closes the screen. Any
 * other contact type, and an analyst the lookup does find, goes to Presenter.start. Analyst
 * details are fetched on demand, and start runs again once they arrive.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.AnalystBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

class NotifyPresenter extends Presenter {
    NotifyPresenter(Context context, IContract.IView view, ContactBean bean, AnalystBean analystBean) {
        super(context, view, bean, analystBean);
    }

    @Override
    public void start() {
        // With a null mBean this branch is taken, and the inner check then leaves the screen
        // untouched.
        if (mBean == null || EPersonType.getEPersonType(mBean.getUserType()) == EPersonType.QUAN_SHANG) {
            if (mBean != null){
                setHead();
                setDetailList();
                    // A non-null lookup result sends control to the base start, which draws the
                    // follow buttons instead.
                    ContactBean bean = ContactManager.INSTANCE.getAnalyst(mBean.getCid(), String.valueOf(mBean.getUserType()));
                    if (bean == null){
                        if (mAnalystBean == null){
                            // On the first pass there is no analyst data, so it is fetched here.
                            // The callback stores it and reruns start, which then reaches the else
                            // branch below, so the fetch happens once. A result that arrives after
                            // the view is gone, or that is not an AnalystBean, is dropped.
                            ContactManager.INSTANCE.getAnalystInfo(mBean.getCid(), new CallBackListener() {
                                @Override
                                public void callbackMethod(Object o) {
                                    if (mView.isReady() && o instanceof AnalystBean) {
                                        mAnalystBean = (AnalystBean) o;
                                        start();
                                    }
                                }
                            });
                        }else {
                            mView.setRightTitleText(getString(R.string.jia_ru_ren_mai), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mBean != null && !TextUtils.isEmpty(mBean.getCid())){
                                        mView.showLoading();
                                        // Adds the analyst using fields from mAnalystBean rather
                                        // than mBean. On success the screen is finished and a
                                        // toast is shown, with no result code set.
                                        ContactManager.INSTANCE.attentToAAnalyst(mBean.getCid(),
                                                mAnalystBean.getAuthorName(),
                                                mAnalystBean.getOrganization(),
                                                mAnalystBean.getPosition(),
                                                mAnalystBean.getTelephone(),
                                                "" ,
                                                mAnalystBean.getEducation(), new CallBackListener() {
                                                    @Override
                                                    public void callbackMethod(Object o) {
                                                        if (mView.isReady()) {
                                                            mView.finish();
                                                            DYToast.makeText(mContext,mContext.getString(R.string.add_succeed),Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                        }
                    }else {
                        super.start();
                    }
            }
        }else {
            super.start();
        }
    }
}
