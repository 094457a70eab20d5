/*
 * Fetches the news columns the server offers. It turns them into a title row plus one check cell
 * per column and marks those already saved. The list given to the wrapper is the only state.
 * hasCheckedElements and handleSubscribe read the cells' added flags back from that list, so they
 * see the user's ticks only after onNext has filled it. A failed request is passed to the
 * wrapper's onNetFail.
 */
package com.calnetor.iia.news.custom.splash;

import android.content.Context;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news.common.NewsSubscribeImpl;
import com.calnetor.iia.news.common.net.Request;
import com.calnetor.iia.news.custom.FixedNewsHelper;
import com.calnetor.iia.news.custom.IMultiBean;
import com.calnetor.iia.news.custom.beans.SubscribeItemCellBean;
import com.calnetor.iia.news.custom.beans.TitleCellBean;
import com.calnetor.iia.news_api.bean.CustomNewsTabBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.news.event.NewsSubscribeChangeEvent;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-start subscription choice: the news columns that the server offers, as check boxes
 * (the saved subscriptions checked); handleSubscribe keeps the checked ones.
 */
class Presenter extends BasePagePresenter<IMultiBean> {

    /**
     * The same four-column grid as the main subscription screen.
     */
    private static final int SPAN_COUNT = 4;

    private final SplashSubscribeActivity.RvWrapper mWrapper;

    Presenter(Context context, SplashSubscribeActivity.RvWrapper wrapper, LifecycleTransformer lifecycleTransformer) {
        super(context, wrapper, lifecycleTransformer);
        mWrapper = wrapper;
    }

    @Override
    public void start() {
        startRequest(1, getPageSize());
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // Page arguments go unused because one response holds every column. The unchecked cast
        // lets the page's lifecycle transformer apply to this response type.
        new Request().customNewsTabRequest()
                .compose(RxJavaUtils.observableIoToMain())
                .compose((LifecycleTransformer<BaseRoboBean<CustomNewsTabBean>>) getLifecycleTransformer())
                .subscribe(new NextErrorObserver<BaseRoboBean<CustomNewsTabBean>>() {
                    @Override
                    public void onNext(BaseRoboBean<CustomNewsTabBean> bean) {
                        // Read when the response arrives, so cells reflect the subscriptions saved
                        // up to that moment.
                        List<String> saved = NewsSubscribeImpl.Companion.names();
                        List<IMultiBean> list = new ArrayList<>();
                        list.add(new TitleCellBean("选择你感兴趣的资讯"));
                        // A response without data or without a column list yields only the title
                        // row.
                        List<CustomNewsTabBean.ColumnBean> columns = bean.getData() == null ? null : bean.getData().getColumnList();
                        if (columns != null) {
                            for (CustomNewsTabBean.ColumnBean column : columns) {
                                // Fixed tabs such as 推荐 are left out, so they never reach the
                                // saved list.
                                if (!FixedNewsHelper.isFixedNews(column.getColumnName())) {
                                    // Every column is operable and starts checked only if its name
                                    // is saved. Example: saved [A] with columns A and B gives A
                                    // checked and B unchecked.
                                    list.add(new SubscribeItemCellBean(column.getColumnName(), true, saved.contains(column.getColumnName())));
                                }
                            }
                        }
                        mWrapper.setList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mWrapper.onNetFail(e);
                    }
                });
    }

    @Override
    public boolean isAllLoaded() {
        // One response holds all the columns, so there is no next page.
        return true;
    }

    /** Check boxes take one of the four columns, titles and separators the whole width. */
    int calculateSpanSize(int position) {
        List<IMultiBean> list = mWrapper.getList();
        // An out-of-range position, such as -1, gets the full width.
        if (position >= 0 && position < list.size() && list.get(position) instanceof SubscribeItemCellBean) {
            return 1;
        }
        return SPAN_COUNT;
    }

    /**
     * True as soon as one cell is checked; false for an empty or unfilled list.
     */
    boolean hasCheckedElements() {
        for (IMultiBean bean : mWrapper.getList()) {
            if (bean instanceof SubscribeItemCellBean && ((SubscribeItemCellBean) bean).isAlreadyAdded()) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the checked subscriptions, in their order on the screen. */
    void handleSubscribe() {
        // Only checked cells count and the title row is skipped; with none checked, an empty list
        // is saved. Example: A checked, B not, C checked saves [A, C].
        List<String> names = new ArrayList<>();
        for (IMultiBean bean : mWrapper.getList()) {
            if (bean instanceof SubscribeItemCellBean && ((SubscribeItemCellBean) bean).isAlreadyAdded()) {
                names.add(((SubscribeItemCellBean) bean).getItemName());
            }
        }
        NewsSubscribeImpl.Companion.save(names);
        // Other screens learn of the new set through the bus.
        BusManager.getBus().post(new NewsSubscribeChangeEvent());
    }

    /** Nothing is registered or held, so there is nothing to release. */
    @Override
    public void onDestroy() {
    }
}
