/*
 * Fetches the stocks that beat their forecasts in one report season, through the announce-event
 * service that ARouter finds, and lists at most the first ten as rows in a container. setSeason
 * starts the request, and show rebuilds the rows on the main thread once a usable response
 * arrives. onViewCreated must have run before that, because show writes into the container found
 * there. Errors and the end of the stream change nothing on screen.
 */
package com.calnetor.iia.announce.event.category.performancenotice.statistics.expectation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.databinding.AnnounceEventItemExpectationCellBinding;
import com.calnetor.iia.announce_api.IAnnounceEventCategoryService;
import com.calnetor.iia.announce_api.bean.event.OverForecastStocksBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.ReportTypeListNetBean;
import com.calnetor.iia.module_common.base.card.BaseCardView;
import com.calnetor.iia.module_common.utils.RxJavaUtils;

import java.util.List;
import java.util.Locale;

/**
 * The ten stocks whose results beat expectations most in a report season: for each, its notice
 * date, name, industry and by how much it beat.
 */
public class ExpectationTop10Card extends BaseCardView {

    /**
     * Caps the number of rows: a server list of 25 shows its first ten, and a list of 3 shows all
     * three.
     */
    private static final int TOP = 10;

    /**
     * Looked up once in onViewCreated; each call to show empties and refills it.
     */
    private LinearLayout mContainer;

    public ExpectationTop10Card(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.announce_event_card_expectation_top10;
    }

    @Override
    protected void onViewCreated(View view) {
        mContainer = view.findViewById(R.id.ll_container);
    }

    /** Loads the season's stocks, of one industry when industryCode is set. */
    public void setSeason(ReportTypeListNetBean season, String industryCode) {
        // The service is looked up on every call. Without a season or a registered service, no
        // request is made and the rows already shown stay.
        IAnnounceEventCategoryService service = ARouter.getInstance().navigation(IAnnounceEventCategoryService.class);
        if (season == null || service == null) {
            return;
        }
        // Year and week of the season select the data; the request is bound to the card's
        // lifecycle before it is switched from io to the main thread.
        service.getOverForecastStocks(season.getYear(), season.getWeek(), industryCode, 0)
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<com.calnetor.iia.announce_api.bean.event.BaseIrrBean<List<OverForecastStocksBean>>>() {
                    @Override
                    public void doNext(com.calnetor.iia.announce_api.bean.event.BaseIrrBean<List<OverForecastStocksBean>> bean) {
                        // A negative code or null data is ignored, so the previous season's rows
                        // stay visible.
                        if (bean.getCode() >= 0 && bean.getData() != null) {
                            show(bean.getData());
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

    private void show(List<OverForecastStocksBean> stocks) {
        // Old rows go first, so loading a second season replaces the first instead of appending to
        // it.
        mContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Math.min bounds the loop: 25 stocks give indices 0 to 9, 3 stocks give 0 to 2.
        for (int i = 0; i < Math.min(TOP, stocks.size()); i++) {
            OverForecastStocksBean stock = stocks.get(i);
            // Inflating with attach true adds each cell to the container at once, in server order.
            AnnounceEventItemExpectationCellBinding cell = AnnounceEventItemExpectationCellBinding.inflate(inflater, mContainer, true);
            cell.tvDate.setText(stock.getPublishDate());
            cell.tvName.setText(stock.getSecShortName());
            cell.tvSubName.setText(stock.getIndustryName());
            // The surprise rate is a fraction: 0.1234 times 100 gives "12.34%", and the locale
            // keeps the decimal point a dot.
            cell.tvRate.setText(String.format(Locale.CHINA, "%.2f%%", stock.getSurpriseRate() * 100));
        }
    }

    @Override
    public void destroy() {
    }
}
