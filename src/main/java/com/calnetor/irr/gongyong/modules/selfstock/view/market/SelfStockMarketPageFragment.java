/*
 * Runs the watch-list market page: a list of the current group's stocks with live quotes and
 * sortable price and change columns, plus a bottom drawer with a minute chart and a snapshot
 * header for one of several indices picked by radio buttons. One Handler drives two
 * self-rescheduling polls: a quote refresh for the rows on screen, and a minute-line refresh for
 * the selected index while the drawer is open. Visibility, scrolling and the drawer start and stop
 * these polls. Requests go through StocksManager with this fragment as listener, and
 * networkFinished dispatches on the operation path to rebind the list, re-sort it or redraw the
 * chart. Sort state is kept both in StockPoolService and in mBeSortedKey/mBeSortedType, and
 * mOnRefresh blocks a new sort or pull-to-refresh while a request is pending.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.bdb.rrp.common.pb.bean.TimeLineResultProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.OptionalStockChart;
import com.calnetor.irr.gongyong.comm.view.mpcharts.listener.OnChartHighlightListener;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockCacheManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockPoolService;
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.BaseSelfStockMainFragment;
import com.calnetor.irr.gongyong.modules.selfstock.view.group.QuickMenuPopupWindow;
import com.calnetor.irr.gongyong.modules.stock.model.bean.MinuteLineBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 自选-行情页面
 */
