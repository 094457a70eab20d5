/*
 * Shows IPO calendar events in a list of CellHolder rows and lets the user toggle country filters
 * and per-event reminders. Each row is bound in three steps: the base class fills it,
 * handleIPOState relabels EQUIPO rows, and handleRemindView sets the bell icon and its click
 * handler. A bell click requires login and a push-setting check through a lazily created
 * RemindSwitchHelper. It then sends an add or delete remind request through the injected
 * RemindRequestManager. On success the bean's remind flag changes and only that row is refreshed.
 * onActivityResult applies remind changes from other screens to the matching bean in the same way.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.ipo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.BaseCalenderFragment;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.BaseCalenderPresenter;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarRemindRequestHelper;
import com.calnetor.irr.gongyong.modules.remind.common.RemindRequestManager;
import com.calnetor.irr.gongyong.modules.remind.common.RemindSwitchHelper;
import com.calnetor.irr.gongyong.modules.remind.model.RemindInfoService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The holder type parameter ties the base fragment's list binding to CellHolder, which
 * createHolder supplies.
 */
public class IPOFragment extends BaseCalenderFragment<CellHolder> {
    private RemindInfoService mService;

    /**
     * Stores the given request manager through setRequestManager; the remind requests in
     * handleRemindView read it back through getRequestManager.
     */
    public static IPOFragment newInstance(RemindRequestManager requestManager) {
        IPOFragment fragment = new IPOFragment();
        fragment.setRequestManager(requestManager);
        return fragment;
    }

    @Override
    protected IPageContract.IPagePresenter<CalendarCellBean> createPagePresenter() {
        // The third argument lists the IPO event types this page asks for as one comma-separated
        // string.
        return new IPOPresenter(mContext, this, "IPO,IPOONLINE,IPOOFFLINE", this);
    }

    @Override
    protected View createHolderView() {
        return View.inflate(mContext, R.layout.item_calendar_data_cell, null);
    }

    @Override
    protected CellHolder createHolder(View view) {
        return new CellHolder(mContext, view);
    }

    /**
     * Handles taps on the country filter views: it flips the tapped view's selection and tells the
     * presenter, but refuses to deselect the only filter still selected.
     */
    @Override
    public void onClick(View view) {
        if (mCalenderPresenter != null) {
            BaseCalenderPresenter.SelectBean[] selects = mCalenderPresenter.getFilters();
            // Example: with filters 0 and 2 selected, selectCount is 2, so tapping either may
            // deselect it; with only filter 0 selected, tapping it again is ignored, while tapping
            // an unselected one is always allowed.
            int selectCount = 0;
            for (BaseCalenderPresenter.SelectBean select : selects) {
                if (select.isSelect()) {
                    selectCount++;
                }
            }

            // the last selected filter cannot be deselected
            if (selectCount > 1 || !view.isSelected()) {
                if (view.getId() == R.id.tv_country_0) {
                    // Passes the number taken from the view id (0 to 3) and the new selection
                    // state, computed before the view's own flag is flipped below.
                    mCalenderPresenter.setFilters(0, 2, !view.isSelected());
                } else if (view.getId() == R.id.tv_country_1) {
                    mCalenderPresenter.setFilters(1, 2, !view.isSelected());
                } else if (view.getId() == R.id.tv_country_2) {
                    mCalenderPresenter.setFilters(2, 2, !view.isSelected());
                } else if (view.getId() == R.id.tv_country_3) {
                    mCalenderPresenter.setFilters(3, 2, !view.isSelected());
                }
                // Flipped after setFilters, so the call above reads the old state and passes its
                // inverse.
                view.setSelected(!view.isSelected());
            }
        }
        // Click tracking runs on every tap, including refused taps and taps before the presenter
        // exists.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void setHolderContent(int position, View view, CellHolder holder, ViewGroup viewGroup) {
        // The base binding runs first, so the label and remind changes below are applied on top of
        // it.
        super.setHolderContent(position, view, holder, viewGroup);
        handleIPOState(position, holder);
        handleRemindView(position, holder);
    }

    /**
     * IPO不同的状态的标题名称
     */
    private void handleIPOState(int position, CellHolder holder) {
        // Only EQUIPO rows get new label texts here; this method leaves the labels of other types
        // untouched.
        CalendarCellBean bean = getList().get(position);
        if (null == bean) return;
        CalendarEventProto.CalendarEvent eventType = bean.getEventType();
        if (null == eventType) return;

        CalendarEventProto.EventType type = eventType.getType();
        switch (type) {
            case EQUIPO:
                holder.mTvLabel1.setText(R.string.reference_price);
                holder.mTvLabel2.setText(R.string.PE_ratio_with_dot_en);
                break;
            default:
                break;
        }
    }

