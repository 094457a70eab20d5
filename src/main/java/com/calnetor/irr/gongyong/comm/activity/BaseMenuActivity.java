/*
 * Overrides both BaseActivity activity-control hooks with no-ops, so these screens skip push and
 * pop tracking.
 */
package com.calnetor.irr.gongyong.comm.activity;

import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;

public abstract class BaseMenuActivity extends BaseActivity{

    @Override
    protected void pushToAppActivityControl() {
        // 不控制，活动
    }

    @Override
    protected void popToAppActivityControl() {
        // 不控制，活动
    }

}
