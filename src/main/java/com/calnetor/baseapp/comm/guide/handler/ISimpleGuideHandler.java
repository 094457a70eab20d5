/*
 * Declares a single no-argument callback, onGuide, that takes no context and returns nothing.
 */
package com.calnetor.baseapp.comm.guide.handler;

public interface ISimpleGuideHandler {
    void onGuide();
}
