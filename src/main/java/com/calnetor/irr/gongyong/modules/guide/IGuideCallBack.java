/*
 * Declares a single no-argument callback, onGuide, for implementers.
 */
package com.calnetor.irr.gongyong.modules.guide;

public interface IGuideCallBack {

    void onGuide();

}
