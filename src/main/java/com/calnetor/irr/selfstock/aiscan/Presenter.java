/*
 * A paged presenter for the scan result list, plus the import action. start() queries the stock
 * table service for all codes given through setCodes. It wraps each non-null StockBean in a
 * CellBean and passes the list to the page view through the base class's onSuccess. stockImport
 * splits the chosen stocks into those already in the current watchlist group and new ones, adds
 * only the new ones, and reports both counts to the view.
 */
package com.calnetor.irr.selfstock.aiscan;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class Presenter extends BasePagePresenter<CellBean> implements IContract.IPresenter {

    @Autowired
    ISelfStockService mSelfStockSservice;
    @Autowired
    IStockTableService mTableService;

    private final IContract.IView mView;
    /**
     * This starts as an empty list, so a query made before setCodes goes to the noResult branch.
     * setCodes replaces the reference rather than copying it.
     */
    private List<String> mCodes;

    Presenter(Context context, IContract.IView view, IPageContract.IPageView<CellBean> pageView) {
        super(context, pageView, view.bindToLifecycle());
        ARouter.getInstance().inject(this);
        mCodes = new ArrayList<>();
        mView = view;
    }

    @Override
    protected void startRequest(int pageIndex, int pageSize) {
        // With no codes or no table service, the view is told there is no result and no request is
        // made.
        if (CollectionUtils.isEmpty(mCodes) || mTableService == null) {
            if (mView != null) {
                mView.noResult();
            }
        } else {
            // All codes go in one request, and pageIndex and pageSize are not used to limit it.
            mTableService.queryStockListSafe(mCodes.toArray(new String[mCodes.size()]), null)
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(getLifecycleTransformer())
                    .subscribe(new BaseNetObserver<List<StockBean>>() {
                        @Override
                        public void doNext(List<StockBean> stockBeanList) {
                            if (mPageView != null) {
                                List<CellBean> list = new ArrayList<>();
                                // Null entries are dropped. Example: four results with one null
                                // give three cells.
                                for (StockBean bean : stockBeanList) {
                                    if (bean != null) {
                                        list.add(new CellBean(bean));
                                    }
                                }
                                setData(list);
                            }
                        }

                        @Override
                        public void doError(Throwable e) {
                            // Errors go to the base class's failure handling.
                            onFail(e);
                        }

                        @Override
                        public void doComplete() {

                        }
                    });
        }

    }

    public void setCodes(List<String> codes) {
        mCodes = codes;
    }

    private void setData(List<CellBean> list) {
        // An empty result reports no data and leaves the current list unchanged.
        if (CollectionUtils.isEmpty(list)) {
            mPageView.onNoDataFail();
            return;
        }

        // The base onSuccess combines the view's current list with the new rows, using a page size
        // of 100. The result replaces the view's list, and RvWrapper.setList then marks every row
        // selected.
        List<CellBean> beans = onSuccess(mPageView.getList(), list, 100);
        mPageView.setList(beans);
    }

    @Override
    public void start() {
        // startRequest ignores the page values, so this always fetches every code.
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void stockImport(List<StockBean> list) {
        // With no current group, nothing happens and the view gets no feedback.
        SelfStockGroupBean group = mSelfStockSservice.getCurGroup();
        if (group != null) {
            int existCount = 0;
            int count = 0;
            List<String> stocks = new ArrayList<>();
            // Example: 5 chosen stocks, 2 already in the group, gives count 3 and existCount 2.
            // Three secids are sent to be added.
            for (StockBean bean : list) {
                if (mSelfStockSservice.isContainsSelfStock(bean.getSecid(), group.getGroupId())) {
                    existCount++;
                } else {
                    stocks.add(bean.getSecid());
                    count++;
                }
            }
            // If every chosen stock already exists, nothing is added and no result panel is shown.
            if(!stocks.isEmpty()) {
                // These are final copies for the anonymous observer to capture.
                final int resultCount  = count;
                final int resultExistCount  = existCount;
                if(mView != null) {
                    mView.showLoading("导入中…");
                }
                mSelfStockSservice.addSelfStockStock(mContext, stocks)
                        .compose(RxJavaUtils.observableIoToMain())
                        .compose(getLifecycleTransformer())
                        .subscribe(new DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean isSucceed) {
                                // A false result or an error only hides loading. The success panel
                                // appears only when the add reports true.
                                if(isSucceed) {
                                    if(mView != null) {
                                        mView.importResult(resultCount, resultExistCount);
                                        mView.hideLoading();
                                    }
                                } else {
                                    if(mView != null) {
                                        mView.hideLoading();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(mView != null) {
                                    mView.hideLoading();
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }
}
