package com.calnetor.common.user;

/**
 * The signed-in account as this package keeps it; the cloud's account bean under this package's
 * name.
 */
public class AccountBean extends com.calnetor.common_cloud.user.bean.AccountBean {
}
