package com.calnetor.irr.rrp_api.securities.platform;

import com.calnetor.irr.rrp_api.securities.bean.SecuritiesBean;
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesFuncBean;

import java.util.List;

/**
 * One broker the user can trade through: its bean, login state, functions and page jumps.
 */
public interface ISecurities {
    SecuritiesBean getBean();

    boolean isLogin();

    List<SecuritiesFuncBean> getFuncList();

    ISecuritiesJump obtainJumpManager();

    boolean isActive();

    void clear();
}
