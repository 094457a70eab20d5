/*
 * Presents stock search results as one page and updates self-stock membership from that page.
 * start and doSearch both call onRefresh, which leads to startRequest. startRequest reads the key
 * that doSearch last stored in mKey. Each found stock is wrapped in a StockSearchBean and marked
 * by mark() with its membership and group names. Adding or removing a stock goes through change(),
 * which runs mark() again on that bean and redraws the list.
 */
package com.calnetor.irr.selfstock.search;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.common.bean.StockSearchBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds stocks by code, name or pinyin in the stock table, marks those already self-selected
 * with their groups, and adds or removes them.
 */
class Presenter extends BasePagePresenter<StockSearchBean> {
    /**
     * At most this many stocks are asked of the stock table per search.
     */
    private static final int LIMIT = 50;

    /**
     * Looked up once, when the presenter is built. It may be null, and every use checks for that
     * first.
     */
    private final ISelfStockService mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
    /**
     * Starts empty, so start() shows an empty list until doSearch gives a key.
     */
    private CharSequence mKey = "";

    Presenter(Context context, IContract.IView view, IPageContract.IPageView<StockSearchBean> pageView, LifecycleTransformer lifecycleTransformer) {
        super(context, pageView, lifecycleTransformer);
    }

    @Override
    public void start() {
        onRefresh();
    }

    @Override
    public void onDestroy() {
    }

    void doSearch(CharSequence key) {
        // A null key is treated as empty.
        mKey = key == null ? "" : key;
        onRefresh();
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // The table service may be missing; that case shares the empty-key path.
        IStockTableService table = IStockTableService.Companion.getService();
        String key = mKey.toString().trim();
        // A blank key, or a key of only spaces, still reports success, with an empty list and a
        // total of 0. This clears earlier results instead of leaving them on screen.
        if (TextUtils.isEmpty(key) || table == null) {
            mPageView.setList(onSuccess(mPageView.getList(), new ArrayList<>(), 0));
            return;
        }
        table.search(key, LIMIT, null)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribe(new NextObserver<List<StockBean>>() {
                    @Override
                    public void onNext(List<StockBean> stocks) {
                        List<StockSearchBean> result = new ArrayList<>();
                        for (StockBean stock : stocks) {
                            StockSearchBean bean = new StockSearchBean(stock);
                            mark(bean);
                            result.add(bean);
                        }
                        // The total equals the result size, so paging sees a single page of at
                        // most LIMIT stocks.
                        mPageView.setList(onSuccess(mPageView.getList(), result, result.size()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFail(e);
                    }
                });
    }

    boolean isSelfStock(StockSearchBean bean) {
        // False whenever the self-stock service is missing.
        return mSelfStockService != null && mSelfStockService.isContainsSelfStock(bean.getStockBean().getCode());
    }

    void addSelfStock(StockSearchBean bean) {
        // Adding uses the presenter's context, while removing uses the context the caller passes.
        change(bean, mSelfStockService == null ? null : mSelfStockService.addSelfStockStock(mContext, bean.getStockBean().getCode()), "添加");
    }

    void deleteSelfStock(Context context, StockSearchBean bean) {
        change(bean, mSelfStockService == null ? null : mSelfStockService.removeSelfStock(context, bean.getStockBean().getCode()), "删除");
    }

    private void change(StockSearchBean bean, io.reactivex.Observable<Boolean> change, String action) {
        // Without the self-stock service there is no call and no toast.
        if (change == null) {
            return;
        }
        change.compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean ok) {
                        // The toast joins the action label with the success or failure suffix,
                        // according to the returned flag.
                        ToastUtils.showShortToastSafe(mContext, action + (ok ? "成功" : "失败"));
                        // The bean is marked again from the service whatever the flag, so the
                        // button and the group text follow the service's state. Setting the same
                        // list again redraws the rows.
                        mark(bean);
                        mPageView.setList(mPageView.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToastSafe(mContext, action + "失败");
                    }
                });
    }

    /** Whether the stock is a self stock, and the names of its groups other than the super group. */
    private void mark(StockSearchBean bean) {
        // Recomputes the flag and the group text from the service each time, instead of keeping
        // earlier values.
        String code = bean.getStockBean().getCode();
        bean.setAdded(mSelfStockService != null && mSelfStockService.isContainsSelfStock(code));
        StringBuilder groups = new StringBuilder();
        if (bean.isAdded()) {
            // Reached only when isAdded is true, which requires the service to be non-null.
            for (SelfStockGroupBean group : mSelfStockService.getGroupsBySecId(code)) {
                if (!group.isSuper()) {
                    // The separator goes before every name except the first. For example, groups
                    // A, a super group and B give A, then the separator, then B.
                    groups.append(groups.length() > 0 ? "、" : "").append(group.getGroupName());
                }
            }
        }
        // A stock that is not a self stock gets empty group text.
        bean.setGroupText(groups.toString());
    }
}
