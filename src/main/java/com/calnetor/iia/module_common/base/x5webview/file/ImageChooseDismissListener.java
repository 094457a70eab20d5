package com.calnetor.iia.module_common.base.x5webview.file;

/**
 * 选图弹窗关闭了；backPressed 为 true 表示是按返回关掉的（没有选图）。
 */
public interface ImageChooseDismissListener {
    void onCancel(boolean backPressed);
}
