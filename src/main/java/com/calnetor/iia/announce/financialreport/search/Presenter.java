/*
 * Drives the stock search list. doSearch shows the saved picks when the input is empty, and
 * otherwise asks the stock table service for up to 20 matches. Either result goes into the shared
 * list wrapper. addHistory and deleteAllHistory keep the picks as one JSON array string of
 * code/name objects in the announce storage, and readHistory rebuilds StockBeans from it. A
 * running search number lets only the newest request's answer or error reach the list. Paging is
 * off: startRequest does nothing and the list always counts as fully loaded.
 */
package com.calnetor.iia.announce.financialreport.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.announce.AnnounceStorage;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock search: the stocks picked before (newest first, at most 10) while nothing is typed, else
 * the stocks whose code or name match, from the stock table.
 */
class Presenter extends BasePagePresenter<StockBean> {

    /**
     * Key in the announce storage under which the history is kept as a JSON array string.
     */
    private static final String KEY_HISTORY = "financial_report_search_history";
    private static final int MAX_HISTORY = 10;
    private static final int MAX_RESULTS = 20;

    private final IContract.IView mView;
    private final BaseRecyclerWrapper<StockBean> mWrapper;
    /**
     * Number of the latest doSearch call. Each network answer compares its own number with this
     * one, so an answer overtaken by a later call is dropped.
     */
    private int mSearchSeq;

    Presenter(Context context, IContract.IView view, BaseRecyclerWrapper<StockBean> wrapper, LifecycleTransformer lifecycleTransformer) {
        super(context, wrapper, lifecycleTransformer);
        mView = view;
        mWrapper = wrapper;
    }

    @Override
    public void start() {
        doSearch(null);
    }

    @Override
    protected void startRequest(int page, int pageSize) {
    }

    @Override
    public boolean isAllLoaded() {
        return true;
    }

    void doSearch(CharSequence input) {
        // The number is taken before the empty check, so switching to the history also outdates a
        // search still in flight. For example, if search 3 is pending and the box is cleared,
        // mSearchSeq becomes 4 and the late answer of 3 is ignored.
        final int seq = ++mSearchSeq;
        if (TextUtils.isEmpty(input)) {
            List<StockBean> history = readHistory();
            mView.showHeaderText(history.isEmpty() ? View.GONE : View.VISIBLE);
            mWrapper.setList(history);
            return;
        }
        mView.showHeaderText(View.GONE);
        IStockTableService service = IStockTableService.Companion.getService();
        // Without the stock table service there is nothing to search, so the list is emptied
        // rather than left showing old rows.
        if (service == null) {
            mWrapper.setList(new ArrayList<>());
            return;
        }
        service.search(input.toString(), MAX_RESULTS, null)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<List<StockBean>>() {
                    @Override
                    public void doNext(List<StockBean> stocks) {
                        if (seq == mSearchSeq) mWrapper.setList(stocks);
                    }

                    @Override
                    public void doError(Throwable e) {
                        if (seq == mSearchSeq) mWrapper.onNetFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /** Moves the stock to the front of the history. */
    void addHistory(StockBean stock) {
        List<StockBean> list = readHistory();
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        // Every entry with the same code is removed, so a stock is listed once.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).getCode(), stock.getCode())) {
                list.remove(i);
            }
        }
        list.add(0, stock);
        JSONArray array = new JSONArray();
        // Only the first 10 are written, so the oldest falls off. With 10 saved and a new stock
        // added, the list holds 11 and the last one is not stored.
        for (int i = 0; i < Math.min(MAX_HISTORY, list.size()); i++) {
            try {
                // Only code and name are stored, so readHistory restores nothing else of the bean.
                array.put(new JSONObject().put("code", list.get(i).getCode()).put("name", list.get(i).getName()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SPUtils.getInstance().put(getContext(), KEY_HISTORY, array.toString(), AnnounceStorage.INSTANCE);
    }

    @Override
    public void onDestroy() {
    }

    void deleteAllHistory() {
        SPUtils.getInstance().remove(getContext(), KEY_HISTORY, AnnounceStorage.INSTANCE);
    }

    private List<StockBean> readHistory() {
        List<StockBean> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", an empty history. Malformed JSON, or an entry without
            // code or name, stops the reading, and the entries parsed before it are kept.
            JSONArray array = new JSONArray((String) SPUtils.getInstance().get(getContext(), KEY_HISTORY, "[]", AnnounceStorage.INSTANCE));
            for (int i = 0; i < array.length(); i++) {
                StockBean stock = new StockBean();
                stock.setCode(array.getJSONObject(i).getString("code"));
                stock.setName(array.getJSONObject(i).getString("name"));
                list.add(stock);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
