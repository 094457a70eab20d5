package com.calnetor.iia.module_common.guide.handler;

/**
 * 一个新手引导：显示出来时返回 true。
 */
public interface IGuideHandler {
    boolean doGuideHandler();
}
