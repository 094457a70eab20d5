/*
 * Keeps the sort state of the self-stock list header and builds the list the wrapper shows. Clicks
 * on the six column headers step that column through ascending, descending and unsorted, each
 * ending in refresh. refresh updates the header icons, reads the current group's stocks, sorts
 * them by the latest cached socket snapshot, appends the bottom add-stock marker and pushes the
 * result to the wrapper. RvWrapper also calls refresh directly and uses the returned list to pick
 * the codes for the socket.
 */
package com.calnetor.irr.selfstock.main.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.manager.bean.StockMarketSnapshotBean;
import com.calnetor.irr.selfstock.main.list.service.IStockMarketSocketService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SortHelper {

    /**
     * Code of the synthetic last row; RvWrapper gives it view type 1 and leaves it out of the
     * socket codes.
     */
    public static final String BOTTOM_ADD_STOCK_CELL = "BOTTOM_ADD_STOCK_CELL";
    @Autowired
    ISelfStockService mSelfStockService;
    /**
     * Read inside the comparator on every comparison, so the order reflects the cache at the
     * moment refresh runs.
     */
    @Autowired
    IStockMarketSocketService mMarketSocketService;
    private final TextView mTvCurPrice;
    private final TextView mTvChangePct;//涨跌幅
    private final TextView mTvStockScore;
    private final TextView mTvChange;
    private final TextView mTvValue;
    private final TextView mTvTurnoverRate;//换手率
    private final TextView mTvCanelSort;
    private final BaseRecyclerWrapper<StockBean> mWrapper;
    /**
     * Selected column: 0 means unsorted, 1 price, 2 change percent, 3 change, 4 value, 5 turnover
     * rate, 6 score, as passed by the header clicks.
     */
    private int mSortType;
    /**
     * Direction: 0 with no sort, 2 ascending with the up icon, 1 descending with the down icon; it
     * is reset to 0 whenever mSortType is.
     */
    private int mSortDesType;

    /**
     * Set by applySkin; left null when the skin lookup returns null.
     */
    private Drawable mNormalDrawable;
    private Drawable mUpDrawable;
    private Drawable mDownDrawable;

    SortHelper(BaseRecyclerWrapper<StockBean> wrapper, View rootView) {
        ARouter.getInstance().inject(this);
        mWrapper = wrapper;
        mTvCurPrice = rootView.findViewById(R.id.tv_sort_cur_price);
        mTvChangePct = rootView.findViewById(R.id.tv_sort_change_pct);
        mTvStockScore = rootView.findViewById(R.id.tv_sort_score);
        mTvChange = rootView.findViewById(R.id.tv_sort_change);
        mTvValue = rootView.findViewById(R.id.tv_sort_value);
        mTvTurnoverRate = rootView.findViewById(R.id.tv_sort_turnover_rate);
        mTvCanelSort = rootView.findViewById(R.id.tv_cancel_sort);

        // The price and change-percent columns split what remains after 160 dp: on a 1080 px
        // screen where 160 dp is 480 px, each gets 300 px.
        int width = (int) (ScreenUtils.getScreenWidth(rootView.getContext()) - ScreenUtils.dp2px(160F)) / 2;
        mTvCurPrice.getLayoutParams().width = width;
        mTvCurPrice.setLayoutParams(mTvCurPrice.getLayoutParams());
        mTvChangePct.getLayoutParams().width = width;
        mTvChangePct.setLayoutParams(mTvChangePct.getLayoutParams());

        // Loads the icons before any click can reach refresh.
        applySkin();

        //最新价排序
        RxJavaUtils.viewClick(mTvCurPrice, view -> {
            doSortHandler(1);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //涨跌幅排序
        RxJavaUtils.viewClick(mTvChangePct, view -> {
            doSortHandler(2);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //涨跌排序
        RxJavaUtils.viewClick(mTvChange, view -> {
            doSortHandler(3);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        RxJavaUtils.viewClick(mTvValue, view -> {
            doSortHandler(4);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //换手率排序
        RxJavaUtils.viewClick(mTvTurnoverRate, view -> {
            doSortHandler(5);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //得分排序
        RxJavaUtils.viewClick(mTvStockScore, view -> {
            doSortHandler(6);
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //取消排序
        RxJavaUtils.viewClick(mTvCanelSort, view -> {
            // Cancel clears both fields whatever column was active and rebuilds the list in group
            // order.
            mSortType = 0;
            mSortDesType = 0;
            refresh();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * A new column starts ascending (2); clicking the same column again moves 2 to 1 (descending),
     * then 1 to unsorted. Clicking price three times gives ascending, descending, then group
     * order.
     */
    private void doSortHandler(int sortType) {
        if (mSortType == sortType) {
            if (mSortDesType == 0) {
                mSortDesType = 2;
            } else if (mSortDesType == 2) {
                mSortDesType = 1;
            } else {
                this.mSortType = 0;
                mSortDesType = 0;
            }
        } else {
            mSortType = sortType;
            mSortDesType = 2;
        }
        refresh();
    }

    List<StockBean> getDeaultList() {
        SelfStockGroupBean curGroup = mSelfStockService.getCurGroup();
        // Uses group id -1 when there is no current group; refresh sorts the returned list in
        // place and appends to it.
        long groupId = curGroup != null ? curGroup.getGroupId() : -1;
        List<StockBean> dataList = mSelfStockService.getSelfStockBeans(groupId);

        return dataList;
    }

    /**
     * The active column shows the down icon when descending (1), the up icon when ascending (2)
     * and the neutral icon otherwise; every other column shows the neutral icon.
     */
    private void refreshSortUi(TextView tv, int sortType) {
        if (tv != null) {
            if (mSortType == sortType) {
                if (mSortDesType == 1) {
                    tv.setCompoundDrawables(null, null, mDownDrawable, null);
                } else if (mSortDesType == 2) {
                    tv.setCompoundDrawables(null, null, mUpDrawable, null);
                } else {
                    tv.setCompoundDrawables(null, null, mNormalDrawable, null);
                }
            } else {
                tv.setCompoundDrawables(null, null, mNormalDrawable, null);
            }
        }
    }

    private void refreshSortBtns() {
        // The cancel button shows whenever a sort is active; each header is matched to the type
        // number its click handler passes.
        if (mSortType == 0 && mSortDesType == 0) {
            mTvCanelSort.setVisibility(View.GONE);
        } else {
            mTvCanelSort.setVisibility(View.VISIBLE);
        }
        refreshSortUi(mTvCurPrice, 1);
        refreshSortUi(mTvChangePct, 2);
        refreshSortUi(mTvChange, 3);
        refreshSortUi(mTvValue, 4);
        refreshSortUi(mTvTurnoverRate, 5);
        refreshSortUi(mTvStockScore, 6);
    }

    public List<StockBean> refresh() {
        // Header icons are updated before sorting so they match the state even when the sort falls
        // back to group order.
        refreshSortBtns();

        List<StockBean> dataList = getDeaultList();
        if (mSortType != 0) {
            // Copy of the group order, restored if sorting throws, for instance when
            // Collections.sort rejects an inconsistent comparator.
            List<StockBean> original = new ArrayList<>(dataList);
            try {
                Collections.sort(dataList, (o1, o2) -> {
                    StockMarketSnapshotBean.SnapshotListBean d1 =
                            mMarketSocketService.getCache(o1.getCode());
                    StockMarketSnapshotBean.SnapshotListBean d2 =
                            mMarketSocketService.getCache(o2.getCode());
                    // Stocks without a cached snapshot sort after those with one. Then snapshots
                    // missing any of price, change percent, change, value or turnover rate sort
                    // after complete ones, since Boolean.compare(false, true) is -1, and suspended
                    // stocks after active ones. Two incomplete or two suspended stocks compare
                    // equal. These tiers hold in both directions.
                    if (d1 == null && d2 == null) return 0;
                    if (d1 == null) return 1;
                    if (d2 == null) return -1;

                    boolean m1 = d1.getLastPrice() == null || d1.getChangePct() == null ||
                            d1.getChange() == null || d1.getValue() == null || d1.getTurnoverRate() == null;
                    boolean m2 = d2.getLastPrice() == null || d2.getChangePct() == null ||
                            d2.getChange() == null || d2.getValue() == null || d2.getTurnoverRate() == null;
                    if (m1 || m2) {
                        return Boolean.compare(m1, m2);
                    }
                    boolean s1 = d1.getSuspension() == 1;
                    boolean s2 = d2.getSuspension() == 1;
                    if (s1 || s2) {
                        return Boolean.compare(s1, s2);
                    }

                    //最新价排序
                    if (mSortType == 1) {
                        // Direction 2 compares d1 to d2 for ascending order and direction 1 swaps
                        // them for descending; prices 10.5 and 8.2 give a positive result when
                        // ascending, so 8.2 comes first. Any other direction returns 0.
                        if (mSortDesType == 2) {
                            if (d1.getLastPrice() != null && d2.getLastPrice() != null)
                                return Double.compare(d1.getLastPrice(), d2.getLastPrice());
                        } else if (mSortDesType == 1) {
                            if (d1.getLastPrice() != null && d2.getLastPrice() != null)
                                return Double.compare(d2.getLastPrice(), d1.getLastPrice());
                        }
                        return 0;
                    } else if (mSortType == 2) {//涨跌幅排序
                        if (mSortDesType == 2) {
                            if (d1.getChangePct() != null && d2.getChangePct() != null)
                                return Double.compare(d1.getChangePct(), d2.getChangePct());
                        } else if (mSortDesType == 1) {
                            if (d1.getChangePct() != null && d2.getChangePct() != null)
                                return Double.compare(d2.getChangePct(), d1.getChangePct());
                        }
                        return 0;
                    } else if (mSortType == 3) {//涨跌额排序
                        if (mSortDesType == 2) {
                            if (d1.getChange() != null && d2.getChange() != null)
                                return Double.compare(d1.getChange(), d2.getChange());
                        } else if (mSortDesType == 1) {
                            if (d1.getChange() != null && d2.getChange() != null)
                                return Double.compare(d2.getChange(), d1.getChange());
                        }
                        return 0;
                    } else if (mSortType == 4) {
                        if (mSortDesType == 2) {
                            if (d1.getValue() != null && d2.getValue() != null)
                                return Double.compare(d1.getValue(), d2.getValue());
                        } else if (mSortDesType == 1) {
                            if (d1.getValue() != null && d2.getValue() != null)
                                return Double.compare(d2.getValue(), d1.getValue());
                        }
                        return 0;
                    } else if (mSortType == 5) {
                        if (mSortDesType == 2) {//换手率
                            if (d1.getTurnoverRate() != null && d2.getTurnoverRate() != null)
                                return Double.compare(d1.getTurnoverRate(), d2.getTurnoverRate());
                        } else if (mSortDesType == 1) {
                            if (d1.getTurnoverRate() != null && d2.getTurnoverRate() != null)
                                return Double.compare(d2.getTurnoverRate(), d1.getTurnoverRate());
                        }
                        return 0;
                    } else if (mSortType == 6) {//股票得分
                        if (mSortDesType == 2) {
                            if (d1.getScore() != null && d2.getScore() != null)
                                return Double.compare(d1.getScore(), d2.getScore());
                        } else if (mSortDesType == 1) {
                            if (d1.getScore() != null && d2.getScore() != null)
                                return Double.compare(d2.getScore(), d1.getScore());
                        }
                        return 0;
                    }
                    return 0;
                });
            } catch (Exception e) {
                e.printStackTrace();
                dataList.clear();
                dataList.addAll(original);
            }
        }

        // Appended after sorting so the marker stays last; nothing is added to an empty list,
        // which lets RvWrapper show its no-stock panel.
        addBottomAddStockCell(dataList);
        // The wrapper receives the same list object that is returned.
        mWrapper.setList(dataList);
        return dataList;
    }

    private void addBottomAddStockCell(List<StockBean> list) {
        if (!list.isEmpty()) {
            StockBean stockBean = new StockBean();
            stockBean.setCode(BOTTOM_ADD_STOCK_CELL);
            list.add(stockBean);
        }
    }

    /**
     * Bounds are needed because refreshSortUi uses setCompoundDrawables, which draws with the
     * drawable's own bounds; each icon is sized to its minimum width and height. New icons reach
     * the headers only on the next refresh.
     */
    void applySkin() {
        mNormalDrawable = SkinColorUtils.getSkinDrawable(Utils.getContext(), "common_ic_sort_normal");
        if (mNormalDrawable != null) {
            mNormalDrawable.setBounds(0, 0, mNormalDrawable.getMinimumWidth(),
                    mNormalDrawable.getMinimumHeight());
        }
        mUpDrawable = SkinColorUtils.getSkinDrawable(Utils.getContext(), "common_ic_sort_up");
        if (mUpDrawable != null) {
            mUpDrawable.setBounds(0, 0, mUpDrawable.getMinimumWidth(),
                    mUpDrawable.getMinimumHeight());
        }
        mDownDrawable = SkinColorUtils.getSkinDrawable(Utils.getContext(), "common_ic_sort_down");
        if (mDownDrawable != null) {
            mDownDrawable.setBounds(0, 0, mDownDrawable.getMinimumWidth(),
                    mDownDrawable.getMinimumHeight());
        }
    }
}
