/*
 * Shows one calendar list whose rows can carry a remind toggle, though only quarterly report rows
 * show it. The base calendar fragment drives the list through the presenter, row view and holder
 * built here. onClick turns taps on four filter views into presenter filter changes, keeping at
 * least one selected filter apart from the only-stock one. setHolderContent shows and indents or
 * hides and un-indents per event type. It wires the icon to add or delete a remind through the
 * request manager given to newInstance, updating the bean, and the icon if still bound, on
 * success.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.yeji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.sys.ScreenUtils;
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

public class YeJiFragment extends BaseCalenderFragment<CellHolder> {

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
    public static YeJiFragment newInstance(RemindRequestManager remindRequestManager) {
        YeJiFragment fragment = new YeJiFragment();
        fragment.setRequestManager(remindRequestManager);
        return fragment;
    }

    @Override
    protected IPageContract.IPagePresenter<CalendarCellBean> createPagePresenter() {
        return new YeJiPresenter(mContext, this, "FORECAST", this);
    }

    @Override
    protected View createHolderView() {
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

        BaseCalenderPresenter.SelectBean[] selectBeans = mCalenderPresenter.getFilters();
        // The count skips the filter whose name equals the only_stock string; the tapped view is
        // matched to it by its text instead. The TextView cast runs only when the first two tests
        // fail, so a selected view tapped while the count is at most 1 must be a TextView.
        int selectSize = 0;
        for (BaseCalenderPresenter.SelectBean selectBean : selectBeans) {
            // Example: with filter A and only-stock both selected, only A is counted, so
            // selectSize ends at 1.
            if (selectBean.isSelect() && !selectBean.getName().equals(mContext.getString(R.string.only_stock))){
                selectSize ++;
            }
        }
        // the last selected filter other than "only stock" cannot be deselected
        if (selectSize >1 || !v.isSelected()
                || ((TextView)v).getText().toString().equals(mContext.getString(R.string.only_stock))) {
            // Reached for a tap on an unselected view, a tap on only-stock, or any tap while two
            // or more other filters are selected. For example, with A and only-stock selected,
            // tapping the selected A fails all three tests, so nothing changes. Ids map to indexes
            // 0 to 3 with second argument 3 and the state the view will take.
            int id = v.getId();
            if (id == R.id.tv_country_0) {
                mCalenderPresenter.setFilters(0, 3, !v.isSelected());
            } else if (id == R.id.tv_country_1) {
                mCalenderPresenter.setFilters(1, 3, !v.isSelected());
            } else if (id == R.id.tv_country_2) {
                mCalenderPresenter.setFilters(2, 3,  !v.isSelected());
            } else if (id == R.id.tv_country_3) {
                mCalenderPresenter.setFilters(3, 3, !v.isSelected());
            }
            v.setSelected(!v.isSelected());
        }
        // The trackers fire for refused taps too, so every tap is tracked once.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void setHolderContent(int position, View itemView, CellHolder cellHolder, ViewGroup parent) {
        super.setHolderContent(position, itemView, cellHolder, parent);
        final CalendarCellBean cellBean = getList().get(position);
        final CalendarEventProto.CalendarEvent calendarEvent = cellBean.getEventType();
        // The type is read without a null check, so every bean bound here must carry an event.
        // Only quarterly report events show the remind icon.
        if (calendarEvent.getType() == CalendarEventProto.EventType.QUARTERLYREPORT) {
            cellHolder.mIvRemindOn.setVisibility(View.VISIBLE);
            // The first text view's left margin becomes ScreenUtils.dp2px(28) so the text clears
            // the icon. This happens only when its params are RelativeLayout params; otherwise the
            // margin is left as it was.
            ViewGroup.LayoutParams layoutParams = cellHolder.mTextView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams){
                ((RelativeLayout.LayoutParams) layoutParams).leftMargin = ScreenUtils.dp2px(28);
            }

            // Holders are reused, so the icon image and selected flag are reset from the bean on
            // every bind. The click handler reads the bean's remind state to choose add or delete.
            if (cellBean.isOpenRemind()) {
                cellHolder.mIvRemindOn.setImageResource(R.drawable.ic_remind_open);
                cellHolder.mIvRemindOn.setSelected(true);
            } else {
                cellHolder.mIvRemindOn.setImageResource(R.drawable.ic_remind_close);
                cellHolder.mIvRemindOn.setSelected(false);
            }
            // The tag records which bean the icon currently shows. The response callbacks compare
            // it by identity before repainting, because by then the reused holder may be bound to
            // another row.
            cellHolder.mIvRemindOn.setTag(cellBean);
            cellHolder.mIvRemindOn.setOnClickListener(v -> {
                // A user who is not logged in is sent to the ARouter route and no remind request
                // is made; both trackers still fire before the return.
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
                // delivered once that binding ends. A true result only opens the settings dialog
                // and sends no remind request.
                mRemindSwitchHelper.checkSettingRemind(RemindSwitchHelper.CONST_CALENDAR_REMIND).compose(this.bindToLifecycle()).compose(RxJavaUtils.observableIoToMain())
                        .subscribe(new NextErrorObserver<Boolean>(){

                            // Errors from the settings check show a failure toast and the icon
                            // keeps its state.
                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                            }

                            @Override
                            public void onNext(Boolean needSetting) {
                                if (needSetting) {
                                    mRemindSwitchHelper.showSettingDialog();
                                } else {
                                    // The remind flag is read when the settings check answers, not
                                    // at tap time. calendarEvent was already used for its type
                                    // while binding, so it is non-null here.
                                    if (cellBean.isOpenRemind()) {
                                        String id = calendarEvent.getEventId();
                                        // Delete counts as done only with a positive code from a
                                        // RemindInfoService. The bean is always updated; the view
                                        // only while the holder still shows this row.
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
                                                // A network error leaves both the bean's open flag
                                                // and the icon unchanged.
                                                ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                            }
                                        }, YeJiFragment.this, YeJiFragment.this);
                                    } else {
                                        String id = calendarEvent.getEventId();
                                        // Add counts any positive response code as success,
                                        // whatever service answered. Otherwise, or on a network
                                        // error, only a failure toast appears, and the bean and
                                        // icon stay closed.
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
                                                        }  else {
                                                            //添加失败
                                                            ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                                        }
                                                    }

                                                    @Override
                                                    public void onErrorResponse(String url, String tipMsg, String errorStr, Throwable e) {
                                                        ToastUtils.showShortToastSafe(getContext(), R.string.request_fail);
                                                    }
                                                }, YeJiFragment.this, YeJiFragment.this);
                                    }
                                }
                            }
                        });
                // The trackers run as soon as the check is subscribed, before any answer arrives,
                // so each tap is tracked once whatever its outcome.
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Other event types hide the icon and reset the margin to 0, so a reused holder that
            // last showed a quarterly report row keeps neither icon nor indent. The icon's
            // listener and tag stay as last set, but a GONE view receives no taps.
            cellHolder.mIvRemindOn.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = cellHolder.mTextView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams){
                ((RelativeLayout.LayoutParams) layoutParams).leftMargin = 0;
            }
        }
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
