package com.calnetor.irr.gongyong.modules.user.notify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.view.MultiTouchView;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.webmail.model.WebMailManager;
import com.calnetor.irr.gongyong.modules.webmail.model.WebMailService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.paas.message.webmail.model.LetterProto;
import com.calnetor.paas.message.webmail.model.PopWebMailProto;

import java.util.List;

@Route(path = "/notice/center/main")
public class NoticeCenterActivity extends BaseActivity {
    public static final int WEB_MAIL_TYPE_SYSTEM = 1;
    public static final int WEB_MAIL_TYPE_ANNOUNCEMENT = 2;
    public static final int WEB_MAIL_TYPE_STOCK_REMIND = 3;
    public static final int WEB_MAIL_TYPE_DATA_REMIND = 4;
    public static final int WEB_MAIL_TYPE_AT_REMIND = 5;
    public static final int WEB_MAIL_TYPE_CALENDAR_REMIND = 6;
    public static final int WEB_MAIL_TYPE_MONITOR_REMIND = 7;
    @BindView(R.id.tv_system_msg)
    TextView mTvSystemMsg;
    @BindView(R.id.tv_system_count)
    TextView mTvSystemCount;
    @BindView(R.id.tv_system_time)
    TextView mTvSystemTime;
    @BindView(R.id.tv_announce_msg)
    TextView mTvAnnounceMsg;
    @BindView(R.id.tv_announce_count)
    TextView mTvAnnounceCount;
    @BindView(R.id.tv_announce_time)
    TextView mTvAnnounceTime;
    @BindView(R.id.rl_announce_item)
    RelativeLayout mAnnounceItem;
    @BindView(R.id.tv_atRemindMsg)
    TextView mTvAtRemindMsg;
    @BindView(R.id.tv_atRemindCount)
    TextView mTvAtRemindCount;
    @BindView(R.id.tv_atRemindLastTime)
    TextView mTvAtRemindLastTime;
    @BindView(R.id.tv_stockNoticeCount)
    TextView mTvStockNoticeCount;
    @BindView(R.id.tv_lastStockMsg)
    TextView mTvLastStockMsg;
    @BindView(R.id.tv_stockLastTime)
    TextView mTvStockLastTime;
    @BindView(R.id.tv_dataRemindCount)
    TextView mTvDataRemindCount;
    @BindView(R.id.tv_dataRemindLastTime)
    TextView mTvDataRemindLastTime;
    @BindView(R.id.tv_dataRemindMsg)
    TextView mTvDataRemindMsg;
    @BindView(R.id.rl_stockPriceLayout)
    RelativeLayout mRlStockPriceLayout;
    @BindView(R.id.rl_dataRemindLayout)
    RelativeLayout mRlDataRemindLayout;
    @BindView(R.id.rl_calendarRemindLayout)
    RelativeLayout mRlCalendarRemindLayout;
    @BindView(R.id.rl_atRemindLayout)
    RelativeLayout mRlAtRemindLayout;
    @BindView(R.id.view_pointer)
    MultiTouchView mBlankView;
    @BindView(R.id.tv_calendarRemindLastTime)
    TextView mTvCalendarRemindLastTime;
    @BindView(R.id.tv_calendarRemindMsg)
    TextView mTvCalendarRemindMsg;
    @BindView(R.id.tv_calendarRemindCount)
    TextView mTvCalendarRemindCount;

