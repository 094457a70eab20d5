/*
 * Card that asks the server for COUNT recommended reports the first time it shows and hands them
 * to ListWrapper. The "more" row opens the stock list route.
 */
package com.calnetor.iia.report.ai.main.stockcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.base.card.BaseStatusCardView;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.report.R;
import com.calnetor.iia.report.common.bean.ReportNetBean;
import com.calnetor.iia.report.common.net.Request;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Card of the AI report page listing recommended stock reports; "more" opens the stock list.
 */
public class AiReportStockCard extends BaseStatusCardView {

    /**
     * Number of recommended reports requested, not a cap applied locally.
     */
    private static final int COUNT = 3;

    private final Request mRequest = new Request();
    private ListWrapper mListWrapper;
    private List<ReportNetBean.DataBean> mData;

    public AiReportStockCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiReportStockCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.rrp_report_ai_stock_cardview;
    }

    @Override
    protected void onViewCreated(View rootView) {
        mListWrapper = new ListWrapper(rootView);
        // The click is wired through RxJavaUtils.viewClick on the rl_more row and opens
        // /outreport/ai/stocklist.
        RxJavaUtils.viewClick(rootView.findViewById(R.id.rl_more), v ->
                ARouter.getInstance().build("/outreport/ai/stocklist").navigation());
    }

    @Override
    public void visible() {
        super.visible();
        // As the clue card: asked again only while nothing is held.
        if (mData == null) {
            mRequest.getRecommendReport(COUNT)
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(bindToLifecycle())
                    .subscribe(new DisposableObserver<ReportNetBean>() {
                        @Override
                        public void onNext(ReportNetBean bean) {
                            // Any code of 0 or more is a success. A negative code, an error, or a
                            // success with null data all leave mData null, so the next visible()
                            // asks again.
                            if (bean.getCode() >= 0) {
                                mData = bean.getData();
                                mListWrapper.setList(mData);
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

    @Override
    public void destroy() {
    }
}
