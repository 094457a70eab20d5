/*
 * Declares a single-method callback that receives one untyped parameter.
 */
package com.calnetor.baseapp.model;

/**
 * 回调接口
 */
public interface CallBackListener {
     void callbackMethod(Object param);
}
