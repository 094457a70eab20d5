/*
 * Shows the enterprise upgrade guide page, reached through the route "/user/enterprise/guide",
 * which SystemPermissionView opens. It sets the layout, binds the title bar, and closes the page
 * when the bar's left button is pressed.
 */
package com.calnetor.irr.gongyong.modules.permission;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

@Route(path = "/user/enterprise/guide")
public class EnterpriseGuideActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar style is set before super.onCreate, so the base class sees it during its
        // own setup.
        setStatusBarStyle(0);
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the title bar lookup would fail.
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_enterprise_guidence);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
