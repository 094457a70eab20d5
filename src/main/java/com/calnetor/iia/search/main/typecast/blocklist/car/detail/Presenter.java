/*
 * Runs the car model detail page's two charts. start() asks for the model's forum and sales series
 * and builds the compare chart from all of them. It also keeps the model's own raters by date in
 * mRaters for the popularity chart. switchCheck then either redraws from mRaters or fetches the
 * search index for the model's name over the same date range.
 */
package com.calnetor.iia.search.main.typecast.blocklist.car.detail;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapAutomobileInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.main.common.chart.ChartUtils;
import com.calnetor.iia.search.main.typecast.blocklist.car.MainCarModelBean;
import com.calnetor.iia.search.main.typecast.blocklist.car.detail.model.CompareModelDataLoader;
import com.calnetor.iia.search.main.typecast.blocklist.car.detail.model.HotIndexDataLoader;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Loads a model's last year: its and its competing series' sales for the compare chart and its
 * forum raters for the popularity chart, and on the second option its search index instead.
 */
class Presenter implements IContract.IPresenter {

    private final Context mContext;
    private final IContract.IView mView;
    private final MainCarModelBean mBean;
    private final LifecycleTransformer mLifecycleTransformer;
    private final Request mRequest = new Request();
    /**
     * Sorted by date. The whole map is replaced on each start() reply and is empty until then, so
     * option 1 before that reply draws an empty chart.
     */
    private SortedMap<Long, Double> mRaters = new TreeMap<>();

    Presenter(Context context, IContract.IView view, MainCarModelBean bean, LifecycleTransformer lifecycleTransformer) {
        mContext = context;
        mView = view;
        mBean = bean;
        mLifecycleTransformer = lifecycleTransformer;
    }

    @Override
    public void start() {
        // Without a bean nothing is requested, and neither chart is set.
        if (mBean == null) {
            return;
        }
        mRequest.getForumSales(mBean.getEntityID(), ChartUtils.beforeDate(), ChartUtils.nowDate())
                .compose(RxJavaUtils.observableIoToMain())
                .compose((LifecycleTransformer<KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos>) mLifecycleTransformer)
                .subscribe(new BaseNetObserver<KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos>() {
                    @Override
                    public void doNext(KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos infos) {
                        CompareModelDataLoader loader = new CompareModelDataLoader(mContext, infos);
                        // hasData decides whether the compare chart shows, and the loader is
                        // passed either way.
                        mView.setChart01Data(loader.hasData(), loader);
                        // The model's own series is the one under its name.
                        mRaters = new TreeMap<>();
                        // Items are matched by exact name. If several match, their dates merge
                        // into one map, and a repeated date keeps the last value.
                        for (KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesItem item : infos.getItemsList()) {
                            if (item.getName().equals(mBean.getName())) {
                                // The loop stops at the shorter of the two lists, so 12 dates and
                                // 11 raters keep only 11 pairs.
                                for (int i = 0; i < item.getDatesCount() && i < item.getRatersCount(); i++) {
                                    mRaters.put(item.getDates(i), (double) item.getRaters(i));
                                }
                            }
                        }
                        mView.setChart02Data(new HotIndexDataLoader(mContext, mRaters));
                    }

                    @Override
                    public void doError(Throwable e) {
                        // A failed first request hides the compare chart and leaves the popularity
                        // chart unset.
                        mView.setChart01Data(false, null);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    @Override
    public void switchCheck(int check) {
        // Only 1 reuses the stored raters. Every other value fetches the search index.
        if (check == 1) {
            mView.setChart02Data(new HotIndexDataLoader(mContext, mRaters));
            return;
        }
        mRequest.getBaiduIndex(mBean.getName(), ChartUtils.beforeDate(), ChartUtils.nowDate())
                .compose(RxJavaUtils.observableIoToMain())
                .compose((LifecycleTransformer<ResultProto.Result>) mLifecycleTransformer)
                .subscribe(new BaseNetObserver<ResultProto.Result>() {
                    @Override
                    public void doNext(ResultProto.Result result) {
                        SortedMap<Long, Double> values = new TreeMap<>();
                        for (KMapBasicInfoProto.KMapBaiduIndexInfo.KBaiduIndexValueInfo value : result.getKMapBaiduIndexInfo().getValuesList()) {
                            // Keying by date makes the TreeMap sort the points, and a repeated
                            // date keeps its last value.
                            values.put(value.getCurrDate(), value.getValue());
                        }
                        mView.setChart02Data(new HotIndexDataLoader(mContext, values));
                    }

                    @Override
                    public void doError(Throwable e) {
                        // On failure an empty series still replaces the chart, so the previous
                        // option's data is not left showing.
                        mView.setChart02Data(new HotIndexDataLoader(mContext, new TreeMap<Long, Double>()));
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }
}
