/*
 * Starts the phone-binding flow by routing to picture verification with the process type and phone
 * number. A click event is recorded only for SET_PWD and FORGET_PWD. A null process type would
 * fail at name().
 */
package com.calnetor.irr.my.user.mobile.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.mobile.IContract;

public class BindMobilePresenter implements IContract.IBindMobilePresenter {

    @Override
    public void doBind(String phoneNumber, EProcessType pressType) {

        ARouter.getInstance().build("/rrpmy/verify/picture")
                .withString("processType", pressType.name())
                .withString("phoneNumber", phoneNumber)
                .navigation();
        if (pressType == EProcessType.SET_PWD || pressType == EProcessType.FORGET_PWD) {
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(5L)
                    .setPageId(12L)
                    .setClickId(7L)
                    .setName("绑定手机号")
                    .build());
        }
    }
}
