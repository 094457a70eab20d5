/*
 * Callback that receives an item's position and its string content.
 */
package com.calnetor.irr.gongyong.modules.report.view;

public interface OnItemClickedListener {

    void onItemClicked(int position, String content);
}
