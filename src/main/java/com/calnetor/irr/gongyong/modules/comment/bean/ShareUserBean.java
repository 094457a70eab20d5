/*
 * Plain data holder for a sharing user, carrying a name, a principleName and an avatar string
 * through getters and setters with no checks or conversion.
 */
package com.calnetor.irr.gongyong.modules.comment.bean;

public class ShareUserBean {
    /**
     * 姓名
     */
    private String name;

    private String principleName;
    /**
     * 头像
     */
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrincipleName() {
        return principleName;
    }

    public void setPrincipleName(String principleName) {
        this.principleName = principleName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
