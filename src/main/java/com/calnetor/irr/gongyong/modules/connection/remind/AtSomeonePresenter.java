/*
 * Sends the at-mention through ContactManager and reports the outcome to the view. Any non-null
 * callback object counts as success and null as failure, each with a fixed message.
 */
package com.calnetor.irr.gongyong.modules.connection.remind;

import android.content.Context;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;

import java.util.List;

public class AtSomeonePresenter implements IContract.IPresenter {

    private Context mContext;
    private IContract.IView mView;

    AtSomeonePresenter(Context context, IContract.IView view) {
        this.mContext = context;
        this.mView = view;

    }

    @Override public void onSend(String comment, List<String> personList) {

        ContactManager.INSTANCE.atSomebody(comment, personList, new CallBackListener() {
            @Override public void callbackMethod(Object object) {
                // Only nullity is checked; the contents of the returned object are not inspected.
                if (object != null) {
                    mView.sendSucceed("发送成功！");
                } else {
                    mView.sendFailed("发送失败！");
                }
            }
        });

    }
}
