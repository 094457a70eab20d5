/*
 * Records which one-shot guides have been handled as bits of a single long, where each guide ID is
 * a bit mask. Subclasses read and write the mask, and init() must run before any check so that
 * stored progress is loaded. startGuide runs a handler only for a guide that is unhandled and
 * allowed. It marks the guide only when the handler reports success.
 */
package com.calnetor.irr.gongyong.modules.guide.base;

import com.calnetor.irr.gongyong.modules.guide.ESimpleGuideType;

public abstract class BaseSimpleGuideManager {

    private long mCurGuideState = 0;

    protected BaseSimpleGuideManager() {
    }

    protected void init() {
        mCurGuideState = getCurGuideStateFromLocal();
    }
    public boolean checkGuideHandler(long guideID) {
        // Example: with state 0b101 and guide ID 0b100 the AND is nonzero, so that guide counts as
        // handled.
        return (mCurGuideState & guideID) != 0;
    }

    public void saveHandlerGuided(long guideID) {
        mCurGuideState |= guideID;
        saveCurGuideStateToLoacl(mCurGuideState);
    }

    /**
     * 开始指引处理
     */
    public void startGuide(ESimpleGuideType guideType, IGuideHandler handler) {
        if (handler == null || guideType == null || checkGuideHandler(guideType.getGuideID()) || !guideType.isCanGuide()) {
            return;
        }
        if (handler.doGuideHandler()) {
            saveHandlerGuided(guideType.getGuideID());
        }
    }

    protected abstract long getCurGuideStateFromLocal();

    protected abstract void saveCurGuideStateToLoacl(long stateBit);

    public interface IGuideHandler {
        boolean doGuideHandler();
    }
}
