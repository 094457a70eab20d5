/*
 * Relays the launch: on creation it starts SplashActivity, copying only the incoming intent's data
 * Uri and not its extras or flags, then finishes itself.
 */
package com.calnetor.irr.gongyong.modules.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 入口页：把外部传入的数据 Uri 转交给 SplashActivity 后结束自身
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        Intent outIntent = getIntent();
        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
        // The Uri is set only when present, so a plain launch starts SplashActivity with no data.
        if (outIntent != null && outIntent.getData() != null) {
            Uri uri = outIntent.getData();
            intent.setData(uri);
        }
        startActivity(intent);
        finish();
    }
}
