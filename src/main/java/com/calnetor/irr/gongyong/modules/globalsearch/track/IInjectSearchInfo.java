package com.calnetor.irr.gongyong.modules.globalsearch.track;

/**
 * A result row that carries tracking info, so its exposure and taps can be reported.
 */
public interface IInjectSearchInfo {
    void injectSearchInfo(BlockCellTrackInfo info);
}
