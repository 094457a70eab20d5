/*
 * Scans codes from the camera or from a picked image and passes the text to a presenter. onCreate
 * binds the views, wires the title bar's left button to close the screen and its right text to
 * open an image picker, then starts the presenter, which calls back start to check camera
 * permission. Continuous decoding and the beep manager are set up only in initView, which runs
 * once permission is held. finishView beeps and closes, and the scanner view is resumed and paused
 * along with the activity.
 */
package com.calnetor.irr.gongyong.modules.scancode.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.permission.PermissionConstant;
import com.calnetor.irr.gongyong.modules.permission.PermissionManager;
import com.calnetor.irr.gongyong.modules.scancode.CustomScanCodeView;
import com.google.zxing.client.android.BeepManager;

import java.util.List;

@Route(path = "/home/search/scan")
public class ScanCodeNewActivity extends BaseActivity implements IContract.IView {

    /**
     * Request code for the image picker; onActivityResult matches it to pass the picked image to
     * the presenter.
     */
    public static final int REQUEST_CODE_ALBUM = 1;

    @BindView(com.calnetor.irr.R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(com.calnetor.irr.R.id.scanner)
    CustomScanCodeView mScanner;

    private ScanCodeNewPresenter mPresenter;
    private BeepManager mBeepManager;

    private final PermissionManager.PermissionListener permissionListener = new PermissionManager.PermissionListener() {
        @Override
        public void onPermissionsGranted(List<String> perms) {
            // Every camera permission in the set must come back granted; a partial grant only
            // shows a message and does not start scanning.
            if (perms.size() == PermissionConstant.CAMERA_PERMISSIONS.length) {
                initView();
            } else {
                showMessage(getString(R.string.grant_failed));
            }
        }

        @Override
        public void onPermissionsDenied(List<String> perms) {
            // Both denial paths show the dialog whose OK button closes the screen.
            showDialog(getString(R.string.permission_denied));
        }

        @Override
        public void onPermissionRequestRejected() {
            showDialog(getString(R.string.permission_denied));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_scan_code_new);
        ButterKnife.bind(this);

        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });

        // The activity serves as both the context and the view; start runs after binding because
        // it may call initView, which uses mScanner.
        mPresenter = new ScanCodeNewPresenter(this, this);
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanner.pause();
    }

    private void openAlbum() {
        // Asks for any openable image; the pick returns through onActivityResult under
        // REQUEST_CODE_ALBUM.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    public void initView() {
        // The presenter is the decoding callback, so every camera result reaches barcodeResult;
        // the beep manager is created only here, set to both sound and vibrate.
        mScanner.decodeContinuous(mPresenter);
        mBeepManager = new BeepManager(this);
        mBeepManager.setBeepEnabled(true);
        mBeepManager.setVibrateEnabled(true);
    }

    @Override
    public void start() {
        // Three cases: permission already held starts scanning; a target SDK of M or higher
        // requests the permission with a rationale string; any other case shows the denial dialog.
        if (PermissionManager.hasPermissions(this, PermissionConstant.CAMERA_PERMISSIONS)) {
            initView();
        } else if (PermissionManager.getTargetSdkVersion(this) >= Build.VERSION_CODES.M) {
            PermissionManager.requestPermissions(this, permissionListener,
                    getString(R.string.request_camera_permission_tip), PermissionConstant.CAMERA_PERMISSIONS);
        } else {
            showDialog(getString(R.string.permission_denied));
        }
    }

    @Override
    public void showMessage(String msg) {
        DYToast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(String msg) {
        // Its single OK button finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public void finishView() {
        // Called after a scanned route has been opened: it beeps, vibrates, then closes the scan
        // screen.
        mBeepManager.playBeepSoundAndVibrate();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The same listener used when requesting is passed here, so grants and denials reach the
        // handlers above.
        PermissionManager.onRequestPermissionsResult(this, permissionListener, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                // Only a successful pick is analysed; a cancelled pick does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.onAnalysisResult(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
