/*
 * Loads the trigger, meeting and suspension lists for the paper date and turns them into cells for
 * the page view. onRefresh shows loading and sends the request with the date. A reply with code 1
 * and data goes through toCells, anything else shows no data, and an error shows the net failure.
 * start only calls onRefresh, paging is never needed, and each reply replaces the list.
 */
package com.calnetor.iia.paper.morning.main.announcementevent.trigger;

import android.content.Context;

import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.iia.announce.event.common.event.ECellType;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.iia.paper.common.beans.response.AnnouncementTriggerBean;
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 早报-公告触发事件：请求早报日期的触发事件、股东大会与停复牌，每组一个标题行接它的股票；
 * 没有任何一组时显示无数据，请求失败时显示网络失败。
 */
public class Presenter implements IPageContract.IPagePresenter<CellBean> {

    private final IPageContract.IPageView<CellBean> mView;
    private final LifecycleTransformer<BaseRoboBean<AnnouncementTriggerBean>> mTransformer;
    private final Request mRequest = new Request();
    /**
     * Each onRefresh reads this, so a change takes effect on the next refresh.
     */
    private String mDate;

    public Presenter(Context context, IPageContract.IPageView<CellBean> view,
                     LifecycleTransformer<BaseRoboBean<AnnouncementTriggerBean>> transformer) {
        mView = view;
        mTransformer = transformer;
    }

    public String getDate() {
        return mDate;
    }

    /** 早报的日期，yyyyMMdd；为空时取最新一期 */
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
        mRequest.getAnnouncementTriggerInfo(mDate == null ? "" : mDate)
                .compose(mTransformer)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRoboBean<AnnouncementTriggerBean>>() {
                    @Override
                    public void doNext(BaseRoboBean<AnnouncementTriggerBean> bean) {
                        // The refresh state ends before the reply is checked.
                        mView.onRefreshComplete();
                        if (bean == null || bean.getCode() != 1 || bean.getData() == null) {
                            mView.onNoDataFail();
                            return;
                        }
                        // When all three groups are empty, toCells returns an empty list and that
                        // empty list is what gets set.
                        mView.setList(toCells(bean.getData()));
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

    /** 触发事件、股东大会（一场一行）、停复牌，空的组不显示 */
    static List<CellBean> toCells(AnnouncementTriggerBean data) {
        // The order is fixed: triggers, then meetings, then suspensions, each led by its title
        // cell. For example two triggers, three meetings and no suspensions give a title, one
        // trigger cell, a title and three meeting cells: six cells in all.
        List<CellBean> cells = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data.getTriggerList())) {
            cells.add(new CellBean("公告触发事件", ECellType.PAPER_TITLE_CELL, 0));
            // All triggers share one cell, and suspensions below are handled the same way.
            cells.add(new CellBean(data.getTriggerList(), ECellType.TRIGGER_CELL, 0));
        }
        if (!CollectionUtils.isEmpty(data.getMeetingList())) {
            cells.add(new CellBean("股东大会", ECellType.PAPER_TITLE_CELL, 0));
            for (ListBean meeting : data.getMeetingList()) {
                // Meetings get one cell each, unlike the other two groups.
                cells.add(new CellBean(meeting, ECellType.MEETING_CELL, 0));
            }
        }
        if (!CollectionUtils.isEmpty(data.getSuspensionList())) {
            cells.add(new CellBean("停复牌", ECellType.PAPER_TITLE_CELL, 0));
            cells.add(new CellBean(data.getSuspensionList(), ECellType.SUSPENSION_CELL, 0));
        }
        return cells;
    }

    @Override
    public boolean isAllLoaded() {
        return true;
    }

    @Override
    public List<CellBean> onSuccess(List<CellBean> oldList, List<CellBean> newList, int maxSize) {
        // The old list is ignored; the new one replaces it.
        return newList;
    }

    @Override
    public void onFail(Throwable err) {
        mView.onRefreshComplete();
        // Unlike the no-data case, this passes the error to the view.
        mView.onNetFail(err);
    }

    @Override
    public void onMore() {
    }

    @Override
    public void onDestroy() {
    }
}
