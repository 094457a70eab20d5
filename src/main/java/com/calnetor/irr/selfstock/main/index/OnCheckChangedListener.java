/*
 * Callback receiving the newly chosen position into Constants.SECIDS.
 */
package com.calnetor.irr.selfstock.main.index;

public interface OnCheckChangedListener {
    void onChanged(int selectedPosition);
}
