/*
 * Shows the detail page of a monitoring slot, which holds one or more indicators, and draws its
 * chart and summary values. onCreate picks the slot from one of three sources, in this order: a
 * bean passed in the intent, a slot id (the user's own slot or someone else's), or an indicator
 * id. init then sets the page type, the default month type, the views and the news fragment. Each
 * onResume calls loadChartData, and startLoadDataDetails sends one request for each privileged
 * indicator whose cached data does not cover the selected period. networkFinished passes each
 * response to DataMonitoringDetailsCache together with mDataAnalysisHandler, and that handler
 * starts the combined analysis once every privileged indicator is cached, then redraws. mPageType,
 * mCurrSlotSize, mCurSelectMonthType and the year-range fields are state shared by these paths;
 * the landscape page and the year buttons change them and then redraw.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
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
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.utils.ScreenShotManager;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.dialog.BottomMenuBean;
import com.calnetor.irr.gongyong.comm.view.dialog.BottomMenuDialog;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;
import com.calnetor.irr.gongyong.comm.view.mpcharts.listener.OnChartClickListener;
import com.calnetor.irr.gongyong.modules.feedback.FeedbackHelper;
import com.calnetor.irr.gongyong.modules.guide.ESimpleGuideType;
import com.calnetor.irr.gongyong.modules.guide.SimpleGuideManager;
import com.calnetor.irr.gongyong.modules.guide.handler.BubbleGuideHandler;
import com.calnetor.irr.gongyong.modules.remind.common.RemindSwitchHelper;
import com.calnetor.irr.gongyong.modules.slot.common.DataAdaptHelper;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataIndicatorVisualManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.IndicItemBean;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorBean;
import com.calnetor.irr.gongyong.modules.slot.view.AddSlotMonitorDialog;
import com.calnetor.irr.gongyong.modules.slot.view.news.DataDetailNewsFragment;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.irr.gongyong.utils.SocialShareHelper;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@Route( path = "/datacenter/mine/slot" )
public class SlotDetailsActivity extends BaseActivity
                                 implements View.OnClickListener,
                                            ViewTreeObserver.OnGlobalLayoutListener,
                                            CListViewScrollView.IOnClistViewScrollViewScrollChanged,
                                            CallBackListener,
                                            SlotBaseInfoAdapter.OnRecyclerViewClickListener,
                                            OnChartClickListener
{

    /**
     * These views are bound by ButterKnife.bind in onCreate, after setInnerContentView has set the
     * layout. Any code that touches them must run after that call.
     */
    @BindView(R.id.titleBar)                    DYTitleBar              mTitleBar;
    @BindView(R.id.tv_huanbiValue)              TextView                mTvHuanbiValue;
    @BindView(R.id.tv_tongbiValue)              TextView                mTvTongbiValue;
    @BindView(R.id.tv_maxValue)                 AutoFontSizeTextView    mTvMaxValue;
    @BindView(R.id.tv_minValue)                 AutoFontSizeTextView    mTvMinValue;
    @BindView(R.id.ll_data_detail_one)          LinearLayout            mLlDataDetailOne;
    @BindView(R.id.ll_data_detail_two)          LinearLayout            mLlDataDetailTwo;
    @BindView(R.id.recyclerView)                RecyclerView            mMultiDataRecyclerView;
    @BindView(R.id.data_slot_chart)             DataSlotChart           mSlotChart;
    @BindView(R.id.view_dataLine)               View                    mDataLine;
    @BindView(R.id.rl_sourceLayout)             RelativeLayout          mRlSourceLayout;
    @BindView(R.id.tv_sourceValue)              TextView                mTvSourceValue;
    @BindView(R.id.tv_freqValue)                TextView                mTvFreqValue;
    @BindView(R.id.tv_updateTimeValue)          TextView                mTvUpdateTimeValue;
    @BindView(R.id.fl_fragment_container)       FrameLayout             mFlFragmentContainer;
    @BindView(R.id.sv_scrollview_container)     CListViewScrollView     mSvScrollviewContainer;
    @BindView(R.id.tv_lastDataValue)            AutoFontSizeTextView    mTvLastDataValue;
    @BindView(R.id.ll_bottom_)                  LinearLayout            mLlBottom;
    @BindView(R.id.rl_bottom_bar)               LinearLayout            mRlBottomBar;
    @BindView(R.id.tv_monitorBtn)               TextView                mMonitorBtn;
    @BindView(R.id.rl_multi_year_control_bar)   RelativeLayout          mRlMultiYearControlBar;

    @BindView(R.id.tv_time_qujian)              TextView                mTvTimeQujian;
    @BindView(R.id.btn_time_left)               Button                  mBtnTimeLeft;
    @BindView(R.id.btn_time_right)              Button                  mBtnTimeRight;

    /**
     * Text colours for the monitor button in refreshMonitorBtn: B1 when the indicator can still be
     * added, H5 when it is already monitored.
     */
    @BindColor(R.color.color_B1)                int                     mB1Color;
    @BindColor(R.color.color_H5)                int                     mH5Color;

    /**
     * The lock icon replaces the colour square of an indicator without privilege in
     * showMultiDataView. The rise, drop and nos icons mark the sign of huanbi there. All of these
     * get their bounds in initView.
     */
    @BindDrawable(R.drawable.ic_data_lock_dark) Drawable                mIconDataLock;
    @BindDrawable(R.drawable.ic_show_up_red)    Drawable                mRiseIcon;
    @BindDrawable(R.drawable.ic_show_down_green)Drawable                mDropIcon;
    @BindDrawable(R.drawable.ic_nos)             Drawable                mNosIcon;
    @BindDrawable(R.drawable.rectangle_solid_transparent_size)Drawable  mNoneIcon;
    @BindDrawable(R.drawable.rectangle_solid_b1_size_8)  Drawable       shape_rectangle_b1;
    @BindDrawable(R.drawable.rectangle_solid_y3_size)  Drawable         shape_rectangle_y3;
    @BindDrawable(R.drawable.rectangle_solid_g1_size)  Drawable         shape_rectangle_g1;

    /**
     * A positive id makes onCreate load the slot by id when no bean came with the intent. With
     * zero or a negative id, onCreate falls through to the indicator path.
     */
    @Autowired(name = "bundle_slot_id")
    long mSlotId;

    /**
     * Defaults to true. When the route sets it to false, the id path uses requestCopySlotData and
     * needs no login, and a bean that is found in the local groups is still shown as a share page.
     */
    @Autowired( name = "bundle_slot_is_user" )
    boolean mIsUserSlot = true;

    /**
     * Read only when the intent carries no slot bean and mSlotId is not positive.
     */
    @Autowired(name = "indicId" )
    String mIndicId;

    static public final String STATE_USER_CUSTOM_SCREEN_LOCKED = "screen_islocked_by_user";

    /**
     * SLOT is the user's own slot and the default value. checkShareType switches to SLOT_SHARE for
     * positive slot ids and to INDIC_SHARE otherwise. refreshMonitorBtn, handleMonitor,
     * handleShare and initGlobal each branch on this value.
     */
    enum EPageType
    {
        SLOT,
        SLOT_SHARE,
        INDIC_SHARE;
    }

    /**
     * Chosen in refreshPageView from the indicator count: exactly one indicator gives TYPE_SINGLE,
     * and any other count gives TYPE_MULTI. This value decides which views refreshSlotDataView
     * shows and which chart builder setChartData uses.
     */
    enum ETypeOfSlotSize
    {
        TYPE_SINGLE,
        TYPE_MULTI;
    }

    /**
     * Created on the first call to showMultiDataView; later calls only replace its data list.
     */
    private SlotBaseInfoAdapter mMultiSlotInfoAdapter;


    ////////////////////////////////////////////////////////////////////////////////////////////////
    private SocialShareHelper                       mSocialShareHelper;
    /**
     * Set in refreshPageView to true when the slot id is zero or more. The confirm button of the
     * delete dialog sends a delete request only while this is true.
     */
    private boolean                                 mHasAttention = false;
    /**
     * Set by showSingleDataView when the first indicator's unit is exactly "%"; it makes the max,
     * min and last values get a "%" suffix.
     */
    private boolean                                 mIsPercentUnit;
    /**
     * Created lazily by initService. The news fragment gets this same instance, and the callback
     * in share reads its result from here.
     */
    private DataDetailService                       mService;
    private AlertDialog                             mDeletePromptDialog;
    private DataSlotBean                            mDataSlotBean;
    /**
     * Stays TYPE_SINGLE until refreshPageView has seen the slot's indicator list. onScrollChanged
     * animates the title only in this mode.
     */
    private ETypeOfSlotSize                         mCurrSlotSize = ETypeOfSlotSize.TYPE_SINGLE;
    /**
     * Filled by refreshSlotDataView. onActivityResult reads from it at the period index that the
     * landscape page returns, so the list must be filled before such a result arrives.
     */
    private List<ConstantUtils.EMonthType>          mCurrMonthList;// 当前处在哪个周期段tab上切换时用到
    /**
     * refreshPageView compares this with the slot's current highest frequency. A change resets the
     * month type and mCurPeriodIndex.
     */
    private String                                  mCurFrequency;//当前指标的最高频准切换时标记用
    private EPageType                               mPageType     = EPageType.SLOT;
    private BottomMenuDialog                        mBottomMenuDialog;

    /**
     * The same manager instance serves the indicator detail requests, the share request and the
     * news fragment.
     */
    private DataDetailManager                       mRequestManager;
    private DataIndicatorVisualManager              mIndicatorVisualDao;
    private DataDetailNewsFragment                  mNewsFragment;

    private AddSlotMonitorDialog                    mSlotMonitorDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on that thread. This handler is passed to DataMonitoringDetailsCache for
     * both the per-indicator analysis and the combined analysis, and it tells the two kinds of
     * message apart by their keys.
     */
    private Handler mDataAnalysisHandler = new Handler() {
        @Override
        public synchronized void handleMessage( Message msg )
        {
            // A message can arrive after the page has closed, or before init has set the slot and
            // the month type. Such messages are dropped so that no views or null state get
            // touched.
            if ( isDestroyed() || isFinishing() ) return;
            if ( mDataSlotBean == null ) return;
            if ( mCurSelectMonthType == null ) return;

            /** 单个指标数据解析完成，全部加载完后开始解析组合数据 */
            if ( !msg.getData().getString("id", "").isEmpty() )
            {
                // Each indicator that finishes analysis sends a message with a non-empty "id".
                // Only when every privileged indicator has cached data does the combined analysis
                // start. For example, with three indicators of which two are cached, the first two
                // messages return here and the third one triggers the analysis.
                if ( checkAllDataLoaded(mDataSlotBean) )
                {
                    // The combined analysis reports back to this same handler, and its message
                    // carries "slotID" instead of "id".
                    DataMonitoringDetailsCache.INSTANCE.analaysisSlotChartBean(mDataSlotBean, this, mCurSelectMonthType);
                }
                // Returning here keeps an indicator message from also reaching the redraw below.
                return;
            }
            /** 组合数据解析完成后刷新视图 */
            if ( msg.getData().getLong("slotID", -1) >= 0
                    || msg.getData().getLong("slotID", -1) <= -100 ) {
                // The redraw runs when "slotID" is zero or more, or -100 or less. A missing key
                // reads as -1, and values from -99 to -1 are ignored. For example, slotID 7
                // redraws, and a message without the key does nothing.
                hideWaitDialog();
                refreshSlotDataView();
            }
        }
    };
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 历史频率切换保存数据
     */
    private ConstantUtils.EMonthType mCurSelectMonthType;

    /**
     * The year bounds of the year range selected in updatePeriodControlBar. Chart types 5 and 6
     * draw only the years from mCurFirstYear through mCurLastYear.
     */
    private int mCurFirstYear;
    private int mCurLastYear;
    /**
     * Year-range strings of the form "first-last", built by getQujianList from the first
     * indicator's multi-year data.
     */
    private List<String> mQujianList;
    /**
     * Position in mQujianList. The left button raises it and the right button lowers it. The
     * landscape page can also set it, and 0 is the default.
     */
    private int mQujianIndex = 0;
    /**
     * Index into mCurrMonthList that the landscape page selected. It is -1 until a result arrives
     * and is reset to -1 when the highest frequency changes.
     */
    private int mCurPeriodIndex = -1;
    /**
     * Subscription to the group manager's event bus. It exists only on share pages and is disposed
     * in onDestroy.
     */
    private DisposableObserver<Object> mDisposableObserver;
    private ScreenShotManager mScreenShotManager;
    private RemindSwitchHelper mRemindSwitchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_slot_details);
        // Must run before the branches below read mSlotId, mIsUserSlot and mIndicId. Until it
        // runs, those fields hold their declared defaults.
        ARouter.getInstance().inject(this);
        // Binding happens before any init path uses a view. The network callbacks below call init
        // and expect bound views.
        ButterKnife.bind(this);
        // The managers are created before any load path, because startLoadDataDetails and
        // showNewsFragment use mRequestManager.
        initManager();

        if (getIntent() != null)
        {
            // A bean in the intent takes priority over the id extras.
            DataSlotBean slotBean = (DataSlotBean) getIntent().getSerializableExtra("bundle_slot_bean");
            if (slotBean != null) {
                // The group manager's copy of the same slot id is preferred. When the user has no
                // such slot, the page is treated as a share page and the passed bean is shown as
                // it is.
                mDataSlotBean = DataGroupManager.INSTANCE.getSlotByID(slotBean.getSlotId());
                if (mDataSlotBean == null)
                {
                    checkShareType(slotBean.getSlotId());
                    mDataSlotBean = slotBean;
                } else if (!mIsUserSlot) {
                    // A slot found in the user's groups but opened with mIsUserSlot false still
                    // gets a share page type.
                    checkShareType(slotBean.getSlotId());
                }
                // init runs right away for a bean. The data load follows in onResume, which runs
                // after onCreate.
                init();
            } else {
                // 用id打开页面
                if (mSlotId > 0) {
                    // The user's own slot needs a login. Without one, the login page is opened
                    // with request code 101, and onActivityResult loads the slot after the user
                    // signs in.
                    if (mIsUserSlot) {
                        if (CurrentUser.getInstance().isLogin()){
                            requestSlotData();
                        }else{
                            ARouter.getInstance().build( "/user/login" )
                                    .withSerializable( "login_reason", LoginReason.DATA_SLOT )
                                    .navigation( this, 101 );
                        }
                    } else {
                        // A slot of another user is fetched by id without any login check.
                        requestCopySlotData();
                    }
                } else {
                    //指标页打开的组合详情
                    if (!TextUtils.isEmpty(mIndicId)) {
                        // With no bean and no positive id, only a non-empty indicator id loads
                        // anything. Otherwise the page stays empty.
                        requestIndicData();
                    }
                }
            }
        }
    }

    /**
     * Opens the page for a single indicator. It fetches the indicator's detail with the current
     * date as both ends of the range and wraps the response in a slot. Because onResume may
     * already have run while no slot existed, init and loadChartData are called here once the data
     * has arrived.
     */
    private void requestIndicData() {
        if (!TextUtils.isEmpty(mIndicId)) {
            showWaitDialog("");
            String nowDate = GlobalUtil.nowDate();
            DataGroupManager.INSTANCE.getIndicDetailFromNet(mIndicId, nowDate, nowDate, new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    hideWaitDialog();
                    // A null result or a result of another type is dropped without a message. The
                    // wait dialog is already hidden, so the page just stays empty.
                    if (object != null && object instanceof DataDetailNewProto.DataDetailNewList ){
                        DataDetailNewProto.DataDetailNewList list = (DataDetailNewProto.DataDetailNewList) object;
                        // The slot id of the created bean decides the page type, and the bean
                        // replaces any earlier slot.
                        DataSlotBean dataSlotBean = DataSlotBean.create(list);
                        if (dataSlotBean != null ) {
                            checkShareType(dataSlotBean.getSlotId());
                            mDataSlotBean = dataSlotBean;
                            init();
                            loadChartData();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads a slot of another user by mSlotId as a copy of its metadata. The finishing and
     * destroyed checks protect against a response that arrives after the page has closed. A failed
     * load shows a toast and leaves the page open.
     */
    private void requestCopySlotData() {
        showWaitDialog("");
        DataGroupManager.INSTANCE.getSlotDetailFromNetById(mSlotId, new CallBackListener() {
            @Override
            public void callbackMethod(Object object) {
                hideWaitDialog();
                if (object != null && object instanceof PersonalDataCenterProto.SupervisorSlotIndicMeta) {
                    PersonalDataCenterProto.SupervisorSlotIndicMeta proto = (PersonalDataCenterProto.SupervisorSlotIndicMeta)object;
                    DataSlotBean slotBean = DataSlotBean.create(proto);
                    if (slotBean != null && !isFinishing() && !isDestroyed() ) {
                        checkShareType(slotBean.getSlotId());
                        mDataSlotBean = slotBean;
                        init();
                        loadChartData();
                    }
                } else {
                    DYToast.showShort(BaseApp.getInstance(), "打开失败");
                }
            }
        });
    }


    /**
     * Loads the user's own slot, either right after onCreate or after the login result. A failure,
     * unlike in the copy path, closes the page after the toast.
     */
    private void requestSlotData() {
        showWaitDialog("");
        DataGroupManager.INSTANCE.syncUserSlotDetail(mSlotId, new CallBackListener(){
            @Override
            public void callbackMethod( Object object )
            {
                hideWaitDialog();
                if (object != null && object instanceof DataSlotBean) {
                    mDataSlotBean = (DataSlotBean) object;
                    init();
                    loadChartData();
                } else {
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(), "未获取到监控数据信息", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }


    /**
     * Example: id 42 gives SLOT_SHARE, and id 0 or -1 gives INDIC_SHARE. This method is called
     * only on paths that show a slot the user does not own, so own slots keep SLOT.
     */
    private void checkShareType(long id) {
        if ( id > 0 ){
            mPageType = EPageType.SLOT_SHARE;
        }else{
            mPageType = EPageType.INDIC_SHARE;
        }
    }


    /**
     * The order matters: initGlobal sets the month type and frequency that the later steps use,
     * and initView calls refreshMonitorBtn, which reads mPageType. The fragment receives
     * mDataSlotBean only when it is first created, so a later init leaves the fragment's slot as
     * it was.
     */
    private void init() {
        initGlobal();
        initView();
        showNewsFragment();
    }

    private void initGlobal() {
        // Only share pages subscribe, and only once per page. This keeps the "added" state of the
        // monitor button in line with changes that the group manager publishes. The composed
        // scheduler delivers the events on the main thread.
        if (mPageType != EPageType.SLOT && mDisposableObserver == null) {
            mDisposableObserver = DataGroupManager.INSTANCE.getBus().compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object event) {
                            // Events other than this exact string are ignored.
                            if ("EVENT_DATA_GROUP_MANAGER_SIMPLE_TREE_CHANGED".equals(event)) {
                                refreshMonitorBtn();
                            }
                        }

                        // Errors and completion are ignored. Under RxJava rules, no further events
                        // arrive after either one, so the button then stops following group
                        // changes.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        }

        // Until these are set, startLoadDataDetails returns at once and the handler drops its
        // messages.
        mCurSelectMonthType = DataChartUtils.getSlotDefaultMonth(mDataSlotBean);
        mCurFrequency = DataChartUtils.getSlotHighFrequency(mDataSlotBean);
    }

    /**
     * Creates the helpers that live for the whole page. The screenshot listener is only registered
     * here; onResume starts it and onPause stops it.
     */
    private void initManager() {
        mRequestManager = new DataDetailManager();
        mIndicatorVisualDao = DataIndicatorVisualManager.getInstance();
        mSocialShareHelper = new SocialShareHelper(this);

        mScreenShotManager = ScreenShotManager.newInstance(this);
        // Each screenshot the manager reports opens the screenshot share route with the image
        // path.
        mScreenShotManager.setListener(new ScreenShotManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                Logger.i("截图路径：" + imagePath);
                ARouter.getInstance().build("/screenshot/share")
                        .withString("bundle_image_url", imagePath)
                        .navigation();
            }
        });
    }

    private void initView() {
        //指定一个长宽范围来绘制Drawable，此处让Drawable绘制到其原有宽高
        mIconDataLock.setBounds(0, 0, mIconDataLock.getMinimumWidth(), mIconDataLock.getMinimumHeight());
        shape_rectangle_b1.setBounds(0,0,shape_rectangle_b1.getMinimumWidth(),shape_rectangle_b1.getMinimumHeight());
        shape_rectangle_y3.setBounds(0,0, shape_rectangle_y3.getMinimumWidth(),shape_rectangle_y3.getMinimumHeight());
        shape_rectangle_g1.setBounds(0,0, shape_rectangle_g1.getMinimumWidth(),shape_rectangle_g1.getMinimumHeight());


        mRiseIcon.setBounds(0, 0, mRiseIcon.getMinimumWidth(), mRiseIcon.getMinimumHeight());
        mDropIcon.setBounds(0, 0, mDropIcon.getMinimumWidth(), mDropIcon.getMinimumHeight());
        mNosIcon.setBounds(0, 0, mNosIcon.getMinimumWidth(), mNosIcon.getMinimumHeight());
        mNoneIcon.setBounds(0,0,mNoneIcon.getMinimumWidth(),mNoneIcon.getMinimumHeight());

        // The last, max and min values can be long formatted numbers, so their text size adapts to
        // the width.
        mTvLastDataValue.setAutoFitTextSize(true);
        mTvMaxValue.setAutoFitTextSize(true);
        mTvMinValue.setAutoFitTextSize(true);

        mTitleBar.setLeftButtonClickListener(this);
        mTitleBar.setRightTextClickListener(this);
        // The listener fires on the next layout pass and removes itself in onGlobalLayout, so the
        // fragment container is sized only once.
        mSvScrollviewContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mSvScrollviewContainer.setScrollChanged(this);

        // Runs after checkShareType, because the bottom bars and the title's right text depend on
        // mPageType.
        refreshMonitorBtn();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Started on every resume and stopped in onPause, so screenshots are caught only while the
        // page is in front.
        if (mScreenShotManager != null) {
            mScreenShotManager.startListener();
        }
        // Runs on every resume, so a return from the compare or settings page reloads the data.
        // Without a slot, it passes through and does nothing.
        loadChartData();
        // A version check without a callback; its result reaches the page only through the group
        // manager's bus.
        DataGroupManager.INSTANCE.checkGroupVersion(null);
    }

    /**
     * Refreshes the title and slot-size state, then either redraws at once from the cache or
     * leaves the redraw to mDataAnalysisHandler.
     */
    private void loadChartData() {
        refreshPageView();
        // A true result means nothing had to be requested. A false result means requests or a
        // combined analysis are still running; the handler will redraw, and the news fragment is
        // told that it has to refresh.
        if (startLoadDataDetails()) {
            //全部指标都获取到了,刷新视图
            refreshSlotDataView();
        } else if (mNewsFragment != null) {
            //还有指标的数据没有获取完
            mNewsFragment.setNeedRefreshData(true);
        }
    }

    /**
     * Builds the year ranges from the first indicator's cached multi-year data and updates the
     * control bar. Without a cache entry, nothing changes here.
     */
    private void getQujianList() {
        DataDetailBean dataDetailBean = mDataSlotBean.getIndics().get(0);
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(dataDetailBean.getIndicID());
        if (dataChartBean != null) {
            if (dataChartBean.getMultipleLine() != null) {
                // The existing mQujianIndex is kept, so a range that the landscape page selected
                // survives the rebuild as long as it is still within the list.
                mQujianList = DataChartUtils.dividerYear(dataChartBean.getMultipleLine().getFirstYear(), dataChartBean.getMultipleLine().getLastYear());
                updatePeriodControlBar();
            } else {
                // Data without multi-year lines disables both buttons and shows the no-data text.
                mBtnTimeLeft.setEnabled(false);
                mBtnTimeRight.setEnabled(false);
                mTvTimeQujian.setText(getString(com.calnetor.irr.gongyong.R.string.no_data));
            }
        }
    }

    /**
     * Sets the title, the attention flag, the slot size and, when the highest frequency changes,
     * the month type. It runs before the data load and again after the shared callbackMethod
     * receives a result.
     */
    private void refreshPageView() {
        if (mDataSlotBean != null) {
            mTitleBar.getTitleContainer().setGravity(Gravity.NO_GRAVITY);
            mTitleBar.getSubTitleTextView().setVisibility(View.VISIBLE);
            // The subtitle is visible but fully transparent. onScrollChanged fades it in as the
            // content scrolls.
            mTitleBar.getSubTitleTextView().setAlpha(0f);
            mTitleBar.setTitleText(mDataSlotBean.getTitle());
            mTitleBar.setRightButtonClickListener(this);

            // Example: slot id 5 or 0 gives true, and -1, as used by the copied beans in
            // showMonitorGroupDialog, gives false.
            mHasAttention = mDataSlotBean.getSlotId() >= 0;

            if (mDataSlotBean.getIndics() != null) {
                // An empty list also counts as TYPE_MULTI. A null list keeps the previous size
                // type.
                int size = mDataSlotBean.getIndics().size();
                switch (size) {
                    case 1:
                        mCurrSlotSize = ETypeOfSlotSize.TYPE_SINGLE;
                        break;
                    default:
                        mCurrSlotSize = ETypeOfSlotSize.TYPE_MULTI;
                        break;
                }
            }

            // Example: when an indicator with a higher frequency is added on the compare page, the
            // next resume finds a new highest frequency. The month type then goes back to that
            // frequency's default and the landscape period index to -1.
            String tempHighFrequency = DataChartUtils.getSlotHighFrequency(mDataSlotBean);
            if (!TextUtils.equals(mCurFrequency, tempHighFrequency)) {
                mCurSelectMonthType = DataChartUtils.getSlotDefaultMonth(mDataSlotBean);
                mCurFrequency = tempHighFrequency;
                mCurPeriodIndex = -1;
            }
        }
    }

    /**
     * 获取组合中每一个指标的数据详情
     * @return 除了无权限的指标以外是否都已经获取到数据了
     */
    private boolean startLoadDataDetails() {
        // A true result lets loadChartData call refreshSlotDataView, which returns at once when
        // there is no slot.
        if (mDataSlotBean == null || mCurSelectMonthType == null) return true;
        ConstantUtils.EMonthType beginInterval;
        DataChartUtils.DataChartBean dataChartBean;
        int needLoadCount = 0;

        List<DataDetailBean> DataDetailBeanList = mDataSlotBean.getIndics();
        for (DataDetailBean detailBean : DataDetailBeanList) {
            // beginInterval is the default period for the indicator's frequency. Indicators
            // without privilege are skipped entirely, so they never cause a request or block the
            // redraw.
            beginInterval = DataChartUtils.getBeginIntervalByFrequency(detailBean.getFrequency());
            // The cache is shared across pages and keyed by indicator id, so data loaded elsewhere
            // can satisfy this page without a request.
            dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID());
            //该指标是否有权限
            if (detailBean.hasPrivilege()){
                //默认指标周期(最高频率)小于当前选择的周期
                if( beginInterval.getMonth() < mCurSelectMonthType.getMonth()) {
                    // 当前缓存是否小于要获取的周期
                    if (dataChartBean == null || dataChartBean.getMonthType().getMonth() < mCurSelectMonthType.getMonth()
                            && dataChartBean.getMonthType() != ConstantUtils.EMonthType.ALL_TYPE) {
                        // This branch runs when the default period is shorter than the selected
                        // one. Because && binds tighter than ||, a request is made when nothing is
                        // cached, or when the cached period is shorter and is not ALL_TYPE.
                        // Example: default months 3, selected 12 and a cache holding 6 months
                        // gives a request, while a cached ALL_TYPE gives none.
                        needLoadCount++;
                        // The selected month type is passed with this request. The response then
                        // takes the else branch of networkFinished, which parses the operation
                        // type as an EMonthType name.
                        mRequestManager.dataDetailRequest(this
                                , detailBean.getIndicID()
                                , detailBean.getPeriodDate()
                                , detailBean.getFrequency()
                                , false
                                , detailBean.getBeginDate()
                                , new NetCallBack.InitService() {
                                    @Override
                                    public BaseBusinessProcess initService() {
                                        return new DataDetailService();
                                    }
                                }
                                , this
                                , mCurSelectMonthType);
                    }
                }
                else {
                    // This branch runs when the default period covers the selection. A request is
                    // made only when nothing is cached, and it asks for the full history only when
                    // ALL_TYPE is selected.
                    if (dataChartBean == null) {
                        //需要完全获取
                        needLoadCount++;
                        mRequestManager.dataDetailRequest(this
                                , detailBean.getIndicID()
                                , detailBean.getPeriodDate()
                                , detailBean.getFrequency()
                                , (mCurSelectMonthType == ConstantUtils.EMonthType.ALL_TYPE) ? true : false
                                , detailBean.getBeginDate()
                                , new NetCallBack.InitService() {
                                    @Override
                                    public BaseBusinessProcess initService() {
                                        return new DataDetailService();
                                    }
                                }
                                , this
                                , null);
                    }
                    else{
                        //需要获取全部历史数据
                        if (mCurSelectMonthType == ConstantUtils.EMonthType.ALL_TYPE
                                && dataChartBean.getMonthType() != mCurSelectMonthType){
                            // A cache filled at a shorter period is not enough when the full
                            // history is selected, so the full history is requested again.
                            needLoadCount++;
                            mRequestManager.dataDetailRequest(this
                                    , detailBean.getIndicID()
                                    , detailBean.getPeriodDate()
                                    , detailBean.getFrequency()
                                    , true
                                    , detailBean.getBeginDate()
                                    , new NetCallBack.InitService() {
                                        @Override
                                        public BaseBusinessProcess initService() {
                                            return new DataDetailService();
                                        }
                                    }
                                    , this
                                    , null);
                        }
                    }
                }
            }
        }

        // The dialog stays up until mDataAnalysisHandler redraws, or until networkFinished
        // receives a negative code.
        if (needLoadCount > 0) {
            showWaitDialog("");
        } else if (DataDetailBeanList.size() > 1 ){
            //如果是组合
            DataChartUtils.DataSlotChartBean slotChartBean = DataMonitoringDetailsCache.INSTANCE.getSlotChartBean(String.valueOf(mDataSlotBean.getSlotId()));
            // Even with every indicator cached, a slot with several indicators also needs its
            // combined chart bean. onDestroy removes that bean from the cache, so a new visit
            // analyses again here.
            if(slotChartBean == null ){
                showWaitDialog("");
                //开始解析组合指标数据
                DataMonitoringDetailsCache.INSTANCE.analaysisSlotChartBean(mDataSlotBean, mDataAnalysisHandler, mCurSelectMonthType);
                // False tells loadChartData not to redraw now; the handler redraws after the
                // analysis.
                return false; //还有数据没获取完
            }
        }

        // Example: a single cached indicator gives true, and any request sent gives false.
        return needLoadCount == 0; //无需重新获取数据了 代表都已经获取到
    }

    //数据获取成功
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // Negative codes are dropped without touching the cache, so no handler message follows for
        // them; the wait dialog shown for the request is hidden here.
        if( code < 0 ) {
            // No cache entry is written for such a response, so neither the handler nor anything
            // else would close the dialog.
            hideWaitDialog();
            return;
        }

        // Each branch below passes the parsed response to the cache with the handler. The handler
        // then checks whether the whole slot is loaded.
        DataDetailNewProto.DataDetailNewList newList;
        ConstantUtils.EMonthType monthType;

        // 按默认最高频率请求
        if ("/whitelist/data".equals(operationType)) {
            // The cast assumes that requests of this operation type always use a
            // DataDetailService, as initService in startLoadDataDetails provides.
            DataDetailService dataDetailService = (DataDetailService) business;
            newList = dataDetailService.getDetailNewList();

            // The response is analysed at the default period for its own frequency, which matches
            // what was requested.
            ConstantUtils.EMonthType beginInterval = DataChartUtils.getBeginIntervalByFrequency(newList.getFrequency());
            DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(newList, beginInterval, mDataAnalysisHandler);
        }
        // 请求全部历史数据
        else if ("/whitelist/data_all".equals(operationType)) {
            DataDetailService dataDetailService = (DataDetailService) business;
            newList = dataDetailService.getDetailNewList();

            // A response with the full history is stored as ALL_TYPE. This lets
            // startLoadDataDetails skip any later request for this indicator.
            DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(newList, ConstantUtils.EMonthType.ALL_TYPE, mDataAnalysisHandler);
        }
        // 按周期类型请求
        else
        {
            // Enum valueOf throws IllegalArgumentException for a name that is not an EMonthType
            // constant, so only period requests may reach this branch.
            monthType = ConstantUtils.EMonthType.valueOf(operationType);

            // Business objects of any other type are ignored, and no handler message follows them.
            if (business instanceof DataDetailService) {
                newList = ((DataDetailService)business).getDetailNewList();
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(newList, monthType, mDataAnalysisHandler);
            }
        }
    }

    //是否至少有一个指标有权限(无指标时视为有权限)
    private boolean checkAllDataHasPrivilege(DataSlotBean dataSlotBean) {
        // Example: privileges [no, yes] give true, [no, no] give false, and an empty list or a
        // null slot gives true.
        boolean hasPrivilege = true;
        if ( dataSlotBean != null
                && !dataSlotBean.getIndics().isEmpty()) {
            hasPrivilege = false;
            List<DataDetailBean> DataDetailBeanList = dataSlotBean.getIndics();
            for (DataDetailBean detailBean : DataDetailBeanList) {
                if (detailBean.hasPrivilege()){
                   hasPrivilege = true;
                   break;
                }
            }
        }
        return hasPrivilege;
    }

    //整体详情是否全部获取
    private boolean checkAllDataLoaded(DataSlotBean dataSlotBean) {
        // True only when the list is non-empty and every privileged indicator has a cache entry.
        // Example: three indicators, of which one is locked and uncached and two are cached, give
        // true. An empty list gives false, so the handler never starts a combined analysis for it.
        boolean allDataGet = false;
        if ( dataSlotBean == null
                || dataSlotBean.getIndics().isEmpty()) {
            allDataGet = false;
        }else{
            allDataGet = true;
            List<DataDetailBean> DataDetailBeanList = dataSlotBean.getIndics();
            for (DataDetailBean detailBean : DataDetailBeanList) {
                if (DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID()) == null
                        && detailBean.hasPrivilege()){
                    allDataGet = false;
                    break;
                }
            }
        }
        return allDataGet;
    }

    /**
     * Redraws the whole data area from the cache. It is called by loadChartData, by the handler
     * after the combined analysis, and by onActivityResult.
     */
    private void refreshSlotDataView()
    {
        // An empty indicator list returns here, before any view is touched.
        if ( mDataSlotBean == null || GlobalUtil.checkListEmpty(mDataSlotBean.getIndics()) ) return;

        // The bubble guide starts only if it has not been shown yet and the title's right text is
        // visible. refreshMonitorBtn makes that text visible only on SLOT pages.
        if (!SimpleGuideManager.getInstance().checkGuideHandler(ESimpleGuideType.SLOT_DETAIL.getGuideID())
                && mTitleBar.getRightTextView().getVisibility() == View.VISIBLE) {
            SimpleGuideManager.getInstance().startGuide(ESimpleGuideType.SLOT_DETAIL,
                    new BubbleGuideHandler(SlotDetailsActivity.this)
                            .add(new BubbleGuideHandler.Handler(mTitleBar.getRightTextView(), "可添加其它数据指标到同一图表内进行对比", 80, 0, -30)));
        }

        switch ( mCurrSlotSize )
        {
            case TYPE_SINGLE:
                mLlDataDetailOne.setVisibility(View.VISIBLE);
                mLlDataDetailTwo.setVisibility(View.VISIBLE);
                mMultiDataRecyclerView.setVisibility(View.GONE);
                mRlSourceLayout.setVisibility(View.VISIBLE);
                mDataLine.setVisibility(View.VISIBLE);

                // Single mode shows only the first indicator.
                DataDetailBean dataDetailBean = mDataSlotBean.getIndics().get(0);
                // The month list comes from this indicator's frequency. onActivityResult looks up
                // the landscape period index in this list.
                mCurrMonthList = DataChartUtils.getMonthTypeList(dataDetailBean.getFrequency());

                int chartType = mIndicatorVisualDao.getDataChartType(dataDetailBean.getIndicID());
                // Multi-year chart types need the year-range bar, and the other types hide it.
                refreshMultiYearBar(chartType);

                // The cache entry may be missing here; showSingleDataView dereferences it only for
                // privileged indicators.
                showSingleDataView(dataDetailBean, DataMonitoringDetailsCache.INSTANCE.getDataCache(dataDetailBean.getIndicID()));
                // getQujianList sets mCurFirstYear and mCurLastYear through
                // updatePeriodControlBar. It must run before setSingleChartData, which reads those
                // years for chart types 5 and 6.
                getQujianList();
                // The month count of the selected type limits how much history the chart draws.
                setSingleChartData(chartType, mCurSelectMonthType.getMonth());
                break;

            case TYPE_MULTI:
                mLlDataDetailOne.setVisibility(View.GONE);
                mLlDataDetailTwo.setVisibility(View.GONE);
                mMultiDataRecyclerView.setVisibility(View.VISIBLE);
                mRlSourceLayout.setVisibility(View.GONE);
                mRlMultiYearControlBar.setVisibility(View.GONE);
                mDataLine.setVisibility(View.GONE);

                // With several indicators, the period list follows the highest frequency in the
                // slot rather than the first indicator's frequency.
                String frequenc = DataChartUtils.getSlotHighFrequency(mDataSlotBean);
                mCurrMonthList = DataChartUtils.getMonthTypeList(frequenc);

                // The item list comes first and the chart second. Both use the same colour index,
                // so the legend squares match the series.
                showMultiDataView();
                setMultiChartDataNew();
                break;
        }
    }


    /**
     * 下包含标题的list 加载历史详情信息的adapter
     */
    private void showMultiDataView() {
        // Builds one header item for each indicator, in list order, with a colour square, the last
        // value and a huanbi icon. Indicators the user may not see get masked values and the lock
        // icon.
        if (mDataSlotBean == null) return;
        List<DataDetailBean> detailBeanList = mDataSlotBean.getIndics();
        if ( GlobalUtil.checkListEmpty(detailBeanList) ) return;

        // Every indicator adds exactly one item, so position i in the adapter matches indicator i
        // in the chart.
        List<IndicItemBean> indicItemList = new ArrayList<>();
        for (int i = 0; i < detailBeanList.size(); i++) {
            DataDetailBean bean = detailBeanList.get(i);

            String indicID = bean.getIndicID();
            String indicName = bean.getIndicName();
            DataChartUtils.DataChartBean chartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(indicID);

            IndicItemBean itemBean = new IndicItemBean();
            itemBean.setIndicName(indicName);

            // A privileged indicator that is not cached yet gets only its name, with no value,
            // colour or icon.
            if (bean.hasPrivilege()){
                if (chartBean != null) {
                    ShapeDrawable colors = new ShapeDrawable( new RectShape() );
                    String dataUnit = chartBean.getDataUnit();
                    DataDetailNewProto.DataDetailNew lastData = chartBean.getLastData();
                    // The colour index wraps: with a colour table of length n, indicator n uses
                    // the first colour again. setMultiChartDataNew uses the same rule, so each
                    // square matches its line.
                    colors.getPaint().setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length]);
                    colors.setBounds( 0,0, BaseApp.getInstance().dip2px(8), BaseApp.getInstance().dip2px(8));
                    itemBean.setTitleDraw(colors);
                    /** 设置最新值*/
                    if (lastData != null) {
                        double dataValue     = lastData.getDataValue();
                        boolean showUnit = true;
                        // An empty unit or the placeholder "--" is left off, so only a real unit
                        // follows the rounded value.
                        if (TextUtils.isEmpty(dataUnit) || TextUtils.equals(dataUnit, "--")) {
                            showUnit = false;
                        }
                        itemBean.setValue(NumberFormatUtils.number2Round(dataValue) + (showUnit ? dataUnit : ""));
                    } else {
                        itemBean.setValue("--");
                    }
                    // 设置环比背景
                    double huanbi = chartBean.getHuanBi();
                    // NaN (no comparison value) and zero both show the flat icon. Only a strictly
                    // positive or negative huanbi shows the rise or drop icon.
                    if (Double.isNaN(huanbi)) {
                        itemBean.setChangeDraw(mNosIcon);
                    } else if ( huanbi == 0 ) {
                        itemBean.setChangeDraw(mNosIcon);
                    } else if ( huanbi > 0 ) {
                        itemBean.setChangeDraw(mRiseIcon);
                    } else {
                        itemBean.setChangeDraw(mDropIcon);
                    }
                }
            }else{
                // Locked indicators hide their value behind "***", show no change icon, and use
                // the lock icon in place of the colour square.
                itemBean.setValue("***");
                itemBean.setChangeDraw(null);
                itemBean.setTitleDraw(mIconDataLock);
            }
            indicItemList.add(itemBean);

        }

        // The adapter and its horizontal layout manager are set once. Later redraws only hand over
        // a new list.
        if ( mMultiSlotInfoAdapter == null ) {
            mMultiSlotInfoAdapter = new SlotBaseInfoAdapter(this);
            mMultiDataRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mMultiDataRecyclerView.setAdapter(mMultiSlotInfoAdapter);
        }
        if (!indicItemList.isEmpty()) {
            mMultiSlotInfoAdapter.setDataList(indicItemList);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops the listener that onResume started, so a screenshot taken in another app is not
        // reported to this page.
        mScreenShotManager.stopListener();
    }

    @Override
    protected void onDestroy() {
        // The share helper is cleared and dropped first; share and handleShare use it and must not
        // run after this point.
        if (mSocialShareHelper != null) {
            mSocialShareHelper.clear();
        }
        mSocialShareHelper = null;

        // Only the combined chart bean of this slot is removed. The per-indicator cache entries
        // stay for other pages.
        if (mDataSlotBean != null) {
            DataMonitoringDetailsCache.INSTANCE.removeSlotChartBean(String.valueOf(mDataSlotBean.getSlotId()));
        }
        // Disposing ends the bus subscription that initGlobal created for share pages.
        if (mDisposableObserver != null) {
            mDisposableObserver.dispose();
        }

        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    private void updatePeriodControlBar() {
        // An index outside the list, for example after a move past either end, leaves the text,
        // the years and the buttons as they were.
        if( mQujianIndex < 0 || mQujianIndex >= mQujianList.size() )
        {
            return;
        }

        String qujianStr = mQujianList.get(mQujianIndex);
        // Example: "2015-2018" gives first year 2015 and last year 2018 and is shown as it is,
        // while "2018-2018" is shown as "2018". When parsing fails, the message is logged and the
        // previous years stay.
        String []split = qujianStr.split("-");
        try {
            mCurFirstYear = Integer.parseInt(split[0]);
            mCurLastYear = Integer.parseInt(split[1]);
            if (mCurFirstYear == mCurLastYear) {
                mTvTimeQujian.setText(""+mCurFirstYear);
            } else {
                mTvTimeQujian.setText(qujianStr);
            }
        }catch (Exception e){
            DYLog.d(e.getMessage());
        }

        // The left button raises the index and the right button lowers it. So the last index
        // disables left, index 0 disables right, and a list with only one range disables both.
        if (mQujianList.size() != 1){
            if (mQujianIndex == mQujianList.size()-1){
                mBtnTimeLeft.setEnabled(false);
                mBtnTimeRight.setEnabled(true);
            }else if(mQujianIndex == 0) {
                mBtnTimeLeft.setEnabled(true);
                mBtnTimeRight.setEnabled(false);
            } else{
                mBtnTimeLeft.setEnabled(true);
                mBtnTimeRight.setEnabled(true);
            }
        }else{
            mBtnTimeLeft.setEnabled(false);
            mBtnTimeRight.setEnabled(false);
        }
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so this sizing runs once and is not repeated on later
        // layout passes.
        mSvScrollviewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The fragment container takes the scroll view's measured height minus 37 dp. Example: a
        // height of 1600 px at a density of 2 gives 1600 - 74 = 1526 px.
        mFlFragmentContainer.getLayoutParams().height = mSvScrollviewContainer.getMeasuredHeight();
        mFlFragmentContainer.getLayoutParams().height -= getBaseApplication().dip2px(37);
        mFlFragmentContainer.setLayoutParams(mFlFragmentContainer.getLayoutParams());
    }

    /**
     * 该方法只更新数据,控件的显示和隐藏不做处理
     */
    @SuppressLint("SetTextI18n")
    private void showSingleDataView( DataDetailBean detailBean, DataChartUtils.DataChartBean dataChartBean )
    {
        if(detailBean == null ) return;
        // Only the exact unit "%" counts; other units show values without a suffix.
        mIsPercentUnit = TextUtils.equals("%",detailBean.getIndicUnit());
        mTvSourceValue.setText(TextUtils.isEmpty(detailBean.getDataSource()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : detailBean.getDataSource());
        mTvFreqValue.setText(detailBean.getFrequency());

        // Values from the cache are shown only for privileged indicators; others are masked in the
        // else branch.
        if (detailBean.hasPrivilege()){
            // huanbi and tongbi follow the same rules. NaN shows the no-data text in H10, zero is
            // shown in black, a positive value in R1 with an explicit "+", and a negative one in
            // G2, whose minus sign comes from the formatter.
            if (Double.isNaN(dataChartBean.getHuanBi())){
                mTvHuanbiValue.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_H10));
                mTvHuanbiValue.setText(getString(com.calnetor.irr.gongyong.R.string.no_data));
            }else{
                if (dataChartBean.getHuanBi() == 0){
                    mTvHuanbiValue.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_Black));
                    mTvHuanbiValue.setText(NumberFormatUtils.number2StringWithPercent(dataChartBean.getHuanBi(),mIsPercentUnit));
                }else if (dataChartBean.getHuanBi() > 0){
                    mTvHuanbiValue.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_R1));
                    mTvHuanbiValue.setText("+"+NumberFormatUtils.number2StringWithPercent(dataChartBean.getHuanBi(),mIsPercentUnit));
                }else{
                    mTvHuanbiValue.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_G2));
                    mTvHuanbiValue.setText(NumberFormatUtils.number2StringWithPercent(dataChartBean.getHuanBi(),mIsPercentUnit));
                }
            }

            if (Double.isNaN(dataChartBean.getTongBi())){
                mTvTongbiValue.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_H10));
                mTvTongbiValue.setText(getString(com.calnetor.irr.gongyong.R.string.no_data));
            }else{
                if (dataChartBean.getTongBi() == 0){
                    mTvTongbiValue.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_Black));
                    mTvTongbiValue.setText(NumberFormatUtils.number2StringWithPercent(dataChartBean.getTongBi(),mIsPercentUnit));
                }else if (dataChartBean.getTongBi() > 0){
                    mTvTongbiValue.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_R1));
                    mTvTongbiValue.setText("+"+NumberFormatUtils.number2StringWithPercent(dataChartBean.getTongBi(),mIsPercentUnit));
                }else{
                    mTvTongbiValue.setTextColor(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_G2));
                    mTvTongbiValue.setText(NumberFormatUtils.number2StringWithPercent(dataChartBean.getTongBi(),mIsPercentUnit));
                }
            }

            //全部历史的最大值，或则所筛选日期的最大值
            if (mCurSelectMonthType == ConstantUtils.EMonthType.ALL_TYPE){
                // ALL_TYPE shows the maximum and minimum over the whole history. Any other period
                // uses the values for its month count from updateMaxMinData.
                if (mIsPercentUnit) {
                    mTvMaxValue.setText(dataChartBean.getDataMaxMin().getTotalMax()+"%" );
                    mTvMinValue.setText(dataChartBean.getDataMaxMin().getTotalMin()+ "%" );
                }else{
                    mTvMaxValue.setText(dataChartBean.getDataMaxMin().getTotalMax());
                    mTvMinValue.setText(dataChartBean.getDataMaxMin().getTotalMin());
                }
            }else {
                updateMaxMinData();
            }

            // Without a last data point, the subtitle keeps its earlier text and only the last
            // value shows no data.
            DataDetailNewProto.DataDetailNew lastData = dataChartBean.getLastData();
            if ( lastData == null ) {
                mTvLastDataValue.setText(getString(com.calnetor.irr.gongyong.R.string.no_data));
            } else {
                // The subtitle is the first indicator's period date and the rounded last value,
                // plus the unit unless the unit is the placeholder "--". onScrollChanged fades it
                // in.
                String subTitle = mDataSlotBean.getIndics().get(0).getPeriodDate().concat(" " + NumberFormatUtils.number2Round(lastData.getDataValue()));
                if (!TextUtils.equals("--",dataChartBean.getDataUnit())){
                    subTitle = subTitle.concat(dataChartBean.getDataUnit());
                }
                mTitleBar.getSubTitleTextView().setText(subTitle);

                // The value is cast to float before rounding, so it is rounded at float precision
                // here, while the subtitle uses the double.
                mTvLastDataValue.setText(NumberFormatUtils.number2Round((float) lastData.getDataValue()) + (mIsPercentUnit ? "%" : ""));
                // The timestamp is turned into an eight-digit yyyyMMdd number. That fits in an int
                // and is then formatted for the indicator's frequency.
                int timestamp = Integer.parseInt(GlobalUtil.formatMillionSecond(lastData.getTimestamp(), "yyyyMMdd"));
                String ysmDateF = GlobalUtil.ySMDateF(timestamp, dataChartBean.getDataFrequency());
                mTvUpdateTimeValue.setText(ysmDateF);
            }
        } else {
            // Without privilege, every statistic is masked with "***".
            mTvHuanbiValue.setText("***");
            mTvHuanbiValue.setText("***");
            mTvTongbiValue.setText("***");
            mTvMinValue.setText("***");
            mTvMaxValue.setText("***");
            mTvLastDataValue.setText("***");
            mTvUpdateTimeValue.setText("***");
        }
    }

    /**
     * Redraws the chart with the builder that matches the slot size. The year-range buttons use
     * this so the same call works for single and combined slots.
     */
    private void setChartData(int type,int month) {
        switch ( mCurrSlotSize )
        {
            case TYPE_SINGLE:
                setSingleChartData(type,month);
                break;
            case TYPE_MULTI:
                setMultiChartDataNew();
                break;
        }
    }

    /**
     * 按图表类型绘制单个指标的图表(使用已缓存的数据)
     * @param type 图表类型
     * @param month 周期月数
     */
    @SuppressLint("SetTextI18n")
    private void setSingleChartData(int type, int month) {
        // Builds one chart for the first indicator from the cache, using the visual type that the
        // user chose for it. Chart types 1, 3 and 4 draw the last month-count of data. Types 5 and
        // 6 draw the years from mCurFirstYear to mCurLastYear and also write the range's max and
        // min to the views.
        if (mDataSlotBean == null || mDataSlotBean.getIndics() == null || mDataSlotBean.getIndics().isEmpty()) return;
        DataDetailBean detailBean = mDataSlotBean.getIndics().get(0);

        List<String> xValues = new ArrayList<String>();
        List<MPLine> lines = new ArrayList<MPLine>();
        List<MPBar> bars = new ArrayList<MPBar>();
        // Without a cache entry, no series are set and only the privilege check at the end runs.
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID());
        if (dataChartBean != null){

            DataChartUtils.DataMaxMin maxMin = dataChartBean.getDataMaxMin();
            // The placeholder "--" counts as 0.00 for the axis range. Example: max "--" and min
            // "-3.5" give an axis from 0 to -3.5 before scaling.
            float max = Float.valueOf(TextUtils.equals("--",maxMin.getMax(month))?"0.00":maxMin.getMax(month));
            float min = Float.valueOf(TextUtils.equals("--",maxMin.getMin(month))?"0.00":maxMin.getMin(month));

            String dataUnit = dataChartBean.getDataUnit();

            if (dataChartBean.isHasPrivilege()){
                // A chart type other than 1, 3, 4, 5 or 6 adds no series, so the chart gets empty
                // data.
                switch (type) {
                    case 1: // 折线
                        DataChartUtils.SingleLine<Entry> singleLine = dataChartBean.getSingleLine();
                        // The labels are taken first; the y values are then matched to those
                        // labels within the same month count.
                        xValues = singleLine.getXValsByTime(month);
                        lines.add( new MPLine.Builder()
                               .setName(detailBean.getIndicName())
                               .setTag("line_base")
                               .setColor(ChartConstant.COLOR_BASE)
                               .setUnit(dataUnit)
                               .setUnitVisible(true)
                               .setValues(singleLine.getYValsByCount(xValues,month))
                               .build());
                        mSlotChart.setForMultiple(false);
                        mSlotChart.setCurChartType(1);
                        mSlotChart.setVisibility(View.VISIBLE);
                        // The max and min views show the selected period's values for the
                        // single-series types.
                        updateMaxMinData();
                        break;
                    case 3: // 面积图
                        DataChartUtils.SingleLine<Entry> cubicLine = dataChartBean.getSingleLine();
                        xValues = cubicLine.getXValsByTime(month);
                        lines.add( new MPLine.Builder().setName(detailBean.getIndicName())
                                        .setTag("line_base")
                                        .setColor(ChartConstant.COLOR_BASE)
                                        .setUnit(dataUnit)
                                        .setUnitVisible(true)
                                        .setValues(cubicLine.getYValsByCount(xValues,month))
                                        .setFill(true)
                                        .build());
                        mSlotChart.setForMultiple(false);
                        mSlotChart.setCurChartType(3);
                        mSlotChart.setVisibility(View.VISIBLE);
                        updateMaxMinData();
                        break;
                    case 4: // 柱状图
                        // The bar types read a separate histogram series from the cache rather
                        // than the line series.
                        DataChartUtils.SingleLine<BarEntry> hisLine = dataChartBean.getHistogramSingleLine();
                        xValues = hisLine.getXValsByTime(month);
                        bars.add(new MPBar.Builder().setName(detailBean.getIndicName())
                                .setTag("bar_base")
                                .setColor(ChartConstant.COLOR_BAR)
                                .setUnit(dataUnit)
                                .setUnitVisible(true)
                                .setValues(hisLine.getYValsByCount(xValues,month))
                                .build());
                        mSlotChart.setForMultiple(false);
                        mSlotChart.setCurChartType(4);
                        mSlotChart.setVisibility(View.VISIBLE);
                        updateMaxMinData();
                        break;
                    case 5: // 多年折线
                        DataChartUtils.MultipleLine<Entry> multipleLine = dataChartBean.getMultipleLine();
                        xValues = multipleLine.getXVals();
                        // One list per year in the selected range. Each becomes its own line, and
                        // the colours wrap through COLORS_SERIES_5 by line index.
                        List<List<Entry>> yLines = multipleLine.getYLinesByYear(xValues, mCurFirstYear, mCurLastYear);
                        if (yLines != null && !yLines.isEmpty()) {
                            for (int i = 0; i < yLines.size(); i++) {
                                List<Entry> e = yLines.get(i);
                                // Year lines cycle through the series colours.
                                lines.add(new MPLine.Builder().setName("line" + i)
                                        .setMode(LineDataSet.Mode.LINEAR)
                                        .setColor(ChartConstant.COLORS_SERIES_5[i % ChartConstant.COLORS_SERIES_5.length])
                                        .setUnit(dataUnit)
                                        .setUnitVisible(true)
                                        .setValues(e)
                                        .build());
                            }
                            // The axis follows the max and min of the drawn years rather than the
                            // period values read above.
                            max = multipleLine.getMultipleMaxMinByRand(yLines)[0];
                            min = multipleLine.getMultipleMaxMinByRand(yLines)[1];
                            if (mIsPercentUnit) {
                                mTvMaxValue.setText(NumberFormatUtils.number2Round(max) + "%");
                                mTvMinValue.setText(NumberFormatUtils.number2Round(min) + "%");
                            } else {
                                mTvMaxValue.setText(NumberFormatUtils.number2Round(max));
                                mTvMinValue.setText(NumberFormatUtils.number2Round(min));
                            }
                        }
                        // setLastYear lets the chart know which year is the latest one in the
                        // range.
                        mSlotChart.setForMultiple(true);
                        mSlotChart.setCurChartType(5);
                        mSlotChart.setLastYear(mCurLastYear);
                        mSlotChart.setVisibility(View.VISIBLE);
                        break;
                    case 6: // 多年柱状图
                        DataChartUtils.MultipleLine<BarEntry> yearHis = dataChartBean.getHistogramMultipleLine();
                        xValues = yearHis.getXVals();
                        List<BarEntry> bar = yearHis.getHistogramYLinesByYear(xValues, mCurFirstYear, mCurLastYear);
                        // One stack label for each year, from first to last. Example: first year Y
                        // and last year Y + 2 give three labels: Y, Y + 1 and Y + 2.
                        final String[] stackLabels = new String[mCurLastYear - mCurFirstYear + 1];
                        for (int i = mCurFirstYear; i <= mCurLastYear; i++) {
                            stackLabels[i - mCurFirstYear] = String.valueOf(i);
                        }
                        // The number of colours follows the number of stack values in the first
                        // bar entry.
                        if (bar != null && !bar.isEmpty()) {
                            bars.add(new MPBar.Builder().setName("bar1")
                                    .setColors(ChartTool.getColorsBySize(bar.get(0).getYVals().length))
                                    .setUnit(dataUnit)
                                    .setUnitVisible(true)
                                    .setStackLabels(stackLabels)
                                    .setValues(bar)
                                    .build());
                            max = yearHis.getHistogramMultipleMaxMinByRand(bar)[0];
                            min = yearHis.getHistogramMultipleMaxMinByRand(bar)[1];
                            if (mIsPercentUnit) {
                                mTvMaxValue.setText(NumberFormatUtils.number2Round(max) + "%");
                                mTvMinValue.setText(NumberFormatUtils.number2Round(min) + "%");
                            } else {
                                mTvMaxValue.setText(NumberFormatUtils.number2Round(max));
                                mTvMinValue.setText(NumberFormatUtils.number2Round(min));
                            }
                        }
                        mSlotChart.setForMultiple(true);
                        mSlotChart.setCurChartType(6);
                        mSlotChart.setLastYear(mCurLastYear);
                        mSlotChart.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // The axis range is derived from the max and the min with the factor 1.2. The result
            // depends on whether the type counts as a cubic line, and m[0] and m[1] become the
            // left axis bounds.
            float[]  m  = ChartTool.getXAxisMaxmin(max, min, 1.2f, ChartTool.isCubicLine(type));
            mSlotChart.setLeftAxisValue(0,m[0],m[1],null);
            mSlotChart.setLabels(xValues);
            mSlotChart.setLines(lines);
            mSlotChart.setBars(bars);
            mSlotChart.setForSlot(false);
            mSlotChart.setOnChartClickListener(this);
        }
        // A locked indicator clears the chart so that the no-privilege text appears; otherwise the
        // default no-data text is set before showing.
        if (!detailBean.hasPrivilege()){
            mSlotChart.setNoDataText(getString(com.calnetor.irr.gongyong.R.string.no_privilege_description));
            mSlotChart.clear();
        }else{
            mSlotChart.setNoDataText(getString(com.calnetor.irr.gongyong.R.string.default_no_data));
            mSlotChart.show();
        }
    }

    /**
     * Draws the combined chart of a slot with several indicators from the shared combined bean.
     * This bean holds the common x labels and, at index i, the entries of indicator i. Each series
     * gets its own axis dependency and scale.
     */
    private void setMultiChartDataNew() {
        ChartTool.handleMultiAxisData(mDataSlotBean);
        if (mDataSlotBean == null) return;
        // Without a combined bean, which the handler's analysis creates, nothing is drawn.
        DataChartUtils.DataSlotChartBean slotChartBean = DataMonitoringDetailsCache.INSTANCE.getSlotChartBean(String.valueOf(mDataSlotBean.getSlotId()));
        if (slotChartBean == null ) return;

        List<String> xValues = slotChartBean.getXVals();
        List<MPLine> lines = new ArrayList<MPLine>();
        List<MPBar> bars = new ArrayList<MPBar>();
        // The label lets both the cap and the skip below leave or continue the outer loop
        // directly.
        per_data:
        for (int i = 0; i < mDataSlotBean.getIndics().size(); i++) {
            // At most the first eight indicators are drawn, even when the slot holds more.
            if (i >= 8) break per_data;

            DataDetailBean data = mDataSlotBean.getIndics().get(i);
            DataChartUtils.DataChartBean mDataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(data.getIndicID());
            int type = data.getChartType();

            // Uncached indicators are skipped. Their index is still used, so the other series keep
            // their colours and entry positions.
            if (mDataChartBean == null) continue per_data;

            DataChartUtils.DataMaxMin maxMin = mDataChartBean.getDataMaxMin();
            // Each series is scaled by its own max and min for the selected month type, with the
            // factor 1.2 as in the single chart.
            float realMax = ChartTool.formatValue(maxMin.getMaxByType(mCurSelectMonthType));
            float realMin = ChartTool.formatValue(maxMin.getMinByType(mCurSelectMonthType));
            float mm[] = ChartTool.getXAxisMaxmin(realMax,realMin,1.2f,false);


            // A locked indicator draws nothing, but it still counts toward the privilege check
            // after the loop.
            if (!mDataChartBean.isHasPrivilege()){
                continue;
            }
            // Only types 1, 3 and 4 are drawn. Multi-year types have no combined form, so such an
            // indicator is left out.
            switch (type)
            {
                case 1: // 折线
                    // The tag, the colour and the entry list are all picked by the same index i,
                    // and the colour wraps the same way as in showMultiDataView.
                    lines.add(new MPLine.Builder().setName(data.getIndicName())
                              .setTag(ChartConstant.SLOT_TYPE[i])
                              .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                              .setDependency(ChartTool.getDependencyByIndex(data.getAxisIndex()))
                              .setDependencyIndex(i)
                              .setUnit(mDataChartBean.getDataUnit())
                              .setAxisVisible(ChartTool.isShowAxis(data.getAxisIndex()))
                              .setUnitVisible(ChartTool.isShowAxis(data.getAxisIndex()))
                              .setValues(slotChartBean.getEntryList().get(i))
                              .setMax(mm[0])
                              .setMin(mm[1])
                              .build());
                    mSlotChart.setForMultiple(false);
                    break;
                case 3: // 面积图
                    lines.add(new MPLine.Builder().setName(data.getIndicName())
                              .setTag(ChartConstant.SLOT_TYPE[i])
                              .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                              .setDependency(ChartTool.getDependencyByIndex(data.getAxisIndex()))
                              .setDependencyIndex(i)
                              .setUnit(mDataChartBean.getDataUnit())
                              .setAxisVisible(ChartTool.isShowAxis(data.getAxisIndex()))
                              .setUnitVisible(ChartTool.isShowAxis(data.getAxisIndex()))
                              .setValues(slotChartBean.getEntryList().get(i))
                              .setMax(mm[0])
                              .setMin(mm[1])
                              .setFill(true)
                              .build());
                    mSlotChart.setForMultiple(false);
                    break;
                case 4: // 柱状图
                    bars.add(new MPBar.Builder().setName(data.getIndicName())
                             .setTag(ChartConstant.SLOT_TYPE[i])
                             .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                             .setDependency(ChartTool.getDependencyByIndex(data.getAxisIndex()))
                             .setDependencyIndex(i)
                             .setUnit(mDataChartBean.getDataUnit())
                             .setAxisVisible(ChartTool.isShowAxis(data.getAxisIndex()))
                             .setUnitVisible(ChartTool.isShowAxis(data.getAxisIndex()))
                             .setValues(slotChartBean.getBarEntryList().get(i))
                             .setMax(mm[0])
                             .setMin(mm[1])
                             .build());
                    mSlotChart.setForMultiple(false);
                    break;
            }
        }
        // Axis bounds are set across all series at once after the loop, so series that share an
        // axis get one common range.
        ChartTool.setMaxmin(lines,bars,mSlotChart);
        mSlotChart.setLabels(xValues);
        mSlotChart.setLines(lines);
        mSlotChart.setBars(bars);
        mSlotChart.setOnChartClickListener(this);

        // The chart is cleared only when no indicator has privilege. With at least one visible
        // indicator, the locked ones are simply missing from it.
        if (!checkAllDataHasPrivilege(mDataSlotBean)){
            mSlotChart.setNoDataText(getString(com.calnetor.irr.gongyong.R.string.no_privilege_description));
            mSlotChart.clear();
        }else{
            mSlotChart.setNoDataText(getString(com.calnetor.irr.gongyong.R.string.default_no_data));
            mSlotChart.show();
        }
    }

    /**
     * Writes the first indicator's max and min for the selected month count to the views, adding
     * "%" for percent units. The cache entry must exist, since it is dereferenced without a check.
     */
    @SuppressLint("SetTextI18n")
    private void updateMaxMinData() {
        DataChartUtils.DataChartBean dataChartBean =
                DataMonitoringDetailsCache.INSTANCE.getDataCache(mDataSlotBean.getIndics().get(0).getIndicID());
        //历史筛选的最大值，或则所筛选日期的最大值
        if (mIsPercentUnit){
            mTvMaxValue.setText(dataChartBean.getDataMaxMin().getMax(mCurSelectMonthType.getMonth())+"%");
            mTvMinValue.setText(dataChartBean.getDataMaxMin().getMin(mCurSelectMonthType.getMonth())+"%");
        }else{
            mTvMaxValue.setText(dataChartBean.getDataMaxMin().getMax(mCurSelectMonthType.getMonth()));
            mTvMinValue.setText(dataChartBean.getDataMaxMin().getMin(mCurSelectMonthType.getMonth()));
        }
    }

    /**
     * Types 5 and 6 show the year-range bar and types 1, 3 and 4 hide it. Any other type leaves
     * the bar as it was.
     */
    private void refreshMultiYearBar(int type) {
        switch (type)
        {
            case 1:
            case 3:
            case 4:
                mRlMultiYearControlBar.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                // 多年图表显示年份区间切换栏
                mRlMultiYearControlBar.setVisibility(View.VISIBLE);
                break;
        }
    }


    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.tv_monitorBtn, R.id.iv_changeLand, R.id.shareBtn,R.id.btn_time_left,R.id.btn_time_right, R.id.tv_deleteMonitor,
              R.id.tv_btn_remind, R.id.tv_btn_share, R.id.tv_btn_more } )
    void onViewClick( View view )
    {
        // Dispatches the bound buttons. The year-range buttons redraw through setChartData, and
        // the rest open dialogs or other pages.
        switch ( view.getId() )
        {
            case R.id.tv_monitorBtn:
                handleMonitor();
                break;
            case R.id.iv_changeLand:
                jump2Land();
                break;
            case R.id.btn_time_left:
                moveToPrevious();
                break;
            case R.id.btn_time_right:
                moveToNext();
                break;
            case R.id.tv_deleteMonitor:
                showCancelAttentionDialog();
                break;
            case R.id.tv_btn_remind:
                handleJumpSetting();
                break;
            case R.id.tv_btn_share:
                share();
                break;
            case R.id.tv_btn_more:
                showMoreDialog();
                break;
            case R.id.shareBtn:
                handleShare();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the shown content to the user's monitor panel. It works only on share pages, since SLOT
     * pages already own the slot.
     */
    private void handleMonitor(){
        // Without a login, the login page opens and nothing is added.
        if (!CurrentUser.getInstance().isLogin()){
            BaseApp.getInstance().login(this, LoginReason.COMMENT.toString());
        }else{
            switch (mPageType){
                case INDIC_SHARE:
                    if ( mDataSlotBean == null || mDataSlotBean.getIndics() == null || mDataSlotBean.getIndics().isEmpty()) return;

                    DataDetailBean detailBean = mDataSlotBean.getIndics().get(0);
                    //已监控该指标时跳转到指标列表，否则将其加入监控面板
                    if (DataGroupManager.INSTANCE.indicContains(detailBean.getIndicID())){
                        // An indicator that is already monitored opens the indicator list instead
                        // of being added twice.
                        IndicatorBean indicatorBean = DataAdaptHelper.changeToIndicator(detailBean);
                        ARouter.getInstance().build("/home/data/monitor/indicator/list")
                                .withObject("bundle_indicator_bean",indicatorBean)
                                .navigation();
                    }else {
                        // An indicator that is not monitored yet is wrapped in a new slot before
                        // it is added.
                        DataSlotBean slotBean = DataAdaptHelper.changeDataToSlot(detailBean);
                        addToMonitorPanel(slotBean);
                    }
                    break;
                case SLOT_SHARE:
                    // A shared slot is added as a whole, with all of its indicators.
                    if ( mDataSlotBean == null ) return;
                    addToMonitorPanel(mDataSlotBean);
                    break;
            }
        }
    }

    private void addToMonitorPanel(DataSlotBean slotBean) {
        // Without a current group, the slot keeps the supervisor id that it already had.
        DataGroupBean groupBean = DataGroupManager.INSTANCE.getCurrentGroupBean();
        if ( groupBean != null ){
            slotBean.setSupervisorId(groupBean.getId());
        }
        DataGroupManager.INSTANCE.addMonitorNewSlot(new CallBackListener() {
            @Override
            public void callbackMethod(Object object) {
                // A non-null result counts as success. In both cases the button is refreshed so
                // that it shows the group manager's current state.
                if ( object != null ) {
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(), com.calnetor.irr.gongyong.R.string.add_succeed, Toast.LENGTH_SHORT).show();
                } else {
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(), com.calnetor.irr.gongyong.R.string.operate_failed, Toast.LENGTH_SHORT).show();
                }
                refreshMonitorBtn();
            }
        }, slotBean);
    }

    /**
     * Sets the bottom bars, the title's right text and the monitor button text for the page type.
     * On both share pages, the compare entry in the title is hidden.
     */
    private void refreshMonitorBtn() {
        switch (mPageType){
            case INDIC_SHARE:
                mLlBottom.setVisibility(View.GONE);
                mRlBottomBar.setVisibility(View.VISIBLE);
                mTitleBar.setRightTextVisible(false);
                // The text of the monitor button depends on whether the indicator is already in a
                // group. Without an indicator, the button keeps its current text.
                if ( mDataSlotBean == null || mDataSlotBean.getIndics() == null || mDataSlotBean.getIndics().isEmpty()) return;
                DataDetailBean detailBean = mDataSlotBean.getIndics().get(0);
                if (detailBean != null && DataGroupManager.INSTANCE.indicContains(detailBean.getIndicID())) {
                    mMonitorBtn.setText(com.calnetor.irr.gongyong.R.string.added_already);
                    mMonitorBtn.setTextColor(mH5Color);
                } else {
                    mMonitorBtn.setText(com.calnetor.irr.gongyong.R.string.add_monitor);
                    mMonitorBtn.setTextColor(mB1Color);
                }
                break;
            // A shared slot keeps its button text from the layout.
            case SLOT_SHARE:
                mLlBottom.setVisibility(View.GONE);
                mRlBottomBar.setVisibility(View.VISIBLE);
                mTitleBar.setRightTextVisible(false);
                break;
            // On the user's own slot, the bottom bar with delete, remind, share and more is shown,
            // together with the compare entry in the title.
            default:
                mLlBottom.setVisibility(View.VISIBLE);
                mRlBottomBar.setVisibility(View.GONE);
                mTitleBar.setRightTextVisible(true);
                break;
        }
    }


    private void handleJumpSetting() {
        // The helper is created on the first tap and reused afterwards.
        if (mRemindSwitchHelper == null) {
            mRemindSwitchHelper = new RemindSwitchHelper(this);
        }
        mRemindSwitchHelper.checkSettingRemind(RemindSwitchHelper.CONST_INDICATOR_REMIND, new CallBackListener() {
            @Override
            public void callbackMethod(Object object) {
                // Only a true Boolean shows the helper's dialog. Any other result opens the slot's
                // remind settings with the current slot.
                if (object instanceof Boolean && (Boolean) object) {
                    mRemindSwitchHelper.showSettingDialog();
                } else {
                    ARouter.getInstance().build("/remind/setting/slot")
                            .withSerializable("bundle_slot_bean", mDataSlotBean)
                            .navigation();
                }
            }
        }, this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title's right text opens the compare page with this slot, and the left button closes
        // the page.
        if (id == com.calnetor.irr.gongyong.R.id.rightTextView) {
            ARouter.getInstance().build("/home/data/slot/indicator/compare")
                    .withSerializable("slotBean",mDataSlotBean)
                    .navigation();
        } else if (id == com.calnetor.irr.gongyong.R.id.leftButton) {
            finish();
        }
    }

    private void showMoreDialog() {
        // The dialog and its menu are built once. The switch positions match the order in which
        // the items are added: position 0 is copy and position 1 is feedback.
        if (mBottomMenuDialog == null){
            mBottomMenuDialog = new BottomMenuDialog(this);
            mBottomMenuDialog.setOnItemClickListener(new OnItemClickListener<BottomMenuBean>() {
                @Override
                public void onItemClicked(View view, BottomMenuBean obj, int position) {
                    switch (position){
                        case 0:
                            addAttention();
                            break;
                        case 1:
                            FeedbackHelper.openFeedbackActivity(FeedbackHelper.EFeedbackType.SLOT_DETAIL_PAGE);
                            break;
                    }
                }
            });

            // Changing the order of these items also requires changing the switch positions above.
            List<BottomMenuBean> menuList = new ArrayList<>();
            BottomMenuBean bottomMenuBean1 = new BottomMenuBean();
            bottomMenuBean1.setItemText(getString(com.calnetor.irr.gongyong.R.string.copy_monitor));
            bottomMenuBean1.setItemDrawable(ContextCompat.getDrawable(this,com.calnetor.irr.gongyong.R.drawable.ic_create_copy));
            menuList.add(bottomMenuBean1);

            BottomMenuBean bottomMenuBean2 = new BottomMenuBean();
            bottomMenuBean2.setItemText(getString(com.calnetor.irr.gongyong.R.string.feedback));
            bottomMenuBean2.setItemDrawable(ContextCompat.getDrawable(this,com.calnetor.irr.gongyong.R.drawable.ic_feedback_1));
            menuList.add(bottomMenuBean2);

            mBottomMenuDialog.setMenuList(menuList);
        }
        mBottomMenuDialog.show();
    }


    private void showCancelAttentionDialog() {
        // The dialog is built once and cannot be cancelled from outside; only its two buttons
        // close it.
        if ( mDeletePromptDialog == null )
        {
            mDeletePromptDialog = new AlertDialog.Builder(this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert )
                    .setCancelable( false )
                    .setMessage( getString( com.calnetor.irr.gongyong.R.string.sure_delete_attention ) )
                    .setPositiveButton( getString( com.calnetor.irr.gongyong.R.string.ok ), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick( DialogInterface dialog, int which )
                        {
                            // A slot with a negative id has nothing to delete, so OK just closes
                            // the dialog.
                            if ( mHasAttention )
                            {
                                List<String> slotIdList = new ArrayList<String>();
                                slotIdList.add(String.valueOf(mDataSlotBean.getSlotId()));
                                DataGroupManager.INSTANCE.deleteMonitorSlot(new CallBackListener(){
                                    @Override
                                    public void callbackMethod(Object object) {
                                        // A null result is treated as failure. On success the page
                                        // closes, because the slot no longer exists for this user.
                                        if (object == null) {
                                            DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.cancel_attention_failed, Toast.LENGTH_SHORT).show();
                                        } else {
                                            mHasAttention = !mHasAttention;
                                            DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.cancel_attention_succeed, Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }
                                },slotIdList);
                            }
                        }
                    } )
                    .setNegativeButton( getString( com.calnetor.irr.gongyong.R.string.cancel ),
                            null )
                    .create();
        }
        // The check prevents a second show while the dialog is already open.
        if (!mDeletePromptDialog.isShowing()) {
            mDeletePromptDialog.show();
        }
    }

    /**
     * Copying a slot needs a login; with one, the copy dialog opens.
     */
    private void addAttention()
    {
        if ( !CurrentUser.getInstance().isLogin() )
        {
            BaseApp.getInstance().login(this, LoginReason.DATA_SLOT.toString());
        }
        else
        {
            showMonitorGroupDialog(true);
        }
    }

    /**
     * Raises the year-range index by one and redraws. This requires a cache entry for the first
     * indicator, and does nothing when that entry has no multi-year lines.
     */
    private void moveToPrevious() {
        DataDetailBean dataDetailBean = mDataSlotBean.getIndics().get(0);
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(dataDetailBean.getIndicID());
        DataChartUtils.MultipleLine<Entry> multipleLine = dataChartBean.getMultipleLine();
        if (multipleLine != null) {
            // updatePeriodControlBar ignores an index past the end, and its button states keep the
            // user from going there.
            mQujianIndex ++;
            updatePeriodControlBar();
            setChartData(mIndicatorVisualDao.getDataChartType(dataChartBean.getID()), mCurSelectMonthType.getMonth());
        }
    }

    /**
     * The mirror of moveToPrevious: it lowers the index by one, down to 0.
     */
    private void moveToNext() {
        DataDetailBean dataDetailBean = mDataSlotBean.getIndics().get(0);
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(dataDetailBean.getIndicID());
        DataChartUtils.MultipleLine<Entry> multipleLine = dataChartBean.getMultipleLine();
        if (multipleLine != null) {
            mQujianIndex --;
            updatePeriodControlBar();
            setChartData(mIndicatorVisualDao.getDataChartType(dataChartBean.getID()), mCurSelectMonthType.getMonth());
        }
    }


    /**
     * Opens the landscape chart with the slot, the year-range index and the period index under
     * request code 102. onActivityResult reads the returned indexes under the same keys.
     */
    private void jump2Land() {
        if ( mDataSlotBean != null ) {
            ARouter.getInstance().build( "/home/data/slot/detail/land" )
                    .withSerializable( "bundle_slot_bean", mDataSlotBean )
                    .withInt( "bundle_qujian_index", mQujianIndex )
                    .withInt( "bundle_period_index", mCurPeriodIndex )
                    .navigation( this, 102 );
        }
    }

    /**
     * Creates a shareable copy of the slot on the server and then opens the share menu with a link
     * to that copy.
     */
    private void share() {
        // A second tap while the share menu is open, or a page without a slot, does nothing.
        if ( mSocialShareHelper.isDialogShow() ) return;
        if( mDataSlotBean == null ) return;

        showWaitDialog("");
        mRequestManager.shareSlot( new NetCallBack() {
            @Override
            public void networkFinished( String operationType, BaseBusinessProcess business, int code, String tag )
            {
                hideWaitDialog();
                // A response that arrives while the page is not in front is dropped, after the
                // dialog is hidden.
                if ( !isResuming() ) return;
                // The result is read from mService, which initService hands out, rather than from
                // the business argument.
                if (mService == null || mService.getBaseBean() == null)
                {
                    return;
                }
                try
                {
                    BaseBean baseBean = mService.getBaseBean();
                    // The copy id is taken from the JSON "info" field. A missing field raises
                    // JSONException, which is printed, and then no menu opens.
                    String copySlotId = baseBean.jsonObj.getString("info");
                    if ( !TextUtils.isEmpty(copySlotId) )
                    {
                        // The share link is the web base URL plus the slot path plus the copy id,
                        // and the text shows the newest indicator's period date.
                        final String copySlotUrl = Config.INSTANCE.getReactWebBaseUrl() + Config.EReactSubUrl.SLOT.getUrl() + copySlotId;
                        mSocialShareHelper.setShareTitle( mDataSlotBean.getTitle());
                        mSocialShareHelper.setShareContent( BaseApp.getInstance().getString( com.calnetor.irr.gongyong.R.string.update_date ) + "：" + mDataSlotBean.getNewestIndic().getPeriodDate());
                        mSocialShareHelper.setShareUrl( copySlotUrl);
                        mSocialShareHelper.showMenu( true, true, false, true, false);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse( String operationType, String errorMessage, String exception, Throwable cause )
            {
                hideWaitDialog();
                DYToast.makeText(BaseApp.getInstance().getApplicationContext(), com.calnetor.irr.gongyong.R.string.operate_failed, Toast.LENGTH_SHORT).show();
            }
        }, this, String.valueOf(mDataSlotBean.getSlotId()), this);
    }

    private void handleShare(){
        // A shared slot is shared by its own id. An indicator page is shared by the first
        // indicator's id, name and period date. The SLOT page type has no branch here.
        if (mPageType == EPageType.SLOT_SHARE) {
            String url = Config.INSTANCE.getReactWebBaseUrl() + Config.EReactSubUrl.SLOT.getUrl() + mDataSlotBean.getSlotId();
            mSocialShareHelper.setShareTitle( mDataSlotBean.getTitle() );
            mSocialShareHelper.setShareContent( BaseApp.getInstance().getString( com.calnetor.irr.gongyong.R.string.update_date ) + "：" + mDataSlotBean.getNewestIndic().getPeriodDate() );
            mSocialShareHelper.setShareUrl( url );
            mSocialShareHelper.showMenu( true,  true, false, true, false);
        } else if (mPageType == EPageType.INDIC_SHARE) {
            DataDetailBean detailBean = mDataSlotBean.getIndics().get(0);
            String url = Config.INSTANCE.getReactWebBaseUrl() + Config.EReactSubUrl.SLOT_INDIC.getUrl() + detailBean.getIndicID();
            mSocialShareHelper.setShareTitle( detailBean.getIndicName());
            mSocialShareHelper.setShareContent( BaseApp.getInstance().getString( com.calnetor.irr.gongyong.R.string.update_date ) + "：" + detailBean.getPeriodDate());
            mSocialShareHelper.setShareUrl( url);
            mSocialShareHelper.showMenu( true,  true, false, true, false);
        }
    }


    /**
     * Opens the copy dialog with a new slot. Its slot and supervisor ids are -1, and it has the
     * same indicator list and title as the current slot.
     */
    private void showMonitorGroupDialog(boolean isCreateCopy) {
        if (mDataSlotBean == null) return;

        if (mSlotMonitorDialog == null) {
            mSlotMonitorDialog = new AddSlotMonitorDialog(this);
        }
        // Ids of -1 mark the bean as not yet saved.
        DataSlotBean copyBean = new DataSlotBean();
        copyBean.setSlotId(-1);
        copyBean.setSupervisorId(-1);
        copyBean.setIndics(mDataSlotBean.getIndics());
        copyBean.setTitle(mDataSlotBean.getTitle());
        mSlotMonitorDialog.copySlot(copyBean, null);
    }



    /******************************************************
     *
     * News Fragment Init and Functions
     *
     *******************************************************/
    private void showNewsFragment()
    {
        // The fragment is created once, with the shared scroll view, request manager, service and
        // the slot known at that time.
        if ( mNewsFragment == null )
        {
            mNewsFragment = new DataDetailNewsFragment();
            mNewsFragment.setScrollView( mSvScrollviewContainer );
            mNewsFragment.setRequestManager( mRequestManager );
            // The fragment gets the same service instance that initService hands out to the share
            // flow.
            mNewsFragment.setService((DataDetailService) initService());
            mNewsFragment.setDataSlotBean(mDataSlotBean);
        }

        // The isAdded check keeps a second init from adding the fragment to the container twice.
        if ( !mNewsFragment.isAdded() ) {
            getSupportFragmentManager().beginTransaction().add( com.calnetor.irr.gongyong.R.id.fl_fragment_container, mNewsFragment ).commit();
        }
    }

    @Override
    protected void onSyncDataChanged( SynchronizeType type )
    {

    }

    @Override
    public void setNeedReset( boolean needReset )
    {
        super.setNeedReset( needReset );
    }

    @Override
    public void onNetworkStateChanged( NetworkState networkState )
    {
    }

    /**
     * 过度动画效果
     */
    private float titleTextMoveY_ = 0.0f;
    /**
     * The start positions of the title and subtitle and the distance they move. A distance of 0 or
     * less means that nothing has been measured yet, so the first scroll event measures them.
     */
    private float titleText0StartY_ = 0.0f;
    private float titleText1StartY_ = 0.0f;

    /**
     * Only single slots animate the title. As the content scrolls, the title and subtitle slide up
     * and the subtitle fades in.
     */
    @Override
    public void onScrollChanged( int scrollX, int scrollY )
    {
        if (mCurrSlotSize == ETypeOfSlotSize.TYPE_SINGLE) {
            TextView textView0 = mTitleBar.getTitleTextView();
            TextView textView1 = mTitleBar.getSubTitleTextView();

            if (titleTextMoveY_ <= 0) {
                titleText0StartY_ = textView0.getY();
                titleText1StartY_ = textView1.getY();
                // The heights are ints, so the division by 2 truncates before the value becomes a
                // float. Example: bar 121, title 50 and subtitle 30 give 41 / 2 = 20.
                titleTextMoveY_ = (mTitleBar.getHeight() - textView0.getHeight() - textView1.getHeight()) / 2;
            }

            // Example: scrollY 400 gives alpha 0.5, so with a distance of 20 both texts move up 10
            // px. From scrollY 800 on, alpha stays at 1.
            float textAlpha = scrollY / 800.0f;
            if (textAlpha > 1) {
                textAlpha = 1;
            }
            textView1.setAlpha(textAlpha);
            textView0.setY(titleText0StartY_ - titleTextMoveY_ * textAlpha);
            textView1.setY(titleText1StartY_ - titleTextMoveY_ * textAlpha);
        }
    }

    @Override
    public void callbackMethod(Object object) {
        hideWaitDialog();

        // A non-null result refreshes the title and slot-size state, and a null result reports
        // that the delete failed.
        if (object != null) {
            refreshPageView();
        } else {
            DYToast.showShort(BaseApp.getInstance().getApplicationContext(), getString(com.calnetor.irr.gongyong.R.string.delete_failed));
        }
    }

    /** 指标信息列表 Item被点击 */
    @Override
    public void onRecyclerViewClick(View view) {
        // A tap on the indicator header row opens the indicator list dialog with the current slot.
        ARouter.getInstance().build("/home/data/slot/indicator_list_dialog")
                .withSerializable("slotBean", mDataSlotBean)
                .navigation();
    }

    /**
     * A single tap on the chart opens the landscape page and records an analytics event.
     */
    @Override
    public void onSingleClick() {
        jump2Land();
        UmengAnalyticsHelper.sendUmengCountEventV3(this , UmengAnalyticsHelper.UmengAnalyticsType.kV3DataDetailZoomInChartViewClick);
    }

    @Override
    public void onDoubleClick() {

    }

    /**
     * Returns one DataDetailService per page, created on first use.
     */
    @Override
    public BaseBusinessProcess initService()
    {
        if ( mService == null )
        {
            mService = new DataDetailService();
        }
        return mService;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the login request started in onCreate for a page opened by id, which has no slot
        // yet: once the sign-in came back with an Intent (a cancelled one has none), the slot is
        // asked again. Other results are handled only when an Intent came back
        // and a slot is loaded; otherwise only the share SDK and the superclass see them.
        if(requestCode == 101 && data != null){
            //登陆完之后网络请求组合详情数据
            requestSlotData();
            return;
        }
        // Example: a landscape result with period index 2 selects the third entry of
        // mCurrMonthList as the month type. A missing index (-1) keeps the current month type.
        if (data != null && mDataSlotBean != null) {
            // A result with this code ends handling here, before the share SDK or the superclass
            // see it.
            if (resultCode == 10001) {
                return;
            }


            // Without indicators, the indexes are not applied and the method returns.
            List<DataDetailBean> indics = mDataSlotBean.getIndics();
            if (GlobalUtil.checkListEmpty(indics)) return;

            int periodIndex = data.getIntExtra("bundle_period_index", -1);
            if (periodIndex >= 0) {
                mCurPeriodIndex = periodIndex;
                mCurSelectMonthType = mCurrMonthList.get(mCurPeriodIndex);
            }

            // Only single slots have a year-range bar. A missing or negative index falls back to
            // 0.
            if (mCurrSlotSize == ETypeOfSlotSize.TYPE_SINGLE) {
                int qujianIndex = data.getIntExtra("bundle_qujian_index", -1);
                if (qujianIndex < 0) qujianIndex = 0;
                mQujianIndex = qujianIndex;
            }

            // The new period may need data that is not cached yet. In that case the handler
            // redraws after the responses arrive.
            if (startLoadDataDetails()) {
                //全部指标都获取到了,刷新视图
                refreshSlotDataView();
            }
        }

        // The share SDK needs the result to finish a share flow that it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
