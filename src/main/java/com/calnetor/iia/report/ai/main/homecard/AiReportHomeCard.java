/*
 * Shows a card with the newest AI report's title and image above a short list of recommended
 * reports. onViewCreated wires up the views, hands the item area to a ListWrapper and sends taps
 * on the "more" area to the AI report main route. Each visible() call runs startRequest, which
 * starts two independent requests, one for each piece of data still null. A successful response is
 * cached in mLatestData or mStocksData, so later visible() calls reuse it until reset() clears
 * both fields.
 */
package com.calnetor.iia.report.ai.main.homecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_imageloader.Imageloader;
import com.calnetor.iia.module_common.base.card.BaseStatusCardView;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.report.R;
import com.calnetor.iia.report.ai.main.stockcard.ListWrapper;
import com.calnetor.iia.report.common.bean.AiReportLatestBean;
import com.calnetor.iia.report.common.bean.ReportNetBean;
import com.calnetor.iia.report.common.net.Request;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class AiReportHomeCard extends BaseStatusCardView {

    private ImageView mImage;
    private TextView mTitle;

    private Request mRequest;

    private ListWrapper mListWrapper;
    /**
     * Null until a successful response with non-null data arrives, or after reset(); null makes
     * the next visible() request it again.
     */
    private AiReportLatestBean.DataBean mLatestData;
    private List<ReportNetBean.DataBean> mStocksData;


    public AiReportHomeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiReportHomeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewCreated(View view) {
        mRequest = new Request();
        mTitle = view.findViewById(R.id.tv_title);
        mImage = view.findViewById(R.id.iv_image);
        mListWrapper = new ListWrapper(view);

        // Besides routing, the tap is reported to both click-tracking helpers with the clicked
        // view.
        RxJavaUtils.viewClick(view.findViewById(R.id.rl_more), v -> {
            ARouter.getInstance().build("/outreport/ai/main").navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.rrp_report_ai_home_cardview;
    }

    /**
     * Clearing both caches makes the next visible() fetch the latest report and the stock list
     * again.
     */
    public void reset() {
        this.mLatestData = null;
        this.mStocksData = null;
    }

    @Override
    public void visible() {
        super.visible();
        // Runs on every visible() call; the null checks inside startRequest keep cached data from
        // being fetched twice.
        startRequest();
    }

    @Override
    public void destroy() {

    }

    private void startRequest() {
        if (mLatestData == null) {
            // Results are delivered on the main thread and pass through bindToLifecycle(), so
            // onNext can update views directly.
            mRequest.getReportAiLatest()
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(bindToLifecycle())
                    .subscribe(new DisposableObserver<AiReportLatestBean>() {
                        @Override
                        public void onNext(AiReportLatestBean aiReportLatestBeanAiReportLatestBean) {
                            // Any code of zero or above counts as success; a negative code leaves
                            // the cache null, so the next visible() tries again.
                            if (aiReportLatestBeanAiReportLatestBean.getCode() >= 0) {
                                mLatestData = aiReportLatestBeanAiReportLatestBean.getData();
                                refreshLatestUi(aiReportLatestBeanAiReportLatestBean.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        if (mStocksData == null) {
            // Asks for 3 reports, the same count passed to ListWrapper's base class.
            mRequest.getRecommendReport(3)
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(bindToLifecycle())
                    .subscribe(new DisposableObserver<ReportNetBean>() {
                        @Override
                        public void onNext(ReportNetBean reportNetBean) {
                            if (reportNetBean.getCode() >= 0) {
                                mStocksData = reportNetBean.getData();
                                // The cached list and the list handed to the wrapper are the same
                                // reference.
                                mListWrapper.setList(mStocksData);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void refreshLatestUi(AiReportLatestBean.DataBean data) {
        // A response with null data leaves the title and image as they were.
        if (data != null) {
            mTitle.setText(data.getTitle());

            // bg_news_default is passed along with the URL as the default image.
            Imageloader.showImageView(getContext(), R.drawable.bg_news_default, data.getImgUrl(), mImage);
        }
    }


}
