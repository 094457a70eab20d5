/*
 * Holds the state of a contact detail or edit screen and sends its network requests. Each of the
 * two constructors ties the model to one presenter, either the edit presenter or the person
 * presenter, and that presenter receives the results while the other stays null. Save and delete
 * requests go through the shared ContactManager, and photo requests go through a UserManager that
 * is made on first use. Both getter pairs for the contact bean read one field.
 */
package com.calnetor.irr.gongyong.modules.connection.detail;

import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.model.bean.PhotoBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseNetModel;
import com.calnetor.irr.gongyong.modules.connection.detail.edit.EType;
import com.calnetor.irr.gongyong.modules.connection.detail.person.EPersonType;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;

public class ContactModel extends BaseNetModel implements IContactModel {
    /** editPresenter */
    private IContract.IContactEditPresenter       mEditPresenter;
    /** personPresenter */
    private IContract.IPersonPresenter          mPersonPresenter;
    /** 人物类型*/
    private EPersonType                         mPersonType;
    /** 名片信息*/
    private ContactBean                         mContactBean;
    /** 小名片照片类型*/
    private EPhotoType                          mPhotoType;
    /** 图片请求Manager*/
    private UserManager                         mUserManager;
    /** 跳转类型: 新增,修改 */
    private EType                               mType;
    /** 小名片URL地址*/
    private String                              mNetImageUrl;
    /** 用户头像URL地址*/
    private String                              mNetAvatar;
    /** 小名片返回数据*/
    private PhotoBean                           mNetData;

    /** lifecycleProvider*/
    private LifecycleProvider lifecycleProvider;

    /**
     * Builds the model for the edit screen, where save and photo requests report to this presenter
     * and mPersonPresenter stays null.
     */
    public ContactModel(IContract.IContactEditPresenter editPresenter, LifecycleProvider provider) {
        this.mEditPresenter = editPresenter;
        this.lifecycleProvider = provider;
    }

    /**
     * Builds the model for the person screen, where delete requests report to this presenter and
     * mEditPresenter stays null.
     */
    public ContactModel(IContract.IPersonPresenter personPresenter, LifecycleProvider provider) {
        this.mPersonPresenter = personPresenter;
        this.lifecycleProvider = provider;
    }

    @Override
    public void setPersonType(EPersonType type) {
        mPersonType = type;
    }

    @Override
    public EPersonType getPersonType() {
        return mPersonType;
    }

    /**
     * 设置人员基本信息
     * @param data               Bean
     */
    @Override
    public void setPersonData(ContactBean data) {
        // Shares its field with setContactInfo, so either setter replaces what both getters
        // return.
        mContactBean = data;
    }

    /**
     * @return ContactBean
     */
    @Override
    public ContactBean getPersonData() {
        return mContactBean;
    }

    /**
     * 发送删除请求
     * @param cid       cid
     */
    @Override
    public void deleteFriend(String cid) {
        // A null or empty cid sends nothing.
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        // Passes mPersonPresenter, which is null when the model was built with the edit
        // constructor.
        ContactManager.INSTANCE.sendDeleteContactRequest(cid, mPersonPresenter);
    }

    /**
     * 请求类型设置
     * @param type type
     */
    @Override
    public void setPhotoType(EPhotoType type) {
        mPhotoType = type;
    }

    /**
     * @return EPhotoType
     */
    @Override
    public EPhotoType getPhotoType() {
        return mPhotoType;
    }

    /**
     * 获取
     * @return  UserManager
     */
    private UserManager getPhotoRequestManager() {
        // Creates the manager on first use and returns the same instance afterwards.
        if (mUserManager == null) {
            mUserManager = new UserManager();
        }
        return mUserManager;
    }

