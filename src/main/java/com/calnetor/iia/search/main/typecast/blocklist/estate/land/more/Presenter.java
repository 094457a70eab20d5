/*
 * Loads land parcels page by page for the more screen. Each startRequest call fetches one page for
 * the ticker and maps the protobuf items into EstateLandBean with the same placeholders the search
 * block uses. It stamps every bean with the server's total count and merges the page into the page
 * view's list. Failures, and an empty result while nothing is shown, are reported to the page
 * view.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.land.more;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapEstateProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.main.typecast.blocklist.estate.land.EstateLandBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class Presenter extends BasePagePresenter<EstateLandBean> {
    /**
     * Set once in the constructor and never changed, so every page queries the same ticker.
     */
    private String mTicker;

    private Request mRequest = new Request();

    public Presenter(Context context, IPageContract.IPageView<EstateLandBean> pageView, String ticker, LifecycleTransformer lifecycleTransformer) {
        super(context, pageView, lifecycleTransformer);
        mTicker = ticker;
    }

    @Override
    public void start() {
        // The first load uses whatever getCurPage and getPageSize return from the base presenter.
        mPageView.showLoading();
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    protected void startRequest(int curPage, int pageSize) {
        mRequest.getRealEstateLand(mTicker, "ticker", curPage, pageSize, "", "")
                .compose((LifecycleTransformer<ResultProto.Result>) getLifecycleTransformer())
                .map(result -> {
                    KMapEstateProto.KMapEstateLandInfo kMapEstateLandInfo = result.getKMapEstateLandInfo();
                    List<EstateLandBean> list = new ArrayList<>();
                    if (kMapEstateLandInfo != null) {
                        List<KMapEstateProto.KMapEstateLandInfo.KMapEstateItem> estateItemsList = kMapEstateLandInfo.getEstateItemsList();
                        // Empty or missing items give an empty list, which doNext handles.
                        if (estateItemsList == null || estateItemsList.isEmpty()) {
                            return list;
                        }
                        for (KMapEstateProto.KMapEstateLandInfo.KMapEstateItem kMapEstateItem : estateItemsList) {
                            EstateLandBean bean = new EstateLandBean();
                            bean.setEntityID(kMapEstateItem.getEntityID());
                            bean.setCity(kMapEstateItem.getCity());
                            bean.setName(kMapEstateItem.getName());
                            bean.setPublishDate(kMapEstateItem.hasPublishDate() ? kMapEstateItem.getPublishDate() : mContext.getString(R.string.no_data));
                            bean.setOwnershipPeriod(kMapEstateItem.hasOwnershipPeriod() ? kMapEstateItem.getOwnershipPeriod() : mContext.getString(R.string.no_data));
                            bean.setLandArea(kMapEstateItem.hasLandArea() ? kMapEstateItem.getLandArea() : Double.NaN);
                            bean.setLandAreaUnit(kMapEstateItem.getLandAreaUnit());
                            bean.setLandLocation(kMapEstateItem.hasLandLocation() ? kMapEstateItem.getLandLocation() : mContext.getString(R.string.no_data));
                            // -1 marks an unknown cost; Holder shows no-data for it.
                            bean.setPurchaseCost(kMapEstateItem.hasPurchaseCost() ? kMapEstateItem.getPurchaseCost() : -1L);
                            bean.setPurchaseCostUnit(kMapEstateItem.getPurchaseCostUnit());
                            // Every bean carries the same total from the response, so doNext can
                            // read it from the first bean.
                            bean.setMaxCount(kMapEstateLandInfo.getCount());

                            list.add(bean);
                        }
                    }
                    return list;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<List<EstateLandBean>>() {
                    @Override
                    public void doNext(List<EstateLandBean> list) {
                        if (list != null && !list.isEmpty()) {
                            // The total is narrowed to int and passed to onSuccess along with the
                            // current and new lists, and the result replaces the page view's list;
                            // for example, a page of 10 with count 25 passes 25.
                            mPageView.setList(onSuccess(mPageView.getList(), list, (int) list.get(0).getMaxCount()));
                        } else if (mPageView.getList().isEmpty()) {
                            mPageView.onNoDataFail();
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        // Any failure in the request or the mapping goes to the page view's
                        // network-failure handling.
                        mPageView.onNetFail(e);
                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }
}
