/*
 * Records which guides have been shown as bits of one long. checkGuideHandler tests flags, and
 * saveHandlerGuided ORs new flags in and persists the whole mask through the subclass. init must
 * run first to load the stored mask; until then the mask is 0 and every check returns false.
 */
package com.calnetor.baseapp.comm.guide.base;

import android.content.Context;

public abstract class BaseSimpleGuideManager {
    private long mCurGuideState = 0;

    protected void init(){
        mCurGuideState = getCurGuideStateFromLocal();
    }

    public boolean checkGuideHandler(long handler) {
        // True if any bit of handler is set, so with state 0b0101 both handler 0b0100 and handler
        // 0b0110 give true.
        boolean isGuided = (mCurGuideState & handler) != 0;
        return isGuided;
    }

    protected abstract long getCurGuideStateFromLocal();

    public void saveHandlerGuided(long guideState) {
        mCurGuideState = mCurGuideState | guideState;

        saveCurGuideStateToLoacl(mCurGuideState);
    }

    protected abstract void saveCurGuideStateToLoacl(long guideState);


    public interface IGuideHandler {
        boolean doGuideHandler(Context context);
    }
}
