/*
 * Callback that receives a list position and the string at it.
 */
package com.calnetor.irr.gongyong.modules.quanshang.view;

public interface OnItemClickedListener {
    void onItemClicked(int position, String item);
}
