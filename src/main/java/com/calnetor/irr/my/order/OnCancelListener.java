/*
 * Callback that receives the uuid of an order to cancel.
 */
package com.calnetor.irr.my.order;

public interface OnCancelListener {
    void onCancel(String uuid);
}
