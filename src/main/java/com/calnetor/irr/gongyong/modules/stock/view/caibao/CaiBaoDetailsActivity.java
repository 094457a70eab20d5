/*
 * Shows one stock's financial statement detail. The top TabLayout picks the statement (mType), the
 * bottom row of five text tabs picks the period filter (mSubType), and the title bar's right
 * button switches between accumulated and single-quarter figures (mDuration). Each change runs
 * through refreshTypeView or refreshSubTypeView into startRequest, which turns these three fields
 * into request strings through getReportName and getReportType. networkFinished reads the result
 * from the shared mService, fills the list through CaiBaoDetailsAdapter and builds one header
 * TextView per title-bar column. mIsOnRequest and mPendingRequest keep at most one request in
 * flight, and the hide-empty toggle is saved through SPUtils and reapplied to the cached report
 * without a new request.
 */
package com.calnetor.irr.gongyong.modules.stock.view.caibao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.bdb.rrp.common.pb.bean.FdmtReportProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;
import com.calnetor.irr.gongyong.modules.stock.model.StockReportRequestManager;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股财报详情页面
 */
@Route(path = "/home/stock/caibao/detail")
public class CaiBaoDetailsActivity extends BaseActivity{

    //财报详情管道的key
    public static final String CAI_BAO_DETAILS_ACTIVITY_TICKER_KEY = "cai_bao_details_activity_ticker_key";

    //跳转到tab页面
    public static final String CAI_BAO_DETAILS_ACTIVITY_INIT_TAB_KEY = "cai_bao_details_activity_init_tab_key";

    /**
     * Preference key for the hide-empty-values toggle. init reads it only when the stock bean is
     * found, and every toggle tap writes it.
     */
    public static final String CAI_BAO_HIDE_EMPTY_STATUS = "cai_bao_hide_empty_status";

    @BindView(R.id.re_top_bar)
    RelativeLayout mReTopBar;
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;


    @BindView(R.id.lv_details)
    ListView mLvDetails;

    @BindView(R.id.tv_nodata_container)
    TextView mTvNodataContainer;

    @BindView(R.id.sv_details_container)
    ListenerHorizontalScrollView mSvDetailsContainer;
    @BindView(R.id.ll_details_container)
    LinearLayout mLlDetailsContainer;

    @BindView(R.id.tv_tab_quanbu)
    TextView mTvTabQuanbu;
    @BindView(R.id.tv_tab_nianbao)
    TextView mTvTabNianbao;
    @BindView(R.id.tv_tab_sanjibao)
    TextView mTvTabSanjibao;
    @BindView(R.id.tv_tab_bannianbao)
    TextView mTvTabBannianbao;
    @BindView(R.id.tv_tab_yijibao)
    TextView mTvTabYijibao;

    @BindView(R.id.ib_arrow_right)
    ImageButton mIbArrowRight;

    /**
     * Created lazily by the first refreshListView call that has data and stays null until then, so
     * every use is null-checked.
     */
    private CaiBaoDetailsAdapter mTitleAdapter = null;
    /**
     * Header TextViews for the period columns inside mLlDetailsContainer. The list only grows:
     * surplus views are hidden, never removed.
     */
    private List<TextView> mTextViewList = new ArrayList<>();

    /**
     * Last report received, null before the first success; the hide-empty toggle redraws from it
     * without sending a request.
     */
    private FdmtReportProto.FdmtReport mFdmtReport;
    private StockReportRequestManager mRequestManager = null;

    private String mTicker;
    /**
     * getReportName maps 0, 1, 2 and 3 to "IS", "BS", "CF" and "SUMMARY"; the first value comes
     * from an intent extra.
     */
    private int mType = 0;// 即为tab

    /**
     * Only "accumulate" and "single" are ever assigned, and it is always compared with equals.
     */
    private String mDuration = "accumulate";//单季或者累计

