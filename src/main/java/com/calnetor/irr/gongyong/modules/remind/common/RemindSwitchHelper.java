/*
 * Asks the server for the user's push permissions to learn whether notifications for one remind
 * type are switched off. If they are, it shows a dialog that leads to the remind settings screen.
 * checkSettingRemind records the type in mRemindType, and showSettingDialog later reads it to
 * choose the message, so the check should come before the dialog. The dialog is built once per
 * helper and reused, with only its message updated.
 */
package com.calnetor.irr.gongyong.modules.remind.common;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.my.notification.common.network.Request;
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum;
import com.calnetor.irr.rrp_api.notification.bean.UserCollectionNetBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

public class RemindSwitchHelper {

    /**
     * The remindType values both methods handle. Any other value makes the check emit false and
     * makes the dialog return null.
     */
    public static final int CONST_STOCK_REMIND = 3;
    public static final int CONST_INDICATOR_REMIND = 4;
    public static final int CONST_CALENDAR_REMIND = 6;
    private final Request mRequest;
    private final Context mContext;
    private AlertDialog mAlertDialog;
    /**
     * Defaults to the stock type, so the dialog has a message even before any check.
     */
    private int mRemindType = CONST_STOCK_REMIND;

    public RemindSwitchHelper(Context context) {
        this.mContext = context;
        mRequest = new Request();
    }

    // 网络请求查看提醒总开关状态
    public Observable<Boolean> checkSettingRemind(int remindType) {
        // Recorded when the Observable is built, not when it emits, so the dialog uses the latest
        // requested type.
        this.mRemindType = remindType;
        // Emits true when the response code is 1 and the first collection entry for the requested
        // type has isIsPush false. For example, type 6 with a CALENDAR_REMIND entry whose push is
        // off emits true. A different code, null data, or no matching entry emits false.
        return mRequest.getUserPushPermission().map(userPermissionNetBeanBaseIrrNetBean -> {
            if (userPermissionNetBeanBaseIrrNetBean.getCode() == 1) {
                if (userPermissionNetBeanBaseIrrNetBean.getData() != null && userPermissionNetBeanBaseIrrNetBean.getData().getCollection() != null) {
                    if (remindType == CONST_CALENDAR_REMIND) {
                        for (UserCollectionNetBean collectionNetBean : userPermissionNetBeanBaseIrrNetBean.getData().getCollection()) {
                            if (collectionNetBean.getType().equals(RemindTypeEnum.CALENDAR_REMIND.getServiceEnum())) {
                                return !collectionNetBean.isIsPush();
                            }
                        }
                    } else if (remindType == CONST_INDICATOR_REMIND) {
                        for (UserCollectionNetBean collectionNetBean : userPermissionNetBeanBaseIrrNetBean.getData().getCollection()) {
                            if (collectionNetBean.getType().equals(RemindTypeEnum.DATA_REMIND.getServiceEnum())) {
                                return !collectionNetBean.isIsPush();
                            }
                        }
                    } else if (remindType == CONST_STOCK_REMIND) {
                        for (UserCollectionNetBean collectionNetBean : userPermissionNetBeanBaseIrrNetBean.getData().getCollection()) {
                            if (collectionNetBean.getType().equals(RemindTypeEnum.STOCK_STARE.getServiceEnum())) {
                                return !collectionNetBean.isIsPush();
                            }
                        }
                    }
                }

            }
            return false;
        });
    }

    /**
     * 展示提醒Dialog
     */
    /**
     * The same check for a screen: callBack gets on the main thread, while provider lives, whether
     * the master switch must be set first (a Boolean), or the error when the check failed.
     */
    public void checkSettingRemind(int remindType, CallBackListener callBack, LifecycleProvider<?> provider) {
        // Lifecycle binding comes first, so emissions stop once the provider's lifecycle ends, and
        // the result arrives on the main thread. callBack receives a Boolean or a Throwable
        // through the same method, so callers must check which one they got.
        checkSettingRemind(remindType).compose(provider.<Boolean>bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean needSetting) {
                        callBack.callbackMethod(needSetting);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.callbackMethod(e);
                    }
                });
    }

    /**
     * Returns null when the stored type has no message, or when the context is not an Activity or
     * is finishing. The dialog cannot be cancelled: "去设置" opens the remind settings route and
     * reports the click to both trackers, and "暂不" only dismisses it.
     */
    public AlertDialog showSettingDialog() {
        String msg = null;
        if (mRemindType == CONST_STOCK_REMIND) {
            msg = "如果您要开启自选股的股价提醒，请在App的“设置”-“提醒设置”中，开启通知提醒";
        } else if (mRemindType == CONST_INDICATOR_REMIND) {
            msg = "如果您要开启数据的变动提醒，请在App的“设置”-“提醒设置”中，开启通知提醒";
        } else if (mRemindType == CONST_CALENDAR_REMIND) {
            msg = "如果您要开启日历提醒，请在App的“设置”-“提醒设置”中，开启通知提醒";
        }
        if (msg == null || mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return null;
        }
        // Built on the first call; later calls only replace the message, since mRemindType may
        // have changed since then.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("去设置", (dialog, which) -> {
                        RouteHelper.launch("/rrpmy/settings/remind");
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setNegativeButton("暂不", null)
                    .create();
        } else {
            mAlertDialog.setMessage(msg);
        }

        // Calling this again while the dialog is open only updates its message and does not show
        // it a second time.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
        return mAlertDialog;
    }


}
