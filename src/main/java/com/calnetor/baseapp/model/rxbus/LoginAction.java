/*
 * Bus event whose action type is limited to LOGIN or LOGOUT and whose payload is untyped.
 */
package com.calnetor.baseapp.model.rxbus;

public class LoginAction extends BusAction<Object> {

    public enum EType implements IActionType {
        LOGIN, LOGOUT;
    }

    public LoginAction(EType type, Object object) {
        super(type, object);
    }
}
