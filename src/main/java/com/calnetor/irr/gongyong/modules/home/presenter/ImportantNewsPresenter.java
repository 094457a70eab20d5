/*
 * Polls hot news for the home important-news box while it is visible and runs the banner alongside
 * it. onVisible starts an RxJava interval that sends a request at once and then every 10 minutes.
 * Each result is mapped into ImportantNewsBean items, and the box is shown or hidden depending on
 * whether that list is empty. onPause disposes the subscription and stops the banner, with
 * mDisposableObserver as the state shared between the two calls. Errors are ignored, both in
 * onErrorResponse and inside the stream.
 */
package com.calnetor.irr.gongyong.modules.home.presenter;

import android.content.Context;
import android.view.View;

import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxPresenter;
import com.calnetor.irr.gongyong.modules.home.model.ImportantNewsModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.ImportantNewsBean;
import com.calnetor.irr.gongyong.modules.home.view.ImportantNewsView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImportantNewsPresenter extends BaseBoxPresenter<ImportantNewsView, ImportantNewsModel> {

    /**
     * Subscription of the current polling stream, kept so onPause can dispose it. The next
     * onVisible creates a new one.
     */
    private DisposableObserver<List<ImportantNewsBean>> mDisposableObserver;

    public ImportantNewsPresenter(Context context, Class clazz) {
        super(context, clazz);
    }

    @Override
    public void onErrorResponse(String operationType, String errorMsg, String statusCode, Throwable throwable) {
    }

    @Override
    public void onVisible() {
        startTimerTask();

        mView.startBanner();
    }

    @Override
    public void onPause() {
        // The null check covers a pause before any onVisible, and isDisposed avoids disposing an
        // already finished stream.
        if (mDisposableObserver != null && !mDisposableObserver.isDisposed()) {
            mDisposableObserver.dispose();
        }

        mView.stopBanner();
    }


    private void startTimerTask() {
        // interval(0, 10, MINUTES) emits 0 immediately, then 1 after 10 minutes, 2 after 20, and
        // so on. Each tick is turned into a fresh hot-news request through flatMap.
        mDisposableObserver = Observable.interval(0, 10, TimeUnit.MINUTES)
                .flatMap(new Function<Long, ObservableSource<ResultProto.Result>>() {
                    @Override
                    public ObservableSource<ResultProto.Result> apply(Long aLong) throws Exception {
                        return mRequestManager.sendGetHotNewsRequest();
                    }
                })
                .compose(RxJavaUtils.<ResultProto.Result>observableIoToMain())
                .map(new Function<ResultProto.Result, List<ImportantNewsBean>>() {
                    @Override
                    public List<ImportantNewsBean> apply(ResultProto.Result result) throws Exception {
                        List<ImportantNewsBean> resultList = new ArrayList<>();

                        // A non-negative code counts as success. A negative code or a missing list
                        // yields an empty list rather than an error, and an empty list hides the
                        // box.
                        if (result.getCode() >= 0 && result.getHotNewsList() != null) {
                            InfoNewsListProto.HotNewsList newsList = result.getHotNewsList();
                            List<InfoNewsProto.HotNews> hotNewsList = newsList.getHotNewsListList();

                            if (hotNewsList != null && !hotNewsList.isEmpty()) {
                                for (InfoNewsProto.HotNews news : hotNewsList) {
                                    // Only info type, article id, title, readable publish time and
                                    // source are copied from each proto item.
                                    ImportantNewsBean bean = new ImportantNewsBean();
                                    bean.setInfoType(news.getInfoType());
                                    bean.setArticleId(news.getArticleId());
                                    bean.setArticleTitle(news.getArticleTitle());
                                    bean.setPublishTimeReadable(news.getPublishTimeReadable());
                                    bean.setArticleSource(news.getArticleSource());

                                    resultList.add(bean);
                                }
                            }
                        }

                        return resultList;
                    }
                })
                .subscribeWith(new DisposableObserver<List<ImportantNewsBean>>() {
                    @Override
                    public void onNext(List<ImportantNewsBean> list) {
                        // Both branches need a live view with a box view. A non-empty list shows
                        // and refreshes the box, and an empty one hides it.
                        if (mView != null && mView.getBoxView() != null
                                && !list.isEmpty()) {
                            mView.getBoxView().setVisibility(View.VISIBLE);
                            mView.refreshView(list);
                        } else if (mView != null && mView.getBoxView() != null) {
                            mView.getBoxView().setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
