/*
 * Full-screen activity that shows an app update prompt from intent extras and starts the APK
 * download when the user accepts. It needs the "content", "version" and "installUrl" extras and
 * finishes at once if any is missing. The "forceupdate" extra changes three behaviours: it hides
 * the close button, ignores the back button, and kills the process one second after the download
 * starts. Every way of leaving goes through finish(), which tells WindowQueueManager that this
 * window is done.
 */
package com.calnetor.iia.module_common.manager.handshake_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UpdateTipsDialog extends AppCompatActivity {

    /**
     * Stays false when the extras are missing, so back still works during the immediate finish.
     */
    private boolean isForceUpdate = false;//是否强制更新
    private String mInstallUrl;//apk 安装地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_update_tips_dialog_activity);
        final Intent intent = getIntent();
        if (intent.hasExtra("content") && intent.hasExtra("version") && intent.hasExtra("installUrl")) {
            String content = intent.getStringExtra("content");
            String version = intent.getStringExtra("version");
            // Read only inside the extras check, and defaults to false when the key is absent.
            isForceUpdate = intent.getBooleanExtra("forceupdate", false);
            mInstallUrl = intent.getStringExtra("installUrl");

            TextView desTv = findViewById(R.id.tv_content);
            TextView verTv = findViewById(R.id.tv_version);
            verTv.setText(version);
            desTv.setText(content);
            findViewById(R.id.v_close).setVisibility(isForceUpdate ? View.GONE : View.VISIBLE );
            //强制更新不显示关闭按钮

            findViewById(R.id.v_close).setOnClickListener(v -> {
                finish();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            //立即更新
            findViewById(R.id.tv_update).setOnClickListener(v -> {
                // Finishes before starting the download, so the prompt closes even in the forced
                // case while the process is still alive.
                finish();
                ToastUtils.showShortToastSafe(this, "应用进入后台下载，稍后可点击通知栏安装");
                DownloadApk.download(this, mInstallUrl, "萝卜投研", "ira-android");
                //强制更新
                v.postDelayed(() -> {
                    if (isForceUpdate) {
                        int myPid = android.os.Process.myPid();
                        // Called before killProcess so the analytics helper can record the exit
                        // while the process still exists.
                        AppAopHelper.onAppExit();
                        android.os.Process.killProcess(myPid);
                        System.exit(0);
                    }
                }, 1000);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
           finish();
        }

    }

    @Override
    public void onBackPressed() {
        // For a forced update the back press is swallowed, which leaves the update button as the
        // only way out.
        if (!isForceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Every finish path, including the missing-extras path, notifies the queue manager before
        // the activity closes.
        WindowQueueManager.Companion.instance().windowFinish();
        super.finish();
    }

}
