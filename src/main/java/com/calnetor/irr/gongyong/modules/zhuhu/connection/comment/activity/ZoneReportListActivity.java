/*
 * Shows a paged, pull-to-refresh list of reports, opened through the /zone/report route. The base
 * class sends each page request. networkFinished handles the "/personal/reports" reply: it turns
 * each MineReportItem from the service into a ZoneReportBean, appends it to mDataList and hands
 * the whole list to the adapter. Date headers are decided through TimeAxisManger, which remembers
 * which dates and years the REPORT zone has already shown. An item's date is hidden when an
 * earlier item had the same date, and a year label appears only on the first item seen for that
 * year.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.TimeAxisManger;
import com.calnetor.irr.gongyong.modules.comment.bean.PublishStockBean;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneReportBean;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.activity.base.BaseZoneListActivity;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.holder.ZoneReportViewHolder;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

@Route(path = "/zone/report")
public class ZoneReportListActivity extends BaseZoneListActivity<ZoneReportBean, ZoneReportViewHolder> {

    @Override
    public void networkFinished(String path, BaseBusinessProcess bp, int errorTag, String result) {
        hideWaitDialog();
        // Parsing happens only for a positive errorTag with a non-null bp. Any other reply ends
        // both the refresh and load-more states and leaves the list as it is.
        if (errorTag > 0 && bp != null) {
            if (TextUtils.equals(path, "/personal/reports")) {
                // Locks on the activity so that replies handled here update mDataList and the page
                // counters one at a time.
                synchronized (this) {
                    // Runs before the count checks, so a load-more reply moves mPageNow on by one
                    // even when it carries no reports.
                    resetLoadMoreState();
                    final MinePublishInfosProto.MineReportsInfo report = mService.getMineReportsInfo();
                    if (report != null && report.hasCount() && report.getCount() > 0) {
                        // The total is taken from the first reply that carries it and from a
                        // refresh's. sendGetListRequest works out the last page from it.
                        if (mTotalItemCount == -1 || mOnRefresh) mTotalItemCount = report.getCount();
                        if (report.getReportsListCount() > 0) {
                            // For a refresh, this empties mDataList before the new page is
                            // appended and moves mPageNow from 1 to 2, so the next onMore asks for
                            // page 2.
                            resetRefreshState();

                            List<MinePublishInfosProto.MineReportItem> list = report.getReportsListList();
                            if (!GlobalUtil.checkListEmpty(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    MinePublishInfosProto.MineReportItem info = list.get(i);
                                    ZoneReportBean bean = new ZoneReportBean();
                                    // Absent optional fields are stored as null instead of the
                                    // protobuf default. The numeric rid is turned into its decimal
                                    // string.
                                    bean.setTitle(info.hasTitle() ? info.getTitle() : null);
                                    bean.setRid(info.hasRid() ? String.valueOf(info.getRid()) : null);
                                    bean.setType(info.hasType() ? info.getType() : null);
                                    bean.setSource(info.hasSource() ? info.getSource() : null);
                                    if (info.hasStockInfo() && info.getStockInfo() != null) {
                                        MinePublishInfosProto.PublishStockInfo stockInfo = info.getStockInfo();
                                        PublishStockBean sBean = new PublishStockBean();
                                        sBean.setStockName(stockInfo.getStockName());
                                        // PE and EPS fall back to NaN when absent and
                                        // NegMarketValue falls back to 0L. The other stock fields
                                        // take whatever their getters return.
                                        sBean.setPe(stockInfo.hasPe() ? stockInfo.getPe() : Double.NaN);
                                        sBean.setStockId(stockInfo.hasStockId() ? stockInfo.getStockId() : null);
                                        sBean.setNegMarketValue(stockInfo.hasNegMarketValue() ? stockInfo.getNegMarketValue() : 0L);
                                        sBean.setHasMarketData(stockInfo.getHasMarketData());
                                        sBean.setMarketValue(stockInfo.getMarketValue());
                                        sBean.setEps(stockInfo.hasEps() ? stockInfo.getEps() : Double.NaN);
                                        sBean.setSecType(stockInfo.getSecType());
                                        sBean.setSecId(stockInfo.getSecId());
                                        bean.setStockInfo(sBean);
                                    }
                                    if (info.hasInsertTime()) {
                                        //相同日期隐藏
                                        String validDate = GlobalUtil.formatTimestamp(info.getInsertTime());
                                        if (TimeAxisManger.INSTANCE.contains(validDate, EZoneType.REPORT)) {
                                            bean.setHideDate(true);
                                        } else {
                                            TimeAxisManger.INSTANCE.add(validDate, EZoneType.REPORT);
                                            // The slicing expects a yyyy-MM-dd style start: year
                                            // takes characters 0 to 3 and md takes characters 5 to
                                            // 9, skipping the separator.
                                            if (validDate.length() > 5) {
                                                String year = validDate.substring(0, 4);
                                                String md = validDate.substring(5, 10);
                                                // Only the first item of a year not yet recorded
                                                // gets the year label. Later items of that year show
                                                // just month and day.
                                                if (!TimeAxisManger.INSTANCE.contains(year, EZoneType.REPORT)) {
                                                    TimeAxisManger.INSTANCE.add(year, EZoneType.REPORT);
                                                    bean.setShowYear(true);
                                                    bean.setYear(year);
                                                    // firstItem is set only when the first row of this
                                                    // page starts a new year.
                                                    if (i == 0) {
                                                        bean.setFirstItem(true);
                                                    }
                                                }
                                                bean.setPublishDate(md);
                                            } else {
                                                bean.setPublishDate(validDate);
                                            }
                                        }
                                    } else {
                                        // Items without insertTime get an empty date and are not
                                        // recorded in TimeAxisManger, so they never hide a later
                                        // item's date.
                                        bean.setPublishDate("");
                                    }
                                    bean.setComment(info.hasComment() ? info.getComment() : null);
                                    bean.setPriority(info.hasPriority() ? info.getPriority() : -1);
                                    bean.setClassify(info.hasClassify() ? info.getClassify() : null);
                                    bean.setConclusion(info.getConclusion());
                                    mDataList.add(bean);
                                }
                            }
                            // The adapter receives the whole list built up so far, not only this
                            // page.
                            if (!GlobalUtil.checkListEmpty(mDataList)) {
                                showContentView();
                                mAdapter.setList(mDataList);
                            }
                        }
                    }
                    // A refresh that brings no reports drops the old rows too.
                    resetRefreshState();
                    getListView().onRefreshComplete();
                }
            }
        } else {
            // The page counter is not advanced here, so the next onMore asks for the same page
            // again.
            mOnLoadMore = false;
            mOnRefresh = false;
            getListView().onRefreshComplete();
            getListView().onMoreComplete();
        }
        // Called after every reply, whether it was parsed or not.
        showEmptyView();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_zone_report_layout;
    }

    @Override
    protected ZoneReportViewHolder createViewHolder(View view) {
        // Each row uses item_zone_report_layout and is bound by a ZoneReportViewHolder that gets
        // this activity as its context.
        return new ZoneReportViewHolder(this, view);
    }
}
