/*
 * An analyst's details as the detail screen shows them. AnalystNewViewModel fills one from the
 * server's basic information and adds whether the user follows the analyst. Plain fields with
 * getters and setters, nothing checked.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2;

/**
 * An analyst as the detail screen shows it: the basic information, the follower count and whether
 * the user follows the analyst.
 */
public class AnalystNewBean {
    private String authorName;
    private String authorResume;
    private String portraitUrl;
    private String organization;
    private String certificate;
    private String education;
    private String email;
    private String telephone;
    private String wechatID;
    /**
     * Copied from the server's isIsNewFortune flag.
     */
    private boolean newFortune;
    /**
     * Set once from the server's answer; changing follow here does not update it.
     */
    private int followNum;
    /**
     * Not from the server: getAnalystInfo sets it from the cached contacts, true only for a
     * contact of user type 4.
     */
    private boolean follow;

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorResume() {
        return authorResume;
    }

    public void setAuthorResume(String authorResume) {
        this.authorResume = authorResume;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWechatID() {
        return wechatID;
    }

    public void setWechatID(String wechatID) {
        this.wechatID = wechatID;
    }

    public boolean isNewFortune() {
        return newFortune;
    }

    public void setNewFortune(boolean newFortune) {
        this.newFortune = newFortune;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    /**
     * The boolean getter uses the get prefix, not is; callers read it as getFollow().
     */
    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
