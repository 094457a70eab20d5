package com.calnetor.common_cloud.user.event;

/**
 * Posted on the bus when the signed-in account's information has been refreshed.
 */
public class AccountInfoEvent {
}
