package com.calnetor.irr.gongyong.modules.user.model;

import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

/**
 * Holds the answer of a user request (login, register, password, feedback) once the request
 * has stored it.
 */
public class UserService extends BaseBusinessProcess {
    private UserLoginBean mLoginBean;
    /** The answer of a password reset step. */
    private BaseBean mResetPwdTokenBean;
    /** The answer of an operation-record upload. */
    private OperationBean mOperationBean;

    public UserLoginBean getLoginBean() {
        return mLoginBean;
    }

    public BaseBean getResetPwdTokenBean() {
        return mResetPwdTokenBean;
    }

    public OperationBean getOperationBean() {
        return mOperationBean;
    }
}
