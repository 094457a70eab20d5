/*
 * Drives a paged list of the limit-up stocks of one type. start shows loading and asks for the
 * current page, and startRequest serves the pages that follow. Each answer goes to onSuccess
 * together with the list shown so far, the new rows and the total, and the result replaces the
 * view's list. Errors go to onFail. setSort must be called before the next request for its order
 * to apply.
 */
package com.calnetor.iia.forecast.limitupclue.limitupstock;

import android.content.Context;

import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.forecast.common.network.api.LimitUpClueService;
import com.calnetor.iia.forecast.limitupclue.common.LimitUpClueRepository;
import com.calnetor.iia.forecast.limitupclue.common.model.LimitUpStockBean;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Loads the limit-up stocks of a type a page at a time, sorted by the column chosen (null field
 * and order: the server's own order).
 */
public class LimitUpStockPresenter extends BasePagePresenter<LimitUpStockBean.StockBean> {

    private final int mType;
    private String mSortField;
    private String mSortOrder;

    public LimitUpStockPresenter(Context context, IPageContract.IPageView<LimitUpStockBean.StockBean> view,
                                 LifecycleTransformer lifecycleTransformer, int type) {
        super(context, view, lifecycleTransformer);
        mType = type;
    }

    public void setSort(String field, String order) {
        // A null order clears the field as well, so the server gets both or neither. setSort with
        // a field and a null order sends no sort at all.
        mSortField = order == null ? null : field;
        mSortOrder = order;
    }

    @Override
    public void start() {
        mPageView.showLoading();
        startRequest(mCurPage, getPageSize());
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // The page and the page size come from the caller, the type from the constructor, and the
        // sort from the last setSort.
        LimitUpClueRepository.Companion.getInstance(ApiServiceGenerator.INSTANCE.createService(LimitUpClueService.class))
                .requestLimitUpStocks(mType, page, mSortField, mSortOrder, pageSize)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(bean -> mPageView.setList(onSuccess(mPageView.getList(), bean.getList(), bean.getTotal())),
                        this::onFail);
    }

    @Override
    public void onDestroy() {
    }
}