public class SelfStockMarketPageFragment extends BaseSelfStockMainFragment<CellBean, StringListHolder>
        implements View.OnClickListener, CListView.OnRefreshListener,
        OnChartHighlightListener, SlideBottomDrawer.OnDrawerOpenedListener, SlideBottomDrawer.OnDrawerClosedListener, Handler.Callback {
    /**
     * Message codes for the single mTimerHandler: the first drives the drawer's minute-line poll,
     * the second drives the quote poll for the visible rows.
     */
    private static final int MSG_SLIDING_REFRESH = 1;
    private static final int MSG_SORT_REFRESH = 2;
    @BindView(com.calnetor.irr.R.id.rg_all_stocks)
    RadioGroup mRgAllStocks;
    @BindView(com.calnetor.irr.R.id.rb_btn_one)
    RadioButton mRbBtnOne;
    @BindView(com.calnetor.irr.R.id.rb_btn_two)
    RadioButton mRbBtnTwo;
    @BindView(com.calnetor.irr.R.id.rb_btn_three)
    RadioButton mRbBtnThree;
    @BindView(com.calnetor.irr.R.id.rb_btn_four)
    RadioButton mRbBtnFour;
    @BindView(com.calnetor.irr.R.id.ll_loading_)
    LinearLayout mLlLoading;
    @BindView(com.calnetor.irr.R.id.pb_progressBar)
    ProgressBar mPbProgressBar;
    @BindView(com.calnetor.irr.R.id.optional_stock_chart)
    OptionalStockChart mChart;
    @BindView(com.calnetor.irr.R.id.ll_sliding_header)
    LinearLayout mLlSlidingHeader;
    @BindView(com.calnetor.irr.R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(com.calnetor.irr.R.id.sbd_sliding_view)
    SlideBottomDrawer mSbdSlidingView;
    @BindView(com.calnetor.irr.R.id.sliding_header_view)
    SlidingItemView mSlidingHeaderView;
    @BindView(com.calnetor.irr.R.id.stock_list_view)
    CListView mStockListView;
    @BindView(com.calnetor.irr.R.id.header)
    LinearLayout mLlSortHeader;
    @BindView(com.calnetor.irr.R.id.header_new_price)
    TextView mBtnNewPrice;
    @BindView(com.calnetor.irr.R.id.header_change_rate)
    TextView mBtnChange;

    @BindView(com.calnetor.irr.R.id.add_linear)
    LinearLayout mLlAddBg;
    @BindView(com.calnetor.irr.R.id.stock_add)
    ImageView mIvAdd;

    private StocksManager mRequestManager;
    private StockListAdapter mAdapter;
    private QuickMenuPopupWindow mQuickMenuDialog;
    private StockAddDialog mStockAddDialog;
    private AlertDialog mDeleteStockConfirmDialog;

    private StockPoolService mStockService = new StockPoolService();
    /**
     * Parallel arrays read from resources: index i of mSecIdList is the security id for the
     * drawer's radio button i, and index i of mSecTitles is its title. Each id is expected to
     * contain a '.', because the text before it is compared with the ticker of minute-line
     * responses.
     */
    public List<String> mSecIdList = Arrays.asList(BaseApp.getInstance().getResources().getStringArray(R.array.ticker_secId));
    public List<String> mSecTitles = Arrays.asList(BaseApp.getInstance().getResources().getStringArray(R.array.dapanhangqing_titles));
    /**
     * Minute-line points and mid price for the index now shown. setChartData and the long-press
     * handlers need both to be non-null.
     */
    private List<TimeLineResultProto.TimeLineResult.LineData> mMinuteLineDataList;
    private List<StocksBean> mStockBeanList;
    private Double mMidPrice;
    private String mCurrGroupId;
    private SelfSelectStockDataManager mStockManager;
    private StockCacheManager mStockCacheManager;
    //key:secId  value:lineDatalist and midprice
    private Map<String, List<TimeLineResultProto.TimeLineResult.LineData>> mMinuteLineCacheMap = new HashMap<>(mSecIdList.size());
    private Map<String, Double> mMidCacheMap = new HashMap<>();
    private TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot mLatestTickRTSnapshot;
    /**
     * Set when a quote or sort request is sent and cleared in networkFinished and onErrorResponse.
     * While it is true, pull-to-refresh and the sort headers are ignored.
     */
    private boolean mOnRefresh = false;
    /**
     * Which value the right-hand column shows: 0 change rate, 1 change amount, 2 total market
     * value. It always stays in 0..2 because switchShowType takes it modulo 3.
     */
    private int mRightShowType = 0; //顶部涨跌幅按钮点击次数
    /**
     * Local mirror of the last sort chosen by header taps. mBeSortedType counts taps on the same
     * key and is only used modulo 3 (0 none, 1 and 2 the two arrow directions).
     */
    private int mBeSortedKey = 0;
    private int mBeSortedType = 0;
    /**
     * Tickers sent in the last visible-range quote request, saved to the service when the matching
     * response arrives.
     */
    private String mTickers = "";
    /**
     * Index of the index tab last selected in the drawer. The drawer callbacks also update it, and
     * onDrawerOpened re-clicks it.
     */
    private int mPrePosition = 0;
    private String mSecId = mSecIdList.get(0);

    /**
     * One listener is shared by the reused delete dialog. The stock to delete travels in its tag,
     * which showDeleteConfirmDialog sets before each show.
     */
    private AbstractOnDialogClickListener mOnDialogConfirmListener = new AbstractOnDialogClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getTag() != null && getTag() instanceof StocksBean) {
                deleteStock((StocksBean) getTag());
                mDeleteStockConfirmDialog.dismiss();
            }
        }
    };
    private Handler mTimerHandler = new Handler(this);
    /**
     * Posted through startGetDataTask: it fetches quotes for the visible rows now and leaves
     * exactly one MSG_SORT_REFRESH pending 5 s out. handleMessage then repeats that message every
     * 10 s.
     */
    private final Runnable mGetDataTask = new Runnable() {
        @Override
        public void run() {
            if (mTimerHandler.hasMessages(MSG_SORT_REFRESH)) {
                mTimerHandler.removeMessages(MSG_SORT_REFRESH);
            }
            mTimerHandler.sendEmptyMessageDelayed(MSG_SORT_REFRESH, 5000);
            sendStockDetailsRequest();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGlobal();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPageView();
        initEvent();
    }

    @Override
    protected void onVisible(boolean userVisibleHint) {
        super.onVisible(userVisibleHint);
        showStockListView();
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HANGQING_GO);
        if (userVisibleHint) {
            startHQTime();
            startGetDataTask(50);
        }
    }

    private void initGlobal() {
        if (mStockManager == null) {
            mStockManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
        }
        mStockCacheManager = StockCacheManager.INSTANCE;
        getRequestManager();
        if (mAdapter == null) {
            mAdapter = new StockListAdapter(mContext, this);
        }
    }

    private void initPageView() {
        if (mStockListView != null) {
            mStockListView.setMoreEnable(false);
            mStockListView.setAdapter(mAdapter);
        }
        initSlidingView();
    }

    /**
     * Scrolling pauses the quote poll, and going idle restarts it. The visible-range tickers in
     * getTickers are then recomputed for the rows actually on screen instead of going stale
     * mid-scroll.
     */
    private void initEvent() {
        mStockListView.setonRefreshListener(this);
        mStockListView.setScrollStateChangeListence(new CListView.IOnClistViewScrollYStateChanged() {
            @Override
            public void CListViewScrollStateChanged(int scrollState) {
                switch (scrollState) {
                    case 2: // fling
                    case 1: // touch scroll
                        mTimerHandler.removeMessages(MSG_SORT_REFRESH);
                        break;
                    case 0: // idle
                        startGetDataTask(50);
                        break;
                    default:
                        break;
                }
            }
        });

        // The quick menu opens on long press only when CurrentUser reports isZuHu as false.
        mAdapter.setOnItemLongClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClicked(View v, String obj, int position) {
                if (!CurrentUser.getInstance().isZuHu()) {
                    showQuickMenuDialog(v, position);
                }
            }
        });
    }

    /**
     * Builds the menu for the long-pressed row and anchors it over that row. A guest gets only the
     * delete entry. A logged-in user gets stockQuickMenu, replaced by stockModifyMenu in a normal
     * group, or in a super group when the stock also exists in a normal group. Positions at or
     * past the list size are ignored.
     */
    private void showQuickMenuDialog(View view, int position) {
        if (position < mStockBeanList.size()) {
            List<String> menuList = new ArrayList<>();
            if (!CurrentUser.getInstance().isLogin()) {
                menuList.add("删除");
            } else {
                menuList = ConstantUtils.getResArrayList(R.array.stockQuickMenu);
                StockGroupBean groupBean = StockGroupManager.getInstance().getCurrentGroupBean();
                if (groupBean != null && !TextUtils.isEmpty(groupBean.isSuper)) {
                    boolean isSuper = Boolean.parseBoolean(groupBean.isSuper);
                    if (isSuper) {
                        StocksBean stockBean = mStockBeanList.get(position);
                        //不在普通分组里的超级分组股票选择“改分组”
                        if (!StockGroupManager.getInstance().isOnlyExistsInSuper(stockBean.ticker)) {
                            menuList = ConstantUtils.getResArrayList(R.array.stockModifyMenu);
                        }
                    } else {
                        menuList = ConstantUtils.getResArrayList(R.array.stockModifyMenu);
                    }
                }
            }

            if (mQuickMenuDialog == null) {
                mQuickMenuDialog = new QuickMenuPopupWindow(getActivity());
                // The popup and its listener are created once. Because position in this callback
                // is the menu index, the row index is read back from the popup's stored cell
                // position: entry 0 deletes, entry 1 opens the group dialog.
                mQuickMenuDialog.setOnMenuItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClicked(View v, String menu, int position) {
                        int stockPosition = mQuickMenuDialog.getCellPosition();
                        StocksBean stockBean = mStockBeanList.get(stockPosition);
                        switch (position) {
                            case 0:
                                showDeleteConfirmDialog(stockBean);
                                break;
                            case 1:
                                boolean isModifyGroup = false;
                                // The dialog switches to modify-group mode only when the tapped
                                // label is exactly the change-group text, so stockQuickMenu and
                                // stockModifyMenu differ in that entry.
                                if (TextUtils.equals("改分组", menu)) {
                                    isModifyGroup = true;
                                }
                                showAddStockDialog(stockBean, isModifyGroup);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            mQuickMenuDialog.setCellPosition(position);
            if (!mQuickMenuDialog.isShowing()) {
                mQuickMenuDialog.setMenuList(menuList);
                View contentView = mQuickMenuDialog.getContentView();
                // measure(0, 0) passes UNSPECIFIED specs so the popup reports its natural size
                // before it is shown.
                contentView.measure(0, 0);
                // Centres the popup horizontally on the row and lifts it so its bottom sits at the
                // row's vertical middle. Example: row 1080x150 and popup 400x120 give x = 540 -
                // 200 = 340 and y = -(120 + 75) = -195.
                int mWidthOffset = view.getMeasuredWidth() / 2 - contentView.getMeasuredWidth() / 2;
                int mHeightOffset = -(contentView.getMeasuredHeight() + view.getMeasuredHeight() / 2);
                mQuickMenuDialog.showAsDropDown(view, mWidthOffset, mHeightOffset);
            }
        }
    }

    /**
     * The dialog is built once and reused. Only its message and the listener's tag change per
     * stock, and a second request while it is open is ignored.
     */
    private void showDeleteConfirmDialog(StocksBean stockBean) {
        if (mDeleteStockConfirmDialog == null) {
            mDeleteStockConfirmDialog = new AlertDialog.Builder(getActivity(), R.style.Irr_Theme_Dialog_Alert)
                    .setPositiveButton(R.string.delete, mOnDialogConfirmListener)
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(false)
                    .create();
        }
        if (!mDeleteStockConfirmDialog.isShowing()) {
            mOnDialogConfirmListener.setTag(stockBean);
            mDeleteStockConfirmDialog.setMessage(String.format("确定删除\"%s\"?", stockBean.shortNM));
            mDeleteStockConfirmDialog.show();
        }
    }

    /**
     * In a super group the ticker is removed from every group; otherwise only this group's entry
     * is removed. Nothing happens when there is no current group or the ticker is empty.
     */
    private void deleteStock(StocksBean stockBean) {
        if (stockBean != null && !TextUtils.isEmpty(stockBean.ticker)) {
            StockGroupBean groupBean = StockGroupManager.getInstance().getCurrentGroupBean();
            if (groupBean != null) {
                String isSuper = groupBean.isSuper;
                boolean parseSuper = Boolean.parseBoolean(isSuper);
                if (parseSuper) {
                    mStockManager.removeAllByTicker(stockBean.ticker);
                } else {
                    SelfStockBean deleteStock = new SelfStockBean();
                    deleteStock.groupId = groupBean.groupId;
                    deleteStock.name = stockBean.ticker;
                    deleteStock.secID = stockBean.secID;
                    mStockManager.remove(deleteStock, true);
                }

                DYToast.makeText(getContext(), R.string.delete_succeed, Toast.LENGTH_SHORT).show();
                refreshAfterDelete(stockBean);
            }
        }
    }

    /**
     * Drops only the first local row with the same ticker and rebinds. The list is not reloaded
     * from the manager.
     */
    private void refreshAfterDelete(StocksBean stockBean) {
        for (Iterator<StocksBean> iterator = mStockBeanList.iterator(); iterator.hasNext(); ) {
            StocksBean itemBean = iterator.next();
            if (TextUtils.equals(stockBean.ticker, itemBean.ticker)) {
                iterator.remove();
                break;
            }
        }
        initStockListView();
    }

    /**
     * The confirm callback reloads the current group's stocks from the manager, because the dialog
     * may have moved the stock out of this group.
     */
    private void showAddStockDialog(StocksBean stockBean, boolean isModifyGroup) {
        if (mStockAddDialog == null) {
            mStockAddDialog = new StockAddDialog(getActivity());
            mStockAddDialog.setOnConfirmClickListener(new StockAddDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(List<StockGroupBean> checkedGroupList) {
                    mStockBeanList = mStockManager.getStockBeansByGroupId(mCurrGroupId);
                    initStockListView();
                    DYToast.makeText(getContext(), R.string.operate_succeed, Toast.LENGTH_SHORT).show();
                }
            });
        }

        if (!mStockAddDialog.isShowing()) {
            List<StocksBean> list = new ArrayList<>(1);
            list.add(stockBean);
            mStockAddDialog.setStockList(list, isModifyGroup);
            mStockAddDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_stock_market;
    }

    @Override
    protected void resetFragmentView(StockGroupBean groupBean, List<StocksBean> stockBeans) {
        //切换分组后,初始化自选股
        mCurrGroupId = groupBean.groupId;
        mStockBeanList = stockBeans;

        mStockCacheManager.putStockTickerList(mStockBeanList);

        //重置排序
        mBeSortedKey = 0;
        mBeSortedType = 0;
        mStockService.setSortKey(0); //0:init, 1:price, 2:change, 4:change-value, 7:total-value
        mStockService.setSortType(0);
        refreshSortBtns();

        initStockListView();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        hideSlidingView();
        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.HANGQING_OUT);
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacks(mGetDataTask);
            mTimerHandler.removeMessages(MSG_SORT_REFRESH);
        }
        stopHQTime();
    }

    private void hideSlidingView() {
        if (mSbdSlidingView != null && mSbdSlidingView.isPanelShowing()) {
            mSbdSlidingView.hide();
        }
    }

    /**
     * Rebinds the adapter from the current bean list in group order, then restarts the quote poll
     * so the new rows get prices.
     */
    private void initStockListView() {
        if (mStockService != null) {
            mAdapter.setList(mStockCacheManager.change2TickerList(mStockBeanList));
        }

        showStockListView();

        startGetDataTask(50);
    }

    /**
     * After the delay, one sort-refresh message is queued 5 s out and the visible tickers are
     * fetched at once. Removing the pending task and message first keeps a single polling chain,
     * however often this is called.
     */
    private void startGetDataTask(long time) {
        mTimerHandler.removeCallbacks(mGetDataTask);
        mTimerHandler.postDelayed(mGetDataTask, time);
    }

    /**
     * 各个情况的显示对照: 如下
     * 1）mLlAddBg(显示), mStockListView(隐藏), mLlSortHeader(隐藏)
     * 2）mLlAddBg(隐藏), mStockListView(显示), mLlSortHeader(显示)
     */
    private void showStockListView() {
        if (GlobalUtil.checkListEmpty(mStockBeanList)) {
            mLlAddBg.setVisibility(View.VISIBLE);
            mStockListView.setVisibility(View.GONE);
            mLlSortHeader.setVisibility(View.GONE);
        } else {
            mLlAddBg.setVisibility(View.GONE);
            mStockListView.setVisibility(View.VISIBLE);
            mLlSortHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Radio buttons pick the drawer index, each with its analytics event. The two header columns
     * sort, and the change container cycles what the right column shows.
     */
    @SuppressLint({"InvalidR2Usage"})
    @OnClick({2131756603, 2131756604, 2131756094})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.calnetor.irr.R.id.stock_add:
                jumpStockSearch();
                AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.SELF_STOCK_ADD);
                break;
            case com.calnetor.irr.R.id.rb_btn_one:
                switchBtn(0);
                UmengAnalyticsHelper.sendUmengCountEventV3(mContext,
                        UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_BAR_SHANGZ_CLICK);
                break;
            case com.calnetor.irr.R.id.rb_btn_two:
                switchBtn(1);
                UmengAnalyticsHelper.sendUmengCountEventV3(mContext,
                        UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_BAR_SZ_CLICK);
                break;
            case com.calnetor.irr.R.id.rb_btn_three:
                switchBtn(2);
                UmengAnalyticsHelper.sendUmengCountEventV3(mContext,
                        UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_BAR_CY_CLICK);
                break;
            case com.calnetor.irr.R.id.rb_btn_four:
                switchBtn(3);
                UmengAnalyticsHelper.sendUmengCountEventV3(mContext,
                        UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_BAR_HS_CLICK);
                break;
            case com.calnetor.irr.R.id.txtChangeContainer:
                switchShowType();
                break;
            case com.calnetor.irr.R.id.header_new_price:
                sortByPrice();
                break;
            case com.calnetor.irr.R.id.header_change_rate:
                sortByChange();
                break;
            default:
                break;
        }
    }

    /**
     * Shows cached minute data for the chosen index if both the points and the mid price are
     * cached, otherwise the spinner. The minute-line request goes out when the index changes, and
     * on every tap of index 0 because of the second condition.
     */
    private void switchBtn(int position) {
        mSlidingHeaderView.setTvTitle(mSecTitles.get(position));
        mSecId = mSecIdList.get(position);
        mMinuteLineDataList = mMinuteLineCacheMap.get(mSecId);
        mMidPrice = mMidCacheMap.get(mSecId);
        if (mMinuteLineDataList == null || mMidPrice == null) {
            showProgressBar();
        } else {
            setChartData();
        }

        mSbdSlidingView.setSelectIndex(position);
        mSbdSlidingView.sendTickerStreamLineRequest();

        // Example: previous 2 and tap 2 sends nothing; previous 0 and tap 0 sends a request.
        if (mPrePosition != position || mPrePosition == 0) {
            mPrePosition = position;
            sendTickerMinuteLineRequest();
        }
    }

    private void jumpStockSearch() {
        RouteHelper.launch("/home/stock/search");
        HashMap<String, String> umengMap = new HashMap<>();
        umengMap.put(getString(R.string.tab_title_company), "1");
        UmengAnalyticsHelper.sendUmengKeyValueEventV2(mContext,
                UmengAnalyticsHelper.UmengAnalyticsType.V2INFORMATION_GOSEARCH, umengMap);
    }

    @Override
    public void onRefresh() {
        if (!mOnRefresh) {
            mOnRefresh = true;
            startGetDataTask(50);
            UmengAnalyticsHelper.sendUmengCountEventV3(mContext,
                    UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_FRESH_CLICK);
        }
    }

    /**
     * Sends only the visible-range tickers. When the list is null or no tickers result, no request
     * goes out and mOnRefresh stays as it was.
     */
    private void sendStockDetailsRequest() {
        if (mStockBeanList != null) {
            mTickers = getTickers(false);
            if (!TextUtils.isEmpty(mTickers)) {
                mRequestManager.stockTickerRequest(this, "0", mTickers, this, this);
                mOnRefresh = true;
            }
        }
    }

    private void sendTickerMinuteLineRequest() {
        if (mRequestManager != null) {
            mRequestManager.sendTickerMinuteLineGetRequest(mSecId, this, this, this);
        }
    }

    /**
     * Removing the pending quote message pauses polling while the full, sorted request is out. The
     * sort branch of networkFinished restarts it 5 s after the reply.
     */
    private void sendSortRequest() {
        if (mRequestManager != null) {
            if (mTimerHandler.hasMessages(MSG_SORT_REFRESH)) {
                mTimerHandler.removeMessages(MSG_SORT_REFRESH);
            }
            mRequestManager.getStocksDetails(this, this, this, getTickers(true));
            mOnRefresh = true;
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        hideWaitDialog();
        mOnRefresh = false;

        if (code >= 0 && mStockService != null) {
            if ("/whitelist/stock/ticker".equals(operationType)) {
                // Records which tickers this screen holds, then rebinds in the current order with
                // the freshly cached quotes.
                mStockService.saveCurrScreenDatas(mTickers);
                mAdapter.setList(mStockCacheManager.change2TickerList(mStockBeanList));
            } else if ("/whitelist/stock/tickerBySelect".equals(operationType)) {
                refreshSortBtns();
                mStockService.saveCurrScreenDatas(getTickers(true));
                // Rebuilds the list in the server-sorted order over every ticker of the group,
                // then resumes polling after 5 s.
                List<StockPoolService.TotalDataItem> totalDatas = mStockService.getTotalDatas(mStockBeanList);
                mAdapter.setList(mStockCacheManager.sortStockList(totalDatas, mStockBeanList));
                startGetDataTask(5000);
            } else if ("/whitelist/ticker/minuteline".equals(operationType)
                    && mStockService.getTimeLineResult().getTicker().equals(mSecId.substring(0, mSecId.indexOf(".")))) {
                TimeLineResultProto.TimeLineResult timeLineResult = mStockService.getTimeLineResult();
                String ticker = timeLineResult.getTicker();
                mMidPrice = timeLineResult.getMidPrice();
                mMinuteLineDataList = mStockService.getMinuteLineDataList();
                hideProgressBar();
                // An empty series clears the chart and caches nothing, so the next switch to this
                // index shows the spinner again and re-requests.
                if (mMinuteLineDataList == null || mMinuteLineDataList.size() <= 0) {
                    if (mChart != null) {
                        mChart.clear();
                    }
                    hideProgressBar();
                } else {
                    mMinuteLineCacheMap.put(mSecId, mMinuteLineDataList);
                    mMidCacheMap.put(mSecId, mMidPrice);
                    // The response is used, cached and drawn only when its ticker matches the part
                    // of mSecId before the '.'.
                    // Without a '.', indexOf gives -1 and substring throws, so every ticker_secId
                    // entry needs one.
                    if (ticker.equals(mSecId.substring(0, mSecId.indexOf(".")))) {
                        mChart.clear();
                        setChartData();
                    }
                }
            }
        } else if ("/whitelist/stock/tickerBySelect".equals(operationType)) {
            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), getString(R.string.operate_failed), Toast.LENGTH_SHORT).show();
            startGetDataTask(50);
        }
        mStockListView.onMoreComplete();   // 请求停止
        mStockListView.onRefreshComplete();  //通知刷新完成，停止刷新
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
        mOnRefresh = false;
    }

    @Override
    public BaseBusinessProcess initService() {
        return mStockService;
    }

    /**
     * Created lazily and only once, so repeated initGlobal calls reuse the same manager.
     */
    private void getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new StocksManager();
        }
    }

    private void switchShowType() {
        // Pre-increment, then modulo 3, cycles 0 → 1 → 2 → 0. Each step sets the matching sort key
        // with direction 0, so changing the column clears any arrow.
        switch (mRightShowType = ++mRightShowType % 3) {
            case 0:
                mBtnChange.setText(getString(R.string.data_bar_change));
                resetSortData(2, true);
                break;
            case 1:
                mBtnChange.setText(getString(R.string.change_amount));
                resetSortData(4, true);
                break;
            case 2:
                mBtnChange.setText(getString(R.string.total_market_value));
                resetSortData(7, true);
                break;
            default:
                break;
        }
        // If the last tapped sort key is the one just selected, its direction is restored.
        // Example: sorted by change amount (key 4, type 1), three taps later the column is back on
        // key 4 and type 1 comes back.
        switch (mBeSortedKey) {
            case 2:
            case 4:
            case 7:
                if (mBeSortedKey == mStockService.getSortKey()) {
                    mStockService.setSortType(mBeSortedType % 3);
                }
                refreshSortBtns();
                break;
            default:
                break;
        }
        // Tells the adapter which value to render and rebinds in plain group order.
        mAdapter.setSortType(mRightShowType);//更新涨跌幅的类型
        mAdapter.setList(mStockCacheManager.change2TickerList(mStockBeanList));

        UmengAnalyticsHelper.sendUmengCountEventV3(mContext,
                UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_RATE_SORT_CLICK);
    }

    /**
     * Picks the sort key matching the value the column shows now (2, 4 or 7) and advances its
     * direction before requesting a full sorted list.
     */
    private void sortByChange() {
        if (!mOnRefresh) {
            switch (mRightShowType % 3) {
                case 0:
                    judgeSortDataReset(2);
                    break;
                case 1:
                    judgeSortDataReset(4);
                    break;
                case 2:
                    judgeSortDataReset(7);
                    break;
                default:
                    break;
            }
            mOnRefresh = true;
            sendSortRequest();
            refreshStockList();
            UmengAnalyticsHelper.sendUmengCountEventV3(mContext,
                    UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_RATE_SORT_CLICK);
        }
    }

    /**
     * Same flow as sortByChange with key 1. It is ignored while a request is pending.
     */
    private void sortByPrice() {
        if (!mOnRefresh) {
            judgeSortDataReset(1);
            sendSortRequest();
            refreshStockList();
            UmengAnalyticsHelper.sendUmengCountEventV3(mContext,
                    UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_PRICE_SORT_CLICK);
        }
    }

    // 从当前分组重新加载自选股列表
    private void refreshStockList() {
        //仅在未排序时刷新
        if (mStockService.getSortType() == 0) {
            List<StocksBean> stockList = mStockManager.getStockBeansByGroupId(mCurrGroupId);
            if (!GlobalUtil.checkListEmpty(stockList)) {
                mStockBeanList.clear();
                mStockBeanList.addAll(stockList);
            }
        }
    }

    /**
     * Sets the key and starts a direction: 0 when a column label changed, 1 for the first tap on a
     * new header.
     */
    private void resetSortData(int sortKey, boolean shouldReset) {
        mStockService.setSortKey(sortKey);
        if (shouldReset) {
            mStockService.setSortType(0);
        } else {
            mStockService.setSortType(1);
        }
    }

    /**
     * Repeated taps on one key cycle the direction 1 → 2 → 0 → 1 through the modulo. A different
     * key starts at 1. Example: tapping price three times gives types 1, 2, 0, with mBeSortedType
     * reaching 3.
     */
    private void judgeSortDataReset(int sortKey) {
        if (mBeSortedKey == sortKey) {
            mBeSortedType++;
            mStockService.setSortType(mBeSortedType % 3);
            mStockService.setSortKey(sortKey);
        } else {
            resetSortData(sortKey, false);
            mBeSortedType = mStockService.getSortType();
        }
        mBeSortedKey = mStockService.getSortKey();
    }

    /**
     * Only the header whose key is active shows an arrow. The other header gets the neutral icon
     * because its value is forced to 0.
     */
    private void refreshSortBtns() {
        int sortType = mStockService.getSortType();
        int sortKey = mStockService.getSortKey();
        resetSortBtnImage(mBtnNewPrice, sortKey == 1 ? sortType : 0);
        resetSortBtnImage(mBtnChange, (sortKey == 2 || sortKey == 4 || sortKey == 7) ? sortType : 0);
    }

    /**
     * Types other than 0, 1 and 2 leave res at -1, and the current icon is kept.
     */
    private void resetSortBtnImage(TextView btn, int sortType) {
        if (btn != null) {
            int res = -1;
            if (sortType == 0) {
                res = R.drawable.ic_arrow_btn;
            } else if (sortType == 1) {
                res = R.drawable.ic_arrow_btn_top;
            } else if (sortType == 2) {
                res = R.drawable.ic_arrow_btn_below;
            }
            if (res >= 0) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), res);
                BitmapDrawable draw = new BitmapDrawable(getResources(), bmp);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set to the bitmap size or the icon will not show at its size.
                draw.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
                btn.setCompoundDrawables(null, null, draw, null);
            }
        }
    }

    /**
     * Connects the drawer's open and close events and its snapshot results to this page, and sends
     * radio clicks to onClick.
     */
    private void initSlidingView() {
        mIvArrow.setImageResource(R.drawable.selector_drawable_select_arrow_up);
        mSbdSlidingView.setOnDrawerOpenedListener(this);
        mSbdSlidingView.setOnDrawerClosedListener(this);
        mSbdSlidingView.setOnNetworkFinishedListener(new SlideBottomDrawer.onNetworkFinishedListener() {
            @Override
            public void onNetworkFinished(TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot, int index) {
                // The callback can arrive after the fragment is detached, when getString would
                // throw, so it returns early.
                if (!isAdded()) {
                    return;
                }

                // The drawer reports which index the snapshot is for, and the header title follows
                // that index.
                mPrePosition = index;
                mLatestTickRTSnapshot = tickRTSnapshot;
                updateSlidingTopBar();
            }

            @Override
            public void onError(int index) {
                if (!isAdded()) {
                    return;
                }

                mPrePosition = index;
                mSlidingHeaderView.setTvTitle(mSecTitles.get(index));
                mSlidingHeaderView.setTvClosePrice(getString(R.string.no_data));
                mSlidingHeaderView.setTvChange(getString(R.string.no_data));
                mSlidingHeaderView.setTvChangePac(getString(R.string.no_data));
                mSlidingHeaderView.setTvTotalValue(getString(R.string.no_data));
                mSlidingHeaderView.updateDataColor(SlidingItemView.DEFAULT_COLOR);
            }
        });

        mRbBtnOne.setOnClickListener(this);
        mRbBtnTwo.setOnClickListener(this);
        mRbBtnThree.setOnClickListener(this);
        mRbBtnFour.setOnClickListener(this);
    }

    private void showProgressBar() {
        // Empties the no-data text while loading so it does not show behind the spinner.
        // hideProgressBar restores it.
        mChart.setNoDataText("");
        mChart.invalidate();
        mLlLoading.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        mChart.setNoDataText(BaseApp.getInstance().getString(R.string.default_no_data));
        mChart.invalidate();
        mLlLoading.setVisibility(View.GONE);
    }

    /**
     * Needs non-null mMidPrice and mMinuteLineDataList. Callers reach it only after both are set
     * from the cache or from a non-empty response.
     */
    private void setChartData() {
        // The x-axis always has this many slots. Slots past the data get NaN, so the line stops
        // where the data ends, and each real entry carries its bar time as data.
        int xCount = 241;
        ArrayList<Entry> yVals = new ArrayList<>();
        float offset = 0;
        float base = mMidPrice.floatValue();
        for (int i = 0; i < xCount; i++) {
            if (i < mMinuteLineDataList.size()) {
                TimeLineResultProto.TimeLineResult.LineData lineData = mMinuteLineDataList.get(i);
                yVals.add(new Entry(i, (float) lineData.getClosePrice(), lineData.getBarTime()));
                // offset ends as the largest distance of any close from the mid price, so the
                // price axis is symmetric around base. Example: base 10 and closes 9.8 and 10.3
                // give offset 0.3, left axis 10.3..9.7, right axis 0.03..-0.03.
                if (Math.abs((float) lineData.getClosePrice() - base) > offset) {
                    offset = Math.abs((float) lineData.getClosePrice() - base);
                }
            } else {
                yVals.add(new Entry(i, Float.NaN));
            }
        }
        ArrayList<MPLine> lines = new ArrayList<>();
        lines.add(new MPLine.Builder()
                .setName("line1")
                .setColor(ChartConstant.COLOR_BASE)
                .setValues(yVals)
                .setMode(LineDataSet.Mode.CUBIC_BEZIER)
                .setFill(true)
                .build());

        mChart.setLeftAxisValue(0, base + offset, base - offset, base);
        mChart.setRightAxisValue(0, offset / base, -offset / base, 0f);
        mChart.setLines(lines);
        mChart.show();
        mChart.setOnChartHighlightListener(this);
    }

    /**
     * Maps the latest index snapshot onto the header bean, using the last price as the close and
     * the order value as the total value.
     */
    private MinuteLineBean parseLineBean(TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot) {
        MinuteLineBean bean = new MinuteLineBean();
        bean.setTicker(tickRTSnapshot.getTicker());
        bean.setTickerName(tickRTSnapshot.getShortNM());
        bean.setChange(tickRTSnapshot.getChange());
        bean.setChangePct(tickRTSnapshot.getChangePct());
        bean.setClosePrice(tickRTSnapshot.getLastPrice());
        bean.setVolume(tickRTSnapshot.getVolume());
        bean.setTotalValue(tickRTSnapshot.getOrderValue());
        return bean;
    }

    /**
     * Builds the header values for one long-pressed minute point relative to the mid price.
     * Example: close 10.5 and mid 10 give change 0.5 and rate 0.05. A zero mid price yields rate
     * 0.
     */
    private MinuteLineBean parseMinuteLineBean(TimeLineResultProto.TimeLineResult.LineData lineData) {
        MinuteLineBean lineBean = new MinuteLineBean();
        lineBean.setClosePrice(lineData.getClosePrice());

        double closePrice = lineData.getClosePrice();
        double change = closePrice - mMidPrice;
        double changePac = 0d;
        if (mMidPrice != 0) {
            changePac = change / mMidPrice;
        }

        lineBean.setChange(change);
        lineBean.setChangePct(changePac);
        return lineBean;
    }

    /**
     * Restores the header to the latest snapshot, also at the end of a long press. Red means a
     * rise, black no change and green a fall, judged by the sign of the change.
     */
    private void updateSlidingTopBar() {
        if (mLatestTickRTSnapshot != null) {
            final MinuteLineBean lineBean = parseLineBean(mLatestTickRTSnapshot);
            mSlidingHeaderView.setTvTitle(mSecTitles.get(mPrePosition));
            mSlidingHeaderView.setTvClosePrice(lineBean.getClosePrice());
            mSlidingHeaderView.setTvChange(lineBean.getChange());
            mSlidingHeaderView.setTvChangePac(lineBean.getChangePct());
            mSlidingHeaderView.setTvTotalValue(lineBean.getTotalValue());
            if (mLatestTickRTSnapshot.getChange() > 0) {
                mSlidingHeaderView.updateDataColor(SlidingItemView.RED_COLOR);
            } else if (mLatestTickRTSnapshot.getChange() == 0) {
                mSlidingHeaderView.updateDataColor(SlidingItemView.BLACK_COLOR);
            } else {
                mSlidingHeaderView.updateDataColor(SlidingItemView.GREEN_COLOR);
            }
        }
    }

    /**
     * Sends the first message immediately, so the minute line is requested at once and then every
     * 60 s by handleMessage. Removing any pending message first keeps a single chain.
     */
    private void startMinuteLineHqTime() {
        if (mTimerHandler.hasMessages(MSG_SLIDING_REFRESH)) {
            mTimerHandler.removeMessages(MSG_SLIDING_REFRESH);
        }
        mTimerHandler.sendEmptyMessage(MSG_SLIDING_REFRESH);
    }

    private void stopMinuteLineHqTime() {
        mTimerHandler.removeMessages(MSG_SLIDING_REFRESH);
    }

    @Override
    public void onDrawerOpened() {
        mIvArrow.setImageResource(R.drawable.selector_drawable_select_arrow_down);
        clickBtn(mPrePosition);
        startMinuteLineHqTime();
    }

    @Override
    public void onDrawerClosed() {
        mIvArrow.setImageResource(R.drawable.selector_drawable_select_arrow_up);
        stopMinuteLineHqTime();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SLIDING_REFRESH:
                if (GlobalUtil.judgeInOPenMarket()) {
                    sendTickerMinuteLineRequest();
                }
                mTimerHandler.sendEmptyMessageDelayed(MSG_SLIDING_REFRESH, 60000);
                break;

            case MSG_SORT_REFRESH:
                if (GlobalUtil.judgeInOPenMarket()) {
                    sendStockDetailsRequest();
                }
                mTimerHandler.sendEmptyMessageDelayed(MSG_SORT_REFRESH, 10000);
                break;

            default:
                break;
        }
        return false;
    }

    private void startHQTime() {
        if (mSbdSlidingView != null) {
            mSbdSlidingView.startHQTime();
        }
    }

    private void stopHQTime() {
        if (mSbdSlidingView != null) {
            mSbdSlidingView.stopHQTime();
        }
    }

    /**
     * Maps an index 0..3 onto a programmatic click of the matching radio button. Any other value
     * does nothing.
     */
    private void clickBtn(int selectIndex) {
        switch (selectIndex) {
            case 0:
                mRbBtnOne.performClick();
                break;
            case 1:
                mRbBtnTwo.performClick();
                break;
            case 2:
                mRbBtnThree.performClick();
                break;
            case 3:
                mRbBtnFour.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * With isAll it returns every ticker of the list. Otherwise it returns the on-screen rows
     * widened by one above, with the end clamped to the list size and used as an exclusive bound.
     * Example: visible 3..8 with 6 stocks gives subList(2, 6). An empty range falls back to all
     * tickers, and an empty list gives an empty string.
     */
    private String getTickers(boolean isAll) {
        String tickersByBeans = "";
        if (isAll) {
            tickersByBeans = mStockManager.getTickersByBeans(mStockBeanList);
        } else {
            if (!GlobalUtil.checkListEmpty(mStockBeanList)) {
                int firstPosition = mStockListView.getFirstVisiblePosition();
                int lastPosition = mStockListView.getLastVisiblePosition();
                if (firstPosition > 0) {
                    firstPosition -= 1;
                }
                if (lastPosition >= mStockBeanList.size()) {
                    lastPosition = mStockBeanList.size();
                }
                if (firstPosition < lastPosition) {
                    List<String> mAdapterList = mAdapter.getList();
                    if (!GlobalUtil.checkListEmpty(mAdapterList)) {
                        List<String> dataItems = mAdapterList.subList(firstPosition, lastPosition);
                        tickersByBeans = mStockManager.changeTickers(dataItems);
                    }
                } else {
                    tickersByBeans = mStockManager.getTickersByBeans(mStockBeanList);
                }
            }
        }
        return tickersByBeans;
    }

    @Override
    public void onLongPressStart(Highlight[] hs, int type) {
        mChart.highlightValues(hs);
    }

    @Override
    public void onLongPressEnd() {
        mChart.highlightValues(null);
        updateSlidingTopBar();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h, boolean isLongPress, int type) {
        if (isLongPress && mMinuteLineDataList != null && mMidPrice != null
                && mMinuteLineDataList.size() > h.getX()) {
            mChart.highlightValue(h);
            TimeLineResultProto.TimeLineResult.LineData lineData = mMinuteLineDataList.get((int) h.getX());
            if (lineData != null) {
                MinuteLineBean lineBean = parseMinuteLineBean(lineData);
                mSlidingHeaderView.setTvClosePrice(lineBean.getClosePrice());
                mSlidingHeaderView.setTvChange(lineBean.getChange());
                mSlidingHeaderView.setTvChangePac(lineBean.getChangePct());

                if (lineData.getClosePrice() - mMidPrice > 0) {
                    mSlidingHeaderView.updateDataColor(SlidingItemView.RED_COLOR);
                } else if (lineData.getClosePrice() - mMidPrice.doubleValue() == 0) {
                    mSlidingHeaderView.updateDataColor(SlidingItemView.BLACK_COLOR);
                } else {
                    mSlidingHeaderView.updateDataColor(SlidingItemView.GREEN_COLOR);
                }
            }
        } else {
            mChart.highlightValue(null);
        }
    }
}
