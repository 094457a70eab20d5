/*
 * Web view screen at route /robot/wechart; after the base setup it sets its title from a string
 * resource, allows going back, and uses the shared titled web view layout.
 */
package com.calnetor.irr.gongyong.modules.robotwechart;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseWebViewActivity;

@Route(path = "/robot/wechart")
public class RobotWechartActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.robot_wechart));
        setCanGoBack(true);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_base_title_webview;
    }
}
