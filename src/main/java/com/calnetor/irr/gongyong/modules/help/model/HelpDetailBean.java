package com.calnetor.irr.gongyong.modules.help.model;

/**
 * One help entry's reply (JSON): data.content is its HTML.
 */
public class HelpDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
