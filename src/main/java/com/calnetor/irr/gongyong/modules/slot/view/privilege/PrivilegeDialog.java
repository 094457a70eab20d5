/*
 * Builds and caches alert dialogs about data privilege. showCallDialog offers a call to the
 * service number. showNoPrivilegeDialog depends on login state: a logged-in user is offered the
 * source list, and a logged-out user is offered login. Each dialog is built on first use from one
 * shared builder and shown again afterwards. In every dialog the positive button is labelled
 * cancel and only dismisses, while the negative button does the action.
 */
package com.calnetor.irr.gongyong.modules.slot.view.privilege;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;

public class PrivilegeDialog {
    private Context mContext;
    private AlertDialog mLoginDialog;
    private AlertDialog.Builder builder;
    private AlertDialog mPrivilegeCallDialog;
    private AlertDialog mSeePrivilegeDialog;

    public PrivilegeDialog(Context context) {
        mContext = context;
        // The builder is shared by all three dialogs. Each build replaces its message and buttons
        // before show() creates a new dialog, so dialogs already cached keep their own settings.
        builder = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert);
    }

    /**
     * 打电话的提示
     */
    public void showCallDialog() {
        // With a null context nothing is built or shown.
        if (mPrivilegeCallDialog == null && mContext != null) {
            // setCancelable(false) blocks back-press and outside-tap dismissal, so only the two
            // buttons close the dialog.
            mPrivilegeCallDialog = builder.setMessage(mContext.getString(R.string.open_enterprise_title)
                    + mContext.getString(R.string.open_enterprise_number))
                    .setPositiveButton(mContext.getString(R.string.cancel), null)
                    .setNegativeButton(mContext.getString(R.string.call_phone), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 启动电话呼叫页面
                            // ACTION_CALL places the call directly, which Android allows only with the
                            // CALL_PHONE permission granted; without it the dialer opens with the number.
                            Intent intent=new Intent(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                                    ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                            Uri data =Uri.parse("tel:"+"4000000000");
                            intent.setData(data);
                            mContext.startActivity(intent);
                        }
                    }).setCancelable(false).show();
        } else if(mPrivilegeCallDialog != null) {
            mPrivilegeCallDialog.show();
        }
    }

    /**
     * 跳转登陆或者数据订阅查看
     */
    public void showNoPrivilegeDialog() {
        if(mContext != null) {
            // 已登陆
            if (CurrentUser.getInstance().isLogin()) {
                if (mSeePrivilegeDialog == null) {
                    String msg = mContext.getString(R.string.no_privilege_description) + "\n" + mContext.getString(R.string.open_enterprise_title)
                            + mContext.getString(R.string.open_enterprise_number);
                    mSeePrivilegeDialog = builder.setMessage(msg)
                            .setPositiveButton(mContext.getString(R.string.cancel), null)
                            .setNegativeButton(mContext.getString(R.string.check_privilege), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens DataPrivilegeSourceListActivity by its route.
                                    ARouter.getInstance().build("/home/data/privilege/source/list").navigation();
                                }
                            }).setCancelable(false).show();

                } else {
                    mSeePrivilegeDialog.show();
                }
            } else { // 没有登陆
                if (mLoginDialog == null) {
                    mLoginDialog = builder.setMessage(mContext.getString(R.string.no_privilege_login_description))
                            .setPositiveButton(mContext.getString(R.string.cancel), null)
                            .setNegativeButton(mContext.getString(R.string.goto_login), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The login reason DATA_SLOT is passed as a string.
                                    BaseApp.getInstance().login(mContext, LoginReason.DATA_SLOT.toString());
                                }
                            }).setCancelable(false).show();
                } else {
                    mLoginDialog.show();
                }
            }
        }
    }
}
