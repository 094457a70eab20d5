/*
 * Declares three constant values with no fields or behaviour of their own.
 */
package com.calnetor.baseapp.model.e;

public enum ELocalStorageType {
    LOGOUT_CLEAR, PASSIVE_CLEAR, NEVER_CLEAR
}
