/*
 * Loads one page of items from a network model, converts each raw entry into a display bean, and
 * hands the result to a paged list view. start shows the loading indicator and asks for the
 * current page. startRequest builds the stream, applies two transformers and subscribes. Only the
 * latest subscription is kept in mDisposableObserver, and onDestroy disposes it.
 */
package com.calnetor.irr.gongyong.modules.vsaid;

import android.content.Context;

import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class VSaidPresenter extends BasePagePresenter<VSaidBean> {

    /**
     * Kept as its own field so the callback can read the view's current list and replace it.
     */
    private final IStringBeanListContract.IStringBeanPageView<VSaidBean> mView;
    private final VSaidNetModel mNetModel;

    /**
     * Overwritten on every startRequest call, so only the most recent request can be disposed in
     * onDestroy.
     */
    private DisposableObserver<BaseRrpBean<BigVSaidBean>> mDisposableObserver;


    VSaidPresenter(Context context, IStringBeanListContract.IStringBeanPageView<VSaidBean> view,
                   LifecycleTransformer transformer) {
        super(context, view, transformer);
        mView = view;
        mNetModel = new VSaidNetModel(VSaidApiService.class);
    }

    @Override
    public void start() {
        mView.showLoading();
        // Page and page size come from the base class, so the first load uses whatever page it
        // currently tracks.
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // The RxJavaUtils transformer is applied first, then the RxLifecycle transformer, which
        // completes the stream once the bound lifecycle reaches its end event.
        mDisposableObserver = mNetModel.getVSaidInfoList(page, pageSize)
                .compose(RxJavaUtils.<BaseRrpBean<BigVSaidBean>>observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<BaseRrpBean<BigVSaidBean>>() {
                    @Override
                    public void onNext(BaseRrpBean<BigVSaidBean> infoListRrpBean) {
                        // A positive code counts as success. A null response, or a code of zero or
                        // below, goes to this observer's own onError, which only hides the loading
                        // indicator.
                        if (null != infoListRrpBean && infoListRrpBean.getCode() > 0) {
                            BigVSaidBean resultBean = infoListRrpBean.getData();
                            if (null != resultBean) {
                                List<BigVSaidBean.InfoBean> infoBeans = resultBean.getList();
                                List<VSaidBean> vSaidBeans = new ArrayList<>();
                                // A null or empty list still reaches the view update below, as an
                                // empty batch together with the reported total.
                                if (infoBeans != null && !infoBeans.isEmpty()) {
                                    VSaidBean vSaidBean;
                                    for (BigVSaidBean.InfoBean infoBean : infoBeans) {
                                        vSaidBean = new VSaidBean();
                                        vSaidBean.setAuthorName(infoBean.getAuthor());
                                        vSaidBean.setImageUrl(infoBean.getImageUrl());
                                        vSaidBean.setNewsContent(infoBean.getTitle());
                                        vSaidBean.setNewsId(infoBean.getNewsId());
                                        vSaidBean.setSiteName(infoBean.getSiteName());
                                        vSaidBean.setInfoUrl(infoBean.getInfoUrl());
                                        // A missing lock flag is stored as false, so the display
                                        // bean never carries null.
                                        Boolean copyrightLock = infoBean.getCopyrightLock();
                                        if (null != copyrightLock) {
                                            vSaidBean.setCopyrightLock(copyrightLock);
                                        }else {
                                            vSaidBean.setCopyrightLock(false);
                                        }
                                        // A present publish time is formatted relative to today by
                                        // GlobalUtil; without one the row shows "--".
                                        Long time = infoBean.getPublishTime();
                                        if (time != null) {
                                            String publishTime = GlobalUtil.getDayFromTodayString(time, true);
                                            vSaidBean.setPublishTime(publishTime);
                                        } else {
                                            vSaidBean.setPublishTime("--");
                                        }
                                        vSaidBeans.add(vSaidBean);
                                    }
                                }

                                // onSuccess in the base class receives the view's current list,
                                // the new batch and the server total, and its return value becomes
                                // the view's list.
                                mView.setList(onSuccess(mView.getList(), vSaidBeans, resultBean.getTotal()));
                            }
                        } else {
                            onError(null);
                        }
                        // Runs on both the success and the error path, so on the error path the
                        // indicator is hidden twice.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Null until the first startRequest, so destroying before any load skips the dispose.
        if (null != mDisposableObserver) {
            mDisposableObserver.dispose();
        }
    }
}
