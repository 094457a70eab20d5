/*
 * Stored only; the SDK reports to these.
 */
package com.bytedance.applog;

/** Stand-in for the AppLog SDK's report addresses. */
public class UriConfig {

    private final String domain;
    private final String[] reportUrls;

    private UriConfig(String domain, String[] reportUrls) {
        this.domain = domain;
        this.reportUrls = reportUrls;
    }

    public static UriConfig createByDomain(String domain, String[] reportUrls) {
        return new UriConfig(domain, reportUrls);
    }
}
