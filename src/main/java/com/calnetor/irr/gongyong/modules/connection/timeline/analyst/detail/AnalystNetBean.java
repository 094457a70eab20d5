/*
 * Carries the decoded answer for one analyst. Callers check code, read msg on error and take the
 * fields of the nested basic-information bean. Every field has only a getter, so callers cannot
 * change a decoded answer.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail;

/**
 * The server's answer for an analyst (whitelist/externalReport/author/{userId}): a code, negative
 * on error, and the analyst's basic information.
 */
public class AnalystNetBean {
    private int code;
    private String msg;
    private KMapExternalReportBasicInfoBean kMapExternalReportBasicInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public KMapExternalReportBasicInfoBean getKMapExternalReportBasicInfo() {
        return kMapExternalReportBasicInfo;
    }

    /**
     * An analyst's basic information.
     */
    public static class KMapExternalReportBasicInfoBean {
        /**
         * id and wechatID are strings here, while AnalystBean holds both as long, so copying them
         * needs a conversion.
         */
        private String id;
        private String authorName;
        /**
         * authorResume, portraitUrl and followNum have no counterpart in AnalystBean.
         */
        private String authorResume;
        private String portraitUrl;
        private String organization;
        private String position;
        private String certificate;
        private String education;
        private String email;
        private String telephone;
        private String wechatID;
        /**
         * Left unset, these booleans read false and followNum reads 0.
         */
        private boolean isNewFortune;
        private boolean isCelebrity;
        private int followNum;

        public String getId() {
            return id;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorResume() {
            return authorResume;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public String getOrganization() {
            return organization;
        }

        public String getPosition() {
            return position;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWechatID() {
            return wechatID;
        }

        /**
         * The getters keep the field names, hence isIsNewFortune and isIsCelebrity.
         */
        public boolean isIsNewFortune() {
            return isNewFortune;
        }

        public boolean isIsCelebrity() {
            return isCelebrity;
        }

        public int getFollowNum() {
            return followNum;
        }
    }
}
