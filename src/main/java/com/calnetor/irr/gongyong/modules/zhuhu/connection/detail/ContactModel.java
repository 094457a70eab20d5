/*
 * Holds the state of the contact edit screen (the bean being edited, the photo type, the edit type
 * and image URLs) and turns it into network requests. sendSaveContactRequest reads the bean,
 * replaces empty fields with empty strings, and sends either an add or a modify request through
 * ContactManager with the edit presenter as callback. Photo uploads go through a UserManager that
 * is created on first use, with this model passed along. The bean must be set with setContactInfo
 * before saving.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.detail;

import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.model.bean.PhotoBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseNetModel;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.detail.edit.EType;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.detail.person.EPersonType;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;

public class ContactModel extends BaseNetModel implements IContactModel {
    /**
     * The presenter is passed as the callback to every save and photo request this model sends.
     */
    private final IContract.IContactEditPresenter mEditPresenter;
    private ContactBean mContactBean;
    private EPhotoType mPhotoType;
    private UserManager mUserManager;
    private PhotoBean mNetData;
    private String mNetImageUrl;
    private String mNetAvatar;
    private EType mType;
    private EPersonType mPersonType;
    private final LifecycleProvider lifecycleProvider;

    public ContactModel(IContract.IContactEditPresenter mEditPresenter, LifecycleProvider lifecycleProvider) {
        this.mEditPresenter = mEditPresenter;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public ContactBean getPersonData() {
        return mContactBean;
    }

    @Override
    public void setPhotoType(EPhotoType photoType) {
        this.mPhotoType = photoType;
    }

    @Override
    public EPhotoType getPhotoType() {
        return mPhotoType;
    }

    // 获取图片上传的请求manager
    private UserManager getPhotoRequestManager() {
        // Created on the first upload and reused by later uploads from the same model.
        if (mUserManager == null) {
            mUserManager = new UserManager();
        }
        return mUserManager;
    }

    /**
     * 编辑/添加 联系人的发送请求
     */
    @Override
    public void sendSaveContactRequest(EType type) {
        // Saving without a bean set is silently skipped.
        if (mContactBean == null) {
            return;
        }

        // The cid is not normalised like the other fields and is sent only for EDIT.
        String cid = mContactBean.getCid();

        // 名字
        String name = "";
        // Each field falls back to an empty string when it is null or empty, so the request never
        // receives null for these values. For example, a bean with no email sends "".
        if (!TextUtils.isEmpty(mContactBean.getName())) {
            name = mContactBean.getName();
        }
        // 手机号
        String mobile = "";
        if (!TextUtils.isEmpty(mContactBean.getPhoneNumber())) {
            mobile = mContactBean.getPhoneNumber();
        }
        // 邮箱
        String email = "";
        if (!TextUtils.isEmpty(mContactBean.getEmail())) {
            email = mContactBean.getEmail();
        }
        // 公司
        String organization = "";
        if (!TextUtils.isEmpty(mContactBean.getOrgName())) {
            organization = mContactBean.getOrgName();
        }
        // 图片地址
        String imageUrl = "";
        if (!TextUtils.isEmpty(mContactBean.getImageUrl())) {
            imageUrl = mContactBean.getImageUrl();
        }
        // 商务电话
        String workPhone = "";
        if (!TextUtils.isEmpty(mContactBean.getTelephone())) {
            workPhone = mContactBean.getTelephone();
        }
        // 职位
        String title = "";
        if (!TextUtils.isEmpty(mContactBean.getPosition())) {
            title = mContactBean.getPosition();
        }
        // 地址
        String address = "";
        if (!TextUtils.isEmpty(mContactBean.getAddress())) {
            address = mContactBean.getAddress();
        }
        // 网址
        String website = "";
        // 描述
        String description = "";
        if (!TextUtils.isEmpty(mContactBean.getCdescription())) {
            description = mContactBean.getCdescription();
        }

        // The avatar is sent as photoUrl, separately from the bean's image URL.
        String photoUrl = "";
        if (!TextUtils.isEmpty(mContactBean.getAvatar())) {
            photoUrl = mContactBean.getAvatar();
        }
        // The website field is always sent empty. Switching on the enum throws
        // NullPointerException if type is null, and types other than ADD and EDIT send nothing.
        switch (type) {
            case ADD:
                // 添加联系人的请求
                ContactManager.INSTANCE.sendAddContactRequest(name, mobile, email, organization, photoUrl, imageUrl, workPhone, title, address, website, description, mEditPresenter);
                break;
            case EDIT:
                // 编辑联系人的请求
                ContactManager.INSTANCE.sendModifyContactRequest(cid, name, mobile, email, organization, photoUrl, imageUrl, workPhone, title, address, website, description, mEditPresenter);
                break;
            default:
                break;
        }
    }

    /**
     * 上传头像到服务器
     *
     * @param headImage 头像
     */
    @Override
    public void sendPhotoRequest(File headImage) {
        // Every upload goes through the same cached manager, with this model's lifecycle provider.
        getPhotoRequestManager().sendPhotoRequest(mEditPresenter, this, headImage, lifecycleProvider);
    }

    // 获取联系人的详细信息
    @Override
    public ContactBean getContactInfo() {
        return mContactBean;
    }

    // 设置联系人的详细信息
    @Override
    public void setContactInfo(ContactBean mContactInfo) {
        // Stores the reference itself, so later edits to the bean are picked up by the next save.
        this.mContactBean = mContactInfo;
    }


    @Override
    public EType getType() {
        return mType;
    }

    @Override
    public void setType(EType eType) {
        mType = eType;
    }

    /**
     * 获取网络图片地址
     */
    @Override
    public String getNetImageUrl() {
        return mNetImageUrl;
    }

    @Override
    public void setNetImageUrl(String netImageUrl) {
        this.mNetImageUrl = netImageUrl;
    }

    /**
     * 获取联系人的头像地址
     */
    @Override
    public String getNetAvatar() {
        return mNetAvatar;
    }

    @Override
    public void setNetAvatar(String netAvatar) {
        this.mNetAvatar = netAvatar;
    }

    @Override
    public PhotoBean getNetData() {
        return mNetData;
    }
}
