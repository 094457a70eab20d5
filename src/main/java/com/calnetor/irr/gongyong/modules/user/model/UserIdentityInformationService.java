/*
 * Business process for the identity request. CurrentUser.refreshAccountInfo creates one and casts
 * the finished process to this type to read the identity bean. The reset bean is exposed through
 * its own getter.
 */
package com.calnetor.irr.gongyong.modules.user.model;

import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class UserIdentityInformationService extends BaseBusinessProcess {

    /**
     * 获取身份信息
     */
    private UserIdentityInformationBean userIdentityInformationBean;

    public UserIdentityInformationBean getUserIdentityInformationList() {
        return userIdentityInformationBean;
    }

    /**
     * 确认重置密码
     */
    private BaseBean mResetUserIdentityBean_;

    public BaseBean getResetUserIdentityBean(){
        return mResetUserIdentityBean_;
    }


}
