/*
 * Handler whose doGuideHandler always fails, leaving its guide permanently unhandled in the mask.
 */
package com.calnetor.irr.gongyong.modules.guide.handler;

import android.content.Context;

//自选股
public class SelfStockHandler extends BaseGuideHandler {

    SelfStockHandler(Context context) {
        super(context);
    }

    @Override
    public boolean doGuideHandler() {
        return false;
    }
}
