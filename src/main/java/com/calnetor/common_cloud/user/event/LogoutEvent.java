package com.calnetor.common_cloud.user.event;

/**
 * Posted on the bus when the user has signed out; msg tells why, "" when the user chose it.
 */
public class LogoutEvent {
    public final String msg;

    public LogoutEvent() {
        this("");
    }

    public LogoutEvent(String msg) {
        this.msg = msg;
    }
}
