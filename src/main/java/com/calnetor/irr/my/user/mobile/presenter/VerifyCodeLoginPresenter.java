/*
 * Starts SMS-code login by routing to SMS verification with the phone number, the
 * VERIFY_CODE_LOGIN process type and an optional union id, then records a click event. The union
 * id is passed through as given, so it may be null when no WeChat account is involved.
 */
package com.calnetor.irr.my.user.mobile.presenter;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.mobile.IContract;

/**
 * Constructor injection through ARouter runs once per instance, before doLogin can be called.
 */
public class VerifyCodeLoginPresenter implements IContract.IVerifyCodeLoginPresenter {

    public VerifyCodeLoginPresenter() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void doLogin(String phoneNumber, @Nullable String unionId) {
        ARouter.getInstance().build("/rrpmy/verify/sms")
                .withString("phoneNumber", phoneNumber)
                .withString("processType", EProcessType.VERIFY_CODE_LOGIN.name())
                .withString("unionId", unionId)
                .navigation();
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(5L)
                .setPageId(12L)
                .setClickId(5L)
                .setName("验证码登录")
                .build());
    }
}
