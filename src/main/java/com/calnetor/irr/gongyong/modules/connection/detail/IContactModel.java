/*
 * Declares the contact model used by the detail and edit screens. It has getters and setters for
 * the person type, contact bean, edit type, photo type and image URLs, plus calls to save, delete
 * and send a photo. It extends NetCallBack.InitService, so an implementation can be handed to
 * network code as that callback type.
 */
package com.calnetor.irr.gongyong.modules.connection.detail;

import com.calnetor.irr.gongyong.comm.model.bean.PhotoBean;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.connection.detail.edit.EType;
import com.calnetor.irr.gongyong.modules.connection.detail.person.EPersonType;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

import java.io.File;

public interface IContactModel extends NetCallBack.InitService {

    /**
     * 设置名片netUrl
     * @param url   url
     */
    void setNetImageUrl(String url);

    /**
     * 设置头像netUrl
     * @param url   url
     */
    void setNetAvatar(String url);

    void setPhotoType(EPhotoType type);

    EPhotoType getPhotoType();

    void setType(EType type);

    void setContactInfo(ContactBean bean);

    void setPersonType(EPersonType type);

    void deleteFriend(String cid);

    void setPersonData(ContactBean data);

    /**
     * Takes the add or edit type as an argument rather than reading the stored type.
     */
    void sendSaveContactRequest(EType type);

    void sendPhotoRequest(File file);

    /**
     * 获取名片netUrl
     * @return  url
     */
    String getNetImageUrl();

    /**
     * 获取头像netUrl
     * @return  url
     */
    String getNetAvatar();

    EPersonType getPersonType();

    ContactBean getPersonData();

    ContactBean getContactInfo();

    EType getType();

    /**
     * 获取图片返回数据全部信息
     * @return PhotoBean
     */
    PhotoBean getNetData();

}
