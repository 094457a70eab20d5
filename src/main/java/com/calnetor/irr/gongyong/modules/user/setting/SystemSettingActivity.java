/*
 * A hidden settings screen that shows the current and initial backend environment, the app
 * version, the channel, the device id and the device token, and lets the user switch the
 * environment. A password overlay covers the screen until the expected code is typed. onResume
 * clears the field and shows the overlay again each time the screen returns. init fills the labels
 * once, after view binding. onViewClicked either copies an id to the clipboard or writes the
 * chosen environment code straight into the shared Config singleton.
 */
package com.calnetor.irr.gongyong.modules.user.setting;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.BindApp;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.laboratory.LaboratoryActivity;

/**
 * Registered under an ARouter path, so the screen is reached by its route string rather than by
 * referring to the class.
 */
@Route(path = "/settings/system/hide")
public class SystemSettingActivity extends BaseTitleActivity implements TextWatcher {

    @BindView(R.id.original)
    TextView mOriginal;
    @BindView(R.id.radio_qa)
    RadioButton mRadioQa;
    @BindView(R.id.radio_stg)
    RadioButton mRadioStg;
    @BindView(R.id.radio_prd)
    RadioButton mRadioPrd;
    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.channel)
    TextView mChannel;
    @BindView(R.id.deviceId)
    TextView mDeviceId;
    @BindView(R.id.diviceTocken)
    TextView mDiviceTocken;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.password_view)
    RelativeLayout mPasswordView;
    /**
     * Fetched in onResume, so it is set before any click can reach onViewClicked.
     */
    private ClipboardManager clipboardManager;

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_system_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which reads and writes the bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the field and the overlay here locks the screen again on every return to the
        // foreground, not only on first creation.
        mPassword.setText("");
        mPasswordView.setVisibility(View.VISIBLE);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Config type codes "1", "2" and "3" stand for qa, stg and prd. The current type picks the
     * checked radio button, and the copied type picks the initial-environment label. Any other
     * code leaves the radios unchecked and the label at its layout text. A null code would throw
     * NullPointerException from the String switch.
     */
    private void init() {
        int OriginalLevel = -1;
        Config config = Config.INSTANCE;
        String type = config.getType();
        String originalType = config.getCopyOfType();
        String version = BaseApp.getInstance().getVersionName();
        switch (type) {
            case "1":
                mRadioQa.setChecked(true);
                break;
            case "2":
                mRadioStg.setChecked(true);
                break;
            case "3":
                mRadioPrd.setChecked(true);
                break;
        }
        // Maps the code to a level first. For example, "2" gives level 1, which the next switch
        // prints as stg. An unknown code keeps -1 and falls to default.
        switch (originalType) {
            case "1":
                OriginalLevel = 0;
                break;
            case "2":
                OriginalLevel = 1;
                break;
            case "3":
                OriginalLevel = 2;
                break;
        }
        switch (OriginalLevel) {
            case 0:
                mOriginal.setText("初始环境 : " + "qa");
                break;
            case 1:
                mOriginal.setText("初始环境 : " + "stg");
                break;
            case 2:
                mOriginal.setText("初始环境 : " + "prd");
                break;
            default:
                break;
        }
        mVersion.setText("版本号 : " + version);
        mChannel.setText("渠道 : " + config.getAppChannelName() + "(" + config.getAppChannelId() + ")");
        mDeviceId.setText("DiviceId : " + BaseApp.getInstance().diviceID());
        mDiviceTocken.setText("DiviceTocken : " + BindApp.INSTANCE.getDeviceToken());
        // Registered once here. The clearing of the field in onResume also passes through
        // afterTextChanged, which ignores empty text.
        mPassword.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only an exact match of the whole field hides the overlay. A partial entry or extra
        // characters leave it shown. Once hidden, the overlay stays hidden until the next
        // onResume.
        if ("463453".equals(editable.toString())) {
            mPasswordView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.deviceId, R.id.diviceTocken, R.id.radio_qa, R.id.radio_stg, R.id.radio_prd, R.id.laboratory})
    public void onViewClicked(View view) {
        // The id rows copy their whole label, prefix included, to the clipboard. The radio buttons
        // store the new environment code in Config at once, with no confirmation or restart at
        // this point.
        switch (view.getId()) {
            case R.id.deviceId:
                clipboardManager.setText(mDeviceId.getText());
                DYToast.showLong(this, "剪切成功");
                break;
            case R.id.diviceTocken:
                clipboardManager.setText(mDiviceTocken.getText());
                DYToast.showLong(this, "剪切成功");
                break;
            case R.id.radio_qa:
                Config.INSTANCE.setType("1");
                break;
            case R.id.radio_stg:
                Config.INSTANCE.setType("2");
                break;
            case R.id.radio_prd:
                Config.INSTANCE.setType("3");
                break;
            case R.id.laboratory:
                LaboratoryActivity.launch(this);
                break;
            default:
                break;
        }

    }
}
