package com.calnetor.baseapp.view.e;

/**
 * 下拉框的类型
 */
public enum EDrop {
    /**
     * 显示在上方
     */
    DROP_UP,
    /**
     * 显示在下方
     */
    DROP_DOWN;
}
