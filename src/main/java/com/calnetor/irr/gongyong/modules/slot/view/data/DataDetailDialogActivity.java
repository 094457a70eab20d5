/*
 * A dialog-sized activity that shows one indicator's detail card: title, source, latest value with
 * its date, huanbi and tongbi changes, highest and lowest values, and a chart. It also offers
 * share, a landscape view, and an add or delete action. The intent extras supply the indicator
 * (mDetailBean) and its slot (mDataSlotBean). onResume reads parsed data from
 * DataMonitoringDetailsCache. On a cache miss it sends a request, networkFinished passes the
 * response back to that cache with mDataAnalysisHandler, and the handler then draws the same
 * views. refreshBtnView labels the operate button and doOperate acts on it, both by page type and
 * slot id. Closing returns the possibly edited slot bean as the activity result.
 */
package com.calnetor.irr.gongyong.modules.slot.view.data;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.BaseDialogActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;
import com.calnetor.irr.gongyong.modules.slot.common.DataAdaptHelper;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataIndicatorVisualManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorBean;
import com.calnetor.irr.gongyong.modules.slot.view.AddSlotMonitorDialog;
import com.calnetor.irr.gongyong.modules.slot.view.privilege.PrivilegeDialog;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.irr.gongyong.utils.SocialShareHelper;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.observers.DisposableObserver;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/home/data/slot/indicator_card")
public class DataDetailDialogActivity extends BaseDialogActivity implements CallBackListener {
    /**
     * Lock icon placed left of the title when the user has no privilege for the data; its bounds
     * are set in init.
     */
    @BindDrawable(R.drawable.ic_data_lock_dark)
    Drawable mIconDataLock;
    @BindView(R.id.iv_jump_land)
    ImageView mIvJumpLand;
    @BindView(R.id.tv_data_title)
    TextView mTvDataTitle;
    @BindView(R.id.tv_lowest_value)
    TextView mTvLowest;
    @BindView(R.id.tv_highest_value)
    TextView mTvHighest;
    @BindView(R.id.tv_huanbi_value)
    TextView mTvHuanbi;
    @BindView(R.id.tv_tongbi_value)
    TextView mTvTongbi;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_latest)
    TextView mTvLatest;
    @BindView(R.id.tv_source_value)
    TextView mTvSource;
    @BindView(R.id.tv_operate)
    TextView mTvOperate;
    @BindView(R.id.data_chart)
    DataSlotChart mChart;
    /**
     * Filled from the "bundle_page_type" extra by ARouter injection, with 101 kept when the extra
     * is absent; 101 and 102 switch the operate button into add-to-monitor-group mode.
     */
    @Autowired(name = "bundle_page_type")
    int mPageType = 101;
    /**
     * Chart style used by setChartData: 1 plain line, 3 filled line, 4 bars.
     */
    private int mCurChartType = 1;
    /**
     * Period derived from the indicator's frequency; its month count picks the window for labels
     * and for max and min values.
     */
    private ConstantUtils.EMonthType mSelectPeriod;
    private DataDetailService mService;
    /**
     * Parsed data for the current indicator, taken from DataMonitoringDetailsCache; null until the
     * cache has it, and most render paths return early while it is null.
     */
    private DataChartUtils.DataChartBean mDataChartBean;
    private SocialShareHelper mSocialShareHelper;
    private DataDetailManager mRequestManager;
    /**
     * 当前指标
     */
    private DataDetailBean mDetailBean;
    private PrivilegeDialog mPrivilegeDialog;
    private boolean mIsPercentUnit;
    /**
     * From the "needRequest" extra; when true, each slot edit in doOperate is saved to the server
     * at once, otherwise the edit stays in mDataSlotBean until it is returned on close.
     */
    @Autowired(name = "needRequest")
    boolean mSlotEditNeedRequest = false;
    private DataSlotBean mDataSlotBean;
    /**
     * Distinct data units of the slot's indicators, taken from cached chart data; doOperate uses
     * it to cap how many units one slot may mix.
     */
    private Set<String> mIndicUnitSet = new HashSet<>();
    private DisposableObserver<Object> mDisposableObserver;
    private AddSlotMonitorDialog mAddSlotMonitorDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there and may touch views.
     */
    private Handler mDataAnalysisHandler = new Handler() {
        // Runs after the cache has parsed a response: reads the indicator id from the message
        // bundle under "id", reloads that entry from the cache, fills the text views and chart,
        // then closes the wait dialog opened in onResume. It returns without work if the activity
        // is closing or no indicator is set.
        @Override
        public synchronized void handleMessage(Message msg) {
            if (isDestroyed() || isFinishing() || mDetailBean == null) {
                return;
            }
            mDataChartBean =  DataMonitoringDetailsCache.INSTANCE.getDataCache(msg.getData().getString("id"));
            setDataDetailView();
            int defType = DataIndicatorVisualManager.getInstance().getDataChartType(mDetailBean.getIndicID());
            // Stored chart types above 4 fall back to 1, a single line; for example 5 gives 1 and
            // 3 stays 3.
            mCurChartType = defType > 4 ? 1 : DataIndicatorVisualManager.getInstance().getDataChartType(mDetailBean.getIndicID());
            setChartData(mCurChartType, mSelectPeriod.getMonth());
            hideWaitDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views it holds.
        setContentView(com.calnetor.irr.gongyong.R.layout.activity_data_detail_dialog);
        // Injection fills the @Autowired fields and must run before init, because refreshBtnView
        // reads mPageType.
        ARouter.getInstance().inject(this);
        // Width is the screen width less a 20 dp margin on each side and height is 80% of the
        // screen; on a 1080 by 2000 pixel screen where dip2px(20) gives 60, the window is 960 by
        // 1600.
        getWindow().setLayout(ScreenUtils.getScreenWidth(this) - BaseApp.getInstance().dip2px(20.0F) * 2,
                (int) (0.8 * ScreenUtils.getScreenHeight(this)));
        ButterKnife.bind(this);
        mSocialShareHelper = new SocialShareHelper(this);
        init();
        // Records a read of this indicator only when an id is present.
        if (mDetailBean != null && !TextUtils.isEmpty(mDetailBean.getIndicID())) {
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.READ_INFO_DATA, mDetailBean.getIndicID());
        }
    }

    /**
     * Forwards results to the UMeng share SDK so share and authorization flows started from the
     * share menu can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the slot and indicator beans from the intent, then builds the unit set and button
     * label from them. The frequency call needs mDetailBean to be non-null. It also subscribes to
     * the group bus so the button label follows changes to the monitor tree.
     */
    private void init() {
        mDataSlotBean = (DataSlotBean) getIntent().getSerializableExtra("slotBean");
        mDetailBean = (DataDetailBean) getIntent().getSerializableExtra("dataBean");
        handleSlotUnits();
        refreshBtnView();
        mRequestManager = new DataDetailManager();
        // Sets the period once, for example from the indicator's frequency; later renders reuse it
        // for max and min values and the chart window.
        mSelectPeriod = DataChartUtils.analysisDefaultFrequencyMonthType(mDetailBean.getFrequency());
        // setCompoundDrawables draws a drawable only with bounds set, so the lock icon is sized to
        // its minimum dimensions here.
        mIconDataLock.setBounds(0, 0, mIconDataLock.getMinimumWidth(),
                mIconDataLock.getMinimumHeight());
        // Bus events arrive on the main thread through observableIoToMain and stop with the
        // activity lifecycle; the observer is also kept so onDestroy can dispose it.
        mDisposableObserver = DataGroupManager.INSTANCE.getBus()
                .compose(RxJavaUtils.<Object>observableIoToMain())
                .compose(bindToLifecycle())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if ("EVENT_DATA_GROUP_MANAGER_SIMPLE_TREE_CHANGED".equals(event)) {
                            // Posting to the button's queue defers the relabel until the view can
                            // take it.
                            mTvOperate.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshBtnView();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Collects the unit of each slot indicator already in the cache; indicators not yet cached add
     * nothing, so the set can hold fewer units than the slot has.
     */
    private void handleSlotUnits() {
        if (mDataSlotBean == null || mDataSlotBean.getIndics() == null
                || mDataSlotBean.getIndics().isEmpty()) {
            return;
        }
        List<DataDetailBean> indics = mDataSlotBean.getIndics();
        for (DataDetailBean bean : indics) {
            String id = bean.getIndicID();
            DataChartUtils.DataChartBean chartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(id);
            if (chartBean != null) {
                mIndicUnitSet.add(chartBean.getDataUnit());
            }
        }
    }

    /**
     * True only when the current indicator's id equals the id of some indicator in the slot; false
     * if either bean or the slot's list is null or empty.
     */
    private boolean isDataAddedOnSlot() {
        if (mDataSlotBean == null || mDetailBean == null || mDataSlotBean.getIndics() == null
                || mDataSlotBean.getIndics().isEmpty()) {
            return false;
        }
        List<DataDetailBean> list = mDataSlotBean.getIndics();
        for (DataDetailBean bean : list) {
            if (bean.getIndicID().equals(mDetailBean.getIndicID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the operate label in the same three branches doOperate acts on: in page types 101
     * and 102 it shows added or add by group membership; in a saved slot (id above 0) it shows
     * delete or add by slot membership; otherwise add to monitor.
     */
    private void refreshBtnView() {
        if (mDataSlotBean == null || mDetailBean == null) {
            return;
        }
        if (mPageType == 101
                || mPageType == 102) {
            if (DataGroupManager.INSTANCE.indicContains(mDetailBean.getIndicID())) {
                mTvOperate.setText(com.calnetor.irr.gongyong.R.string.added_already);
            } else {
                mTvOperate.setText(com.calnetor.irr.gongyong.R.string.add_monitor);
            }
        } else if (mDataSlotBean.getSlotId() > 0) {
            if (isDataAddedOnSlot()) {
                mTvOperate.setText(getString(com.calnetor.irr.gongyong.R.string.delete));
            } else {
                mTvOperate.setText(getString(com.calnetor.irr.gongyong.R.string.add_));
            }
        } else {
            mTvOperate.setText(getString(com.calnetor.irr.gongyong.R.string.add_monitor));
        }

        String indicId = mDetailBean.getIndicID();
        // Ids containing "MC", "F" or "C" hide the button, and nothing in this class makes it
        // visible again.
        if (!TextUtils.isEmpty(indicId) && (indicId.contains("MC") || indicId.contains("F") || indicId.contains("C"))) {
            mTvOperate.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on every resume, so returning from another screen re-renders from the cache or sends a
     * new request if the entry is still missing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDetailBean == null || mDetailBean.getIndicID() == null || mDetailBean.getIndicID().isEmpty()) {
            return;
        }

        // A cache hit draws at once with no request.
        mDataChartBean =  DataMonitoringDetailsCache.INSTANCE.getDataCache(mDetailBean.getIndicID());
        if (mDataChartBean != null) {
            setDataDetailView();
            int defType = DataIndicatorVisualManager.getInstance().getDataChartType(mDetailBean.getIndicID());
            mCurChartType = defType > 4 ? 1 : DataIndicatorVisualManager.getInstance().getDataChartType(mDetailBean.getIndicID());
            setChartData(mCurChartType, mSelectPeriod.getMonth());
        } else {
            // The wait dialog stays open until networkFinished or mDataAnalysisHandler closes it.
            showWaitDialog("");
            // Clears the chart description while data is loading.
            mChart.setDescription(null);
            String indicID = mDetailBean.getIndicID();

            // 含 MC、F、C 的指标ID需要先解码
            if (!TextUtils.isEmpty(indicID) && (indicID.contains("MC") || indicID.contains("F") || indicID.contains("C"))) {
                indicID = URLDecoder.decode(indicID);
            }
            // This activity is the network callback, so the response comes back through
            // networkFinished.
            mRequestManager.dataDetailRequest(this, indicID, mDetailBean.getPeriodDate(), mDetailBean.getFrequency(), false, mDetailBean.getBeginDate(), this, null, null);
        }
    }

    /**
     * Hides the wait dialog first, so a failed request (negative code) returns with the dialog
     * closed and nothing rendered.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        hideWaitDialog();
        if (code < 0) {
            return;
        }
        // The operation path picks the period used for parsing: "/whitelist/data" uses the default
        // month type for the returned frequency, and "/whitelist/data_all" uses ALL_TYPE. In both
        // cases the parsed result reaches the views through mDataAnalysisHandler.
        if ("/whitelist/data".equals(operationType)) {
            // mService is the instance created lazily in initService.
            DataDetailNewProto.DataDetailNewList dataDetail = mService.getDetailNewList();
            DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(dataDetail, DataChartUtils.analysisDefaultFrequencyMonthType(dataDetail.getFrequency()), mDataAnalysisHandler);
        } else if ("/whitelist/data_all".equals(operationType)) {
            DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(mService.getDetailNewList(), ConstantUtils.EMonthType.ALL_TYPE, mDataAnalysisHandler);
        }
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    /**
     * Fills every text view from mDataChartBean and mDetailBean; values are shown or masked with
     * "***" depending on the data's privilege flag.
     */
    private void setDataDetailView() {
        if (mDataChartBean == null || mDetailBean == null) {
            return;
        }
        // Gives an untitled slot the indicator's name, so the bean returned by finishActivity
        // carries a title.
        if (TextUtils.isEmpty(mDataSlotBean.getTitle())) {
            mDataSlotBean.setTitle(mDataChartBean.getName());
        }

        mTvSource.setText(mDataChartBean.getDataSource());
        mTvDate.setText(mDetailBean.getPeriodDate());
        if (TextUtils.isEmpty(mDataChartBean.getDataFrequency())) {
            mTvDataTitle.setText(mDataChartBean.getName());
        } else {
            // The frequency goes in full-width parentheses after the name.
            mTvDataTitle.setText(mDataChartBean.getName() + String.format("（%s）", mDataChartBean.getDataFrequency()));
        }
        // Only privileged data clears the lock icon and sets mIsPercentUnit; the unit check is
        // exact, so only a unit of "%" counts as percent.
        if (mDataChartBean.isHasPrivilege()) {
            mTvDataTitle.setCompoundDrawables(null, null, null, null);
            mIsPercentUnit = TextUtils.equals("%", mDataChartBean.getDataUnit());
            // Both huanbi and tongbi follow one rule: NaN shows no-data in color_H10, zero shows
            // in black, a positive value gets a "+" prefix in color_R1, and a negative value uses
            // color_G2.
            if (Double.isNaN(mDataChartBean.getHuanBi())) {
                mTvHuanbi.setTextColor(BaseApp.getInstance().getResources().getColor(com.calnetor.irr.gongyong.R.color.color_H10));
                mTvHuanbi.setText(getString(com.calnetor.irr.gongyong.R.string.no_data));
            } else if (mDataChartBean.getHuanBi() == 0d) {
                mTvHuanbi.setTextColor(BaseApp.getInstance().getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                mTvHuanbi.setText(NumberFormatUtils.number2StringWithPercent(mDataChartBean.getHuanBi(), mIsPercentUnit));
            } else if (mDataChartBean.getHuanBi() > 0d) {
                mTvHuanbi.setTextColor(BaseApp.getInstance().getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                mTvHuanbi.setText("+" + NumberFormatUtils.number2StringWithPercent(mDataChartBean.getHuanBi(), mIsPercentUnit));
            } else {
                mTvHuanbi.setTextColor(BaseApp.getInstance().getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                mTvHuanbi.setText(NumberFormatUtils.number2StringWithPercent(mDataChartBean.getHuanBi(), mIsPercentUnit));
            }

            if (Double.isNaN(mDataChartBean.getTongBi())) {
                mTvTongbi.setTextColor(BaseApp.getInstance().getResources().getColor(com.calnetor.irr.gongyong.R.color.color_H10));
                mTvTongbi.setText(getString(com.calnetor.irr.gongyong.R.string.no_data));
            } else if (mDataChartBean.getTongBi() == 0d) {
                mTvTongbi.setTextColor(BaseApp.getInstance().getResources().getColor(com.calnetor.irr.gongyong.R.color.color_Black));
                mTvTongbi.setText(NumberFormatUtils.number2StringWithPercent(mDataChartBean.getTongBi(), mIsPercentUnit));
            } else if (mDataChartBean.getTongBi() > 0d) {
                mTvTongbi.setTextColor(BaseApp.getInstance().getResources().getColor(com.calnetor.irr.gongyong.R.color.color_R1));
                mTvTongbi.setText("+" + NumberFormatUtils.number2StringWithPercent(mDataChartBean.getTongBi(), mIsPercentUnit));
            } else {
                mTvTongbi.setTextColor(BaseApp.getInstance().getResources().getColor(com.calnetor.irr.gongyong.R.color.color_G2));
                mTvTongbi.setText(NumberFormatUtils.number2StringWithPercent(mDataChartBean.getTongBi(), mIsPercentUnit));
            }

            // The ALL_TYPE period shows the overall max and min; other periods show the values for
            // the selected month window.
            if (mSelectPeriod == ConstantUtils.EMonthType.ALL_TYPE) {
                if (mIsPercentUnit) {
                    mTvHighest.setText(mDataChartBean.getDataMaxMin().getTotalMax() + "%");
                    mTvLowest.setText(mDataChartBean.getDataMaxMin().getTotalMin() + "%");
                } else {
                    mTvHighest.setText(mDataChartBean.getDataMaxMin().getTotalMax());
                    mTvLowest.setText(mDataChartBean.getDataMaxMin().getTotalMin());
                }
            } else {
                updateMaxMinData();
            }
        } else {
            // Without privilege every figure is masked, the lock icon is shown and the landscape
            // jump is hidden.
            mTvHuanbi.setText("***");
            mTvTongbi.setText("***");
            mTvHighest.setText("***");
            mTvLowest.setText("***");
            mTvDataTitle.setCompoundDrawables(mIconDataLock, null, null, null);
            mIvJumpLand.setVisibility(View.GONE);
        }

        // The latest value uses the last data point; the date shown here replaces the period date
        // set above.
        DataDetailNewProto.DataDetailNew lastData =  mDataChartBean.getLastData();
        if (lastData == null) {
            mTvLatest.setText(getString(com.calnetor.irr.gongyong.R.string.no_data));
        } else {
            // The unit is appended only in the percent case, where it is "%".
            if (mIsPercentUnit) {
                mTvLatest.setText(NumberFormatUtils.number2Round((float) lastData.getDataValue()) + mDataChartBean.getDataUnit());
            } else {
                mTvLatest.setText(NumberFormatUtils.number2Round((float) lastData.getDataValue()));
            }
            // The timestamp is formatted as yyyyMMdd and parsed to an eight-digit int, which
            // ySMDateF then formats by the data frequency.
            int curDate = Integer.parseInt(GlobalUtil.formatMillionSecond(lastData.getTimestamp(), "yyyyMMdd"));
            mTvDate.setText(GlobalUtil.ySMDateF(curDate, mDataChartBean.getDataFrequency()));
        }

        // The latest value is set above whatever the privilege, so it is masked again here for
        // data without privilege.
        if (!mDataChartBean.isHasPrivilege()) {
            mTvLatest.setText("***");
        }
    }

    /**
     * Handles the four clickable views bound through ButterKnife by view id.
     */
    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.iv_jump_land, R.id.iv_close_, R.id.tv_operate, R.id.tv_data_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jump_land:
                jumpLand();
                break;
            case R.id.tv_data_share: //分享
                // The share link is the React web base URL plus the slot-indicator sub path plus
                // the indicator id, with the update date as the share content.
                String copySlotUrl = Config.INSTANCE.getReactWebBaseUrl() + Config.EReactSubUrl.SLOT_INDIC.getUrl() + mDetailBean.getIndicID();
                mSocialShareHelper.setShareTitle(mDetailBean.getIndicName());
                mSocialShareHelper.setShareContent(BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.update_date) + "："+mDetailBean.getPeriodDate());
                mSocialShareHelper.setShareUrl(copySlotUrl);
                mSocialShareHelper.showMenu(true, true, false, true, false);
                break;
            case R.id.tv_operate:
                // The operate button does nothing until chart data is loaded, because the
                // privilege flag lives on mDataChartBean.
                if (mDataChartBean == null) {
                    return;
                }
                if (mDataChartBean.isHasPrivilege()) {
                    doOperate();
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CANLENDER_DETAIL_ADD);
                } else {
                    // The privilege dialog is created once and reused on later clicks.
                    if (mPrivilegeDialog == null) {
                        mPrivilegeDialog = new PrivilegeDialog(this);
                    }
                    mPrivilegeDialog.showNoPrivilegeDialog();
                }
                break;
            case R.id.iv_close_:
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the current indicator in a new single-indicator slot titled by the indicator name and
     * opens it on the landscape route; the slot shown in this dialog is left unchanged.
     */
    private void jumpLand() {
        ArrayList<DataDetailBean> indicList = new ArrayList<>();
        indicList.add(mDetailBean);
        DataSlotBean dataSlotBean = new DataSlotBean();
        dataSlotBean.setTitle(mDetailBean.getIndicName());
        dataSlotBean.setIndics(indicList);
        ARouter.getInstance().build("/home/data/slot/detail/land")
                .withSerializable("bundle_slot_bean", dataSlotBean)
                .navigation();
    }

    /**
     * Returns the slot bean, with any edits from doOperate, under "bundle_slot_bean" with result
     * code 1. When there is no slot bean, the close button does nothing.
     */
    private void finishActivity() {
        if (mDataSlotBean != null) {
            Intent intent = new Intent();
            intent.putExtra("bundle_slot_bean", mDataSlotBean);
            setResult(1, intent);
            finish();
        }
    }

    /**
     * Finishes only when called with a non-null object; a null callback leaves the dialog open.
     */
    @Override
    public void callbackMethod(Object object) {
        if (object != null) {
            finish();
        }
    }

    /**
     * Requires login first. The branches match refreshBtnView: page types 101 and 102 open the
     * monitor list or add a new monitor slot, a saved slot adds or removes this indicator, and
     * otherwise the whole slot is added to the current group.
     */
    private void doOperate() {
        if (!CurrentUser.getInstance().isLogin()) {
            BaseApp.getInstance().login(this, LoginReason.DATA_SLOT.toString());
            return;
        }

        if (mDataSlotBean == null || mDetailBean == null) {
            return;
        }
        // In this mode the indicator becomes an IndicatorBean, which the list screen and
        // changeToSlot both use.
        if (mPageType == 101 || mPageType == 102) {
            // 按照指标的方式进行添加
            IndicatorBean indicatorBean = DataAdaptHelper.changeToIndicator(mDetailBean);
            if (DataGroupManager.INSTANCE.indicContains(mDetailBean.getIndicID())) { // 已添加
                ARouter.getInstance().build("/home/data/monitor/indicator/list")
                        .withObject("bundle_indicator_bean", indicatorBean)
                        .navigation();
            } else { // 添加
                // A new slot built from the indicator joins the current group when there is one;
                // the dialog closes once the add completes.
                DataSlotBean slotBean = DataAdaptHelper.changeToSlot(indicatorBean);
                DataGroupBean groupBean = DataGroupManager.INSTANCE.getCurrentGroupBean();
                if (groupBean != null) {
                    slotBean.setSupervisorId(groupBean.getId());
                }
                if (mAddSlotMonitorDialog == null) {
                    mAddSlotMonitorDialog = new AddSlotMonitorDialog(this);
                }
                mAddSlotMonitorDialog.addMonitorNewSlotToCurGroup(slotBean, new CallBackListener() {
                    @Override
                    public void callbackMethod(Object object) {
                        finish();
                    }
                });
            }
        } else if (mDataSlotBean.getSlotId() > 0) {
            // The edit changes the slot's own list in place, so the change reaches the caller
            // through finishActivity even when nothing is saved.
            List<DataDetailBean> list = mDataSlotBean.getIndics();
            if (isDataAddedOnSlot()) {
                // A slot must keep at least one indicator; with one left, for example, a toast is
                // shown and nothing is removed.
                if (list.size() <= 1) { // 大于一个指标的时候才可以删除
                    DYToast.showShort(BaseApp.getInstance().getApplicationContext(), getString(com.calnetor.irr.gongyong.R.string.at_least_has_one_data));
                    return;
                }
                // The loop breaks right after removing, so the for-each never advances over the
                // changed list.
                for (DataDetailBean bean : list) {
                    if (mDetailBean.getIndicID().equals(bean.getIndicID())) {
                        list.remove(bean);
                        // Saves at once only when the caller asked for it; mSlotEditCallBack
                        // closes the wait dialog afterward.
                        if (mSlotEditNeedRequest) {
                            showWaitDialog("");
                            DataGroupManager.INSTANCE.saveSlotBeanRequest(mSlotEditCallBack, mDataSlotBean, true);
                        }
                        break;
                    }
                }
            } else {
                // A missing unit is stored as an empty string, so indicators with no unit share
                // one entry in the set.
                String unit = mDetailBean.getIndicUnit();
                if (TextUtils.isEmpty(unit)) {
                    unit = "";
                }

                // An unknown unit is refused once the set holds four or more units. With three
                // units a fourth is accepted; with four, a fifth is refused and a long toast is
                // shown. A unit already in the set is always accepted.
                if (mIndicUnitSet.size() > 3 && !mIndicUnitSet.contains(unit)) {
                    DYToast.makeText(this, com.calnetor.irr.gongyong.R.string.over_unit_limit, Toast.LENGTH_LONG).show();
                } else {
                    mIndicUnitSet.add(unit);
                    list.add(mDetailBean);
                    if (mSlotEditNeedRequest) {
                        showWaitDialog("");
                        DataGroupManager.INSTANCE.saveSlotBeanRequest(mSlotEditCallBack, mDataSlotBean, true);
                    }
                }
            }
            // Relabels the button to delete or add after the change.
            refreshBtnView();
        } else {
            // For an unsaved slot (id 0 or below) the whole slot is added to the current group and
            // the dialog closes when that completes.
            if (mAddSlotMonitorDialog == null) {
                mAddSlotMonitorDialog = new AddSlotMonitorDialog(this);
            }
            mAddSlotMonitorDialog.addMonitorNewSlotToCurGroup(mDataSlotBean, new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    finish();
                }
            });
        }
    }

    /**
     * Shared callback for the slot save requests; it only closes the wait dialog, whatever the
     * result.
     */
    private CallBackListener mSlotEditCallBack = new CallBackListener() {

        @Override
        public void callbackMethod(Object object) {
            hideWaitDialog();
        }
    };

    /**
     * Creates the service on first call and returns the same instance after that; networkFinished
     * reads the parsed response from it.
     */
    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new DataDetailService();
        }
        return mService;
    }

    /**
     * Builds the chart for a chart type and month window: types 1 and 3 draw the single line (3
     * filled), type 4 draws bars, and any other type draws no series. Without privilege no series
     * is built, and the chart is cleared with the no-privilege text.
     */
    private void setChartData(int chartType, int month) {
        if (mDataChartBean == null) {
            return;
        }

        List<String> xVals = new ArrayList<>();
        List<MPLine> lines = new ArrayList<>();
        List<MPBar> bars = new ArrayList<>();
        DataChartUtils.DataMaxMin dataMaxMin = mDataChartBean.getDataMaxMin();
        // A "--" max or min, meaning no value, is read as 0.00, so Float.valueOf gets a number;
        // for example "--" gives 0.0f.
        float yMax = Float.valueOf("--".equals(dataMaxMin.getMax(month)) ? "0.00" : dataMaxMin.getMax(month));
        float yMin = Float.valueOf("--".equals(dataMaxMin.getMin(month)) ? "0.00" : dataMaxMin.getMin(month));
        String unit = mDataChartBean.getDataUnit();

        if (mDataChartBean.isHasPrivilege()) {
            switch (chartType) {
                case 1:
                    DataChartUtils.SingleLine<Entry> singleLine = mDataChartBean.getSingleLine();
                    // The labels come from the time window first, and the values are then matched
                    // to those labels, so both lists line up.
                    xVals = singleLine.getXValsByTime(month);
                    lines.add(new MPLine.Builder()
                            .setName(mDataChartBean.getName())
                            .setTag("line_base")
                            .setColor(ChartConstant.COLOR_BASE)
                            .setUnit(unit)
                            .setUnitVisible(true)
                            .setValues(singleLine.getYValsByCount(xVals, month))
                            .build());
                    mChart.setForMultiple(false);
                    mChart.setCurChartType(1);
                    mChart.setVisibility(View.VISIBLE);
                    updateMaxMinData();
                    break;
                case 3:
                    DataChartUtils.SingleLine<Entry> cubicLine = mDataChartBean.getSingleLine();
                    xVals = cubicLine.getXValsByTime(month);
                    // Same series as type 1 except the area under the line is filled and the chart
                    // is told type 3.
                    lines.add(new MPLine.Builder()
                            .setName(mDataChartBean.getName())
                            .setTag("line_base")
                            .setColor(ChartConstant.COLOR_BASE)
                            .setUnit(unit)
                            .setUnitVisible(true)
                            .setValues(cubicLine.getYValsByCount(xVals, month))
                            .setFill(true)
                            .build());
                    mChart.setForMultiple(false);
                    mChart.setCurChartType(3);
                    mChart.setVisibility(View.VISIBLE);
                    updateMaxMinData();
                    break;
                case 4:
                    // Bars use the histogram series and the bar color in place of the line data.
                    DataChartUtils.SingleLine<BarEntry> barLine = mDataChartBean.getHistogramSingleLine();
                    xVals = barLine.getXValsByTime(month);
                    bars.add(new MPBar.Builder()
                            .setName(mDataChartBean.getName())
                            .setTag("bar_base")
                            .setColor(ChartConstant.COLOR_BAR)
                            .setUnit(unit)
                            .setUnitVisible(true)
                            .setValues(barLine.getYValsByCount(xVals, month))
                            .build());
                    mChart.setForMultiple(false);
                    mChart.setCurChartType(4);
                    mChart.setVisibility(View.VISIBLE);
                    updateMaxMinData();
                    break;
                default:
                    break;
            }
        }

        // The y range is computed from the window's max and min with a 1.2 factor and a flag for
        // line types; the two values it returns become the left axis range.
        float[] maxMin = ChartTool.getXAxisMaxmin(yMax, yMin, 1.2f, ChartTool.isCubicLine(chartType));
        mChart.setLeftAxisValue(0, maxMin[0], maxMin[1], null);
        mChart.setLabels(xVals);
        mChart.setLines(lines);
        mChart.setBars(bars);
        mChart.setForSlot(false);
        // The no-data text depends on privilege, so an empty chart explains why it is empty.
        if (!mDataChartBean.isHasPrivilege()) {
            mChart.setNoDataText(getString(com.calnetor.irr.gongyong.R.string.no_privilege_description));
            mChart.clear();
        } else {
            mChart.setNoDataText(getString(com.calnetor.irr.gongyong.R.string.default_no_data));
            mChart.show();
        }
    }

    /**
     * Shows the max and min for the selected period's month window, adding "%" for percent units;
     * mDataChartBean must be non-null.
     */
    private void updateMaxMinData() {
        if (mIsPercentUnit) {
            mTvHighest.setText(mDataChartBean.getDataMaxMin().getMax(mSelectPeriod.getMonth()) + "%");
            mTvLowest.setText(mDataChartBean.getDataMaxMin().getMin(mSelectPeriod.getMonth()) + "%");
        } else {
            mTvHighest.setText(mDataChartBean.getDataMaxMin().getMax(mSelectPeriod.getMonth()));
            mTvLowest.setText(mDataChartBean.getDataMaxMin().getMin(mSelectPeriod.getMonth()));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the bus subscription even though it is also bound to the lifecycle; this needs
        // init to have run.
        mDisposableObserver.dispose();
        if (mSocialShareHelper != null) {
            mSocialShareHelper.clear();
        }
        // Clears the share helper and drops the reference so it is not used after the activity is
        // destroyed.
        mSocialShareHelper = null;
        super.onDestroy();
    }
}