    private int mCurMailType;
    private WebMailService mService;
    private WebMailManager mRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_notice_center);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mBlankView.setOnMultipleClickListener(new MultiTouchView.OnMultipleClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouteHelper.launch("/settings/system/hide");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUIView();
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag){
        if(code >= 0 && mService != null && "/subLetterput".equals(operationType)){
            if(mCurMailType == WEB_MAIL_TYPE_SYSTEM){
                mTvSystemCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {
        super.onErrorResponse(operationType, error, tag, throwable);
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new WebMailService();
        }
        return mService;
    }

    private WebMailManager getRequestManager(){
        if(mRequestManager == null){
            mRequestManager = new WebMailManager();
        }
        return mRequestManager;
    }

    private void refreshUIView(){
        boolean isLogin = CurrentUser.getInstance().getAccess_token().length() > 0;
        mAnnounceItem.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mRlStockPriceLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mRlDataRemindLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mRlCalendarRemindLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        //默认发送一个系统公告消息的请求
        sendGetRemindRequest("_system_");

        if(isLogin){
            sendGetRemindRequest("_announcement_");
            sendGetRemindRequest("_stockPrice_");
            sendGetRemindRequest("_SLOTDATAREMIND_");
            sendGetRemindRequest("_investmentCalendar_");
        }
    }

    private void sendAnnounceNoticeRequest(){
        mRequestManager.sendGetAnnounceListNotfy(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
                if(code >= 0 && business != null && business instanceof WebMailService){
                    PopWebMailProto.PopWebMail.WebMailList webMailList = ((WebMailService)business).getWebMailList();
                    setRemindCountView(webMailList, mTvAnnounceCount, mTvAnnounceMsg, mTvAnnounceTime);
                }
            }

            @Override
            public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {

            }
        }, new NetCallBack.InitService() {
            @Override
            public BaseBusinessProcess initService() {
                return new WebMailService();
            }
        }, this, 2, 1,1);
    }

    private void sendGetRemindRequest(final String type){
        getRequestManager().sendGetNotifyListNotify(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
                if(code >= 0 && business != null && business instanceof WebMailService){
                    PopWebMailProto.PopWebMail.WebMailList webMailList = ((WebMailService)business).getWebMailList();
                    switch (type){
                        case "_system_":
                            setRemindCountView(webMailList, mTvSystemCount, mTvSystemMsg, mTvSystemTime);
                            break;
                        case "_announcement_":
                            setRemindCountView(webMailList, mTvAnnounceCount, mTvAnnounceMsg, mTvAnnounceTime);
                            break;
                        case "_stockPrice_":
                            setRemindCountView(webMailList, mTvStockNoticeCount, mTvLastStockMsg, mTvStockLastTime);
                            break;
                        case "_SLOTDATAREMIND_":
                            setRemindCountView(webMailList, mTvDataRemindCount, mTvDataRemindMsg, mTvDataRemindLastTime);
                            break;
                        case "_ATREMIND_":
                            setRemindCountView(webMailList, mTvAtRemindCount, mTvAtRemindMsg, mTvAtRemindLastTime);
                            break;
                        case "_investmentCalendar_":
                            setRemindCountView(webMailList, mTvCalendarRemindCount, mTvCalendarRemindMsg, mTvCalendarRemindLastTime);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {

            }
        }, new NetCallBack.InitService() {
            @Override
            public BaseBusinessProcess initService() {
                return new WebMailService();
            }
        }, this, type, 1, 1);
    }

    private void setRemindCountView(PopWebMailProto.PopWebMail.WebMailList webMailList, TextView countView, TextView msgView, TextView timeView){
        if(webMailList != null){
            long unread = webMailList.getTotalUnread();
            if(unread > 0){
                countView.setVisibility(View.VISIBLE);
                countView.setText(unread > 99 ? "99+" : String.valueOf(unread));
            }else{
                countView.setVisibility(View.INVISIBLE);
            }

            List<LetterProto.Letter> list = webMailList.getNewListList();
            if(GlobalUtil.checkListEmpty(list)){
                msgView.setText("暂无消息");
                timeView.setText("");
                timeView.setVisibility(View.GONE);
            }else{
                LetterProto.Letter firstLetter = list.get(0);
                if(firstLetter != null){
                    msgView.setText(firstLetter.getSubject());
                    timeView.setText(GlobalUtil.getNotifyDate(firstLetter.getReceiveTimestamp()));
                    timeView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void sendWebMailReadRequest(int mailType){
        mCurMailType = mailType;
        getRequestManager().sendSetWebMailFlag(this, this, this, mailType);
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.rl_announce_item, R.id.rl_system_item, R.id.rl_atRemindLayout, R.id.rl_stockPriceLayout, R.id.rl_calendarRemindLayout,
            R.id.rl_dataRemindLayout, R.id.rl_monitorRemindLayout, R.id.leftButton})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.rl_system_item:
                gotoWebMailList(WEB_MAIL_TYPE_SYSTEM);
                break;
            case R.id.rl_announce_item:
                gotoWebMailList(WEB_MAIL_TYPE_ANNOUNCEMENT);
                break;
            case R.id.rl_atRemindLayout:
                gotoWebMailList(WEB_MAIL_TYPE_AT_REMIND);
                break;
            case R.id.rl_stockPriceLayout:
                gotoWebMailList(WEB_MAIL_TYPE_STOCK_REMIND);
                break;
            case R.id.rl_dataRemindLayout:
                gotoWebMailList(WEB_MAIL_TYPE_DATA_REMIND);
                break;
            case R.id.rl_calendarRemindLayout:
                gotoWebMailList(WEB_MAIL_TYPE_CALENDAR_REMIND);
                break;
            case R.id.rl_monitorRemindLayout:
                gotoWebMailList(WEB_MAIL_TYPE_MONITOR_REMIND);
                break;
            case R.id.leftButton:
                finish();
                break;
            default:
                break;
        }
    }

    private void gotoWebMailList(int mailType){
        ARouter.getInstance().build("/notice/mail/list")
                .withInt("bundle_mail_type", mailType).navigation();

    }
}
