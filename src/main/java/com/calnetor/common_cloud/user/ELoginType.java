package com.calnetor.common_cloud.user;

/**
 * How the user signs in: with a password (account, mobile or e-mail as the name) or with a code
 * sent after the slider check.
 */
public enum ELoginType {
    PASSWORD_TYPE, SLIDE_TYPE, ACCOUNT, MOBILE, EMAIL
}
