/*
 * Builds the row list for the paper introduction page: two header rows followed by the week rows
 * fetched for the paper type. start first shows the headers with a loading placeholder, then
 * requests the weeks and replaces the whole list when a reply or failure arrives. A reply whose
 * code is not 1, an empty week list and a network error all end in the same single non-loading
 * placeholder row. onRefresh just repeats start, and paging is never used.
 */
package com.calnetor.iia.paper.morning.introduction;

import android.content.Context;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 早报（晚报）介绍页：两行头部（图、介绍）之后是各周的日期；取回之前是加载中，
 * 没有日期或请求失败时是一行空的一周（请添加自选）。
 */
public class Presenter implements IPageContract.IPagePresenter<WeekDateListBean> {

    private final IPageContract.IPageView<WeekDateListBean> mView;
    private final LifecycleTransformer<BaseRoboBean<List<WeekDateListBean>>> mTransformer;
    /**
     * Paper type sent with every week-date request; it does not change after construction.
     */
    private final int mType;
    private final Request mRequest = new Request();

    public Presenter(Context context, IPageContract.IPageView<WeekDateListBean> view,
                     LifecycleTransformer<BaseRoboBean<List<WeekDateListBean>>> transformer, int type) {
        mView = view;
        mTransformer = transformer;
        mType = type;
    }

    @Override
    public void start() {
        // The headers and a loading placeholder are shown at once, so the page is not blank while
        // the request runs.
        mView.setList(withHeader(null, true));
        mRequest.getWeekDateList(mType)
                .compose(mTransformer)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<List<WeekDateListBean>>>() {
                    @Override
                    public void doNext(BaseRoboBean<List<WeekDateListBean>> bean) {
                        // Only code 1 counts as success; any other code is treated like an empty
                        // reply, which shows the non-loading placeholder row.
                        mView.setList(withHeader(bean.getCode() == 1 ? bean.getData() : null, false));
                    }

                    @Override
                    public void doError(Throwable e) {
                        onFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /**
     * Always returns a new list that starts with two default beans, which serve as the header
     * rows. Null or empty weeks add one bean carrying the given loading flag; otherwise all weeks
     * follow in reply order. For example three weeks give five rows, and null with loading false
     * gives three rows whose last is not loading.
     */
    static List<WeekDateListBean> withHeader(List<WeekDateListBean> weeks, boolean loading) {
        List<WeekDateListBean> list = new ArrayList<>();
        list.add(new WeekDateListBean());
        list.add(new WeekDateListBean());
        if (CollectionUtils.isEmpty(weeks)) {
            list.add(new WeekDateListBean(loading));
        } else {
            list.addAll(weeks);
        }
        return list;
    }

    @Override
    public boolean isAllLoaded() {
        // The whole list arrives in one response, so the page never asks for more.
        return true;
    }

    @Override
    public List<WeekDateListBean> onSuccess(List<WeekDateListBean> oldList, List<WeekDateListBean> newList, int maxSize) {
        // The old list is dropped and each reply replaces it.
        return newList;
    }

    @Override
    public void onFail(Throwable err) {
        // A failure shows the same rows as an empty reply; the error itself is not shown.
        mView.setList(withHeader(null, false));
    }

    @Override
    public void onMore() {
    }

    @Override
    public void onRefresh() {
        start();
    }

    @Override
    public void onDestroy() {
    }
}
