/*
 * Stub handler returning false; the manager therefore never marks this guide as done.
 */
package com.calnetor.irr.gongyong.modules.guide.handler;

import android.content.Context;

//股票详情
public class StockDetailHandler extends BaseGuideHandler {

    StockDetailHandler(Context context) {
        super(context);
    }

    @Override
    public boolean doGuideHandler() {
        return false;
    }
}
