/*
 * Fetches a company's shareholder data in one request keyed by party id and flattens it into one
 * list of ShareCellBean rows. The list holds a head row for the top ten shareholders followed by
 * those holders, then the same for the top ten float holders. The list is built in map and handed
 * to the page view. An empty result shows as no data and an error as a network failure. The whole
 * set arrives at once, so its own size is passed as the total.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.share;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.net.Request;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a company's top ten shareholders and top ten float shareholders (by its party id), each
 * section under its head.
 */
class ShareHolderPresenter extends BasePagePresenter<ShareCellBean> {
    private final String mPartyId;

    ShareHolderPresenter(Context context, IPageContract.IPageView<ShareCellBean> view,
                         LifecycleTransformer lifecycleTransformer, String partyId) {
        super(context, view, lifecycleTransformer);
        mPartyId = partyId;
    }

    @Override
    public void start() {
        mPageView.showLoading();
        // Requests directly rather than through onRefresh, passing the base presenter's current
        // page and size, which the request itself does not use.
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    public void onDestroy() {
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("partyID", mPartyId);
        // A new Request is made for each call, and the "shareHolders" key selects which company
        // info comes back.
        new Request().getCompanyCommonInfo("shareHolders", params)
                .compose((LifecycleTransformer<ResultProto.Result>) getLifecycleTransformer())
                .map(result -> {
                    KMapCompanyInfoProto.KMapCompanyShareHoldersInfo info = result.getKMapCompanyShareHoldersInfo();
                    // The list stays empty only when both sections are empty, because an empty
                    // section adds nothing, not even its head.
                    List<ShareCellBean> list = new ArrayList<>();
                    addSection(list, "十大股东", info.getShareHoldersList());
                    addSection(list, "十大流通股东", info.getFloatShareHoldersList());
                    return list;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<List<ShareCellBean>>() {
                    @Override
                    public void doNext(List<ShareCellBean> list) {
                        if (list.isEmpty()) {
                            mPageView.onNoDataFail();
                        } else {
                            mPageView.setList(onSuccess(mPageView.getList(), list, list.size()));
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        // Errors skip onFail and go straight to the view's network-failure state.
                        mPageView.onNetFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /** A section with no holders is left out, head included. */
    private static void addSection(List<ShareCellBean> list, String title,
                                   List<KMapCompanyInfoProto.KMapCompanyShareHoldersInfo.KMapCompanyShareHolderInfo> holders) {
        if (holders.isEmpty()) {
            return;
        }
        list.add(ShareCellBean.head(title));
        for (KMapCompanyInfoProto.KMapCompanyShareHoldersInfo.KMapCompanyShareHolderInfo holder : holders) {
            // A missing hold volume becomes 0, and ShareStringHolder shows 0 as no data; a real
            // volume of 0 shows the same way.
            list.add(ShareCellBean.holder(holder.getShHolderName(), holder.hasHoldVol() ? holder.getHoldVol() : 0));
        }
    }
}
