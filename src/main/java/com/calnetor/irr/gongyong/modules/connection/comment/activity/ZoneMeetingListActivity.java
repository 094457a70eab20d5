/*
 * Lists an account's morning-meeting shares. networkFinished turns each page of protobuf items
 * into ZoneMeetingBean rows, appends them to mDataList and hands the whole list to the adapter.
 * While building rows it uses the MEETING set of TimeAxisManger, so a day label appears only on
 * the first row of that day and a year header only on the first row of each new year, across
 * pages. The two overrides supply the row layout and holder to the base class.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.comment.TimeAxisManger;
import com.calnetor.irr.gongyong.modules.comment.bean.PublishStockBean;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneMeetingBean;
import com.calnetor.irr.gongyong.modules.connection.comment.activity.base.BaseZoneListActivity;
import com.calnetor.irr.gongyong.modules.connection.comment.holder.ZoneMeetingViewHolder;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

@Route(path = "/zone/meeting")
public class ZoneMeetingListActivity extends BaseZoneListActivity<ZoneMeetingBean, ZoneMeetingViewHolder> {
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess bp, int code, String msg) {
        hideWaitDialog();

        // Any other operation type on success falls through to showEmptyView without touching the
        // list.
        if (code > 0 && bp != null) {
            // 判断状态
            if (TextUtils.equals(operationType, "/personal/meetings")) {
                // Holding the activity's lock keeps this page's parsing and list changes from
                // overlapping other blocks synchronized on this activity.
                synchronized (this) {
                    resetLoadMoreState();

                    final MinePublishInfosProto.MineMeetingsInfo meetingsInfo = mService.getMineMeetingsInfo();
                    // An empty or count-less response skips row building but still completes the
                    // refresh below.
                    if (meetingsInfo != null && meetingsInfo.hasCount() && meetingsInfo.getCount() > 0) {
                        // 只在首次返回时记录总数
                        if (mTotalItemCount == -1) {
                            mTotalItemCount = meetingsInfo.getCount();
                        }

                        if (meetingsInfo.getMeetingsCount() > 0) {
                            resetRefreshState();
                            List<MinePublishInfosProto.MineMeetingItem> list = meetingsInfo.getMeetingsList();
                            if (!GlobalUtil.checkListEmpty(list)) {
                                for (int index = 0; index < list.size(); index++) {
                                    MinePublishInfosProto.MineMeetingItem meetingItem = list.get(index);
                                    ZoneMeetingBean meetingBean = new ZoneMeetingBean();
                                    // Absent optional fields become null, so the row sees missing
                                    // values rather than protobuf defaults.
                                    meetingBean.setTitle(meetingItem.hasTitle() ? meetingItem.getTitle() : null);
                                    meetingBean.setMid(meetingItem.hasMid() ? String.valueOf(meetingItem.getMid()) : null);
                                    meetingBean.setType(meetingItem.hasType() ? meetingItem.getType() : null);
                                    meetingBean.setSource(meetingItem.hasSource() ? meetingItem.getSource() : null);

                                    if (meetingItem.hasPublishDate()) {
                                        // The formatted string serves both as the timeline key and
                                        // as the source of the year and day text.
                                        String tempDate = GlobalUtil.formatTimestamp(meetingItem.getPublishDate());

                                        // 如果存在则需要隐藏时间轴
                                        if (TimeAxisManger.INSTANCE.contains(tempDate, EZoneType.MEETING)) {
                                            // A hidden row gets no publishDate, so only the first
                                            // row of a day carries the label.
                                            meetingBean.setHideDate(true);
                                        } else {
                                            // 将时间添加到日期 Set 中
                                            TimeAxisManger.INSTANCE.add(tempDate, EZoneType.MEETING);

                                            // Strings of six or more characters are split:
                                            // characters 0 to 3 become the year key and characters
                                            // 5 to 9 the shown date, and years share the MEETING
                                            // set with full dates. Shorter strings are shown whole
                                            // and never start a year header.
                                            if (tempDate.length() > 5) {
                                                // 获取日期中的具体年
                                                String subDate = tempDate.substring(0, 4);

                                                // 显示晨会日期
                                                String publishDate = tempDate.substring(5, 10);

                                                // 如果日期 Set 中不含有该年份
                                                if (!TimeAxisManger.INSTANCE.contains(subDate, EZoneType.MEETING)) {
                                                    // 将年份添加进集合，
                                                    TimeAxisManger.INSTANCE.add(subDate, EZoneType.MEETING);

                                                    // 显示 年份
                                                    meetingBean.setShowYear(true);
                                                    meetingBean.setYear(subDate);
                                                    // The first-row flag is set only at index 0 of this
                                                    // page, and only when that row also opens a new
                                                    // year, so a later page's first row gets it only in
                                                    // that case.
                                                    if (index == 0) {
                                                        meetingBean.setFirstItem(true);
                                                    }
                                                }

                                                meetingBean.setPublishDate(publishDate);
                                            } else {
                                                meetingBean.setPublishDate(tempDate);
                                            }

                                        }
                                    } else {
                                        // Without a publish date, the row shows an empty date and
                                        // leaves the timeline sets unchanged.
                                        meetingBean.setPublishDate("");
                                    }

                                    // A missing pe or eps becomes NaN, a missing negMarketValue
                                    // becomes 0 and a missing stockId becomes null.
                                    if (meetingItem.hasStockInfo() && meetingItem.getStockInfo() != null) {
                                        MinePublishInfosProto.PublishStockInfo stockInfo = meetingItem.getStockInfo();

                                        PublishStockBean stockBean = new PublishStockBean();
                                        stockBean.setStockName(stockInfo.getStockName());
                                        stockBean.setPe(stockInfo.hasPe() ? stockInfo.getPe() : Double.NaN);
                                        stockBean.setStockId(stockInfo.hasStockId() ? stockInfo.getStockId() : null);
                                        stockBean.setNegMarketValue(stockInfo.hasNegMarketValue() ? stockInfo.getNegMarketValue() : 0L);
                                        stockBean.setHasMarketData(stockInfo.getHasMarketData());
                                        stockBean.setMarketValue(stockInfo.getMarketValue());
                                        stockBean.setEps(stockInfo.hasEps() ? stockInfo.getEps() : Double.NaN);
                                        stockBean.setSecType(stockInfo.getSecType());
                                        stockBean.setSecId(stockInfo.getSecId());

                                        meetingBean.setStockInfo(stockBean);
                                    }

                                    meetingBean.setComment(meetingItem.hasComment() ? meetingItem.getComment() : null);

                                    // A missing insertTime becomes 0 and a missing priority
                                    // becomes -1.
                                    meetingBean.setInsertTime(meetingItem.hasInsertTime() ? meetingItem.getInsertTime() : 0L);
                                    meetingBean.setPriority(meetingItem.hasPriority() ? meetingItem.getPriority() : -1);
                                    meetingBean.setClassify(meetingItem.hasClassify() ? meetingItem.getClassify() : null);
                                    meetingBean.setConclusion(meetingItem.getConclusion());
                                    // Rows are appended to mDataList, and the adapter receives the
                                    // whole accumulated list, not just this page.
                                    mDataList.add(meetingBean);
                                }
                            }

                            if (!GlobalUtil.checkListEmpty(mDataList)) {
                                showContentView();
                                mAdapter.setList(mDataList);
                            }
                        }
                    }
                    // The refresh flag and pull-to-refresh indicator are reset on every successful
                    // meetings response, even an empty one.
                    mOnRefresh = false;
                    getListView().onRefreshComplete();
                }
            }
        } else {
            // On failure, both the refresh and load-more states are ended so the list stops its
            // indicators.
            mOnLoadMore = false;
            mOnRefresh = false;
            getListView().onRefreshComplete();
            getListView().onMoreComplete();
        }

        // Runs after every response, success or failure, including after content was shown above.
        showEmptyView();
    }

    @Override
    protected ZoneMeetingViewHolder createViewHolder(View itemView) {
        // Each row's holder gets this activity as its context.
        return new ZoneMeetingViewHolder(this, itemView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_zone_meeting_layout;
    }
}
