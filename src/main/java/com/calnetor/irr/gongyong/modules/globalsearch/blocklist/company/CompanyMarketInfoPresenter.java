/*
 * Shows a search-result box with market data for one ticker. On start it requests a stock
 * snapshot, hands the ticker to the K-line view and starts the view. It requests again each time
 * the page becomes visible during market hours. The first snapshot entry goes into the model, and
 * the box is shown and filled only if the model then has a box bean; otherwise the box stays
 * hidden.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.content.Context;
import android.view.View;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.comm.beans.response.StockSnapshotInfoBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.network.CommonApiService;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxBeanPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;

import java.util.List;

public class CompanyMarketInfoPresenter extends BaseBoxBeanPresenter<CompanyMarketInfoBean> {
    /**
     * Created lazily by getApiService() and reused for every later request.
     */
    private CommonApiService mApiService = null;


    private CommonApiService getApiService() {
        if (mApiService == null) {
            mApiService = ApiServiceGenerator.INSTANCE.createService(CommonApiService.class);
        }
        return mApiService;
    }

    public CompanyMarketInfoPresenter(Context context, Class<? extends IRequestManager> clz) {
        super(context, clz);
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        // Both calls read the ticker from the model's block item, so they quietly do nothing until
        // the block item and its ticker are set.
        sendMarketInfoRequest();
        initKlineView();
        ((CompanyMarketInfoView) mView).start();
    }

    @Override
    public void onVisible() {
        // Refreshes only when TimeUtils.judgeInOPenMarket() returns true; otherwise the box keeps
        // whatever it last showed.
        if (TimeUtils.judgeInOPenMarket()) {
            sendMarketInfoRequest();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        ((CompanyMarketInfoView) mView).destroy();
    }

    private void sendMarketInfoRequest() {
        ComplexSearchBean.KMapBasicInfo.BlockBean blockItem = mModel.getBlockItem();
        // Returns without touching the view when no fragment is attached or the block item, its
        // properties or its ticker is missing.
        if (mFragment == null || blockItem == null) {
            return;
        }
        ComplexSearchBean.KMapBasicInfo.BlockBean.Properties properties = blockItem.getProperties();
        if (properties == null || properties.getTicker() == null) {
            return;
        }

        // observableIoToMain delivers the callbacks on the main thread, where the view is changed,
        // and bindToLifecycle stops them once the lifecycle ends.
        getApiService().stockTicker(CommonConfig.INSTANCE.getAdventureSubUrl(), "1", properties.getTicker())
                .compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new NextObserver<StockSnapshotInfoBean>() {
                    @Override
                    public void onNext(StockSnapshotInfoBean result) {
                        StockSnapshotInfoBean.TickRTSnapshotList tickRTSnapshotList = result.getTickRTSnapshotList();
                        ((IBoxViewInterfaces.IBoxBeanView) mView).getBoxView().setVisibility(View.GONE);
                        if (tickRTSnapshotList != null) {
                            List<StockSnapshotInfoBean.TickRTSnapshotList.TickRTSnapshot> tickRTSnapshot = tickRTSnapshotList.getTickRTSnapshot();
                            if (tickRTSnapshot == null || tickRTSnapshot.isEmpty()) {
                                return;
                            }
                            // Only the first entry is used; any further snapshots are ignored.
                            StockSnapshotInfoBean.TickRTSnapshotList.TickRTSnapshot stockInfo = tickRTSnapshot.get(0);
                            if (mModel instanceof CompanyMarketInfoModel) {
                                ((CompanyMarketInfoModel) mModel).setStockInfo(stockInfo);
                                // The box bean is read after setStockInfo, and complete() runs
                                // only on this path, so a response without a bean never completes
                                // the box.
                                if (((IBoxModelInterfaces.IBoxBeanModel) mModel).getBoxBean() != null) {
                                    ((IBoxViewInterfaces.IBoxBeanView) mView).getBoxView().setVisibility(View.VISIBLE);
                                    ((IBoxViewInterfaces.IBoxBeanView) mView).setBoxBean(
                                            (CompanyMarketInfoBean) ((IBoxModelInterfaces.IBoxBeanModel) mModel).getBoxBean());
                                    complete();
                                }
                            }
                        }
                    }

                    // A failed request also hides the box, so stale or empty content is never
                    // shown.
                    @Override
                    public void onError(Throwable e) {
                        ((IBoxViewInterfaces.IBoxBeanView) mView).getBoxView().setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Uses the same guards as sendMarketInfoRequest and passes the raw ticker to the K-line view.
     */
    private void initKlineView() {
        ComplexSearchBean.KMapBasicInfo.BlockBean blockItem = mModel.getBlockItem();
        if (mFragment == null || blockItem == null) {
            return;
        }
        ComplexSearchBean.KMapBasicInfo.BlockBean.Properties properties = blockItem.getProperties();
        if (properties == null || properties.getTicker() == null) {
            return;
        }
        ((CompanyMarketInfoView) mView).setKlineView(properties.getTicker());
    }

    @Override
    public void networkFinished(String subUrl, BaseBusinessProcess businessProcess, int dataVersion, String networkCode) {
        super.networkFinished(subUrl, businessProcess, dataVersion, networkCode);
        // After the base handling runs, the box is hidden whenever the model still has no box
        // bean.
        if (((IBoxModelInterfaces.IBoxBeanModel) mModel).getBoxBean() == null) {
            mView.getBoxView().setVisibility(View.GONE);
        }
    }
}
