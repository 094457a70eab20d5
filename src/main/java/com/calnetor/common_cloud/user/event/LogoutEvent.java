package com.calnetor.common_cloud.user.event;

/**
 * Posted on the bus when the user has signed out.
 */
public class LogoutEvent {
}
