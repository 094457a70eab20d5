/*
 * Feeds a paged CellBean list view with generated data. start shows loading and requests the
 * current page. startRequest waits 500 ms, then builds ten cells titled "0" to "9", each with the
 * strategies "aa", "bb" and "cc", whatever the page and page size. The batch is merged through the
 * base class's onSuccess with the view's current list, and the result becomes the view's list.
 * Errors go to onFail and completion hides loading. The lifecycle transformer from the constructor
 * is applied to the request, tying it to the owner's lifecycle.
 */
package com.calnetor.irr.gongyong.modules.stockpick.my;

import android.content.Context;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.modules.stockpick.CellBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class Presenter extends BasePagePresenter<CellBean> {
    /**
     * Kept as well as passed to super, so the observer can call the view directly.
     */
    private IStringBeanListContract.IStringBeanPageView<CellBean> mView;

    public Presenter(Context context, IStringBeanListContract.IStringBeanPageView<CellBean> view,
                     LifecycleTransformer lifecycleTransformer) {
        super(context, view, lifecycleTransformer);
        mView = view;
    }

    @Override
    public void start() {
        mView.showLoading("");
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    protected void startRequest(int currentPage, int pageSize) {
        // A timer emits once and then completes, so each request yields exactly one batch followed
        // by onComplete.
        Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleTransformer())
                .map(new Function<Long, List<CellBean>>() {
                    @Override
                    public List<CellBean> apply(Long aLong) throws Exception {
                        List<CellBean> list = new ArrayList<>();
                        for (int i = 0; i < 10; i++) {
                            list.add(new CellBean().setTitle(String.valueOf(i))
                                    .addStategy("aa").addStategy("bb").addStategy("cc"));
                        }
                        return list;
                    }
                }).subscribe(new DisposableObserver<List<CellBean>>() {
            @Override
            public void onNext(List<CellBean> list) {
                // The merged list from onSuccess replaces the view's list rather than being
                // appended by the view.
                mView.setList(Presenter.this.onSuccess(mView.getList(), list, -1));
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onComplete, so hiding the loading state then
                // depends on onFail.
                onFail(e);
            }

            @Override
            public void onComplete() {
                // Runs only after onNext has set the list, so loading hides once the data is in
                // place.
                mView.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