    /**
     * 提醒图标的显示及开启、取消提醒的点击
     */
    private void handleRemindView(int position, CellHolder holder){
        CalendarCellBean bean = getList().get(position);
        // Each bind installs a new click listener, so the bean and event it captures are the ones
        // from the row's latest bind.
        CalendarEventProto.CalendarEvent calendarEvent = bean.getEventType();
        // The selected flag mirrors the bean, and the click handler reads the bean to choose
        // between adding and deleting a remind.
        if (bean.isOpenRemind()) {
            holder.mIvRemindOn.setImageResource(R.drawable.ic_remind_open);
            holder.mIvRemindOn.setSelected(true);
        } else {
            holder.mIvRemindOn.setImageResource(R.drawable.ic_remind_close);
            holder.mIvRemindOn.setSelected(false);
        }
        holder.mIvRemindOn.setOnClickListener(view -> {
            // A logged-out user is routed to the input page, and no remind request is sent.
            if (! User.INSTANCE.isLogin()){
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Created on the first click and reused for later clicks on any row.
            if (mRemindSwitchHelper == null) {
                mRemindSwitchHelper = new RemindSwitchHelper(getContext());
            }
            mRemindSwitchHelper.checkSettingRemind(RemindSwitchHelper.CONST_CALENDAR_REMIND)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new NextErrorObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean canPush) {
                            // When the check emits true, the settings dialog is shown and neither
                            // an add nor a delete request is sent.
                            if (canPush){
                                //没有开启推送
                                mRemindSwitchHelper.showSettingDialog();
                                return;
                            }
                            // Without an event there is no event id, so the tap does nothing
                            // further.
                            if (calendarEvent != null){
                                // The current flag picks the request: an open remind is deleted
                                // and a closed one is added.
                                if (bean.isOpenRemind()){
                                    //取消提醒
                                    String eventId = calendarEvent.getEventId();
                                    CalendarRemindRequestHelper.sendDeleteCalendarRemindRequest(eventId, getRequestManager(), new NetCallBack() {
                                        @Override
                                        public void networkFinished(String requestName, BaseBusinessProcess service, int resultCode, String taskGsonID) {
                                            // Success needs a positive result code and a
                                            // RemindInfoService as the reporting service; anything
                                            // else shows the failure toast and leaves the flag
                                            // unchanged.
                                            if (resultCode > 0 && service instanceof RemindInfoService) {
                                                bean.setOpenRemind(false);
                                                // The position is looked up again because the list
                                                // may have changed while the request ran; -1 means
                                                // the bean is gone and no row is refreshed.
                                                int index = getList().indexOf(bean);
                                                if (index >= 0) {
                                                    notifyItemChanged(index);
                                                }
                                                ToastUtils.showShortToastSafe(getContext(), R.string.cancel_remind_succeed);
                                            } else {
                                                ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                            }
                                        }

                                        @Override
                                        public void onErrorResponse(String requestName, String errorDesc, String taskGsonID, Throwable t) {
                                            ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                        }
                                    }, IPOFragment.this, IPOFragment.this);
                                }else {
                                    //打开提醒
                                    String eventId = calendarEvent.getEventId();
                                    CalendarEventProto.CalendarEvent event = calendarEvent;
                                    CalendarRemindRequestHelper.sendAddRemindRequest(event, eventId, -1
                                            , getRequestManager(), new NetCallBack() {
                                                @Override
                                                public void networkFinished(String requestName, BaseBusinessProcess service, int resultCode, String taskGsonID) {
                                                    // Unlike the delete path, success here depends only
                                                    // on a positive result code.
                                                    if (resultCode > 0) {
                                                        bean.setOpenRemind(true);
                                                        int index = getList().indexOf(bean);
                                                        if (index >= 0) {
                                                            notifyItemChanged(index);
                                                        }
                                                        ToastUtils.showShortToastSafe(getContext(), R.string.remind_setting_succeed);
                                                    } else {
                                                        ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                                    }
                                                }

                                                @Override
                                                public void onErrorResponse(String requestName, String errorDesc, String taskGsonID, Throwable t) {
                                                    ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                                }
                                            }, IPOFragment.this, IPOFragment.this);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error from the push-setting check ends in the same failure toast
                            // as a failed request.
                            ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                        }
                    });

            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private RemindSwitchHelper mRemindSwitchHelper;
    @Override
    public BaseBusinessProcess initService() {
        // Created once and returned on every later call, so all callers share one
        // RemindInfoService.
        if (mService == null) {
            mService = new RemindInfoService();
        }
        return mService;
    }

    private RemindRequestManager mRequestManager;
    public RemindRequestManager getRequestManager() {
        return mRequestManager;
    }
    public void setRequestManager(RemindRequestManager requestManager) {
        mRequestManager = requestManager;
    }

    /**
     * 同步其他页面返回的提醒状态
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that carry data and the event type "ipoType" are applied; the request and
        // result codes are not checked.
        if (data != null) {
            // A missing isActive extra counts as false, which turns the remind off for the matched
            // event.
            boolean isActive = data.getBooleanExtra("isActive", false);
            String eventType = data.getStringExtra("bundle_event_type");
            String eventId = data.getStringExtra("bundle_event_id");
            int index = -1;
            if (TextUtils.equals("ipoType", eventType) && getList() != null) {
                // Stops at the first bean whose event id matches, so only one row is updated even
                // if ids repeat.
                for (int i = 0; i < getList().size(); i++) {
                    CalendarCellBean bean = getList().get(i);
                    if (bean != null && bean.getEventType() != null
                            && TextUtils.equals(eventId, bean.getEventType().getEventId())) {
                        index = i;
                        bean.setOpenRemind(isActive);
                        break;
                    }
                }
                // With no match, index stays -1 and nothing is refreshed.
                if (index >= 0) {
                    notifyItemChanged(index);
                }
            }
        }
    }
}