    /**
     * 发送保存请求
     * @param type  EType
     */
    @Override
    public void sendSaveContactRequest(EType type) {
        // With no contact set, nothing is sent. Each text field becomes an empty string when it is
        // null or empty, while cid is passed as it stands.
        if(mContactBean != null) {
            String cid = mContactBean.getCid();
            String fullNameChinese = TextUtils.isEmpty(mContactBean.getName()) ? "" : mContactBean.getName();
            String mobilePhone = TextUtils.isEmpty(mContactBean.getPhoneNumber()) ? "" : mContactBean.getPhoneNumber();
            String email = TextUtils.isEmpty(mContactBean.getEmail()) ? "" : mContactBean.getEmail();
            String orgName = TextUtils.isEmpty(mContactBean.getOrgName()) ? "" : mContactBean.getOrgName();
            String orgId = TextUtils.isEmpty(mContactBean.getImageUrl()) ? "" : mContactBean.getImageUrl();
            String officePhone = TextUtils.isEmpty(mContactBean.getTelephone()) ? "" : mContactBean.getTelephone();
            String title = TextUtils.isEmpty(mContactBean.getPosition()) ? "" : mContactBean.getPosition();
            String address = TextUtils.isEmpty(mContactBean.getAddress()) ? "" : mContactBean.getAddress();
            String description = TextUtils.isEmpty(mContactBean.getCdescription()) ? "" : mContactBean.getCdescription();
            String avatars = TextUtils.isEmpty(mContactBean.getAvatar()) ? "" : mContactBean.getAvatar();
            // Switches on the type argument, not on the stored mType, and a null type throws
            // NullPointerException here.
            switch (type) {
                case ADD:
                    // ADD sends the fields without the cid, and EDIT sends the same fields with
                    // the cid in front. Both report to mEditPresenter.
                    ContactManager.INSTANCE.sendAddContactRequest(fullNameChinese, mobilePhone, email,
                            orgName,avatars, orgId, officePhone, title, address, "", description, mEditPresenter);
                    break;
                case EDIT:
                    ContactManager.INSTANCE.sendModifyContactRequest(cid, fullNameChinese, mobilePhone,
                            email, orgName,avatars, orgId, officePhone, title, address, "", description, mEditPresenter);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void sendPhotoRequest(File file) {
        // Hands this model, the edit presenter and the lifecycle provider to the manager. Through
        // IContactModel, the model also serves as a NetCallBack.InitService.
        getPhotoRequestManager().sendPhotoRequest(mEditPresenter, this, file, lifecycleProvider);
    }

    /**
     * 联系人对象
     *
     * @return ContactBean
     */
    @Override
    public ContactBean getContactInfo() {
        return mContactBean;
    }

    /**
     * 联系人对象
     *
     * @param bean ContactBean
     */
    @Override
    public void setContactInfo(ContactBean bean) {
        // Writes the same field as setPersonData.
        mContactBean = bean;
    }

    /**
     * EType
     *
     * @return ADD / EDIT
     */
    @Override
    public EType getType() {
        // Returns the value last given to setType, since sendSaveContactRequest takes its type as
        // an argument and does not read this field.
        return mType;
    }

    /**
     * EType
     *
     * @param type ADD / EDIT
     */
    @Override
    public void setType(EType type) {
        mType = type;
    }

    /**
     * 获取名片netUrl
     *
     * @return String
     */
    @Override
    public String getNetImageUrl() {
        return mNetImageUrl;
    }

    /**
     * 设置名片netUrl
     *
     * @param url String
     */
    @Override
    public void setNetImageUrl(String url) {
        mNetImageUrl = url;
    }

    /**
     * 获取头像netUrl
     *
     * @return String
     */
    @Override
    public String getNetAvatar() {
        return mNetAvatar;
    }

    /**
     * 设置头像netUrl
     *
     * @param url String
     */
    @Override
    public void setNetAvatar(String url) {
        mNetAvatar = url;
    }

    /**
     * 获取返回的图片全部信息
     *
     * @return PhotoBean
     */
    @Override
    public PhotoBean getNetData() {
        return mNetData;
    }


}
