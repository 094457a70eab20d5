/*
 * Callback for a single-choice pick, passing the chosen value and index.
 */
package com.calnetor.irr.gongyong.modules.quanshang.view;

public interface OnRadioCheckedListener {
    void onRadioChecked(Object o, int position);
}
