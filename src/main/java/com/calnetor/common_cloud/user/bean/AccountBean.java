/*
 * Plain data holder that Gson fills from the user service's account answer and that User writes to
 * and reads back from shared preferences as JSON. Field names serve as the JSON keys, so renaming
 * a field drops that value from both fetched and stored accounts. Nested beans come back null when
 * their key is absent, so readers such as UserInfoManager and AccountBeanV2.of check each level
 * for null before reading deeper.
 */
package com.calnetor.common_cloud.user.bean;

/**
 * The signed-in account: the user, the tenant (company) it belongs to, its profile and what is
 * bound to it (mobile, WeChat, a password).
 */
public class AccountBean {

    private String userId;
    private String userName;
    private String name;
    private String companyName;
    /**
     * Stays false when the answer lacks the key; User.isZuHu also requires a sign-in before it
     * uses this.
     */
    private boolean zuHuAccount;
    private PersonalUserBean personalUser;
    private UserBean user;
    private ProfileV2Bean profile;
    /**
     * Read and written under the key activieAccount, the field's own name, so the getter and
     * setter keep that spelling.
     */
    private ActiveAccountBean activieAccount;
    /** The accounts this user may sign in to. */
    private java.util.List<ActiveAccountBean> accounts;

    /**
     * There is no setter, because Gson sets the field by reflection; it is null when the answer
     * carries no accounts list.
     */
    public java.util.List<ActiveAccountBean> getAccounts() {
        return accounts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /** A tenant (company) account rather than a personal one. */
    public boolean isZuHuAccount() {
        return zuHuAccount;
    }

    public void setZuHuAccount(boolean zuHuAccount) {
        this.zuHuAccount = zuHuAccount;
    }

    /**
     * When this is null, UserInfoManager reports no bound mobile, no WeChat and no password.
     */
    public PersonalUserBean getPersonalUser() {
        return personalUser;
    }

    public void setPersonalUser(PersonalUserBean personalUser) {
        this.personalUser = personalUser;
    }

    /**
     * When this is null, UserInfoManager.getPrincipalName returns an empty string and
     * AccountBeanV2.of has no principal or avatar id.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * AccountBeanV2.of takes the nickname from here and uses userName when the profile or its
     * nickname is null or empty.
     */
    public ProfileV2Bean getProfile() {
        return profile;
    }

    public void setProfile(ProfileV2Bean profile) {
        this.profile = profile;
    }

    public ActiveAccountBean getActivieAccount() {
        return activieAccount;
    }

    public void setActivieAccount(ActiveAccountBean activieAccount) {
        this.activieAccount = activieAccount;
    }

    /** The user behind the account. */
    public static class UserBean {
        private String principalName;
        /**
         * AccountBeanV2.of passes this to Cloud.getUserHeader to build the avatar URL.
         */
        private String imageId;
        /**
         * Like name, this has only a getter, since Gson fills fields directly.
         */
        private String mobile;
        private String name;

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }
    }

    /** The person behind a personal account, with the passport (what is bound to it). */
    public static class PersonalUserBean {
        private PassportInfoBean passportInfo;
        private String userName;

        public String getUserName() {
            return userName;
        }

        public PassportInfoBean getPassportInfo() {
            return passportInfo;
        }

        public void setPassportInfo(PassportInfoBean passportInfo) {
            this.passportInfo = passportInfo;
        }
    }

    /** What is bound to the account: mobile, mail, WeChat, and whether a password is set. */
    public static class PassportInfoBean {
        /**
         * UserInfoManager.hasBindMobile counts the mobile as bound only when it is non-null and
         * non-empty; AccountBeanV2 exposes it as its model.
         */
        private String mobile;
        private String mail;
        /**
         * Counted as bound by the same non-null, non-empty test as mobile.
         */
        private String weChat;
        /**
         * A missing key leaves this false, so hasPassword then reports no password.
         */
        private boolean hasPassword;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        public boolean isHasPassword() {
            return hasPassword;
        }

        public void setHasPassword(boolean hasPassword) {
            this.hasPassword = hasPassword;
        }
    }

    /** The tenant the account is working in. */
    public static class ActiveAccountBean {
        private String domain;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
