package com.calnetor.common_cloud.user.bean;

/**
 * A user's public profile: nickname, gender, portrait (avatar image id), what the user is known
 * for and when the user registered.
 */
public class ProfileV2Bean {

    private String principalName;
    private String nickName;
    private String gender;
    private String portrait;
    private String famous;
    private long registDate;

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /** What the user is known for. */
    public String getFamous() {
        return famous;
    }

    /** When the user registered, in epoch milliseconds. */
    public long getRegistDate() {
        return registDate;
    }
}
