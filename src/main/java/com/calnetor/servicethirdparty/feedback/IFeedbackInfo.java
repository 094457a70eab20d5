package com.calnetor.servicethirdparty.feedback;

/**
 * getDeviceId becomes the service user id, so it should stay stable for a user.
 */
public interface IFeedbackInfo {

    /**
     * 获取设备id
     *
     * @return String
     */
    String getDeviceId();

    /**
     * 获取姓名
     *
     * @return String
     */
    String getName();

    /**
     * 获取手机号
     *
     * @return String
     */
    String getNumber();

    /**
     * 获取邮箱
     *
     * @return String
     */
    String getEmail();

    /**
     * 获取实名认证信息
     *
     * @return String
     */
    String getAuth();

    /**
     * 获取反馈来源信息
     *
     * @return String
     */
    String getSource();
}
