/*
 * Holds the account returned by the identity request. parseJson turns the JSON object into an
 * AccountBean through Gson, and CurrentUser.refreshAccountInfo reads it through getAccountInfo.
 */
package com.calnetor.irr.gongyong.modules.user.model;

import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;

import org.json.JSONObject;

public class UserIdentityInformationBean extends BaseBean {

    private AccountBean accountInfo;

    @Override
    protected void parseJson(JSONObject jsonObject) {
        // The whole response object becomes the AccountBean; no sub-key is selected.
        accountInfo = GsonUtils.changeGsonToBean(jsonObject.toString(), AccountBean.class);
    }

    public synchronized void setAccountInfo(AccountBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AccountBean getAccountInfo() {
        return accountInfo;
    }
}
