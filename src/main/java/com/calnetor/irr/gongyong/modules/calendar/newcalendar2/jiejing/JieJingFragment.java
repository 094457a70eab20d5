/*
 * Shows one calendar list as a fragment whose rows carry a remind toggle icon. The base calendar
 * fragment drives the list through the presenter, row view and holder built here. onClick turns
 * taps on the filter views tv_country_0 to tv_country_3 into presenter filter changes. For each
 * bound row, setHolderContent paints the icon from the bean and installs a listener. For a
 * logged-in user whose remind settings need no change, the listener sends a delete or add remind
 * request. On success it flips the bean's flag, and also the icon if the holder still shows that
 * bean.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.jiejing;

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
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarRemindRequestHelper;
import com.calnetor.irr.gongyong.modules.remind.common.RemindRequestManager;
import com.calnetor.irr.gongyong.modules.remind.common.RemindSwitchHelper;
import com.calnetor.irr.gongyong.modules.remind.model.RemindInfoService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class JieJingFragment extends BaseCalenderFragment<CellHolder> {
    /**
     * Created on the first remind tap of any row and reused for every later tap.
     */
    private RemindSwitchHelper mRemindSwitchHelper;
    /**
     * Built lazily by initService and returned on every later call.
     */
    private RemindInfoService mService;

    /**
     * Set by newInstance; getRequestManager hands it to both the add and the delete remind
     * requests.
     */
    private RemindRequestManager mRequestManager;

    /**
     * Use this factory so the request manager is in place before any remind tap; the plain
     * constructor leaves the field null.
     */
    public static JieJingFragment newInstance(RemindRequestManager remindRequestManager) {
        JieJingFragment fragment = new JieJingFragment();
        fragment.setRequestManager(remindRequestManager);
        return fragment;
    }

    @Override
    protected IPageContract.IPagePresenter<CalendarCellBean> createPagePresenter() {
        return new JieJingPresenter(mContext, this, "LIFTED", this);
    }

    @Override
    protected View createHolderView() {
        // The row layout is inflated with a null root, so its root layout attributes are not
        // turned into layout params at this point.
        return View.inflate(mContext, R.layout.item_calendar_data_cell, null);
    }

    @Override
    protected CellHolder createHolder(View view) {
        return new CellHolder(mContext, view);
    }

    @Override
    public void onClick(View v) {
        // Without a presenter, the tap is only reported to the two analytics trackers, and neither
        // filters nor the view's selection change.
        if (mCalenderPresenter == null) {
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Ids tv_country_0 to tv_country_3 map to filter indexes 0 to 3, all with the same second
        // argument 4. The third argument is the state the view is about to take. For example,
        // tapping an unselected tv_country_2 calls setFilters(2, 4, true) and then selects the
        // view.
        int id = v.getId();
        if (id == R.id.tv_country_0) {
            mCalenderPresenter.setFilters(0, 4, !v.isSelected());
        } else if (id == R.id.tv_country_1) {
            mCalenderPresenter.setFilters(1, 4, !v.isSelected());
        } else if (id == R.id.tv_country_2) {
            mCalenderPresenter.setFilters(2, 4,  !v.isSelected());
        } else if (id == R.id.tv_country_3) {
            mCalenderPresenter.setFilters(3, 4, !v.isSelected());
        }
        // The flag flips after the presenter call, so both read the old state the same way; this
        // also runs for any other id that reaches this handler.
        v.setSelected(!v.isSelected());
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void setHolderContent(int position, View itemView, CellHolder cellHolder, ViewGroup parent) {
        // Holders are reused, so the icon image and selected flag are reset from the bean on every
        // bind. The click handler later reads the bean's remind state to choose between add and delete.
        super.setHolderContent(position, itemView, cellHolder, parent);
        final CalendarCellBean cellBean = getList().get(position);
        final CalendarEventProto.CalendarEvent calendarEvent = cellBean.getEventType();
        if (cellBean.isOpenRemind()) {
            cellHolder.mIvRemindOn.setImageResource(R.drawable.ic_remind_open);
            cellHolder.mIvRemindOn.setSelected(true);
        } else {
            cellHolder.mIvRemindOn.setImageResource(R.drawable.ic_remind_close);
            cellHolder.mIvRemindOn.setSelected(false);
        }
        // The tag records which bean the icon currently shows. The response callbacks compare it
        // by identity before repainting, because by then the reused holder may be bound to another
        // row.
        cellHolder.mIvRemindOn.setTag(cellBean);
        cellHolder.mIvRemindOn.setOnClickListener(v -> {
            // A user who is not logged in is sent to the ARouter route and no remind request is
            // made; both trackers still fire before the return.
            if (!User.INSTANCE.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (mRemindSwitchHelper == null) {
                mRemindSwitchHelper = new RemindSwitchHelper(getContext());
            }

            // The settings check is bound to the fragment lifecycle, so its result stops being
            // delivered once that binding ends. A true result only opens the settings dialog and
            // sends no remind request.
            mRemindSwitchHelper.checkSettingRemind(RemindSwitchHelper.CONST_CALENDAR_REMIND).compose(this.bindToLifecycle()).compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new NextErrorObserver<Boolean>(){
                        @Override
                        public void onNext(Boolean needSetting) {
                            if (needSetting) {
                                mRemindSwitchHelper.showSettingDialog();
                            } else {
                                // A bean without an event has no id to send, so the tap ends here
                                // with no toast.
                                if (calendarEvent == null) {
                                    return;
                                }
                                // The remind flag is read when the settings check answers, not at
                                // tap time, so it reflects any earlier request that has already
                                // finished.
                                if (cellBean.isOpenRemind()) {
                                    String id = calendarEvent.getEventId();
                                    // Delete counts as done only with a positive code from a
                                    // RemindInfoService. The bean, and the icon if still bound to it,
                                    // are then updated, so a later rebind keeps the closed state.
                                    CalendarRemindRequestHelper.sendDeleteCalendarRemindRequest(id, getRequestManager(), new NetCallBack() {
                                        @Override
                                        public void networkFinished(String url, BaseBusinessProcess service, int responseCode, String message) {
                                            if (responseCode > 0 && service instanceof RemindInfoService) {
                                                if (cellHolder.mIvRemindOn.getTag() == cellBean) {
                                                    cellHolder.mIvRemindOn.setSelected(false);
                                                    cellHolder.mIvRemindOn.setImageResource(R.drawable.ic_remind_close);
                                                }
                                                cellBean.setOpenRemind(false);
                                                ToastUtils.showShortToastSafe(getContext(), R.string.cancel_remind_succeed);
                                            }  else {
                                                //关闭失败
                                                ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                            }
                                        }

                                        @Override
                                        public void onErrorResponse(String url, String tipMsg, String errorStr, Throwable e) {
                                            // A network error leaves both the bean's open flag and
                                            // the icon unchanged.
                                            ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                        }
                                    }, JieJingFragment.this, JieJingFragment.this);
                                } else {
                                    String id = calendarEvent.getEventId();
                                    // Add counts any positive response code as success, whatever
                                    // service answered. Otherwise, or on a network error, only a
                                    // failure toast appears, and the bean and icon stay closed.
                                    CalendarRemindRequestHelper.sendAddRemindRequest(calendarEvent, id,
                                            -1, getRequestManager(), new NetCallBack() {
                                        @Override
                                        public void networkFinished(String url, BaseBusinessProcess service, int responseCode, String message) {
                                            if (responseCode > 0) {
                                                if (cellHolder.mIvRemindOn.getTag() == cellBean) {
                                                    cellHolder.mIvRemindOn.setSelected(true);
                                                    cellHolder.mIvRemindOn.setImageResource(R.drawable.ic_remind_open);
                                                }
                                                cellBean.setOpenRemind(true);
                                                ToastUtils.showShortToastSafe(getContext(), R.string.remind_setting_succeed);
                                            } else {
                                                //添加失败
                                                ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                            }
                                        }

                                        @Override
                                        public void onErrorResponse(String url, String tipMsg, String errorStr, Throwable e) {
                                            ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                        }
                                    }, JieJingFragment.this, JieJingFragment.this);
                                }
                            }
                        }

                        // Errors from the settings check show a failure toast and the icon keeps
                        // its state.
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                        }
                    });
            // The trackers run as soon as the check is subscribed, before any answer arrives, so
            // each tap is tracked once whatever its outcome.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public BaseBusinessProcess initService() {
        // Lazy creation means every call returns the same RemindInfoService instance for this
        // fragment.
        if (mService == null) {
            mService = new RemindInfoService();
        }
        return mService;
    }

    public RemindRequestManager getRequestManager() {
        return mRequestManager;
    }

    public void setRequestManager(RemindRequestManager mRequestManager) {
        this.mRequestManager = mRequestManager;
    }
}
