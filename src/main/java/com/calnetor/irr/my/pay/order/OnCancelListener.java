/*
 * Callback that receives the id of an order the user chose to cancel.
 */
package com.calnetor.irr.my.pay.order;

public interface OnCancelListener {

    void onCancel(String orderId);
}
