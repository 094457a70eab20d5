/*
 * Loads the flash news list and turns it into rows for RvWrapper. start() requests the list with
 * the current important-news switch. On success, show() rebuilds the whole list: a header for each
 * day that has news, then one row per news. It counts the news whose ids were not in the previous
 * list. setShowHotNews changes the switch and calls start() again, and a response requested under
 * another switch value is dropped, so only the load that matches the switch reaches the view.
 */
package com.calnetor.iia.news.main_v2.flash;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news.common.bean.NewsFlashBean;
import com.calnetor.iia.news.common.net.Request;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 快讯列表的 presenter: asks the server for the flash news (only the important ones while the
 * switch is on) and shows each day as a date header followed by its news.
 */
public class FlashPresenter implements IContract.IPresenter {

    private final RvWrapper mView;
    private final Request mRequest = new Request();
    private boolean mShowHotNews;

    public FlashPresenter(RvWrapper view) {
        mView = view;
    }

    @Override
    public void start() {
        // Captured so the callback can tell whether the switch changed while this request was in
        // flight.
        final boolean showHotNews = mShowHotNews;
        mRequest.flashNewsRequest(showHotNews)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextObserver<BaseRoboBean<NewsFlashBean>>() {
                    @Override
                    public void onNext(BaseRoboBean<NewsFlashBean> bean) {
                        // For example, the switch is on and start() runs, then the user turns it
                        // off and a second start() runs. When the first response arrives, true !=
                        // false, so it is ignored and the list is left to the second request.
                        if (showHotNews != mShowHotNews) {
                            return;
                        }
                        show(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the refresh indicator before reporting the failure. The rows
                        // already shown are left untouched.
                        mView.onRefreshComplete();
                        mView.onNetFail(e);
                    }
                });
    }

    /** Rows of the served days; the count told is of the news not shown before. */
    private void show(NewsFlashBean data) {
        // Ids of the rows on screen before this refresh. Header rows add 0 to the set.
        Set<Long> shown = new HashSet<>();
        for (FlashCellBean cell : mView.getList()) {
            shown.add(cell.getId());
        }
        List<FlashCellBean> cells = new ArrayList<>();
        int count = 0;
        // Times are shown as hour and minute in the device's time zone, since the day itself is in
        // the header above.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINA);
        if (data != null && data.getNewsAggrList() != null) {
            for (NewsFlashBean.NewsAggrListBean day : data.getNewsAggrList()) {
                // A day with no news gets no header either, so every header is followed by at
                // least one news row.
                if (day.getNewsList() == null || day.getNewsList().isEmpty()) {
                    continue;
                }
                cells.add(FlashCellBean.header(day.getDate()));
                for (NewsFlashBean.NewsAggrListBean.NewsListBean news : day.getNewsList()) {
                    FlashCellBean cell = new FlashCellBean();
                    cell.setId(news.getNewsId());
                    cell.setTitle(news.getNewsTitle());
                    cell.setContent(news.getNewsSummary());
                    cell.setTime(time.format(new Date(news.getNewsEffectiveTime())));
                    cell.setNewsUrl(news.getNewsUrl());
                    cell.setCopyrightLock(news.isCopyrightLock());
                    cell.setThemeList(news.getThemeList());
                    cell.setStockList(news.getStockList());
                    cell.setObject(news);
                    cells.add(cell);
                    // For example, previous ids {1, 2} and served ids 2, 3 and 4 give count 2. On
                    // the first load every news counts.
                    if (!shown.contains(news.getNewsId())) {
                        count++;
                    }
                }
            }
        }
        // The whole list is replaced, not appended, and the count is reported after the rows are
        // set.
        mView.onRefreshComplete();
        mView.setList(cells);
        mView.updateCount(count);
    }

    @Override
    public void clickTrack(long id, RecyclerView recyclerView) {
        // no tracking ids are named for the flash list
    }

    /** A change of the important-news switch loads the list again. */
    public void setShowHotNews(boolean showHotNews) {
        if (mShowHotNews != showHotNews) {
            mShowHotNews = showHotNews;
            start();
        }
    }
}
