/*
 * Shows a chart of an index for a media person. The constructor inflates a chart layout into the
 * title view's body, sets the title and disables "more". onCreate looks at the first keywords
 * entry and, only for a "media" search of type "mediaPerson", requests the index for that entry's
 * company name over a range from ChartUtils.beforeDate() to ChartUtils.nowDate(). Each response is
 * wrapped in a BaiduIndexDataLoader and passed to the chart wrapper, after which the view reports
 * completion.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.chart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.main.common.chart.ChartUtils;
import com.calnetor.iia.search.main.common.chart.baidu.BaiduIndexChartWrapper;
import com.calnetor.iia.search.main.common.chart.baidu.BaiduIndexDataLoader;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class BaiduChartView extends BaseSimpleTitleView {

    /**
     * Stays null when the view is built with a null context, because the constructor returns
     * before inflating.
     */
    BaiduIndexChartWrapper mChartWrapper;
    private Request mRequest = new Request();

    public BaiduChartView(Context context) {
        super(context);
        // A null context skips inflation, title and the "more" setting entirely.
        if (context == null) return;
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout.global_search_item_simple_chart, null);
        mChartWrapper = (BaiduIndexChartWrapper) view.findViewById(R.id.chart_wrapper);
        getBody().addView(view);
        setTitle(context.getString(R.string.search_baidu_index));
        setMoreEnable(false);
    }

    @Override
    public void onCreate() {
        request();
    }

    @Override
    public void onDestroy() {

    }

    private void request() {
        // Only the first entry decides whether a request is made; any later entries are ignored.
        List<ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean> keywordsInfoBeans = getKMapBasicInfo().getKeywordsInfo();
        if (keywordsInfoBeans == null || keywordsInfoBeans.isEmpty()) {
            return;
        }
        ComplexSearchBean.KMapBasicInfo.KeywordsInfoBean keywordsInfoBean = keywordsInfoBeans.get(0);
        // For example, an entry with search type "media" and type "company" makes no request, so
        // the view never reports completion or error.
        if (keywordsInfoBean != null && "media".equals(keywordsInfoBean.getSearchType()) && "mediaPerson".equals(keywordsInfoBean.getType())) {
            requestBaiduIndex(keywordsInfoBean.getCompanyName());
        }
    }

    private void requestBaiduIndex(String companyName) {
        String before = ChartUtils.beforeDate();
        String end = ChartUtils.nowDate();
        // The index request uses the fixed date range and is bound to this view's lifecycle.
        mRequest.getBaiduIndex(companyName, before, end)
                .map(new Function<ResultProto.Result, KMapBasicInfoProto.KMapBaiduIndexInfo>() {
                    @Override
                    public KMapBasicInfoProto.KMapBaiduIndexInfo apply(ResultProto.Result result) throws Exception {
                        if (result.getKMapBaiduIndexInfo() != null) {
                            return result.getKMapBaiduIndexInfo();
                        }
                        return null;
                    }
                })
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<KMapBasicInfoProto.KMapBaiduIndexInfo>() {
                    @Override
                    public void onNext(KMapBasicInfoProto.KMapBaiduIndexInfo kMapBaiduIndexInfo) {
                        // A new loader is built from every emitted result and handed to the chart
                        // before completion is reported.
                        BaiduIndexDataLoader loader = new BaiduIndexDataLoader(mContext, kMapBaiduIndexInfo);
                        mChartWrapper.show(loader);
                        onViewCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only forwarded to onViewError; the chart wrapper is left as
                        // it was.
                        onViewError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
