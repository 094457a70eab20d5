/*
 * Full-screen dialog that asks the user to turn on notifications, shown over one of four randomly
 * chosen background images. Tapping the image opens the notification settings page through
 * DYNotificationCompat, then calls an optional click callback and dismisses. The close button only
 * dismisses. The optional dismiss listener is forwarded from onDismiss, so it also runs after both
 * taps. show(FragmentManager) uses a fixed tag so that a second call does nothing while an
 * instance is already added.
 */
package com.calnetor.iia.module_common.notification;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NotificationDialog extends BaseFullScreenDialogFragment {
    /**
     * Fragment tag used by show(FragmentManager) to find an instance that is already shown.
     */
    private static final String TAG = "NotificationDialog";

    private View.OnClickListener onOpenNotifyClicked = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_notification_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views are null-checked, so a layout without them still opens; without the image, no
        // settings button exists.
        View closeView = view.findViewById(R.id.iv_close);
        ImageView bgImageView = view.findViewById(R.id.iv_notify_bg);

        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (bgImageView != null) {
            //随机生成0-3之间的数
            int[] bgResArr = {
                    R.drawable.common_ic_notify_dialog_bg_0,
                    R.drawable.common_ic_notify_dialog_bg_1,
                    R.drawable.common_ic_notify_dialog_bg_2,
                    R.drawable.common_ic_notify_dialog_bg_3
            };
            // Rounding random()*3.0 gives 0 to 3. Values below 0.5 pick index 0 and values of 2.5
            // or more pick index 3, so the first and last images are half as likely as the middle
            // two. For example, 1.4 rounds to 1 and picks bg_1.
            long round = Math.round(Math.random() * 3.0);
            long index = round > 3L ? 0L : round;
            bgImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), bgResArr[(int) index]));
            bgImageView.setOnClickListener(v -> {
                // The settings page and the callback are skipped when the fragment is detached,
                // but the dialog is dismissed in every case.
                if (getActivity() != null) {
                    DYNotificationCompat.openNotificationPage(getActivity());
                    if (onOpenNotifyClicked != null) {
                        onOpenNotifyClicked.onClick(v);
                    }
                }
                dismissAllowingStateLoss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    public void setOnOpenNotifyClicked(View.OnClickListener listener) {
        this.onOpenNotifyClicked = listener;
    }

    private DialogInterface.OnDismissListener onDismissListener = null;

    /** Called each time this dialog is dismissed (close, open-settings, back, outside touch). */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Checks the tag before showing, which avoids stacking two dialogs on repeated calls.
     */
    public void show(FragmentManager manager) {
        if (manager.findFragmentByTag(TAG) == null) {
            show(manager, TAG);
        }
    }
}
