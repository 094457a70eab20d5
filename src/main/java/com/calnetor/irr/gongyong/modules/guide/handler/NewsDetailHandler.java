/*
 * Returns false without showing anything, so startGuide never saves this guide's bit.
 */
package com.calnetor.irr.gongyong.modules.guide.handler;

import android.content.Context;

//资讯详情
public class NewsDetailHandler extends BaseGuideHandler {

    NewsDetailHandler(Context context) {
        super(context);
    }

    @Override
    public boolean doGuideHandler() {
        return false;
    }
}