    /**
     * Index 0 to 4 of the bottom period tabs, where 0 means all periods.
     */
    private int mSubType = 0;
    /**
     * Created by initService and compared by identity in networkFinished, so results from any
     * other service leave the UI unchanged.
     */
    private StockPoolForDetailsService mService = null;
    /**
     * True from startRequest until networkFinished or onErrorResponse clears it.
     */
    private boolean mIsOnRequest = false;
    /**
     * Set when a refresh is asked for during a request; several such calls collapse into one
     * replay.
     */
    private boolean mPendingRequest = false;
    private boolean mHideEmptyValue = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout uses the gongyong module's R, while the bound view ids use the app's R.
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_stock_caibao_detail);
        ButterKnife.bind(this);
        // init must run before initTabView because it reads mType from the intent, and that value
        // picks the preselected tab.
        init();

        initTabView();

        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first after onCreate, so data is requested again each
        // time the screen becomes visible.
        refreshTypeView();
    }

    private void initTabView() {
        List<String> tabList = ConstantUtils.getResArrayList(com.calnetor.irr.gongyong.R.array.stock_finance_tab);

        for (String tabTitle : tabList) {
            String selectedTab;
            // Maps mType to the title of the tab to preselect. Value 3 and any unknown value get
            // the same title as mType 0.
            switch (mType) {
                case 1:
                    selectedTab = "\u8d44\u4ea7\u8d1f\u503a\u8868";
                    break;
                case 2:
                    selectedTab = "\u73b0\u91d1\u6d41\u91cf\u8868";
                    break;
                default:
                    selectedTab = "\u5229\u6da6\u8868";
                    break;
            }
            // The second argument selects the tab whose title equals selectedTab. The listener is
            // added only afterwards, so this preselection does not run onTabSelected.
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle), TextUtils.equals(tabTitle,selectedTab));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // mTitleAdapter is only created by the first successful response; tab taps before
                // data arrives still update mType and the request.
                if (tab == null || tab.getText() == null) {
                    return;
                }
                String tabStr = tab.getText().toString();
                // Maps each title back to mType. An unknown title leaves mType unchanged but still
                // refreshes, and three of the titles also send an analytics count event.
                switch (tabStr) {
                    case "\u8d22\u52a1\u6458\u8981":
                        mType = 3;
                        break;
                    case "\u5229\u6da6\u8868":
                        mType = 0;
                        UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailISReportClick);
                        break;
                    case "\u8d44\u4ea7\u8d1f\u503a\u8868":
                        mType = 1;
                        UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailBSReportClick);
                        break;
                    case "\u73b0\u91d1\u6d41\u91cf\u8868":
                        mType = 2;
                        UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailCFReportClick);
                        break;
                    default:
                        break;
                }

                if (mType >= 0 && mType < 4) {
                    //4财报种类的tab
                    if (mTitleAdapter != null) {
                        mTitleAdapter.setTabType(mType);
                    }
                    // May hide the duration button and force accumulate for mType 1, and always
                    // ends in a request.
                    refreshTypeView();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void init() {
        mRequestManager = new StockReportRequestManager(this);
        // The intent ticker is looked up here to fill the title bar. If no bean is found, the
        // title bar keeps its layout defaults and mHideEmptyValue stays false.
        StockDao mStockDao = new StockDao(this);

        mTicker = getIntent().getStringExtra(CAI_BAO_DETAILS_ACTIVITY_TICKER_KEY);

        // Defaults to 0 when the extra is absent.
        mType = getIntent().getIntExtra(CAI_BAO_DETAILS_ACTIVITY_INIT_TAB_KEY, 0);


        StocksBean mStockBean = mStockDao.findBean(mTicker);
        if (mStockBean != null) {
            mTitleBar.setTitleText(mStockBean.shortNM);
            // Turns the right button into a plain text button with no drawables, labelled for the
            // initial accumulate mode.
            mTitleBar.getRightButton().setTextSize(15);
            mTitleBar.getRightButton().setCompoundDrawables(null, null, null, null);
            mTitleBar.getRightButton().setPadding(0, 0, getBaseApplication().dip2px(15), 0);
            mTitleBar.getRightButton().setVisibility(View.VISIBLE);
            mTitleBar.getRightButton().setText(getString(com.calnetor.irr.gongyong.R.string.look_single_season));

            mTitleBar.getRightTextView().setPadding(15, 0, getBaseApplication().dip2px(15), 0);

            // The cast relies on SPUtils.get returning a value of the default's type, Boolean
            // false here.
            mHideEmptyValue = (Boolean) SPUtils.get(this,CAI_BAO_HIDE_EMPTY_STATUS,false);

            refreshHideEmptyView();
        }


    }

    private void initEvent() {
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, saves it and updates the label, then redraws the cached report.
                // refreshListView returns early if nothing has loaded yet.
                mHideEmptyValue = !mHideEmptyValue;
                SPUtils.put(CaiBaoDetailsActivity.this,CAI_BAO_HIDE_EMPTY_STATUS,mHideEmptyValue);
                refreshHideEmptyView();
                refreshListView(mFdmtReport);
            }
        });

        //累计还是单季
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Alternates between the two modes; any other value would become "accumulate".
                if("accumulate".equals(mDuration)){
                    mDuration = "single";
                }else{
                    mDuration = "accumulate";
                }

                refreshDurationView();

                // Resets to all periods because the period tab labels change meaning between
                // modes. refreshSubTypeView then recolors the tabs and sends the request.
                mSubType = 0;
                refreshSubTypeView();

                UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailSeeSingleOrAccumulateClick);
            }
        });
    }

    /**
     * Calls made while a request is in flight are deferred and sent once the flag is cleared in
     * networkFinished or onErrorResponse.
     */
    private void startRequest() {
        // mRequestManager is assigned in init, so null means init has not run yet.
        if (mRequestManager == null) {
            return;
        }
        if (mIsOnRequest) {
            mPendingRequest = true;
            return;
        }
        showWaitDialog("");
        mIsOnRequest = true;
        // Report name, type string and duration select the data. For example, mType 0, mSubType 0
        // and accumulate send "IS" with "Q1,S1,CQ3,A".
        mRequestManager.getFinanceReportDetailRequest(this, this, this,
                mTicker, getReportName(), getReportType(), mDuration, false,"all");
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {

    }

    @OnClick({R.id.tv_tab_quanbu, R.id.tv_tab_nianbao, R.id.tv_tab_sanjibao, R.id.tv_tab_bannianbao, R.id.tv_tab_yijibao})
    @SuppressLint("InvalidR2Usage")
    public void onClick(View view) {
        // Each bottom tab sets mSubType to its index, recolors the row and requests; all five send
        // the same analytics event.
        switch (view.getId()) {
            case R.id.tv_tab_quanbu:
                mSubType = 0;
                refreshSubTypeView();
                UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailBottomTimeChangeClick);
                break;
            case R.id.tv_tab_nianbao:
                mSubType = 1;
                refreshSubTypeView();
                UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailBottomTimeChangeClick);
                break;
            case R.id.tv_tab_sanjibao:
                mSubType = 2;
                refreshSubTypeView();
                UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailBottomTimeChangeClick);
                break;
            case R.id.tv_tab_bannianbao:
                mSubType = 3;
                refreshSubTypeView();
                UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailBottomTimeChangeClick);
                break;
            case R.id.tv_tab_yijibao:
                mSubType = 4;
                refreshSubTypeView();
                UmengAnalyticsHelper.sendUmengCountEventV3(CaiBaoDetailsActivity.this, UmengAnalyticsHelper.UmengAnalyticsType.kV3FinancialDetailBottomTimeChangeClick);
                break;
            default:
                break;
        }
    }


    @Override
    public void networkFinished(String tag, BaseBusinessProcess service, int resultCode, String reserve) {
        // A negative resultCode or a different service skips the UI update, but the flags below
        // are still cleared.
        if (resultCode >= 0 && service == mService) {
            mFdmtReport = mService.getFdmtReport();
            refreshListView(mFdmtReport);

            List<FdmtReportProto.TitleBarItem> items = mService.getFdmtReport().getTitleBarList();

            // Grows only. With 3 existing views and 5 items, 2 views are inflated; with 5 views
            // and 3 items, none are.
            if (items.size() > mTextViewList.size()) {
                int addTextViewCount = items.size() - mTextViewList.size();
                for (int i = 0; i < addTextViewCount; i++) {
                    TextView newTextView = (TextView) View.inflate(this, com.calnetor.irr.gongyong.R.layout.view_stock_caibao_detail_right_textview, null);
                    // measure(0, 0) passes UNSPECIFIED specs, so the view's natural height becomes
                    // its fixed height; the width is fixed at 100 dp.
                    newTextView.measure(0, 0);
                    mLlDetailsContainer.addView(newTextView, BaseApp.getInstance().dip2px(100), newTextView.getMeasuredHeight());
                    mTextViewList.add(newTextView);
                }
            }

            int index = 0;
            // Hides every view, then shows and labels the first items.size() with each item's
            // interval. With 5 views and 3 items, views 3 and 4 stay gone.
            for (TextView textView : mTextViewList) {
                textView.setVisibility(View.GONE);
                if (index < items.size()) {
                    textView.setVisibility(View.VISIBLE);
                    textView.getPaint().setFakeBoldText(true);
                    textView.setText(items.get(index).getInterval());
                }
                index++;
            }
        }
        // Runs on every response path, so the wait dialog shown by startRequest is hidden and any
        // deferred request is replayed.
        hideWaitDialog();
        mIsOnRequest = false;
        if (mPendingRequest) {
            mPendingRequest = false;
            startRequest();
        }
    }

    private void refreshHideEmptyView() {
        // The label names the action of the next tap: while empty values are hidden, it offers to
        // show all.
        if (mHideEmptyValue) {
            mTitleBar.getRightTextView().setText(getString(com.calnetor.irr.gongyong.R.string.show_all_value));
        }else{
            mTitleBar.getRightTextView().setText(getString(com.calnetor.irr.gongyong.R.string.hide_empty_value));
        }
    }

    private void refreshListView(FdmtReportProto.FdmtReport data) {

        if (data == null) {
            return;
        }

        // Skips view work when a response arrives after the activity is finishing or destroyed.
        if(isFinishing() || isDestroyed()) return;

        if (mTitleAdapter == null) {
            mTitleAdapter = new CaiBaoDetailsAdapter(CaiBaoDetailsActivity.this,
                    mLvDetails,
                    mSvDetailsContainer,
                    mIbArrowRight);
            mLvDetails.setAdapter(mTitleAdapter);
            // The adapter gets the current mType at creation; later changes arrive through the tab
            // listener.
            mTitleAdapter.setTabType(mType);
        }

        // Zero title-bar columns count as no data: the top bar and list are hidden, the no-data
        // text is shown and the adapter keeps its old data.
        if (data.getTitleBarCount() > 0) {
            mTitleAdapter.setReportData(data, mHideEmptyValue);
            mReTopBar.setVisibility(View.VISIBLE);
            mLvDetails.setVisibility(View.VISIBLE);
            mTvNodataContainer.setVisibility(View.GONE);
        } else {
            mReTopBar.setVisibility(View.GONE);
            mLvDetails.setVisibility(View.GONE);
            mTvNodataContainer.setVisibility(View.VISIBLE);
        }

    }

    private void refreshTypeView() {

        // Hides the duration button for mType 1 and resets a single-quarter duration, relabelling
        // the tabs. mSubType is kept and is then read by the mType 1 branch of getReportType.
        if(mType == 1){//资产负债表必用累计
            mTitleBar.getRightButton().setVisibility(View.GONE);
            if(!"accumulate".equals(mDuration)){
                mDuration = "accumulate";
                refreshDurationView();
            }
        }else{
            mTitleBar.getRightButton().setVisibility(View.VISIBLE);
        }

        // Every type change ends in a request, even when the duration did not change.
        startRequest();
    }

    private void refreshSubTypeView() {
        // These are resource ids resolved per view; for mSubType 0 to 4, exactly one of the five
        // tabs gets the select color.
        int selectColor = com.calnetor.irr.gongyong.R.color.color_B1;
        int defaultColor = com.calnetor.irr.gongyong.R.color.color_H8;
        mTvTabQuanbu.setTextColor(ContextCompat.getColor(this, mSubType == 0 ? selectColor : defaultColor));
        mTvTabNianbao.setTextColor(ContextCompat.getColor(this, mSubType == 1 ? selectColor : defaultColor));
        mTvTabSanjibao.setTextColor(ContextCompat.getColor(this, mSubType == 2 ? selectColor : defaultColor));
        mTvTabBannianbao.setTextColor(ContextCompat.getColor(this, mSubType == 3 ? selectColor : defaultColor));
        mTvTabYijibao.setTextColor(ContextCompat.getColor(this, mSubType == 4 ? selectColor : defaultColor));
        startRequest();
    }

    private void refreshDurationView(){
        // Only the four period tabs are relabelled; the all-periods tab keeps its label in both
        // modes.
        if ("accumulate".equals(mDuration)) {
            mTitleBar.setRightBtnText(getString(com.calnetor.irr.gongyong.R.string.look_single_season));
            mTvTabNianbao.setText(getString(com.calnetor.irr.gongyong.R.string.report_of_year));
            mTvTabSanjibao.setText(getString(com.calnetor.irr.gongyong.R.string.report_of_Q3));
            mTvTabBannianbao.setText(getString(com.calnetor.irr.gongyong.R.string.report_of_half_year));
            mTvTabYijibao.setText(getString(com.calnetor.irr.gongyong.R.string.report_of_Q1));
        } else {
            mTitleBar.setRightBtnText(getString(com.calnetor.irr.gongyong.R.string.look_sum));
            mTvTabNianbao.setText(getString(com.calnetor.irr.gongyong.R.string.q1_text));
            mTvTabSanjibao.setText(getString(com.calnetor.irr.gongyong.R.string.q2_text));
            mTvTabBannianbao.setText(getString(com.calnetor.irr.gongyong.R.string.q3_text));
            mTvTabYijibao.setText(getString(com.calnetor.irr.gongyong.R.string.q4_text));
        }
    }

    @Override
    public void onErrorResponse(String tag, String s, String reserve, Throwable throwable) {
        super.onErrorResponse(tag, s, reserve, throwable);
        // Clearing the flag on failure stops later startRequest calls from being deferred forever,
        // and a deferred request is retried once.
        mIsOnRequest = false;
        if (mPendingRequest) {
            mPendingRequest = false;
            startRequest();
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Returns the same instance on every call, which the identity check in networkFinished
        // depends on.
        if (mService == null) {
            mService = new StockPoolForDetailsService();
        }
        return mService;
    }

    private String getReportName() {
        if (mType == 0) {
            return "IS";
        } else if (mType == 1) {
            return "BS";
        } else if (mType == 2) {
            return "CF";
        } else if (mType == 3) {
            return "SUMMARY";
        }
        // Empty string for any mType outside 0 to 3.
        return "";
    }

    private String getReportType() {

        // Example: in accumulate mode with mSubType 2, mType 0 gives "CQ3" and mType 1 gives "Q3".
        // Single mode ignores mType, so mSubType 3 gives "Q3".
        if("accumulate".equals(mDuration)){//累计
            if (mType == 0
                    || mType == 2
                    || mType == 3) {
                if (mSubType == 0) {
                    return "Q1,S1,CQ3,A";
                } else if (mSubType == 1) {
                    return "A";
                } else if (mSubType == 2) {
                    return "CQ3";
                } else if (mSubType == 3) {
                    return "S1";
                } else if (mSubType == 4) {
                    return "Q1";
                }

            } else if (mType == 1) {
                if (mSubType == 0) {
                    // For mType 1, the all-periods list uses "Q3" where the other statements use
                    // "CQ3".
                    return "Q1,S1,Q3,A";
                } else if (mSubType == 1) {
                    return "A";
                } else if (mSubType == 2) {
                    return "Q3";
                } else if (mSubType == 3) {
                    return "S1";
                } else if (mSubType == 4) {
                    return "Q1";
                }
            }
        }else{//单季
            if (mSubType == 0) {
                return "Q1,Q2,Q3,Q4";
            } else if (mSubType == 1) {
                return "Q1";
            } else if (mSubType == 2) {
                return "Q2";
            } else if (mSubType == 3) {
                return "Q3";
            } else if (mSubType == 4) {
                return "Q4";
            }
        }
        // Reached for mSubType outside 0 to 4 and, in accumulate mode, for mType outside 0 to 3.
        return "";
    }
}
