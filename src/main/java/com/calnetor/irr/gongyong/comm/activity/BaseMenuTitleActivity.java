/*
 * Same no-op overrides of both activity-control hooks, built on BaseTitleActivity instead.
 */
package com.calnetor.irr.gongyong.comm.activity;

public abstract class BaseMenuTitleActivity extends BaseTitleActivity {

    @Override
    protected void popToAppActivityControl() {
        // 不恢复后台活动
    }

    @Override
    protected void pushToAppActivityControl() {
        // 不记录活动
    }

}
