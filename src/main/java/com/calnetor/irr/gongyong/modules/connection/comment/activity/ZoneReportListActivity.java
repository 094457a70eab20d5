/*
 * Turns the paged reports reply for one user's zone into list rows on the shared zone list screen.
 * The base class sends each page request and sets the refresh and load-more flags. networkFinished
 * then reads the parsed reply from mService, fixes the total count, converts each report item into
 * a ZoneReportBean and hands the whole list to the adapter. Date labels rely on the process-wide
 * TimeAxisManger record for the report zone: a day already seen hides its date, and a year seen
 * for the first time marks its row to show the year.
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
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneReportBean;
import com.calnetor.irr.gongyong.modules.connection.comment.activity.base.BaseZoneListActivity;
import com.calnetor.irr.gongyong.modules.connection.comment.holder.ZoneReportViewHolder;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

/**
 * Registered under this router path so it can be opened by path; the account and zone type come
 * from intent extras read by the base class.
 */
@Route(path = "/zone/report")
public class ZoneReportListActivity extends BaseZoneListActivity<ZoneReportBean, ZoneReportViewHolder> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_zone_report_layout;
    }

    @Override
    protected ZoneReportViewHolder createViewHolder(View rootView) {
        return new ZoneReportViewHolder(this, rootView);
    }

    /**
     * Called when a request ends, with isFlag naming the request path; only the personal reports
     * reply is turned into rows. A zero or negative step count, or a missing process, only clears
     * both flags and stops both pull indicators, so the user can pull again.
     */
    @Override
    public void networkFinished(String isFlag, BaseBusinessProcess businessProcess, int wholeSteps, String pathAsKey) {
        hideWaitDialog();
        if (wholeSteps <= 0 || businessProcess == null) {
            mOnLoadMore = false;
            mOnRefresh = false;
            getListView().onRefreshComplete();
            getListView().onMoreComplete();
        } else {
            // Other request paths skip all list work and go straight to showEmptyView.
            if (TextUtils.equals(isFlag, "/personal/reports")) {
                // Locks on the activity, so the list and the paging flags are changed by one
                // holder of this block at a time.
                synchronized (this) {
                    //重置刷新或者加载
                    resetLoadMoreState();
                    // mService holds the reply parsed for this request. A null info or a count of
                    // zero skips row building and leaves only the refresh clean-up below.
                    MinePublishInfosProto.MineReportsInfo reportsInfo = mService.getMineReportsInfo();
                    if (reportsInfo != null && reportsInfo.hasCount() && reportsInfo.getCount() > 0) {
                        // The total is taken from the first reply and from a refresh's, so later
                        // pages never change it. The page cap in sendGetListRequest and
                        // isAllItemsLoaded both rely on this count.
                        if (mTotalItemCount == -1 || mOnRefresh) {
                            mTotalItemCount = reportsInfo.getCount();
                        }
                        // An empty page keeps the current rows; only a page with items reaches the
                        // clearing and adding below.
                        if (reportsInfo.getReportsListCount() > 0) {
                            // A refresh's page clears the old list before its rows are added.
                            resetRefreshState();
                            List<MinePublishInfosProto.MineReportItem> report = reportsInfo.getReportsListList();
                            if (!GlobalUtil.checkListEmpty(report)) {
                                for (int i = 0; i < report.size(); i++) {
                                    MinePublishInfosProto.MineReportItem item = report.get(i);
                                    // Each optional proto field is copied only when present and is
                                    // otherwise null; the numeric rid is stored as its decimal
                                    // string.
                                    ZoneReportBean bean = new ZoneReportBean();
                                    bean.setTitle(item.hasTitle() ? item.getTitle() : null);
                                    bean.setRid(item.hasRid() ? String.valueOf(item.getRid()) : null);
                                    bean.setType(item.hasType() ? item.getType() : null);
                                    bean.setSource(item.hasSource() ? item.getSource() : null);
                                    // Stock data is attached only when present. A missing pe or
                                    // eps becomes NaN and a missing negMarketValue becomes 0,
                                    // while the other stock fields are copied as the proto returns
                                    // them.
                                    if (item.hasStockInfo() && item.getStockInfo() != null) {
                                        MinePublishInfosProto.PublishStockInfo stock = item.getStockInfo();
                                        PublishStockBean stockBean = new PublishStockBean();
                                        stockBean.setStockName(stock.getStockName());
                                        stockBean.setPe(stock.hasPe() ? stock.getPe() : Double.NaN);
                                        stockBean.setStockId(stock.hasStockId() ? stock.getStockId() : null);
                                        stockBean.setNegMarketValue(stock.hasNegMarketValue() ? stock.getNegMarketValue() : 0L);
                                        stockBean.setHasMarketData(stock.getHasMarketData());
                                        stockBean.setMarketValue(stock.getMarketValue());
                                        stockBean.setEps(stock.hasEps() ? stock.getEps() : Double.NaN);
                                        stockBean.setSecType(stock.getSecType());
                                        stockBean.setSecId(stock.getSecId());
                                        bean.setStockInfo(stockBean);
                                    }
                                    //方便与获取年月日，格式 yyyy-MM-dd
                                    String originDate;
                                    // Rows without an insert time get an empty publish date and
                                    // never touch the time axis, so they neither hide a date nor
                                    // show a year.
                                    if (item.hasInsertTime()) {
                                        originDate = GlobalUtil.formatTimestamp(item.getInsertTime());
                                        // The time axis persists across pages until a refresh or
                                        // destroy clears it. A day already recorded by an earlier
                                        // row or page therefore hides this row's date, so only the
                                        // first row of each day shows it.
                                        boolean isContain = TimeAxisManger.INSTANCE.contains(originDate, EZoneType.REPORT);
                                        if (isContain) {
                                            bean.setHideDate(true);
                                        } else {
                                            TimeAxisManger.INSTANCE.add(originDate, EZoneType.REPORT);
                                            // In the yyyy-MM-dd form, the first four characters
                                            // are the year and characters 5 to 9 are the MM-dd
                                            // part shown as the publish date. A string of five
                                            // characters or fewer is shown whole.
                                            if (originDate.length() > 5) {
                                                String showYear = originDate.substring(0, 4);
                                                String date = originDate.substring(5, 10);
                                                boolean containYear = TimeAxisManger.INSTANCE.contains(showYear, EZoneType.REPORT);
                                                // A year not yet recorded is added and flagged on
                                                // this row, so only the first row of each year
                                                // carries the year label.
                                                if (!containYear) {
                                                    TimeAxisManger.INSTANCE.add(showYear, EZoneType.REPORT);
                                                    bean.setShowYear(true);
                                                    bean.setYear(showYear);
                                                    // i is the index within this reply's page, not
                                                    // within mDataList. The first row of any page that
                                                    // also starts a new year is therefore marked as
                                                    // first.
                                                    if (i == 0) {
                                                        bean.setFirstItem(true);
                                                    }
                                                }
                                                bean.setPublishDate(date);
                                            } else {
                                                bean.setPublishDate(originDate);
                                            }
                                        }
                                    } else {
                                        bean.setPublishDate("");
                                    }

                                    bean.setComment(item.hasComment() ? item.getComment() : null);
                                    // A missing priority becomes -1.
                                    bean.setPriority(item.hasPriority() ? item.getPriority() : -1);
                                    bean.setClassify(item.hasClassify() ? item.getClassify() : null);
                                    bean.setConclusion(item.getConclusion());
                                    // Rows are appended to the existing list; on a refresh,
                                    // resetRefreshState has already emptied it above.
                                    mDataList.add(bean);
                                }
                            }
                            // The content view and adapter are updated only when the list holds
                            // rows.
                            if (!GlobalUtil.checkListEmpty(mDataList)) {
                                showContentView();
                                mAdapter.setList(mDataList);
                            }
                        }
                    }
                    // A refresh that brings no reports drops the old rows too.
                    resetRefreshState();
                    // Stops the pull-to-refresh indicator whether or not a refresh was pending.
                    getListView().onRefreshComplete();
                }
            }
        }
        // Runs after every reply, handled or not, including the failure branch above.
        showEmptyView();
    }
}
