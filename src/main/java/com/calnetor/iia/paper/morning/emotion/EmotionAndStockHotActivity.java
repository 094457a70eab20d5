/*
 * Shows the sentiment-and-heat list of the user's stocks as plain TextView rows. onCreate requests
 * the distribution info with an empty date and ties the subscription to the activity lifecycle. It
 * passes the sentiment hot list to show, or null on a non-1 code, missing data or an error. show
 * rebuilds mLlContent on each call, sorted by heat.
 */
package com.calnetor.iia.paper.morning.emotion;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.iia.paper.common.beans.response.PaperDistributionBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 早报-市场情绪与个股热度：最新一期早报里自选股的热度与利好偏向，热度高的在前；点一只打开它的利好热度详情。
 */
public class EmotionAndStockHotActivity extends BaseTitleActivity {

    private LinearLayout mLlContent;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.paper_activity_emotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("市场情绪与个股热度");
        mLlContent = findViewById(R.id.ll_content);
        new Request().getDistributionInfo("")
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<PaperDistributionBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<PaperDistributionBean> bean) {
                        // Only code 1 with data present reaches the list; anything else ends as
                        // the no-data row.
                        show(bean.getCode() == 1 && bean.getData() != null ? bean.getData().getSentimentHotList() : null);
                    }

                    @Override
                    public void doError(Throwable e) {
                        show(null);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    private void show(List<PaperDistributionBean.SentimentHotListBean> list) {
        // Cleared first, so a later call replaces the rows instead of appending to them.
        mLlContent.removeAllViews();
        // Null and empty lists both show a single no_data TextView.
        if (CollectionUtils.isEmpty(list)) {
            TextView empty = new TextView(this);
            empty.setText(R.string.no_data);
            mLlContent.addView(empty);
            return;
        }
        // Sorted on a copy, so the response's list keeps its order. The comparator swaps o1 and o2
        // for descending heat: heats 3.5 and 8.0 show 8.0 first. Equal heats keep their response
        // order, because Collections.sort is stable.
        List<PaperDistributionBean.SentimentHotListBean> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (o1, o2) -> Double.compare(o2.getHot(), o1.getHot()));
        for (PaperDistributionBean.SentimentHotListBean item : sorted) {
            TextView row = new TextView(this);
            // setPadding takes pixels, so the 16 is not scaled by screen density.
            row.setPadding(0, 16, 0, 16);
            row.setText(item.getStockName() + "  热度 " + NumberFormatUtils.anyNumber2StringWithUnit(item.getHot())
                    + "  利好偏向 " + NumberFormatUtils.anyNumber2StringWithUnit(item.getSentiment()));
            // Only secId is put on the route; no date extra is added.
            RxJavaUtils.viewClick(row, v -> ARouter.getInstance().build("/paper/morning/goodnewshot/detail")
                    .withString("secId", item.getStockId())
                    .navigation());
            mLlContent.addView(row);
        }
    }
}
