/*
 * Renders one economic-calendar event as a home list row and lets the user switch its reminder on
 * or off from the bell icon. The constructor inflates the row and binds its views and drawables.
 * setContent copies the event's time, region, title, source and indicator values into those views,
 * and onClick drives the reminder flow. A click first asks the remind switch helper whether the
 * notification settings need the user's attention. Only when they do not does it either send a
 * delete request (icon selected) or open the time dialog, whose confirm button sends an add
 * request. Each successful response updates the icon and the bound bean's active flag together, so
 * the next setContent shows the same state.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarRemindRequestHelper;
import com.calnetor.irr.gongyong.modules.calendar.view.CalendarTimerRemindDialog;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.home.model.bean.CalendarEventBean;
import com.calnetor.irr.gongyong.modules.remind.common.RemindRequestManager;
import com.calnetor.irr.gongyong.modules.remind.common.RemindSwitchHelper;
import com.calnetor.irr.gongyong.modules.remind.model.RemindInfoService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

public class CalendarEventViewHolder implements IBaseViewHold<CalendarEventBean>, View.OnClickListener {
    protected Context mContext;
    private View mRootView;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_zone)
    TextView mTvZone;
    @BindView(R.id.iv_country)
    ImageView mIvCountry;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bottom_content_0)
    TextView mTvBottomContent0;
    @BindView(R.id.tv_bottom_content_1)
    TextView mTvBottomContent1;
    @BindView(R.id.tv_bottom_content_2)
    TextView mTvBottomContent2;
    @BindView(R.id.v_bottom_line)
    View mBottomLine;
    @BindView(R.id.iv_remindOn)
    ImageView mIvRemindOn;

    @BindDrawable(R.drawable.ic_remind_close)
    Drawable mDrawCloseRemind;
    @BindDrawable(R.drawable.ic_remind_open)
    Drawable mDrawOpenRemind;

    /**
     * Bean last passed to setContent, possibly null; the click callbacks read it when they run,
     * not when they were created, so they act on whichever item the row shows at that moment.
     */
    private CalendarEventBean mContentData;

    @BindDrawable(R.drawable.ic_america)
    Drawable mUsaImg;
    @BindDrawable(R.drawable.ic_japan)
    Drawable mJpnImg;
    @BindDrawable(R.drawable.ic_china)
    Drawable mChnImg;
    @BindDrawable(R.drawable.ic_european_union)
    Drawable mEurImg;

    //提醒
    private CalendarTimerRemindDialog mTimerRemindDialog;
    private RemindRequestManager mRequestManager;
    /**
     * One service instance serves both add and delete requests; the delete success check accepts a
     * response only when the returned process is a RemindInfoService.
     */
    private RemindInfoService mService = new RemindInfoService();
    private RemindSwitchHelper mRemindSwitchHelper;

    /**
     * A null context leaves every view field unset and getRootView returning null.
     */
    public CalendarEventViewHolder(Context context) {
        if(context != null) {
            mContext = context;
            mRootView = View.inflate(context, com.calnetor.irr.gongyong.R.layout.home_item_calendar_event, null);
            ButterKnife.bind(this, mRootView);
            // Only the bell icon gets this listener, so onClick needs no check of which view was
            // tapped.
            mIvRemindOn.setOnClickListener(this);
        }
    }

    @Override
    public void setContent(int position, CalendarEventBean data) {
        // Stored even when null or lacking an event; in that case the views keep the values of the
        // previously bound item.
        mContentData = data;
        if(null != data && null != data.getEcoEvent()) {
            // The icon's selected state mirrors the bean's active flag and is what onClick later
            // reads to choose between deleting and adding a reminder.
            if(data.isActive()){
                mIvRemindOn.setImageDrawable(mDrawOpenRemind);
                mIvRemindOn.setSelected(true);
            }else{
                mIvRemindOn.setImageDrawable(mDrawCloseRemind);
                mIvRemindOn.setSelected(false);
            }

            CalendarEventBean.EcoEventBean eventBeanEcoEvent = data.getEcoEvent();
            // A date is shown only when at least the yyyy-MM-dd prefix is present; otherwise the
            // time field keeps its previous text.
            if (!TextUtils.isEmpty(data.getPublishDate()) && data.getPublishDate().length() >= 10) {
                // compareCurrentDate is given only the first 10 characters, the day part, and a
                // result of 0 is treated as today.
                long publishDate = GlobalUtil.compareCurrentDate(data.getPublishDate().substring(0, 10));
                //若日期不是今天的不显示时间
                if (publishDate == 0) {
                    // For today the time comes from the event's publish time. Characters 11 to 15
                    // of a yyyy-MM-dd HH:mm string are its HH:mm part, so at least 16 characters
                    // are required. A shorter time falls back to the MM-dd part of the publish
                    // date, characters 5 to 9.
                    if (!TextUtils.isEmpty(eventBeanEcoEvent.getPublishTime()) && eventBeanEcoEvent.getPublishTime().length() >= 16) {
                        mTvTime.setText(eventBeanEcoEvent.getPublishTime().substring(11, 16));
                    } else {
                        mTvTime.setText(data.getPublishDate().substring(5, 10));
                    }
                } else {
                    // Any other day shows only MM-dd.
                    mTvTime.setText(data.getPublishDate().substring(5, 10));
                }
            }

            mTvTitle.setText(data.getName());

            // Only these four region codes set a flag and zone label; any other code leaves both
            // showing what the previous item set.
            switch (eventBeanEcoEvent.getRegionCD()) {
                case "USA":
                    mIvCountry.setImageDrawable(mUsaImg);
                    mTvZone.setText(mContext.getString(com.calnetor.irr.gongyong.R.string.usa));
                    break;
                case "JPN":
                    mIvCountry.setImageDrawable(mJpnImg);
                    mTvZone.setText(mContext.getString(com.calnetor.irr.gongyong.R.string.jpn));
                    break;
                case "CHN":
                    mIvCountry.setImageDrawable(mChnImg);
                    mTvZone.setText(mContext.getString(com.calnetor.irr.gongyong.R.string.chn));
                    break;
                case "EUM":
                    mIvCountry.setImageDrawable(mEurImg);
                    mTvZone.setText(mContext.getString(com.calnetor.irr.gongyong.R.string.eur));
                    break;
            }
            CalendarEventBean.EcoEventBean.IndicatorsBean indicatorEvent = eventBeanEcoEvent.getIndicator();
            mTvSource.setText(indicatorEvent.getSrcName());
            // NaN marks a value that is not available; present values are rounded by number2Round
            // and followed directly by the indicator's unit.
            if(!Double.isNaN(indicatorEvent.getActValue())) {
                mTvBottomContent0.setText(NumberFormatUtils.number2Round(indicatorEvent.getActValue()) + indicatorEvent.getUnit());
            } else {
                // A missing actual value reads as still to be published, whereas missing previous
                // and forecast values below read as no data.
                mTvBottomContent0.setText(mContext.getString(com.calnetor.irr.gongyong.R.string.wait_publish));
            }

            if(!Double.isNaN(indicatorEvent.getPreValue())) {
                mTvBottomContent1.setText(NumberFormatUtils.number2Round(indicatorEvent.getPreValue()) + indicatorEvent.getUnit());
            } else {
                mTvBottomContent1.setText(mContext.getString(com.calnetor.irr.gongyong.R.string.no_data));
            }

            if(!Double.isNaN(indicatorEvent.getForecastValue())) {
                mTvBottomContent2.setText(NumberFormatUtils.number2Round(indicatorEvent.getForecastValue()) + indicatorEvent.getUnit());
            } else {
                mTvBottomContent2.setText(mContext.getString(com.calnetor.irr.gongyong.R.string.no_data));
            }
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        if(mBottomLine != null) {
            mBottomLine.setVisibility(visible);
        }
    }

    @Override
    public void onClick(View v) {
        // Created on the first click and reused afterwards.
        if (mRemindSwitchHelper == null) {
            mRemindSwitchHelper = new RemindSwitchHelper(mContext);
        }
        LifecycleProvider provider = null;
        // The requests receive the context only if it is a LifecycleProvider; otherwise they
        // receive null.
        if (mContext instanceof LifecycleProvider) {
            provider = (LifecycleProvider) mContext;
        }
        mRemindSwitchHelper.checkSettingRemind(RemindSwitchHelper.CONST_CALENDAR_REMIND, new CallBackListener() {
            @Override
            public void callbackMethod(Object o) {
                //判断通知中心是否开启
                if (o instanceof Boolean && (boolean) o) {
                    // Only a Boolean true leads here: the settings dialog is shown and no request
                    // is sent. Any other result, including null or a non-Boolean, goes on to the
                    // toggle.
                    mRemindSwitchHelper.showSettingDialog();
                } else {
                    // A selected icon means a reminder is active, so this branch removes it by the
                    // bean's id.
                    if (mIvRemindOn.isSelected()) {
                        // Computed the same way as the outer provider, which this local shadows.
                        LifecycleProvider provider = null;
                        if (mContext instanceof LifecycleProvider) {
                            provider = (LifecycleProvider) mContext;
                        }
                        CalendarRemindRequestHelper.sendDeleteCalendarRemindRequest(mContentData.getId(), getRequestManager(), new NetCallBack() {
                            @Override
                            public void networkFinished(String operationType, BaseBusinessProcess businessProcess, int count, String flag) {
                                // Success requires a positive count and a RemindInfoService as the
                                // returned process; otherwise the row is left unchanged.
                                if (count <= 0 || !(businessProcess instanceof RemindInfoService)) {
                                    return;
                                }
                                // Icon, selected flag and bean are updated together, so binding
                                // the same bean again shows the cancelled state.
                                mIvRemindOn.setSelected(false);
                                mIvRemindOn.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_remind_close);
                                mContentData.setActive(false);
                                DYToast.makeText(mContext, com.calnetor.irr.gongyong.R.string.cancel_remind_succeed, Toast.LENGTH_SHORT).show();
                            }
                            // Errors are ignored, so after a failure the icon still shows the
                            // reminder as on.
                            @Override
                            public void onErrorResponse(String operationType, String error, String flag, Throwable e) {

                            }
                        }, new NetCallBack.InitService() {
                            @Override
                            public BaseBusinessProcess initService() {
                                return mService;
                            }
                        }, provider);
                    } else {
                        // An unselected icon means no reminder yet, so the user picks a time
                        // first.
                        showRemindDialog();
                    }
                }
            }
        }, provider);
    }

    /**
     * One manager is created on demand and shared by add and delete requests.
     */
    private RemindRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new RemindRequestManager();
        }
        return mRequestManager;
    }

    private void showRemindDialog() {
        // The dialog and its confirm listener are created once per holder; later calls only show
        // it again.
        if (mTimerRemindDialog == null) {
            mTimerRemindDialog = new CalendarTimerRemindDialog(mContext);
            mTimerRemindDialog.setOnOkClickListener(new CalendarTimerRemindDialog.OnDialogConfirmListener() {
                @Override
                public void onClick(View v) {
                    // Read from mContentData at confirm time, so a rebound row adds the reminder
                    // for the item it now displays; a null proto event sends nothing.
                    CalendarEventProto.CalendarEvent content = mContentData.getCalendarEvent();
                    if (content != null) {
                        LifecycleProvider provider = null;
                        if (mContext instanceof LifecycleProvider) {
                            provider = (LifecycleProvider) mContext;
                        }
                        // The reminder time is whatever the dialog holds when confirm is pressed.
                        CalendarRemindRequestHelper.sendAddRemindRequest(content, content.getEventId(), mTimerRemindDialog.getReminderTime(), getRequestManager(), new NetCallBack() {
                            @Override
                            public void networkFinished(String operationType, BaseBusinessProcess businessProcess, int count, String flag) {
                                // Unlike the delete path, any positive count counts as success
                                // without checking the process type.
                                if (count <= 0) {
                                    return;
                                }

                                mIvRemindOn.setSelected(true);
                                mIvRemindOn.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_remind_open);
                                mContentData.setActive(true);
                                DYToast.makeText(mContext, com.calnetor.irr.gongyong.R.string.remind_setting_succeed, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onErrorResponse(String operationType, String error, String flag, Throwable e) {
                            }
                        }, mService, provider);
                    }
                }
            });
        }
        // Keeps repeated taps from showing the same dialog twice.
        if (!mTimerRemindDialog.isShowing()) {
            mTimerRemindDialog.showDialog();
        }
    }
}
