/*
 * Shows one stock's heat, its positive bias and the news behind the heat. onCreate reads the secId
 * and date extras, using an empty string for either when it is missing, and requests the good-news
 * heat. It passes the data to show, or null for a non-1 code or an error. show fills the name and
 * value, then rebuilds the news rows, each opening its news through OuterNewsService when that
 * service is present.
 */
package com.calnetor.iia.paper.morning.goodnewshot;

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
import com.calnetor.iia.paper.common.beans.response.GoodNewsHotBean;
import com.calnetor.iia.paper.common.beans.response.News;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.news.OuterNewsService;

/**
 * 早报-个股利好热度详情（extras secId、date）：热度、利好偏向与带来热度的资讯，点资讯打开它。
 */
public class GoodNewsHotActivity extends BaseTitleActivity {

    private TextView mTvName;
    private TextView mTvValue;
    private LinearLayout mLlNews;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.paper_activity_good_news_hot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("利好热度");
        mTvName = findViewById(R.id.tv_name);
        mTvValue = findViewById(R.id.tv_value);
        mLlNews = findViewById(R.id.ll_content);
        String secId = getIntent().getStringExtra("secId");
        String date = getIntent().getStringExtra("date");
        new Request().getGoodNewsHot(secId == null ? "" : secId, date == null ? "" : date)
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<GoodNewsHotBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<GoodNewsHotBean> bean) {
                        show(bean.getCode() == 1 ? bean.getData() : null);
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

    private void show(GoodNewsHotBean data) {
        // With no data, only the name line changes to no_data; tv_value and any earlier news rows
        // keep what they had.
        if (data == null) {
            mTvName.setText(R.string.no_data);
            return;
        }
        mTvName.setText(data.getStockName());
        mTvValue.setText("热度 " + NumberFormatUtils.anyNumber2StringWithUnit(data.getHot())
                + "  利好偏向 " + NumberFormatUtils.anyNumber2StringWithUnit(data.getSentiment()));
        // Rows are cleared before the empty check, so an empty news list leaves the section blank.
        mLlNews.removeAllViews();
        if (CollectionUtils.isEmpty(data.getNewsList())) {
            return;
        }
        for (News news : data.getNewsList()) {
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            row.setText(news.getNewsTitle());
            RxJavaUtils.viewClick(row, v -> {
                OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                if (service != null) {
                    service.adaptNewsJump(news.getNewsId() == null ? null : String.valueOf(news.getNewsId()),
                            news.getNewsUrl(), news.getCopyrightLock());
                }
            });
            mLlNews.addView(row);
        }
    }
}
