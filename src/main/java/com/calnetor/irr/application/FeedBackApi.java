/*
 * Supplies the user details attached to a feedback submission, reading the shared device config
 * and the current account each time a method is called. The name uses the account's user name only
 * when a user is logged in and an account exists, and otherwise uses the device id. Phone and
 * email walk a fully null-checked chain through the account's passport info and fall back to fixed
 * placeholders. The other methods return a user-type label or a constant source label.
 */
package com.calnetor.irr.application;

import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.servicethirdparty.feedback.IFeedbackInfo;

/**
 * 反馈实现类
 */

public class FeedBackApi implements IFeedbackInfo {

    @Override
    public String getDeviceId() {
        return CommonConfig.INSTANCE.getDeviceId();
    }

    @Override
    public String getName() {
        // Starts from the device id, so a logged-out user or a missing account still yields a
        // non-null name.
        String userName = CommonConfig.INSTANCE.getDeviceId();
        AccountBean userBean = User.INSTANCE.getAccountBean();
        if (User.INSTANCE.isLogin() && userBean != null) {
            userName = userBean.getUserName();
        }
        return userName;
    }

    @Override
    public String getNumber() {
        AccountBean userBean = User.INSTANCE.getAccountBean();
        // Placeholder returned when the account, personal user, passport info or mobile is null at
        // any step.
        String phone = "13000000000";
        if (userBean != null
                && userBean.getPersonalUser() != null
                && userBean.getPersonalUser().getPassportInfo() != null
                && userBean.getPersonalUser().getPassportInfo().getMobile() != null){
            phone = userBean.getPersonalUser().getPassportInfo().getMobile();
        }
        return phone;
    }

    @Override
    public String getEmail() {
        AccountBean userBean = User.INSTANCE.getAccountBean();
        // Same fallback rule as the phone: any null link in the chain keeps this placeholder.
        String email = "feedback@mail.example";
        if (userBean != null
                && userBean.getPersonalUser() != null
                && userBean.getPersonalUser().getPassportInfo() != null
                && userBean.getPersonalUser().getPassportInfo().getMail() != null) {
            email = userBean.getPersonalUser().getPassportInfo().getMail();
        }
        return email;
    }

    @Override
    public String getAuth() {
        // Tenant accounts get the first label, and every other account gets the personal-user
        // label.
        return User.INSTANCE.isZuHu() ? "租户用户" : "个人用户";
    }

    @Override
    public String getSource() {
        return "萝卜投研";
    }
}
