/*
 * Shows the financial-report home screen. After the base class sets up the screen, init binds the
 * views and wires the search box and the "more" link, then makes one network request. The response
 * fills a publish-status line and up to four hot-ticker slots. The status line shows either the
 * count of companies that have published for the current period, or an "all disclosed" message
 * that can name the next period and its start date. Each hot ticker opens the report detail route,
 * and one Request instance is created lazily and reused.
 */
package com.calnetor.iia.announce.financialreport.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.common.beans.response.GraphReportHomeBean;
import com.calnetor.iia.announce.common.net.Request;
import com.calnetor.iia.announce.financialreport.event.AnnounceEventFinanceActivity;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

/**
 * 财报首页
 */
public class FinancialReportMainActivity extends BaseTitleActivity {
    /**
     * The code only ever makes these stock views and dividers visible, so their starting
     * visibility comes from the layout.
     */
    TextView mTvPublish;
    TextView mTvStock01;
    View mDivider2;
    TextView mTvStock02;
    View mDivider3;
    TextView mTvStock03;
    View mDivider4;
    TextView mTvStock04;
    LinearLayout mLlHotContainer;

    /**
     * Created on first use by getRequest and reused for every later call.
     */
    private Request mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls here and in init depend on the content view having been set
        // during super.onCreate, so they must come after it.
        StatusBarUtils.translucentStatusBar(this, true);
        StatusBarStyleUtils.autoViewMarginTop(findViewById(R.id.common_title_bar), false);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        // Supplies the content layout to the base class, which holds every view that init looks
        // up.
        return R.layout.announce_financial_report_main_activity;
    }

    private void init() {
        mTvPublish = findViewById(R.id.tv_publish);
        mTvStock01 = findViewById(R.id.tv_stock_01);
        mDivider2 = findViewById(R.id.divider_2);
        mTvStock02 = findViewById(R.id.tv_stock_02);
        mDivider3 = findViewById(R.id.divider_3);
        mTvStock03 = findViewById(R.id.tv_stock_03);
        mDivider4 = findViewById(R.id.divider_4);
        mTvStock04 = findViewById(R.id.tv_stock_04);
        mLlHotContainer = findViewById(R.id.ll_hot_container);

        // Opens the shared stock search route with a light theme and no AI scan. nextRouter names
        // the detail route to go to after a stock is picked, and this activity is passed as the
        // navigation context.
        RxJavaUtils.viewClick(findViewById(R.id.et_search), v -> {
            ARouter.getInstance().build("/selfstock/search")
                    .withString("themeColor", EThemeColor.LIGHT.name())
                    .withBoolean("hasAiScan", false)
                    .withString("nextRouter", "/announce_event/financial/report/detail")
                    .navigation(this);
            // Both analytics helpers record the click after the navigation has been started.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RxJavaUtils.viewClick(findViewById(R.id.tv_more), v -> {
            // The "more" link starts AnnounceEventFinanceActivity with an explicit Intent rather
            // than through the router.
            startActivity(new Intent(this, AnnounceEventFinanceActivity.class));
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The home info is requested once per onCreate, and a failure leaves the views as the
        // layout set them.
        requestHomeInfo();
    }

    private void requestHomeInfo() {
        // bindToLifecycle ties the subscription to this activity's lifecycle. doNext then updates
        // views directly from the response.
        getRequest().fetchGraphReportHomeInfo()
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<GraphReportHomeBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<GraphReportHomeBean> bean) {
                        // Only code 1 with non-null data is handled; any other result changes
                        // nothing on screen.
                        if (bean.getCode() == 1) {
                            GraphReportHomeBean data = bean.getData();
                            if (data != null) {
                                GraphReportHomeBean.ReportPeriodBean period = data.getReportPeriod();
                                int publishNumber = data.getPublishNumber();
                                List<GraphReportHomeBean.HotTickerBean> tickers = data.getHotSearchTickers();

                                // 1. 设置当期信息
                                String reportYear = null;
                                String reportType = null;
                                if (period != null) {
                                    reportYear = period.getYear();
                                    reportType = period.getReportType();
                                    // In the publish stage the count is shown, for example
                                    // publishNumber 120 with type "Q1" gives a line with "120家" in
                                    // colored text and the first-quarter label. Otherwise the next
                                    // period decides which empty message is used.
                                    if (period.isInPublishStage()) {
                                        // 有披露数据，设置披露数量
                                        setPublishCount(publishNumber, reportYear, formatReportType(reportType));
                                    } else {
                                        // 无数据，提示下一期财报
                                        GraphReportHomeBean.ReportPeriodBean.NextPeriodBean nextPeriod = period.getNextPeriod();
                                        if (nextPeriod != null) {
                                            String nextReportType = nextPeriod.getReportType();
                                            // Turns the next period's start date into a month-day
                                            // string in a Chinese pattern for the message.
                                            String nextStartDate = IiaTimeManager.INSTANCE.format(Locale.CHINA,
                                                    "MM月dd日", nextPeriod.getStartDate());
                                            // The current label comes from this period's type,
                                            // while the next label and date come from nextPeriod.
                                            setEmptyPublish(formatReportType(reportType), true, formatReportType(nextReportType), nextStartDate);
                                        } else {
                                            // 无下一期信息时仅提示当期
                                            setEmptyPublish(formatReportType(reportType), false, null, null);
                                        }
                                    }
                                }

                                // 2. 设置热搜标的
                                if (tickers != null && !tickers.isEmpty()) {
                                    mLlHotContainer.setVisibility(View.VISIBLE);
                                    int size = tickers.size();
                                    if (size > 0) {
                                        setHotStockEnable(mTvStock01, tickers.get(0));
                                    }
                                    if (size > 1) {
                                        mDivider2.setVisibility(View.VISIBLE);
                                        setHotStockEnable(mTvStock02, tickers.get(1));
                                    }
                                    if (size > 2) {
                                        mDivider3.setVisibility(View.VISIBLE);
                                        setHotStockEnable(mTvStock03, tickers.get(2));
                                    }
                                    if (size > 3) {
                                        mDivider4.setVisibility(View.VISIBLE);
                                        setHotStockEnable(mTvStock04, tickers.get(3));
                                    }
                                } else {
                                    // A null or empty list hides the whole hot block.
                                    mLlHotContainer.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void doError(Throwable throwable) {
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /**
     * Maps report codes to Chinese labels: Q1 is first quarter, S1 is interim, Q3 and CQ3 both
     * become third quarter, and A is annual. A null or unknown code yields an empty string, so the
     * message then shows no label.
     */
    private String formatReportType(String reportType) {
        String str = "";
        if (reportType != null) {
            switch (reportType) {
                case "Q1":
                    str = "一季报";
                    break;
                case "S1":
                    str = "中报";
                    break;
                case "Q3":
                case "CQ3":
                    str = "三季报";
                    break;
                case "A":
                    str = "年报";
                    break;
            }
        }
        return str;
    }

    private void setPublishCount(int count, String reportYear, String reportType) {
        // The count goes through %1$s inside a font tag, and Html.fromHtml turns that tag into
        // colored text.
        String text = String.format("当前已有 <font color='#f9d10e'>%1$s家</font> 上市公司公布%2$s年%3$s",
                count, reportYear, reportType);
        mTvPublish.setText(Html.fromHtml(text));
    }

    private void setEmptyPublish(String currentReport, boolean hasNext, String nextReport, String date) {
        String text;
        // hasNext picks the longer message with the next report label and its date; otherwise only
        // the current report is named.
        if (hasNext) {
            text = String.format("当前上市公司%1$s已全部披露，首份%2$s将于%3$s披露", currentReport, nextReport, date);
        } else {
            text = String.format("当前上市公司%1$s已全部披露", currentReport);
        }
        mTvPublish.setText(Html.fromHtml(text));
    }

    /**
     * Shows the slot, sets the short name and binds a click that opens the detail route with the
     * ticker and short name. Unlike the search click, navigation here is called without a context.
     */
    private void setHotStockEnable(TextView target, GraphReportHomeBean.HotTickerBean bean) {
        target.setVisibility(View.VISIBLE);
        target.setText(bean.getSecShortName());
        RxJavaUtils.viewClick(target, v -> {
            // 跳转到详情页
            ARouter.getInstance().build("/announce_event/financial/report/detail")
                    .withString("ticker", bean.getTicker())
                    .withString("stockName", bean.getSecShortName())
                    .navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 获取request
     *
     * @return request
     */
    public Request getRequest() {
        // Lazy creation without locking; the only shown caller is init on the main thread.
        if (mRequest == null) {
            mRequest = new Request();
        }
        return mRequest;
    }
}
