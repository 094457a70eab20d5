package com.calnetor.irr.gongyong.modules.home.base.viewholder;

import android.view.View;

/**
 * 自选股下包含的列表项功能设置接口
 */
public interface IBaseViewHold<DATA> {
    /**
     * 返回根View
     *
     * @return View
     */
    View getRootView();

    /**
     * 设置Item内容
     *
     * @param index 索引
     * @param data  内容
     */
    void setContent(int index, DATA data);

    //设置底部线是否可见
    void setBottomLineVisible(int visible);
}
