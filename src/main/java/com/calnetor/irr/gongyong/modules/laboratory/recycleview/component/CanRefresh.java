/*
 * Declares the callbacks a refresh header or footer view receives when its refresh state changes,
 * from reset through prepare, release and complete, and when its pull offset changes.
 */
package com.calnetor.irr.gongyong.modules.laboratory.recycleview.component;

public interface CanRefresh {
    void setIsHeaderOrFooter(boolean isHeaderOrFooter);

    /**
     * 恢复到初始化状态
     */
    void onReset();

    /**
     * 刚好达到Refresh状态
     */
    void onPrepare();

    /**
     * 正在刷新
     */
    void onRelease();

    /**
     * 刷新完成
     */
    void onComplete();

    /**
     * 偏移量发生变化
     */
    void onPositionChange(float currentY);
}
