/*
 * Default guide handler that performs no action and reports false, so subclasses override
 * doGuideHandler for real behaviour.
 */
package com.calnetor.irr.gongyong.modules.guide.handler;

import android.content.Context;

import com.calnetor.baseapp.comm.guide.base.BaseSimpleGuideManager;

/**
 * 引导处理基类
 */
public class GuideBaseHandler implements BaseSimpleGuideManager.IGuideHandler {
    // 执行引导逻辑操作
    @Override
    public boolean doGuideHandler(final Context context) {
        return false;
    }

}
