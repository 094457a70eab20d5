/*
 * Drives the analyst detail page. start fetches the profile, caches it and pushes the name,
 * fortune flag, organization, WeChat id and follow state to the view. onFollow requires a login,
 * then toggles the follow: it asks ContactManager whether the analyst is already a followed
 * contact and sends either an unfollow or a follow request. After the server confirms, the contact
 * list is refreshed, and the button changes only when that refresh reports a result. Every request
 * is composed with the view's lifecycle transformer and switched to run on IO with results
 * delivered on the main thread.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail;

import android.widget.Toast;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.common_cloud.webmail.bean.BaseNetBean;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

/**
 * 类描述：分析师详情页presenter
 */

public class AnalystPresenter implements IAnalystContract.IPresenter {

    private IAnalystContract.IView mView;

    /**
     * Analyst id, used for the profile fetch, follow, unfollow and the local contact lookup.
     */
    private String mId;
    /**
     * Raw transformer from the view; it ends subscriptions when the host lifecycle ends.
     */
    private LifecycleTransformer mLifecycleTransformer;
    /**
     * Stays null until a profile fetch succeeds; follow() does nothing while it is null.
     */
    private AnalystNetBean.KMapExternalReportBasicInfoBean mAuthorInfo;
    private AnalystNetModel mNetModel;

    AnalystPresenter(IAnalystContract.IView view, String id, LifecycleTransformer lifecycleTransformer) {
        mId = id;
        mView = view;
        mLifecycleTransformer = lifecycleTransformer;
        mNetModel = new AnalystNetModel(AnalystApiService.class);
    }

    @Override
    public void start() {
        fetchAnalystInfo();
    }

    @Override
    public void onFollow() {
        if (!CurrentUser.getInstance().isLogin()) {
            // When the user is not logged in, the login flow starts and the toggle is abandoned,
            // so the user has to tap again after logging in.
            BaseApp.getInstance().login(BaseApp.getInstance().getApplicationContext(), LoginReason.COMMENT.toString());
            return;
        }

        boolean isFollow = checkIsFollow();
        if (isFollow) {
            unFollow();
        } else {
            follow();
        }
    }

    @Override
    public boolean checkIsFollow() {
        // Follow state is read only from local contacts: the analyst counts as followed only if
        // ContactManager returns a contact whose user type is 4.
        ContactBean contactBean = ContactManager.INSTANCE.getAnalyst(mId, "4");
        return contactBean != null && contactBean.getUserType() == 4;
    }

    @Override
    public AnalystNetBean.KMapExternalReportBasicInfoBean getAuthorInfo() {
        return mAuthorInfo;
    }

    private void fetchAnalystInfo() {
        mNetModel.getAnalystInfo(mId).compose(getLifecycleProvider()).compose(RxJavaUtils.<AnalystNetBean>observableIoToMain())
                .subscribeWith(new DisposableObserver<AnalystNetBean>() {
                    @Override
                    public void onNext(AnalystNetBean analystBean) {
                        // A code of 0 or more is accepted here, while follow and unfollow require
                        // a code above 0; code 0 counts as success for this fetch but as failure
                        // for those calls.
                        if (analystBean != null && analystBean.getCode() >= 0) {
                            mAuthorInfo = analystBean.getKMapExternalReportBasicInfo();
                            if (mAuthorInfo != null) {
                                mView.updateUserInfo(mAuthorInfo.getAuthorName(),
                                        mAuthorInfo.isIsNewFortune(), mAuthorInfo.getOrganization(),
                                        mAuthorInfo.getWechatID());
                                // The follow state is set only after the profile arrives, using
                                // the local contact list.
                                mView.updateAttentionBtn(checkIsFollow());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a fetch error the presenter only shows a toast; mAuthorInfo keeps its
                        // previous value.
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.operate_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void follow() {
        if (mAuthorInfo != null) {
            String id = mId;
            String name = mAuthorInfo.getAuthorName();
            String orgName = mAuthorInfo.getOrganization();
            // The request carries the name and organization taken from the cached profile, not
            // values from the view.
            mNetModel.sendAddAttention(id, name, orgName)
                    .compose(getLifecycleProvider())
                    .compose(RxJavaUtils.<BaseNetBean>observableIoToMain())
                    .subscribeWith(new DisposableObserver<BaseNetBean>() {
                        @Override
                        public void onNext(BaseNetBean netBean) {
                            if (netBean != null && netBean.getCode() > 0) {
                                // Refreshing contacts lets the next checkIsFollow see the new
                                // state; the button turns on only when the callback returns a
                                // non-null value other than "no".
                                ContactManager.INSTANCE.requestContactAfterOperate("7", new CallBackListener() {
                                    @Override
                                    public void callbackMethod(Object object) {
                                        if (object != null && !"no".equals(object)) {
                                            mView.updateAttentionBtn(true);
                                            // Only a follow calls showMessage, and it passes an
                                            // empty string; what is shown is left to the view.
                                            mView.showMessage("");
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.operate_failed, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void unFollow() {
        // Unfollow needs only mId, so it works even if the profile has not loaded.
        mNetModel.sendDeleteAttention(mId)
                .compose(getLifecycleProvider())
                .compose(RxJavaUtils.<BaseNetBean>observableIoToMain())
                .subscribeWith(new DisposableObserver<BaseNetBean>() {
                    @Override
                    public void onNext(BaseNetBean netBean) {
                        if (netBean != null && netBean.getCode() > 0) {
                            ContactManager.INSTANCE.requestContactAfterOperate("7", new CallBackListener() {
                                @Override
                                public void callbackMethod(Object object) {
                                    if (object != null && !"no".equals(object)) {
                                        // On unfollow only the button is updated; no message is
                                        // shown.
                                        mView.updateAttentionBtn(false);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.operate_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The unchecked generic return lets one stored transformer be used for both the AnalystNetBean
     * and BaseNetBean streams.
     */
    private <T> LifecycleTransformer<T> getLifecycleProvider() {
        return mLifecycleTransformer;
    }
}
