/*
 * Shows the logged-in account's profile (username, avatar, real name, company) and lets the user
 * change the avatar or set a missing username. An avatar change runs camera capture (request 101)
 * into a shared cache file, then a square crop (103) that writes back into the same file, then
 * compression, Base64 encoding and an upload through UserManager. The upload's network callback
 * copies the returned image id into the cached account. Setting the username opens a routed page
 * for result (999), and its reply decides whether the account is fetched again and the username
 * label redrawn. mService is created lazily by initService and read back in networkFinished.
 */
package com.calnetor.irr.gongyong.modules.user.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.PictureUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.mine.view.PhotoChangeDialog;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.UserIdentityInformationService;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@Route(path = "/user/info")
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the username page; onActivityResult matches it to decide whether account
     * info must be reloaded, and it stays distinct from the photo codes 101 to 103.
     */
    public static final int REQUEST_CODE_SET_USERNAME = 999;

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.iv_userHeader)
    CircleImageView mIvUserHeader;
    @BindView(R.id.rl_userIconLayout)
    RelativeLayout mRlUserIconLayout;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_realName)
    TextView mTvRealName;
    @BindView(R.id.tv_companyName)
    TextView mTvCompanyName;
    @BindView(R.id.rl_nameLayout)
    RelativeLayout mRlNameLayout;

    /**
     * Set only from the username page's result; refreshUserInfo does nothing while it is false.
     */
    private boolean mNeedRefresh = false;

    /**
     * Single scratch file in external storage shared by the camera, crop and upload steps: the
     * camera writes it, the crop overwrites it with the 400x400 result, and request 103 reads it
     * back.
     */
    private File mCacheHeadFile = new File(Environment.getExternalStorageDirectory(), "dy_header.jpg");

    /**
     * Created on the first avatar tap and reused afterwards, so its take-photo listener is
     * attached once.
     */
    private PhotoChangeDialog mPhotoChangeDialog;

    private UserManager mUserManager;

    /**
     * Held so networkFinished can read the upload's result bean; filled lazily by initService.
     */
    private UserIdentityInformationService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Fills the labels from the cached account without a network call; if no account is cached
     * every label keeps its layout default. Once a username exists the name row is made
     * unclickable, so a username can be set from here only while it is empty.
     */
    private void init() {
        mUserManager = new UserManager();
        mTitleBar.getLeftButton().setOnClickListener(this);
        final AccountBean accountInfo = CurrentUser.getInstance().getAccountInfo();
        if(accountInfo != null) {
            final AccountBean.PersonalUserBean personalUser = accountInfo.getPersonalUser();
            if(personalUser != null && !TextUtils.isEmpty(personalUser.getUserName())) {
                mTvUsername.setText(personalUser.getUserName());
                mRlNameLayout.setClickable(false);
            }else {
                mTvUsername.setText("未填写");
            }

            // The avatar URL is the login base URL followed by the image id, and the image is
            // loaded only when GlobalUtil does not judge that id string empty.
            final String headerUrl = String.valueOf(accountInfo.getUser().getImageId());
            if(!GlobalUtil.checkStringEmpty(headerUrl)){
                GlideUtils.displayAvatar(this, mIvUserHeader, Config.INSTANCE.getUserloginUrl() + headerUrl);
            }

            mTvRealName.setText(accountInfo.getUserName());

            mTvCompanyName.setText(accountInfo.getCompanyName());
        }

    }

    /**
     * Fetches account info again and redraws only the username row, using the same empty or
     * non-empty rule as init; avatar, real name and company are not updated here. A failure shows
     * a toast and leaves the old text in place.
     */
    private void refreshUserInfo() {
        if (mNeedRefresh) {
            CurrentUser.getInstance().refreshAccountInfo(new CurrentUser.onRefreshAccountInfo() {
                @Override
                public void onRefreshed(AccountBean accountInfo) {
                    if(accountInfo != null) {
                        AccountBean.PersonalUserBean personalUser = accountInfo.getPersonalUser();
                        if(personalUser != null && !TextUtils.isEmpty(personalUser.getUserName())) {
                            mTvUsername.setText(personalUser.getUserName());
                            mRlNameLayout.setClickable(false);
                        }else {
                            mTvUsername.setText("未填写");
                        }

                    }

                }

                @Override
                public void onError() {
                    DYToast.makeText(UserInfoActivity.this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The avatar row opens the photo dialog. The name row opens the update page with page type 0
     * for result only when isUserNameEmpty is true; otherwise tenants stop here and other users
     * fall to the switch, which routes real-name (1) and company (2) rows without waiting for a
     * result.
     */
    @OnClick({R.id.rl_userIconLayout, R.id.rl_nameLayout})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_userIconLayout) {
            doChangeHeadPhoto();
            return;
        }

        Postcard build = ARouter.getInstance().build("/user/info/update");
        if (view.getId() == R.id.rl_nameLayout && isUserNameEmpty()) {
            build.withInt("bundle_page_type", 0).navigation(this, REQUEST_CODE_SET_USERNAME);
            return;
        }

        // 租户不可更改
        if (CurrentUser.getInstance().isZuHu()) {
            return;
        }

        int viewId = view.getId();
        switch (viewId) {
            case R.id.rl_realNameLayout:
                build.withInt("bundle_page_type", 1).navigation();
                break;
            case R.id.rl_companyLayout:
                build.withInt("bundle_page_type", 2).navigation();
                break;
        }


    }

    /**
     * Builds the dialog lazily and shows it unless it is already visible, so repeated taps do not
     * stack dialogs.
     */
    private void doChangeHeadPhoto() {
        if (mPhotoChangeDialog == null) {
            mPhotoChangeDialog = new PhotoChangeDialog(this);
            mPhotoChangeDialog.setOnTakePhotoClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes any earlier capture so an old image is not mistaken for a new one
                    // when request 101 checks that the file exists.
                    if (mCacheHeadFile.exists()) {
                        mCacheHeadFile.delete();
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full-size picture to the cache file instead of
                    // returning a thumbnail, and the result arrives under request 101.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCacheHeadFile));
                    startActivityForResult(intent, 101);
                }
            });
        }

        if (!mPhotoChangeDialog.isShowing()) {
            mPhotoChangeDialog.show();
        }
    }

    /**
     * Only the title bar's left button is registered with this listener (in init), so a click on
     * it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A logged-out user, a missing account or a missing personal record all count as having no
     * username and return true; only a present personal record answers by its own name's
     * emptiness.
     */
    public boolean isUserNameEmpty() {
        if (CurrentUser.getInstance().isLogin()) {
            AccountBean accountInfo = CurrentUser.getInstance().getAccountInfo();
            if(accountInfo != null){
                AccountBean.PersonalUserBean personalUser = accountInfo.getPersonalUser();
                if(personalUser != null){
                    return TextUtils.isEmpty(personalUser.getUserName());
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo codes chain together: 101 (camera) and 102 (picked image) both go into
        // cropPhoto, whose output comes back as 103 and is uploaded.
        switch (requestCode) {
            //调用相机后返回
            case 101:
                if (resultCode == RESULT_OK && mCacheHeadFile.exists()) {
                    cropPhoto(Uri.fromFile(mCacheHeadFile));
                }
                break;
            //调用相册后返回
            case 102:
                // Stops when nothing was picked, so cropPhoto is never handed a null URI.
                if (data == null || data.getData() == null) {
                    return;
                }

                Uri uri = data.getData();
                cropPhoto(uri);
                break;
            case 103:
                if (resultCode == RESULT_OK && mCacheHeadFile.exists()) {
                    Bitmap tempBitmap = null;
                    try {
                        tempBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(mCacheHeadFile));
                        if (tempBitmap != null) {
                            // Compresses the cropped bitmap with 100 as the argument, shows it at
                            // once, then Base64-encodes its bytes for the upload, so the preview
                            // changes before the server replies.
                            Bitmap mHead_Bitmap = PictureUtils.compressImage(tempBitmap, 100);
                            mIvUserHeader.setImageBitmap(mHead_Bitmap);

                            String mHead = GlobalUtil.getenBASE64inCodec(PictureUtils.imgToByte(mHead_Bitmap));
                            // The source bitmap is recycled only after compression, display and
                            // encoding have used it.
                            if (!tempBitmap.isRecycled()) {
                                tempBitmap.recycle();
                            }

                            // Starts the upload; its reply comes back through networkFinished,
                            // which checks the operation type.
                            mUserManager.sendUsericon(this, this, mHead);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE_SET_USERNAME:
                if (data != null) {
                    // The page reports through the "bundle_account" extra whether the account
                    // changed; a missing extra counts as false and the reload is skipped.
                    mNeedRefresh = data.getBooleanExtra("bundle_account", false);
                    refreshUserInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        super.networkFinished(operationType, response, code, tag);

        // Acts only on a non-negative code for the avatar upload operation. The bean's data string
        // becomes the cached user's new image id, so reading CurrentUser's cached account
        // afterwards yields the new id without a refetch.
        if (code >= 0 && "/userCenter/addPic.json".equals(operationType)) {
            BaseBean bean = mService.getResetUserIdentityBean();
            if (bean != null) {
                final String data = bean.getData();
                final AccountBean oldAccountInfoBean = CurrentUser.getInstance().getAccountInfo();
                if(oldAccountInfoBean != null && oldAccountInfoBean.getUser() != null) {
                    oldAccountInfoBean.getUser().setImageId(data);
                }
            }
        }

    }


    /**
     * 裁切图片的尺寸
     * @param uri 原图片的地址
     */
    private void cropPhoto(Uri uri) {
        //切图的截图框
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Asks the system crop activity for a 1:1 selection scaled to 400x400 pixels, written as
        // JPEG over the same cache file instead of being returned in the intent, with the result
        // delivered as request 103.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        Uri tempUri = Uri.fromFile(mCacheHeadFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 103);
    }

    /**
     * Reads the file in 1024-byte chunks into memory and Base64-encodes the whole content with
     * flag 0, which is Base64.DEFAULT and splits the output into lines.
     */
    private String bitmap2StrByBase64(File bit) {
        byte[] data = null;
        try {
            FileInputStream in = new FileInputStream(bit);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int numBytesRead;
            while ((numBytesRead = in.read(buf)) != -1) {
                out.write(buf, 0, numBytesRead);
            }
            data = out.toByteArray();
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(data, 0);
    }

    /**
     * Creates the service once and returns the same instance on later calls; networkFinished reads
     * upload results from this instance.
     */
    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new UserIdentityInformationService();
        }
        return mService;
    }
}
