package cn.jiguang.verifysdk.api;

/** Stand-in for the JVerification SDK's privacy clause: name, link and the separator before it. */
public class PrivacyBean {

    public final String name;
    public final String url;
    public final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
