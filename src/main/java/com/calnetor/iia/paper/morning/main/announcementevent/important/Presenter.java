/*
 * Loads the important announcement events for the paper date and turns them into list cells.
 * onRefresh shows loading and sends the request. On a valid reply it builds a title cell and an
 * event cell for each group, counts distinct tickers for the card, and shows the bottom link when
 * there are cells. An invalid reply clears the count, hides the bottom and shows no data; a
 * network error hides the bottom and shows the net failure. start only calls onRefresh, and there
 * is no paging.
 */
package com.calnetor.iia.paper.morning.main.announcementevent.important;

import android.content.Context;
import android.view.View;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.iia.announce.event.AnnounceEventUtils;
import com.calnetor.iia.announce.event.common.event.ECellType;
import com.calnetor.iia.announce.event.common.event.EventItemUtils;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.iia.paper.evening.common.bean.AnnouncementEventNetBean;
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 早报-自选股重要公告：请求早报日期的重要公告事件，每个事件类型一个标题行接它的事件；
 * 卡片显示发布公告的自选股只数，有事件时显示底部。
 */
public class Presenter implements IContract.IPresenter {

    private final IContract.IView mCardView;
    private final IPageContract.IPageView<CellBean> mView;
    private final LifecycleTransformer<BaseRoboBean<AnnouncementEventNetBean>> mTransformer;
    private final Request mRequest = new Request();
    /**
     * Null until setDate is called; the card sets it just before start.
     */
    private String mDate;

    public Presenter(Context context, IContract.IView cardView, IPageContract.IPageView<CellBean> view,
                     LifecycleTransformer<BaseRoboBean<AnnouncementEventNetBean>> transformer) {
        mCardView = cardView;
        mView = view;
        mTransformer = transformer;
    }

    /** 早报的日期，yyyyMMdd；为空时取最新一期 */
    @Override
    public void setDate(String date) {
        mDate = date;
    }

    @Override
    public void start() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mView.showLoading();
        // A null date is sent as an empty string.
        mRequest.getAnnouncementImportantInfo(mDate == null ? "" : mDate)
                .compose(mTransformer)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<AnnouncementEventNetBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<AnnouncementEventNetBean> bean) {
                        // The refresh state ends first, whatever the reply holds.
                        mView.onRefreshComplete();
                        // Anything other than code 1 with non-null data counts as no data.
                        if (bean == null || bean.getCode() != 1 || bean.getData() == null) {
                            mCardView.setNumberText(null);
                            mCardView.setBottomLayoutVisible(View.GONE);
                            mView.onNoDataFail();
                            return;
                        }
                        List<CellBean> cells = new ArrayList<>();
                        // A set, so a stock with events in several groups is counted once; for
                        // example tickers A, B and A give 2.
                        Set<String> tickers = new HashSet<>();
                        for (AnnouncementEventNetBean.EventGroup group : bean.getData().getEvents()) {
                            // Converts the server's event type into the cell type shared by both
                            // rows of this group.
                            int type = EventItemUtils.getType(group.getType());
                            cells.add(new CellBean(AnnounceEventUtils.getEventNameByType(group.getType()),
                                    ECellType.PAPER_TITLE_CELL, type, group.getType() == 2));
                            // The whole group list goes into one event cell rather than one cell
                            // per event.
                            cells.add(new CellBean(group.getList(), ECellType.EVENT_CELL, type));
                            for (ListBean event : group.getList()) {
                                tickers.add(event.getTicker());
                            }
                        }
                        // With no groups the count is 0, not null, so the card shows 0.
                        mCardView.setNumberText(String.valueOf(tickers.size()));
                        // Each group adds two cells, so cells is empty only when the reply has no
                        // groups.
                        mCardView.setBottomLayoutVisible(CollectionUtils.isEmpty(cells) ? View.GONE : View.VISIBLE);
                        mView.setList(cells);
                    }

                    @Override
                    public void doError(Throwable e) {
                        onFail(e);
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    @Override
    public boolean isAllLoaded() {
        return true;
    }

    @Override
    public List<CellBean> onSuccess(List<CellBean> oldList, List<CellBean> newList, int maxSize) {
        // Each reply replaces the list.
        return newList;
    }

    @Override
    public void onFail(Throwable err) {
        mView.onRefreshComplete();
        // The number text keeps its last value; only the bottom link is hidden.
        mCardView.setBottomLayoutVisible(View.GONE);
        mView.onNetFail(err);
    }

    @Override
    public void onMore() {
    }

    @Override
    public void onDestroy() {
    }
}
