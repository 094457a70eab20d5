package com.calnetor.irr.selfstock.aiscan;

import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;

/**
 * The photo import screen and its presenter.
 */
interface IContract {

    interface IView {
        void showLoading(String msg);

        void hideLoading();

        /** No stock was recognised. */
        void noResult();

        /** count stocks were added, existCount were already in the group. */
        void importResult(int count, int existCount);

        <T> LifecycleTransformer<T> bindToLifecycle();
    }

    interface IPresenter {
        void setCodes(List<String> codes);

        void stockImport(List<StockBean> list);
    }
}
