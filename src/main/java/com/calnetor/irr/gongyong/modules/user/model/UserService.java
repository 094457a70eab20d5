package com.calnetor.irr.gongyong.modules.user.model;

import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

/**
 * Holds the answer of a user request (login, register, password, feedback) once the request
 * has stored it.
 */
public class UserService extends BaseBusinessProcess {
    private UserLoginBean mLoginBean;

    public UserLoginBean getLoginBean() {
        return mLoginBean;
    }
}
