/*
 * Developer settings screen hidden behind a code-entry overlay. onCreate binds the views, fills in
 * the info labels and restores each control from global singletons, then clears the code box and
 * shows the overlay; onFinished hides the overlay when the entered code matches. The radio buttons
 * write the server environment type to Config and the mini-program type to ServiceThirdParty. The
 * switches and checkboxes write their flags straight to their singletons. Rows and radios route
 * through onViewClicked by view id, the toggles use lambdas set in init, and every handler reports
 * the click to both analytics helpers.
 */
package com.calnetor.irr.setting;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.ui.tool.TrackDebugToolActivity;
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy;
import com.calnetor.common.whoseyourdaddy.crash.main.DYCrashActivity;
import com.calnetor.common_cloud.log.RefreshTokenLogActivity;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_push.CommonPush;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.VersionUtil;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity;
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.rrp.cloud.user.common.view.VerifyCodeEditText;
import com.calnetor.servicethirdparty.ServiceThirdParty;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SystemSettingActivity extends BaseTitleActivity implements VerifyCodeEditText.ContentChangeListener {

    /**
     * Code input whose completed value decides whether mPasswordView, the overlay, is hidden.
     */
    VerifyCodeEditText mPassword;
    RelativeLayout mPasswordView;
    TextView mDeviceId;
    TextView mChannel;
    TextView mDeviceBrand;
    TextView mDeviceToken;
    TextView mVersion;
    TextView mOriginal;
    RadioButton mRadioQa;
    RadioButton mRadioStg;
    RadioButton mRadioPrd;

    RadioButton mRadioRelease;
    RadioButton mRadioTest;
    RadioButton mRadioPreview;
    SwitchCompat mSwitchCompat;

    SwitchCompat mDeleteTrackSwitch;

    /**
     * Set in onCreate after init; onViewClicked uses it to copy the device id and token.
     */
    private ClipboardManager clipboardManager;

    private CheckedTextView mIsDevelopmentDeviceCheckBox;

    private CheckedTextView mRefreshTokenOpen;

    private CheckedTextView mIsX5webViewLogEnableCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, since init dereferences the fields it assigns.
        this.initView();
        this.init();
        // The code box is cleared and the overlay shown on every creation, including recreation,
        // so the code has to be entered again.
        mPassword.removeAllPwd();
        mPasswordView.setVisibility(View.VISIBLE);

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mSwitchCompat.setChecked(WhoseYourDaddy.INSTANCE.isOpenBackDoor());
        mDeleteTrackSwitch.setChecked(Tracking.INSTANCE.getHelper().isDeleteDisk());
    }

    private void initView() {
        mPassword = findViewById(R.id.password);
        mPasswordView= findViewById(R.id.password_view);
        mChannel = findViewById(R.id.channel);
        mDeviceId= findViewById(R.id.deviceId);
        mDeviceBrand = findViewById(R.id.device_brand);
        mDeviceToken = findViewById(R.id.deviceToken);
        mVersion = findViewById(R.id.version);
        mOriginal = findViewById(R.id.original);
        mRadioQa = findViewById(R.id.radio_qa);
        mRadioStg = findViewById(R.id.radio_stg);
        mRadioPrd = findViewById(R.id.radio_prd);
        mRadioRelease = findViewById(R.id.radio_release);
        mRadioTest = findViewById(R.id.radio_test);
        mRadioPreview = findViewById(R.id.radio_preview);
        mSwitchCompat = findViewById(R.id.sc_backdoor);
        mDeleteTrackSwitch = findViewById(R.id.deleteTrackSwitch);

        findViewById(R.id.x5WebViewLayout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.h5NativeLayout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_crash_log).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btnTrack).setOnClickListener(this::onViewClicked);
        mDeviceId.setOnClickListener(this::onViewClicked);
        mDeviceToken.setOnClickListener(this::onViewClicked);
        mRadioQa.setOnClickListener(this::onViewClicked);
        mRadioStg.setOnClickListener(this::onViewClicked);
        mRadioPrd.setOnClickListener(this::onViewClicked);
        mRadioRelease.setOnClickListener(this::onViewClicked);
        mRadioTest.setOnClickListener(this::onViewClicked);
        mRadioPreview.setOnClickListener(this::onViewClicked);
    }

    private void init() {
        // If the version lookup throws, version stays null and the label reads "版本号 : null".
        String version = null;
        String type = Config.INSTANCE.getType();
        String stype = Config.INSTANCE.getCopyOfType();
        try {
            version = VersionUtil.getVersionName(Utils.getContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Switching on a String needs a non-null type. Codes "1", "2" and "3" map to QA, STG and
        // PRD; any other value leaves all three radios unchecked.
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
            default:
        }
        // Mini-program types 0, 1 and 2 map to release, test and preview; other values check none.
        switch (ServiceThirdParty.INSTANCE.getMiniprogramType()) {
            case 0:
                mRadioRelease.setChecked(true);
                break;
            case 1:
                mRadioTest.setChecked(true);
                break;
            case 2:
                mRadioPreview.setChecked(true);
                break;
            default:
        }
        // The initial environment is display-only text. Code "0" (DEV) has a label but no radio
        // button, so it cannot be chosen here.
        switch (stype) {
            case "0":
                mOriginal.setText("初始环境 : DEV");
                break;
            case "1":
                mOriginal.setText("初始环境 : QA");
                break;
            case "2":
                mOriginal.setText("初始环境 : STG");
                break;
            case "3":
                mOriginal.setText("初始环境 : PRD");
                break;
            default:
        }
        mVersion.setText("版本号 : " + version);
        mChannel.setText("渠道 : " + Config.INSTANCE.getAppChannelName() + "(" + CommonConfig.INSTANCE.getChannelId() + ")");
        mDeviceBrand.setText("设备型号" + " : " + Build.BRAND + " / " + Build.MODEL );
        mDeviceId.setText("DeviceId : " + CommonConfig.INSTANCE.getDeviceId());
        mDeviceToken.setText("DeviceToken : " + CommonPush.INSTANCE.getDeviceToken());

        // The activity receives the code box's events through onChange, onNull and onFinished.
        mPassword.setContentChangeListener(this);

        mSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                WhoseYourDaddy.INSTANCE.open();
            } else {
                WhoseYourDaddy.INSTANCE.close();
            }
            ViewClickHookAop.trackViewOnClick(buttonView);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        mDeleteTrackSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Tracking.INSTANCE.getHelper().setDeleteDisk(isChecked);
            ViewClickHookAop.trackViewOnClick(buttonView);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        mIsDevelopmentDeviceCheckBox = findViewById(R.id.rl_is_development_device_checkbox);
        mIsDevelopmentDeviceCheckBox.setChecked(Config.INSTANCE.isDevelopmentDevice());
        // A CheckedTextView does not toggle itself on click, so the handler flips the state, shows
        // it and persists it in one step. The three checkboxes below follow the same pattern.
        mIsDevelopmentDeviceCheckBox.setOnClickListener(v -> {
            boolean isChecked = !mIsDevelopmentDeviceCheckBox.isChecked();
            mIsDevelopmentDeviceCheckBox.setChecked(isChecked);
            Config.INSTANCE.setDevelopmentDevice(isChecked);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mRefreshTokenOpen = findViewById(R.id.rl_is_refresh_token_checkbox);
        mRefreshTokenOpen.setChecked(UserManager.INSTANCE.getRefreshTokenLog().isRefreshTokenDebug());
        mRefreshTokenOpen.setOnClickListener(v -> {
            boolean isChecked = !mRefreshTokenOpen.isChecked();
            mRefreshTokenOpen.setChecked(isChecked);
            UserManager.INSTANCE.getRefreshTokenLog().setRefreshTokenDebug(isChecked);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Button btnRefreshLog = findViewById(R.id.rl_is_refresh_token_log_btn);
        btnRefreshLog.setOnClickListener(v -> {
            Intent intent = new Intent(getBaseContext(), RefreshTokenLogActivity.class);
            startActivity(intent);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mIsX5webViewLogEnableCheckBox = findViewById(R.id.rl_is_x5webview_log_checkbox);
        mIsX5webViewLogEnableCheckBox.setChecked(X5WebViewManager.INSTANCE.logEnable());
        mIsX5webViewLogEnableCheckBox.setOnClickListener(v -> {
            boolean isChecked = !mIsX5webViewLogEnableCheckBox.isChecked();
            mIsX5webViewLogEnableCheckBox.setChecked(isChecked);
            X5WebViewManager.INSTANCE.setLogEnable(isChecked);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Kept as a local because it is captured by the lambda; the variable is effectively final.
        CheckedTextView mIsMRobotUrlRedirectCheckBox = findViewById(R.id.rl_is_m_robot_url_feature);
        mIsMRobotUrlRedirectCheckBox.setChecked(CommonConfig.INSTANCE.getMRobotUrlFeature());
        mIsMRobotUrlRedirectCheckBox.setOnClickListener(v -> {
            boolean isChecked = !mIsMRobotUrlRedirectCheckBox.isChecked();
            mIsMRobotUrlRedirectCheckBox.setChecked(isChecked);
            CommonConfig.INSTANCE.setMRobotUrlFeature(isChecked);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.btnWechatSubscribe).setOnClickListener(v -> {
            ARouter.getInstance().build("/fund/subscribe")
                    .navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Public so it can be bound as a method reference in initView. It copies the full label text,
     * prefix included; for example the clipboard gets "DeviceId : " followed by the id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.deviceId) {
            clipboardManager.setText(mDeviceId.getText());
            ToastUtils.showShortToastSafe(this, "剪切成功");
        } else if (id == R.id.deviceToken) {
            clipboardManager.setText(mDeviceToken.getText());
            ToastUtils.showShortToastSafe(this, "剪切成功");
        } else if (id == R.id.radio_qa) {
            Config.INSTANCE.setType("1");
        } else if (id == R.id.radio_stg) {
            Config.INSTANCE.setType("2");
        } else if (id == R.id.radio_prd) {
            Config.INSTANCE.setType("3");
        } else if (id == R.id.x5WebViewLayout) {
            Intent intent = new Intent(this, DefaultX5WebViewActivity.class);
            intent.putExtra("url", "http://debugx5.qq.com");
            startActivity(intent);
        } else if (id == R.id.h5NativeLayout) {
            // The route is the robot web base URL with "/native-tools" appended, parsed as a Uri
            // for ARouter.
            ARouter.getInstance().build(Uri.parse(CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/native-tools"))
                    .navigation();
        } else if (id == R.id.rl_crash_log) {
            startActivity(new Intent(this, DYCrashActivity.class));
        } else if (id == R.id.btnTrack) {
            startActivity(new Intent(this, TrackDebugToolActivity.class));
        } else if (id == R.id.radio_release) {
            ServiceThirdParty.INSTANCE.setMiniprogramType(0);
        } else if (id == R.id.radio_test) {
            ServiceThirdParty.INSTANCE.setMiniprogramType(1);
        } else if (id == R.id.radio_preview) {
            ServiceThirdParty.INSTANCE.setMiniprogramType(2);
        }
        // Tracking runs for every click, even an id that matched no branch above.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Intermediate input changes need no reaction.
     */
    @Override
    public void onChange(String txt) {
    }

    /**
     * Clearing the input needs no reaction.
     */
    @Override
    public void onNull() {
    }

    /**
     * Only an exact match with the fixed code hides the overlay. A wrong code leaves the overlay
     * and the entered digits as they are.
     */
    @Override
    public void onFinished(String password) {
        if ("463453".equals(password)) {
            mPasswordView.setVisibility(View.GONE);
        }
    }

    /**
     * Every id looked up in initView and init must exist in this layout, or the calls on those
     * views fail with NullPointerException.
     */
    @Override
    protected int getContentLayoutRes() {
        return R.layout.app_system_setting_activity;
    }
}
