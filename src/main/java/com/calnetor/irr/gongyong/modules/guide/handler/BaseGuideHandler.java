/*
 * Base for guide handlers that keeps the context they were created with, for use in
 * doGuideHandler.
 */
package com.calnetor.irr.gongyong.modules.guide.handler;

import android.content.Context;

import com.calnetor.irr.gongyong.modules.guide.base.BaseSimpleGuideManager;

public abstract class BaseGuideHandler implements BaseSimpleGuideManager.IGuideHandler {
    protected Context mContext;

    BaseGuideHandler(Context context) {
        mContext = context;
    }
}
