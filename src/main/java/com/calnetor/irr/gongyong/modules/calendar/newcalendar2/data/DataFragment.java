/*
 * Shows economic-data calendar events as list rows and lets the user set or cancel a reminder for
 * each event. The page is driven by a DataPresenter built with the "ECO" types string. Each row is
 * bound in setHolderContent, where the remind icon's click goes through a login check and then a
 * remind-setting check. It then either sends a delete request or opens a shared time dialog whose
 * confirm sends an add request. Both requests go through the injected RemindRequestManager. The
 * four country buttons toggle presenter filters through onClick. onActivityResult copies a remind
 * state returned by the detail page back into the matching row.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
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
import com.calnetor.irr.gongyong.modules.calendar.view.CalendarTimerRemindDialog;
import com.calnetor.irr.gongyong.modules.remind.common.RemindRequestManager;
import com.calnetor.irr.gongyong.modules.remind.common.RemindSwitchHelper;
import com.calnetor.irr.gongyong.modules.remind.model.RemindInfoService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DataFragment extends BaseCalenderFragment<CellHolder> implements View.OnClickListener {
    
    /**
     * Created lazily on the first remind-icon click and then reused; it both checks the remind
     * setting and shows the settings dialog.
     */
    private RemindSwitchHelper mRemindSwitchHelper;
    private RemindInfoService mService;
    /**
     * A single dialog is built on first use and reused for every row; the row it acts on is stored
     * in its confirm listener before each show.
     */
    private CalendarTimerRemindDialog mTimerRemindDialog;
    /**
     * The add request reads this field directly and the delete request reads it through
     * getRequestManager, so both use the same manager.
     */
    private RemindRequestManager mRequestManager;
    
    /**
     * A DataFragment made with the plain constructor has no request manager until
     * setRequestManager is called; this factory sets it right away.
     */
    public static DataFragment newInstance(RemindRequestManager requestManager) {
        DataFragment fragment = new DataFragment();
        fragment.setRequestManager(requestManager);
        return fragment;
    }
    
    @Override
    protected IPageContract.IPagePresenter<CalendarCellBean> createPagePresenter() {
        // The fragment serves as both the view and the lifecycle provider; "ECO" is the types
        // string handed to the base presenter.
        return new DataPresenter(mContext, this, "ECO", this);
    }
    
    @Override
    protected View createHolderView() {
        // Inflated with a null parent, so layout parameters on the root of the cell layout are not
        // applied at inflation.
        return View.inflate(mContext, R.layout.item_calendar_data_cell, null);
    }
    
    @Override
    protected CellHolder createHolder(View rootView) {
        return new CellHolder(mContext, rootView);
    }
    
    /**
     * Toggles one of four country filters, and the count of selected filters keeps at least one
     * on. Example: filter 0 selected and filter 1 not. A click on button 0 gives size 1 with the
     * button selected, so it only records the click and returns. A click on button 1 calls
     * setFilters(1, 1, true) and marks that button selected.
     */
    @Override
    public void onClick(View v) {
        if (mCalenderPresenter != null) {
            // The cast relies on the presenter's filters being SelectBean objects.
            BaseCalenderPresenter.SelectBean[] filters =
                    (BaseCalenderPresenter.SelectBean[]) mCalenderPresenter.getFilters();
            
            int size = 0;
            for (BaseCalenderPresenter.SelectBean filter : filters) {
                if (filter.isSelect()) {
                    size++;
                }
            }
            if (size <= 1 && v.isSelected()) {
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            
            
            // setFilters takes the button index, 1, and the new state, which is the inverse of the
            // button's current flag; the view's own flag is flipped afterwards so the two agree.
            if (v.getId() == R.id.tv_country_0) {
                mCalenderPresenter.setFilters(0, 1, !v.isSelected());
            } else if (v.getId() == R.id.tv_country_1) {
                mCalenderPresenter.setFilters(1, 1, !v.isSelected());
            } else if (v.getId() == R.id.tv_country_2) {
                mCalenderPresenter.setFilters(2, 1, !v.isSelected());
            } else if (v.getId() == R.id.tv_country_3) {
                mCalenderPresenter.setFilters(3, 1, !v.isSelected());
            }
            v.setSelected(!v.isSelected());
        }
        // Click tracking runs on every exit path, including the early return above, so each click
        // is reported once.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    @Override
    public BaseBusinessProcess initService() {
        // Built once and reused, so each call returns the same service instance; the delete
        // callback checks that the process it receives is a RemindInfoService.
        if (mService == null) {
            mService = new RemindInfoService();
        }
        return mService;
    }
    
    @Override
    protected void setHolderContent(int position, View itemView, CellHolder holder, ViewGroup parent) {
        // Base binding runs first; this override only adds the remind icon state and its click
        // listener.
        super.setHolderContent(position, itemView, holder, parent);
        
        CalendarCellBean calendarCellBean = getList().get(position);
        final CalendarEventProto.CalendarEvent calendarEvent = calendarCellBean.getEventType();
        
        
        // 同步界面部分
        if (calendarCellBean.isOpenRemind()) {
            // The icon's selected flag mirrors the bean's remind state. The click handler reads
            // the bean to choose between deleting and adding.
            holder.mIvRemindOn.setImageResource(R.drawable.ic_remind_open);
            holder.mIvRemindOn.setSelected(true);
        } else {
            holder.mIvRemindOn.setImageResource(R.drawable.ic_remind_close);
            holder.mIvRemindOn.setSelected(false);
        }
        // The tag links the recycled icon view to the bean it currently shows; network callbacks
        // compare it by identity before changing the view.
        holder.mIvRemindOn.setTag(calendarCellBean);
        
        // A new listener is set on every bind, replacing the one left by the previous bean bound
        // to this recycled row.
        holder.mIvRemindOn.setOnClickListener(v -> {
            // A user who is not logged in is sent to the login route, and no remind request is
            // made.
            if (!User.INSTANCE.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mRemindSwitchHelper == null) {
                mRemindSwitchHelper = new RemindSwitchHelper(getContext());
            }
            // Emits a Boolean; true shows the settings dialog instead of changing this event. The
            // chain is bound to the fragment lifecycle, so a result that arrives after teardown is
            // dropped.
            mRemindSwitchHelper.checkSettingRemind(RemindSwitchHelper.CONST_CALENDAR_REMIND)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new NextErrorObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean closeRemind) {
                            if (closeRemind) {
                                mRemindSwitchHelper.showSettingDialog();
                                return;
                            }
                            // A bean with the remind on means this click deletes it. Otherwise the
                            // time dialog opens to add one.
                            if (calendarCellBean.isOpenRemind()) {
                                String eventId = calendarEvent.getEventId();
                                
                                CalendarRemindRequestHelper.sendDeleteCalendarRemindRequest(eventId,
                                        getRequestManager(), new NetCallBack() {
                                            @Override
                                            public void onErrorResponse(String requestId, String code, String message, Throwable e) {
                                                ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                            }
                                            
                                            @Override
                                            public void networkFinished(String requestId, BaseBusinessProcess process,
                                                                        int resultCode, String errorMsg) {
                                                // Only a positive result code coming from a
                                                // RemindInfoService counts as success. The bean is
                                                // updated too, so a rebind keeps the icon closed;
                                                // the icon only while it still shows this bean.
                                                if (resultCode > 0 && process instanceof RemindInfoService) {
                                                    if (holder.mIvRemindOn.getTag() == calendarCellBean) {
                                                        holder.mIvRemindOn.setSelected(false);
                                                        holder.mIvRemindOn.setImageResource(R.drawable.ic_remind_close);
                                                    }
                                                    calendarCellBean.setOpenRemind(false);
                                                    
                                                    ToastUtils.showShortToastSafe(getContext(),
                                                            R.string.cancel_remind_succeed);
                                                } else {
                                                    ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                                }
                                            }
                                        }, DataFragment.this, DataFragment.this);
                            } else {
                                // The icon view is passed along so the confirm callback can update
                                // it if it still shows this bean.
                                showRemindDialog(calendarCellBean, holder.mIvRemindOn);
                            }
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            // A failed settings check is reported like a failed request, and the
                            // bean and icon stay unchanged.
                            ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                        
                        }
                    });
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    
    
    /**
     * Builds the dialog and its confirm listener only once. Because the listener is shared by all
     * rows, it reads the bean and icon stored in it at confirm time, not those of the row that
     * first created the dialog.
     */
    private void showRemindDialog(final CalendarCellBean calendarBean, final ImageView imageView) {
        if (mTimerRemindDialog == null) {
            mTimerRemindDialog = new CalendarTimerRemindDialog(getContext());
            mTimerRemindDialog.setOnOkClickListener(new CalendarTimerRemindDialog.OnDialogConfirmListener() {
                @Override
                public void onClick(View v) {
                    // Read from the listener, so it is the bean stored by the latest
                    // showRemindDialog call that actually showed the dialog.
                    CalendarCellBean calendarCellBean = getCalendarBean();
                    if (calendarCellBean != null) {
                        CalendarEventProto.CalendarEvent calendarEvent = calendarCellBean.getEventType();
                        ImageView imageView = getImageView();
                        if (calendarEvent != null) {
                            String eventId = calendarEvent.getEventId();
                            // The reminder time chosen in the dialog goes into the add request
                            // together with the event and its id.
                            int remindTime = mTimerRemindDialog.getReminderTime();
                            CalendarRemindRequestHelper.sendAddRemindRequest(calendarEvent, eventId,
                                    remindTime, mRequestManager, new NetCallBack() {
                                        @Override
                                        public void onErrorResponse(String requestId, String code, String message,
                                                                    Throwable e) {
                                            ToastUtils.showShortToastSafe(Utils.getContext(),
                                                    R.string.request_fail);
                                        }
                                        
                                        @Override
                                        public void networkFinished(String requestId, BaseBusinessProcess process,
                                                                    int resultCode, String errorMsg) {
                                            // On a positive result code, the bean stored for this
                                            // confirm, and its icon while it still shows that bean,
                                            // are switched to the open state.
                                            if (resultCode > 0) {
                                                if (imageView.getTag() == calendarCellBean) {
                                                    imageView.setSelected(true);
                                                    imageView.setImageResource(R.drawable.ic_remind_open);
                                                }
                                                calendarCellBean.setOpenRemind(true);
                                                
                                                ToastUtils.showShortToastSafe(Utils.getContext(),
                                                        R.string.remind_setting_succeed);
                                            } else {
                                                ToastUtils.showShortToastSafe(Utils.getContext(),
                                                        R.string.request_fail);
                                            }
                                        }
                                    }, DataFragment.this, DataFragment.this);
                        }
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // While the dialog is open, another click does not replace the stored bean and icon, so
        // the confirm acts on the row that opened it.
        if (!mTimerRemindDialog.isShowing()) {
            CalendarTimerRemindDialog.OnDialogConfirmListener listener = mTimerRemindDialog.getOnOkClickListener();
            listener.setCalendarBean(calendarBean);
            listener.setImageView(imageView);
            mTimerRemindDialog.showDialog();
        }
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data != null) {
            // A missing isActive extra reads as false, which turns the remind off for the matching
            // row.
            boolean isActive = data.getBooleanExtra("isActive", false);
            String eventType = data.getStringExtra("bundle_event_type");
            String eventID = data.getStringExtra("bundle_event_id");
            // 经济数据类型
            if (TextUtils.equals("ecoType", eventType)) {
                int position = -1;
                if (getList() != null) {
                    for (int i = 0; i < getList().size(); i++) {
                        CalendarCellBean cellBean = getList().get(i);
                        // Only the first bean with a matching event id is updated, because the
                        // loop breaks there.
                        if (TextUtils.equals(eventID, cellBean.getEventType().getEventId())) {
                            cellBean.setOpenRemind(isActive);
                            position = i;
                            break;
                        }
                    }
                    // position stays -1 when no bean matches, and then no row is redrawn.
                    if (position >= 0) {
                        notifyItemChanged(position);
                    }
                }
            }
        }
    }
    
    public RemindRequestManager getRequestManager() {
        return mRequestManager;
    }
    
    public void setRequestManager(RemindRequestManager requestManager) {
        this.mRequestManager = requestManager;
    }
}
