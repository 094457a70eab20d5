/*
 * Plain holder of three public, nullable Boolean flags, with no behavior.
 */
package com.calnetor.irr.home.common.bean;

public class PermissionInfoBean {
    public Boolean hasAuth;
    public Boolean hasLogin;
    public Boolean isAmsTenant;
}
