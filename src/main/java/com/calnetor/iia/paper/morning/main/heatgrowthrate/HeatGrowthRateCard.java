/*
 * A morning-paper card that loads heat growth data for the card's date when it becomes visible,
 * and draws it in a HeatGrowthRateView with the stock count in a label. In the map step the
 * response code is checked and the list is sorted ascending by growth. doNext then binds the
 * result, while an error resets the label to 0 and clears the chart. Tapping a chart marker opens
 * the detail page for that entry's ticker and the card date. Tapping the brief icon shows an
 * explanatory bubble.
 */
package com.calnetor.iia.paper.morning.main.heatgrowthrate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.iia.paper.common.beans.response.PaperHeatGrowthBean;
import com.calnetor.iia.paper.morning.main.BaseMorningCard;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName HeatGrowthRateCard
 * @Description 热度增速视图
 */
public class HeatGrowthRateCard extends BaseMorningCard {

    /**
     * Created in onViewCreated and used only by request.
     */
    private Request mRequest;

    public HeatGrowthRateCard(Context context) {
        super(context);
    }

    public HeatGrowthRateCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView mTvLabel01;
    private ImageView mIvBrief;
    private TextView mTvDesc;
    private HeatGrowthRateView mViewHeatGrowthRate;

    /**
     * Set when doNext binds data. While it is non-null, request fetches nothing, so later visible
     * calls reuse what is shown. An error leaves it null, so the next visible call fetches again.
     */
    private PaperHeatGrowthBean mBean;

    @Override
    protected void onViewCreated(View contentView) {
        mRequest = new Request();

        mTvLabel01 = findViewById(R.id.tv_label_01);
        mIvBrief = findViewById(R.id.iv_brief);
        mTvDesc = findViewById(R.id.tv_desc);

        mViewHeatGrowthRate = findViewById(R.id.view_heat_growth_rate);
        // Only HotGrowthListBean payloads navigate. doNext builds each entry with its list bean as
        // payload, which is why this cast holds.
        mViewHeatGrowthRate.setOnMarkerClickListener((position, entryData) -> {
            if (entryData instanceof PaperHeatGrowthBean.HotGrowthListBean) {
                PaperHeatGrowthBean.HotGrowthListBean bean = (PaperHeatGrowthBean.HotGrowthListBean) entryData;
                ARouter.getInstance().build("/paper/morning/goodnewshot/detail")
                        .withString("secId", bean.getTicker())
                        .withString("date", getCardDate())
                        .navigation();
            }
        });

        RxJavaUtils.viewClick(mIvBrief, v -> {
            showBriefBubble();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void visible() {
        super.visible();
        // Runs on every visibility change. request skips the network call once mBean holds data.
        request(getCardDate());
    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_heat_growth_rate_card;
    }

    @Override
    public void destroy() {

    }

    private void request(String cardDate) {
        if (mBean == null) {
            mRequest.getHeatGrowthInfo(cardDate).compose(bindToLifecycle())
                    .map(fundAreaRootBean -> {
                        // A code other than 1, or code 1 with no data object, gives null here
                        // instead of a bean.
                        if (fundAreaRootBean.getCode() == 1) {
                            PaperHeatGrowthBean bean = fundAreaRootBean.getData();
                            if (bean != null) {
                                List<PaperHeatGrowthBean.HotGrowthListBean> hotGrowthList = bean.getHotGrowthList();
                                if (hotGrowthList != null) {
                                    // Ascending by growth: growths 3.2, -1.5 and 0.8 become -1.5,
                                    // 0.8, 3.2, and the chart entries are built in that order.
                                    Collections.sort(hotGrowthList, (a, b) -> Float.compare(a.getGrowth(), b.getGrowth()));
                                }
                            }
                            return bean;
                        }
                        return null;
                    })
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<PaperHeatGrowthBean>() {

                        @Override
                        public void doNext(PaperHeatGrowthBean bean) {
                            mBean = bean;
                            // The label shows the stock count from the response, not the number of
                            // chart entries.
                            mTvLabel01.setText(String.valueOf(bean.getStockCount()));

                            List<HeatGrowthRateView.Entry> entries = new ArrayList<>();
                            if (bean.getHotGrowthList() != null) {
                                for (PaperHeatGrowthBean.HotGrowthListBean info : bean.getHotGrowthList()) {
                                    entries.add(new HeatGrowthRateView.Entry(info.getGrowth(), info.getStockNM(), info));
                                }
                            }

                            // The description is shown only when at least one entry exists. A null
                            // or empty list hides it.
                            if (entries.size() > 0) {
                                mTvDesc.setVisibility(VISIBLE);
                            } else {
                                mTvDesc.setVisibility(GONE);
                            }

                            mViewHeatGrowthRate.setEntries(entries);
                        }

                        @Override
                        public void doError(Throwable e) {
                            // On failure the card shows a zero count and passes null to the chart
                            // instead of keeping stale entries.
                            mTvLabel01.setText("0");
                            mTvDesc.setVisibility(GONE);
                            mViewHeatGrowthRate.setEntries(null);
                        }

                        @Override
                        public void doComplete() {
                        }
                    });
        }
    }

    private void showBriefBubble() {
        // The bubble is anchored to the brief icon that was tapped.
        new SimpleTextBubbleView.Builder(getContext(), mIvBrief)
                .setContent("通过计算个股自选热度增速，帮助用户捕捉热度产生异动的个股。")
                .show();
    }
}
