/*
 * Holds the reply to an analyst information request: one nested object of basic facts, each read
 * through a getter. Neither class has setters, so every field keeps its default unless it is
 * filled by whatever builds the reply.
 */
package com.calnetor.irr.gongyong.comm.beans.response;

/** The reply to an analyst information request. */
public class AnalystInfoNetBean {

    /**
     * Null unless the reply carried it, so getKMapExternalReportBasicInfo can return null.
     */
    private KMapExternalReportBasicInfo kMapExternalReportBasicInfo;

    public KMapExternalReportBasicInfo getKMapExternalReportBasicInfo() {
        return kMapExternalReportBasicInfo;
    }

    /** The analyst's basic information. */
    public static class KMapExternalReportBasicInfo {
        /**
         * Keeps 0 unless it is set.
         */
        private long id;
        private String authorName;
        private String position;
        private String education;
        private String organization;
        private String certificate;
        private String email;

        public long getId() {
            return id;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getPosition() {
            return position;
        }

        public String getEducation() {
            return education;
        }

        public String getOrganization() {
            return organization;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getEmail() {
            return email;
        }
    }
}
