/*
 * Shows a dialog asking the user to phone a fixed service number to open an enterprise account.
 * The positive button starts the call, and the negative button only closes the dialog.
 */
package com.calnetor.irr.gongyong.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;

public class DYCallUsUtil {

    public static void callUsToOpenAccount(final Context mContext){

        // Not cancelable, so the back key and outside taps cannot dismiss the dialog; the user
        // must choose one of the two buttons.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert)
                .setCancelable(false)
                .setPositiveButton(BaseApp.getInstance().getString(R.string.call_phone), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL dials directly instead of opening the dialer. Android allows
                        // this only when the app holds the CALL_PHONE permission, and the given
                        // context must be able to start activities.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:4000000000");
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }
                }).setNegativeButton(BaseApp.getInstance().getString(R.string.not_consider), null);
        mBuilder.setMessage(BaseApp.getInstance().getString(R.string.open_enterprise_account)).show();
    }
}
