package com.qiyukf.unicorn.api;

/** Stand-in for the Qiyu SDK's source of a consultation: page link, title, custom info. */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public boolean robotFirst;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
