package com.calnetor.common_cloud.user.bean;

import com.calnetor.common_cloud.Cloud;

/**
 * The signed-in account as the account pages show it: nickname, the bound mobile, the principal
 * name, the profile and the avatar URL.
 */
public class AccountBeanV2 {

    private final String nickName;
    private final String model;
    private final String principal;
    private final ProfileV2Bean profile;
    private final String imageUrl;

    AccountBeanV2(String nickName, String model, String principal, ProfileV2Bean profile, String imageUrl) {
        this.nickName = nickName;
        this.model = model;
        this.principal = principal;
        this.profile = profile;
        this.imageUrl = imageUrl;
    }

    /** The view of the account, or null without one. The nickname falls back to the user name. */
    public static AccountBeanV2 of(AccountBean account) {
        if (account == null) {
            return null;
        }
        String nickName = account.getProfile() != null ? account.getProfile().getNickName() : null;
        if (nickName == null || nickName.isEmpty()) {
            nickName = account.getUserName();
        }
        String principal = account.getUser() != null ? account.getUser().getPrincipalName() : null;
        String mobile = account.getPersonalUser() != null && account.getPersonalUser().getPassportInfo() != null
                ? account.getPersonalUser().getPassportInfo().getMobile() : null;
        String imageId = account.getUser() != null ? account.getUser().getImageId() : null;
        return new AccountBeanV2(nickName, mobile, principal, account.getProfile(), Cloud.INSTANCE.getUserHeader(imageId));
    }

    public String getNickName() {
        return nickName;
    }

    /** The bound mobile, as the service shows it. */
    public String getModel() {
        return model;
    }

    public String getPrincipal() {
        return principal;
    }

    public ProfileV2Bean getProfile() {
        return profile;
    }

    /** The avatar's URL, or null without one. */
    public String getImageUrl() {
        return imageUrl;
    }
}
