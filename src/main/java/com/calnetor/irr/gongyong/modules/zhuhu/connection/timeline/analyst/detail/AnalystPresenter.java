/*
 * Holds the analyst bean that the activity supplies and toggles its follow state over the network.
 * onFollow sends logged-out users to the mobile input route. Otherwise, once a bean is set, it
 * picks unfollow or follow from the bean's follow flag. Each request is composed with the
 * activity's lifecycle transformer and RxJavaUtils.observableIoToMain. A positive response code
 * then triggers a contact refresh, and that refresh's callback finally updates the bean's flag and
 * the view's button.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail;

import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystApiService;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystNetModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.common_cloud.webmail.bean.BaseNetBean;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2.AnalystNewBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

public class AnalystPresenter implements IAnalystContract.IPresenter {
    private final IAnalystContract.IView mView;
    private final AnalystNetModel mNetModel;
    private AnalystNewBean authorInfo;
    private final String mId;
    /**
     * Raw transformer shared by every request. getLifecycleProvider hands it out typed for
     * compose.
     */
    private final LifecycleTransformer mLifecycleTransformer;

    AnalystPresenter(IAnalystContract.IView view, String id, LifecycleTransformer lifecycleTransformer) {
        mId = id;
        mView = view;
        mLifecycleTransformer = lifecycleTransformer;
        mNetModel = new AnalystNetModel(AnalystApiService.class);
    }

    @Override
    public void start() {
    }

    @Override
    public void onFollow() {
        if (!User.INSTANCE.isLogin()) {
            // A logged-out click only navigates to this route, and no request is sent.
            ARouter.getInstance().build("/dycloud/mobile/input").navigation();
        } else {
            // Clicks made before refreshNewUserInfo has supplied a bean are dropped silently.
            if (authorInfo != null) {
                if (checkIsFollow()) {
                    unFollow();
                } else {
                    follow();
                }
            }
        }
    }

    @Override
    public boolean checkIsFollow() {
        // Treats a missing bean as not followed.
        return authorInfo != null && authorInfo.getFollow();
    }

    @Override
    public AnalystNewBean getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AnalystNewBean info) {
        this.authorInfo = info;
    }

    private void follow() {
        if (authorInfo != null) {
            // Sends the constructor id together with the name and organization taken from the
            // current bean.
            mNetModel.sendAddAttention(mId, authorInfo.getAuthorName(), authorInfo.getOrganization())
                    .compose(this.getLifecycleProvider())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new DisposableObserver<BaseNetBean>() {
                        @Override
                        public void onNext(BaseNetBean bean) {
                            // Only a non-null bean with code above zero counts as success. Any
                            // other result changes nothing and shows no message.
                            if (bean != null && bean.getCode() > 0) {
                                ContactManager.INSTANCE.requestContactAfterOperate("7",
                                        new CallBackListener() {
                                            @Override
                                            public void callbackMethod(Object obj) {
                                                // The follow path needs a non-null result that is
                                                // not the string "no". The unfollow path below
                                                // accepts any non-null result.
                                                if (obj != null && !"no".equals(obj)) {
                                                    // The flag flips only after the contact refresh
                                                    // confirms, so checkIsFollow reflects confirmed
                                                    // state for the next click.
                                                    authorInfo.setFollow(true);
                                                    mView.updateAttentionBtn(true);
                                                    mView.showMessage("");
                                                }
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request leaves the flag and the button unchanged and only
                            // shows a toast.
                            ToastUtils.showShortToastSafe(Utils.getContext(), R.string.operate_failed);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void unFollow() {
        // Unfollow needs only the id, so it does not check authorInfo itself. onFollow has already
        // required a bean before calling it.
        mNetModel.sendDeleteAttention(mId)
                .compose(this.getLifecycleProvider())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new DisposableObserver<BaseNetBean>() {
                    @Override
                    public void onNext(BaseNetBean bean) {
                        if (bean != null && bean.getCode() > 0) {
                            ContactManager.INSTANCE.requestContactAfterOperate("7",
                                    new CallBackListener() {
                                        @Override
                                        public void callbackMethod(Object obj) {
                                            if (obj != null) {
                                                // No success toast on this path; only the button
                                                // flips back.
                                                authorInfo.setFollow(false);
                                                mView.updateAttentionBtn(false);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToastSafe(Utils.getContext(), R.string.operate_failed);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unchecked generic view of the raw transformer, so compose accepts it for the BaseNetBean
     * stream.
     */
    private <T> LifecycleTransformer<T> getLifecycleProvider() {
        return mLifecycleTransformer;
    }
}
