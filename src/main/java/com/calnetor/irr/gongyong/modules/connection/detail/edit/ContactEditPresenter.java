/*
 * Drives the add-or-edit contact screen for an IContactEditView and keeps the request state in a
 * ContactModel. onCreate picks the mode from the intent. changeUserIcon or addOrChangeContactCard
 * records which image the next photo is for; onActivityResult previews that photo and uploads it,
 * and networkFinished stores the returned address in the model. saveContactInfo merges those
 * addresses and the original cid into the bean before sending it, and callbackMethod or
 * onErrorResponse end the loading state.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.connection.detail.ContactModel;
import com.calnetor.irr.gongyong.modules.connection.detail.EPhotoType;
import com.calnetor.irr.gongyong.modules.connection.detail.IContract;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.user.view.PhotoChangeDialog;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Adds a contact (no "bundle_contact_bean" extra) or edits the one passed: a photo picked or taken
 * in PhotoChangeDialog becomes the avatar or the card, is shown at once and uploaded; saving sends
 * the fields with the uploaded addresses, and ContactManager answers "success" once the contact
 * list is reloaded.
 */
public class ContactEditPresenter implements IContract.IContactEditPresenter {

    /**
     * Operation type of the photo upload. networkFinished ignores answers for any other operation.
     */
    private static final String UPLOAD_PHOTO = "/userCenter/uploadPhoto.json";

    private final Context mContext;
    private final IContract.IContactEditView mView;
    private final ContactModel mModel;
    /**
     * The contact being edited, or null when adding. It supplies the cid and the image fallbacks
     * in saveContactInfo.
     */
    private ContactBean mOrigin;

    public ContactEditPresenter(Context context, IContract.IContactEditView view) {
        mContext = context;
        mView = view;
        // The model gets the context as its lifecycle provider only when the context is one;
        // otherwise it gets null.
        mModel = new ContactModel(this, context instanceof LifecycleProvider ? (LifecycleProvider) context : null);
    }

    @Override
    public void onCreate(Context context, Intent intent) {
        // A missing intent or a missing extra both mean add mode.
        mOrigin = intent == null ? null : (ContactBean) intent.getParcelableExtra("bundle_contact_bean");
        EType type = mOrigin == null ? EType.ADD : EType.EDIT;
        mModel.setType(type);
        mModel.setContactInfo(mOrigin);
        mView.updatePageView(type, mOrigin);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        File file = null;
        if (requestCode == PhotoChangeDialog.TAKE_PHOTO) {
            // The camera photo's path is read from preferences under "sp_photo_path"; an empty
            // value means there is no photo.
            String path = (String) SPUtils.get(mContext, "sp_photo_path", "");
            file = TextUtils.isEmpty(path) ? null : new File(path);
        } else if (requestCode == PhotoChangeDialog.SELECT_PHOTO && data != null && data.getData() != null) {
            // A picked image arrives as a content Uri, so it is copied to a real file first, for
            // decoding and upload.
            file = copyToCache(data.getData());
        }
        // No file, or a file that is gone, means nothing is previewed or uploaded.
        if (file == null || !file.exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // changeUserIcon or addOrChangeContactCard must run before the picker opens. Otherwise the
        // image goes to whichever slot was chosen last.
        if (mModel.getPhotoType() == EPhotoType.USER_ICON) {
            mView.showUserIcon(bitmap);
        } else {
            mView.showUserCard(bitmap);
        }
        // Loading ends in networkFinished or onErrorResponse.
        mView.showLoading();
        mModel.sendPhotoRequest(file);
    }

    private File copyToCache(Uri uri) {
        // One fixed name, so each pick overwrites the previous copy.
        File file = new File(mContext.getCacheDir(), "contact_photo.jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The output file is already open at this point, but returning null still makes the
            // caller skip it.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void changeUserIcon() {
        mModel.setPhotoType(EPhotoType.USER_ICON);
        mView.showChangeIconPopView();
    }

    @Override
    public void addOrChangeContactCard() {
        mModel.setPhotoType(EPhotoType.CARD);
        mView.showChangeContactView();
    }

    @Override
    public boolean checkUserInfo(ContactBean bean) {
        // The name is the only required field.
        if (TextUtils.isEmpty(bean.getName())) {
            mView.showErrorView("请输入姓名");
            return false;
        }
        return true;
    }

    /**
     * An image URL left null means the card stays: the uploaded one, else the contact's own; ""
     * removes it. The avatar is the uploaded one, else the contact's own.
     */
    @Override
    public void saveContactInfo(ContactBean bean) {
        // In edit mode the bean takes the original contact's cid.
        if (mOrigin != null) {
            bean.setCid(mOrigin.getCid());
        }
        // For example, when editing with no new card upload and the field left null, the original
        // imageUrl is kept. After an upload that returned "u", "u" is used. When adding with
        // neither, the result is "".
        if (bean.getImageUrl() == null) {
            bean.setImageUrl(!TextUtils.isEmpty(mModel.getNetImageUrl()) ? mModel.getNetImageUrl()
                    : mOrigin == null ? "" : mOrigin.getImageUrl());
        }
        // Unlike the card, the avatar is overwritten here whatever the bean held.
        bean.setAvatar(!TextUtils.isEmpty(mModel.getNetAvatar()) ? mModel.getNetAvatar()
                : mOrigin == null ? "" : mOrigin.getAvatar());
        mModel.setContactInfo(bean);
        mView.showLoading();
        // The mode set in onCreate picks the request.
        mModel.sendSaveContactRequest(mModel.getType());
    }

    /** The answer of a save: "success" when the contact list was reloaded after it. */
    @Override
    public void callbackMethod(Object result) {
        mView.hideLoading();
        if ("success".equals(result)) {
            mView.showSuccessView("保存成功");
        } else {
            mView.showErrorView("保存失败");
            // Only a failure re-enables the save button; on success the button stays as the view
            // left it.
            mView.setSaveButtonClickable(true);
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
        if (!UPLOAD_PHOTO.equals(operationType)) {
            return;
        }
        mView.hideLoading();
        // A negative code or no parsed data gives null, which counts as a failed upload.
        String url = code >= 0 && mModel.getNetData() != null ? mModel.getNetData().getData() : null;
        if (TextUtils.isEmpty(url)) {
            mView.showErrorView(TextUtils.isEmpty(message) ? "上传失败" : message);
        } else if (mModel.getPhotoType() == EPhotoType.USER_ICON) {
            // A successful upload only records the address, which is sent with the next save.
            mModel.setNetAvatar(url);
        } else {
            mModel.setNetImageUrl(url);
        }
    }

    @Override
    public void onErrorResponse(String operationType, String message, String code, Throwable throwable) {
        // A failure of any operation, upload or save, ends loading and re-enables saving.
        mView.hideLoading();
        mView.showErrorView(TextUtils.isEmpty(message) ? "网络异常" : message);
        mView.setSaveButtonClickable(true);
    }

    @Override
    public void finishActivity(BaseActivity activity) {
        // Reports RESULT_OK to the screen that started this one.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onDestroy() {
    }
}
