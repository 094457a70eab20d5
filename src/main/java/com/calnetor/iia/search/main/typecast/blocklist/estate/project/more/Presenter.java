/*
 * Pages through one ticker's housing projects for an IPageView. start shows loading and requests
 * the current page. Each response is mapped to EstateProjectBeans carrying the server's total
 * count, and on the main thread the page is merged into the view's list through onSuccess. An
 * empty first page reports no data, and errors report a network failure.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.project.more;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapEstateProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.main.typecast.blocklist.estate.project.EstateProjectBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the housing projects of one ticker page by page, keeping the total count.
 */
public class Presenter extends BasePagePresenter<EstateProjectBean> {
    private final String mTicker;
    /**
     * One Request per presenter, shared by every page load.
     */
    private final Request mRequest = new Request();

    public Presenter(Context context, IPageContract.IPageView<EstateProjectBean> pageView, String ticker, LifecycleTransformer lifecycleTransformer) {
        super(context, pageView, lifecycleTransformer);
        mTicker = ticker;
    }

    @Override
    public void start() {
        // Loading is shown before the request, so the view must be ready when start is called.
        mPageView.showLoading();
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {
    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        // Queries by ticker ("ticker" selects the lookup kind) with the page number and size. The
        // lifecycle transformer is applied before the mapping, so the chain ends with the bound
        // lifecycle.
        mRequest.getRealEstateProject(mTicker, "ticker", curPage, pageSize, "", "")
                .compose((LifecycleTransformer<ResultProto.Result>) getLifecycleTransformer())
                .map(result -> {
                    KMapEstateProto.KMapEstateProjectInfo info = result.getKMapEstateProjectInfo();
                    List<EstateProjectBean> list = new ArrayList<>();
                    for (KMapEstateProto.KMapEstateProjectInfo.KMapEstateProjectItem item : info.getProjectItemsList()) {
                        EstateProjectBean bean = new EstateProjectBean();
                        bean.setCityArea(item.getCityArea());
                        bean.setName(item.getName());
                        // Fields the server leaves unset become the "no data" text for the date
                        // and -1 for the prices; Holder checks for exactly -1.
                        bean.setNewOpenDate(item.hasNewOpenDate() ? item.getNewOpenDate() : mContext.getString(R.string.no_data));
                        bean.setAvgPrice(item.hasAvgPrice() ? item.getAvgPrice() : -1);
                        bean.setAvgPriceArea(item.hasAvgPriceArea() ? item.getAvgPriceArea() : -1);
                        // The unit is copied even when the price is missing; Holder ignores it in
                        // that case.
                        bean.setAvgPriceUnit(item.getAvgPriceUnit());
                        // The same total is copied onto every bean so doNext can read it from the
                        // first one.
                        bean.setMaxCount(info.getCount());
                        list.add(bean);
                    }
                    return list;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<List<EstateProjectBean>>() {
                    @Override
                    public void doNext(List<EstateProjectBean> list) {
                        // A non-empty page goes to onSuccess with the list so far and the total.
                        // For example, a total of 120 reaches it as 120, after the long is
                        // narrowed to int.
                        if (!list.isEmpty()) {
                            mPageView.setList(onSuccess(mPageView.getList(), list, (int) list.get(0).getMaxCount()));
                        } else if (mPageView.getList().isEmpty()) {
                            mPageView.onNoDataFail();
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        // Any error in the request or the mapping arrives here.
                        mPageView.onNetFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }
}
