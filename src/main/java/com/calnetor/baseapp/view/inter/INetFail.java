package com.calnetor.baseapp.view.inter;

/**
 * 判断是否请求成功
 */

public interface INetFail {

    /**
     * 是否是正常状态
     */
    boolean isNormal();

    /**
     * 正常状态
     */
    void onNormal();

    /**
     * 网络失败
     *
     * @param e
     */
    void onNetFail(Throwable e);

    /**
     * 没有数据失败
     */
    void onNoDataFail();
}
