package com.calnetor.common_cloud.user.event;

import com.calnetor.common_cloud.user.bean.AccountBean;

/**
 * Posted on the bus when a user has signed in, with the signed-in account.
 */
public class LoginEvent {

    private final AccountBean accountBean;

    public LoginEvent(AccountBean accountBean) {
        this.accountBean = accountBean;
    }

    public AccountBean getAccountBean() {
        return accountBean;
    }
}
