/*
 * Holds an analyst's profile for the brief box as seven strings fixed at construction; there are
 * no setters, so a changed profile needs a new instance.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.brief;

/**
 * The profile an analyst brief box shows.
 */
public class BriefBean {

    private final String mId;
    private final String mAuthorName;
    private final String mPosition;
    private final String mEducation;
    private final String mOrganization;
    private final String mCertificate;
    private final String mEmail;

    /**
     * All seven parameters are Strings, so arguments in the wrong order still compile; the order
     * is id, author name, position, education, organisation, certificate, email.
     */
    public BriefBean(String id, String authorName, String position, String education, String organization,
                     String certificate, String email) {
        mId = id;
        mAuthorName = authorName;
        mPosition = position;
        mEducation = education;
        mOrganization = organization;
        mCertificate = certificate;
        mEmail = email;
    }

    public String getId() {
        return mId;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getEducation() {
        return mEducation;
    }

    public String getOrganization() {
        return mOrganization;
    }

    public String getCertificate() {
        return mCertificate;
    }

    public String getEmail() {
        return mEmail;
    }
}
