/*
 * Footer row of the self-stock list. It offers stock search, camera-based stock recognition and,
 * for logged-out users, a login prompt. The click handlers for search and recognition are set once
 * in the constructor. setContent ignores the bound bean and only shows or hides the login prompt
 * based on the current login state.
 */
package com.calnetor.irr.selfstock.main.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.BaiduOcr;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.PermissionManager;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class BottomAddStockHolder extends BaseHolder<StockBean> {
    private final TextView mBtnQuickLogin;

    BottomAddStockHolder(Context aContext, View aItemView) {
        super(aContext, aItemView);
        mBtnQuickLogin = aItemView.findViewById(R.id.btnQuickLogin);
        //点击 添加股票
        aItemView.findViewById(R.id.tv_bottom_add_stock).setOnClickListener(v -> {
            // Opens search in the dark theme with the AI scan entry enabled.
            ARouter.getInstance()
                    .build("/selfstock/search")
                    .withString("themeColor", EThemeColor.DARK.name())
                    .withBoolean("hasAiScan", true)
                    .navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //点击 AI识别
        aItemView.findViewById(R.id.tv_bottom_ai_scan).setOnClickListener(v -> {
            // mContext must be an Activity, and the resolved activity a FragmentActivity, or the
            // casts throw. A parent activity, when present, is used, so the permission request and
            // the recognition screen run on the hosting activity.
            Activity context = (Activity) mContext;
            Activity activity = context.getParent() != null ? context.getParent() : context;
            String reason = "我们需要访问您的摄像头或相册来获取包含股票名称或代码的图片";
            PermissionManager.INSTANCE.request(
                    (FragmentActivity)activity, reason, () -> {
                        // Runs only after camera permission is granted. If the recognition
                        // instance is not yet available, a toast asks the user to retry in a few
                        // seconds. The callback returns null because the request expects a value
                        // back.
                        if (BaiduOcr.getInstance() != null) {
                            BaiduOcr.getInstance().open(activity);
                        } else {
                            ToastUtils.showShortToastSafe(activity, "机器图片识别初始化中,请几秒后重试！");
                        }
                        return null;
                    },
                    new String[]{Manifest.permission.CAMERA}
            );
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void setContent(Context aContext, StockBean aBean) {
        // findViewById returns null when the layout has no such view, so the login prompt is
        // optional.
        if (mBtnQuickLogin != null) {
            if (User.INSTANCE.isLogin()) {
                mBtnQuickLogin.setVisibility(View.GONE);
            } else {
                mBtnQuickLogin.setVisibility(View.VISIBLE);
                mBtnQuickLogin.setText(HtmlCompat.fromHtml(" <strong><font color=#3d7dff>[一键登录]</font></strong> 获得自选异动提醒", HtmlCompat.FROM_HTML_MODE_COMPACT));
                // The listener is set again on each bind and replaces the previous one.
                mBtnQuickLogin.setOnClickListener(view -> {
                    // Login state is checked again at click time, since it may have changed after
                    // the row was bound.
                    if (!User.INSTANCE.isLogin()) {
                        ARouter.getInstance().build("/dycloud/mobile/input").navigation();
                    }
                    ViewClickHookAop.trackViewOnClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }
    }
}
