package com.calnetor.irr.rrp_api.login

/**
 * Posted when the login page closes, telling whether the user logged in.
 */
class LoginPageCloseEvent(val isLogin: Boolean)
