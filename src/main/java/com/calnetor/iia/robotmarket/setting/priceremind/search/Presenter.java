/*
 * Backs the price-reminder stock picker with two lists, both shown through the page's ListWrapper.
 * One is the history of picked stocks, kept as a JSON array through SPUtils under KEY_HISTORY; the
 * other is the result of a stock table search. mSearchType records which list is on screen. start
 * shows the history, input swaps in search results when they arrive, and each history deletion
 * rewrites the stored array and shows the history again. The list is never paged: isAllLoaded is
 * always true and startRequest does nothing.
 */
package com.calnetor.iia.robotmarket.setting.priceremind.search;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.ModuleCommon;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock picker's lists: the stocks picked before (newest first, at most 10), and the stocks of
 * the stock table that match the typed words.
 */
class Presenter extends BasePagePresenter<CellBean> {

    private static final String KEY_HISTORY = "robotmarket_price_remind_search_history";
    private static final int MAX_HISTORY = 10;
    private static final int SEARCH_LIMIT = 20;

    private final SearchActivity.ListWrapper mWrapper;
    /**
     * Becomes SEARCH only when a search result arrives, not when the user starts typing.
     */
    private ESearchType mSearchType = ESearchType.HISTROY;

    Presenter(Context context, SearchActivity.ListWrapper wrapper, LifecycleTransformer lifecycleTransformer) {
        super(context, wrapper, lifecycleTransformer);
        mWrapper = wrapper;
    }

    ESearchType getSearchType() {
        return mSearchType;
    }

    /** Shows the list of type; a search shows what the last typed words found. */
    void setESearchType(ESearchType type) {
        mSearchType = type;
        // Only HISTROY reloads from storage; any other type changes mSearchType alone and leaves
        // the shown list as it is.
        if (type == ESearchType.HISTROY) {
            List<CellBean> list = new ArrayList<>();
            for (StockBean stock : readHistory()) {
                list.add(new CellBean(ESearchType.HISTROY, stock));
            }
            mWrapper.setList(list);
        }
    }

    /** Searches the stock table for the typed words. */
    void input(String words) {
        IStockTableService service = ARouter.getInstance().navigation(IStockTableService.class);
        // The stock table service is looked up on each call, and without it the search is skipped
        // and the list stays unchanged.
        if (service == null) {
            return;
        }
        // Asks for at most SEARCH_LIMIT stocks, and the observer runs on the main thread.
        service.search(words, SEARCH_LIMIT, null)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<List<StockBean>>() {
                    @Override
                    public void onNext(List<StockBean> stocks) {
                        // The type turns to SEARCH here even for an empty result, which then shows
                        // an empty list.
                        mSearchType = ESearchType.SEARCH;
                        List<CellBean> list = new ArrayList<>();
                        for (StockBean stock : stocks) {
                            list.add(new CellBean(ESearchType.SEARCH, stock));
                        }
                        mWrapper.setList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mWrapper.onNetFail(e);
                    }
                });
    }

    /** The picked stock goes to the front of the history. */
    public void onCellClicked(CellBean bean) {
        // Picking a stock already in the history moves it to the front. For example, with A to J
        // stored, picking E gives E, A, B, C, D, F to J, still 10 items. Picking a new K gives 11
        // items, so J is dropped. The shown list is not refreshed here.
        List<StockBean> list = readHistory();
        removeStock(list, bean.getStockBean());
        list.add(0, bean.getStockBean());
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        saveHistory(list);
    }

    void onDeleteHistroy(CellBean bean) {
        List<StockBean> list = readHistory();
        removeStock(list, bean.getStockBean());
        saveHistory(list);
        setESearchType(ESearchType.HISTROY);
    }

    void onDeleteAllHistroy() {
        saveHistory(new ArrayList<>());
        setESearchType(ESearchType.HISTROY);
    }

    private static void removeStock(List<StockBean> list, StockBean stock) {
        // The loop runs backwards so a removal does not shift items not yet visited, and it
        // removes every duplicate. Codes and markets are compared as text; String.valueOf turns a
        // null market into "null", so two null markets match.
        for (int i = list.size() - 1; i >= 0; i--) {
            StockBean item = list.get(i);
            if (String.valueOf(item.getCode()).equals(stock.getCode())
                    && String.valueOf(item.getMarket()).equals(String.valueOf(stock.getMarket()))) {
                list.remove(i);
            }
        }
    }

    private List<StockBean> readHistory() {
        // The "[]" default gives an empty list on first use, and the null check covers a stored
        // value that parses to null.
        String json = (String) SPUtils.getInstance().get(getContext(), KEY_HISTORY, "[]", ModuleCommon.INSTANCE);
        List<StockBean> list = new Gson().fromJson(json, new TypeToken<List<StockBean>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void saveHistory(List<StockBean> list) {
        // The whole list is written back each time, replacing the stored array.
        SPUtils.getInstance().put(getContext(), KEY_HISTORY, new Gson().toJson(list), ModuleCommon.INSTANCE);
    }

    @Override
    public void start() {
        setESearchType(ESearchType.HISTROY);
    }

    @Override
    protected void startRequest(int page, int pageSize) {
    }

    @Override
    public boolean isAllLoaded() {
        return true;
    }

    @Override
    public void onDestroy() {
    }
}
