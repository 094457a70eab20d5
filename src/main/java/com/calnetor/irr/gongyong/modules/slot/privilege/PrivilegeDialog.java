/*
 * Wraps a Context and offers two actions. showCallDialog places a phone call to a fixed number
 * when CALL_PHONE is granted; otherwise it shows a toast. showNoPrivilegeDialog shows a routed
 * membership dialog to logged-in users and routes everyone else to the login input page.
 */
package com.calnetor.irr.gongyong.modules.slot.privilege;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.toast.ToastUtils;

public class PrivilegeDialog
{
    private final Context mContext;

    public PrivilegeDialog(Context context)
    {
        mContext = context;
    }

    public void showCallDialog()
    {
        try
        {
            // checkSelfPermission is an API 23 method, which is why the callers check
            // Build.VERSION first.
            if (mContext.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
            {
                Intent call = new Intent(Intent.ACTION_CALL);
                call.setData(Uri.parse("tel:4000000000"));
                mContext.startActivity(call);
            } else
            {
                // This only informs the user; no runtime permission request is made here.
                ToastUtils.showShortToastSafe(mContext, "需要开通电话权限！");
            }
        } catch (Exception e)
        {
            // Any failure while starting the call intent is printed and swallowed, so the caller
            // never sees it.
            e.printStackTrace();
        }
    }

    public void showNoPrivilegeDialog()
    {
        // Needs a FragmentActivity for its support fragment manager; any other context makes this
        // method do nothing.
        if (mContext != null && mContext instanceof FragmentActivity)
        {
            if (User.INSTANCE.isLogin())
            {
                Object fragment = ARouter.getInstance().build("/mall/vip/open/dialog").navigation();
                // If the route yields null or something that is not a DialogFragment, nothing is
                // shown.
                if (fragment instanceof DialogFragment)
                {
                    DialogFragment dF = (DialogFragment) fragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "该数据指标仅针对会员查阅");
                    bundle.putString("intro", "海量数据指标，开通");
                    bundle.putString("hint", "数据畅享查");
                    dF.setArguments(bundle);
                    // The route path doubles as the fragment tag.
                    dF.show(((FragmentActivity) mContext).getSupportFragmentManager(), "/mall/vip/open/dialog");
                }
            } else
            {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            }
        }
    }
}
