/*
 * Holds the help detail reply; its fields have getters only, so nothing here writes them.
 */
package com.calnetor.common_cloud.help.bean;

/**
 * One help topic: data.content is its HTML text.
 */
public class HelpDetailBean {

    /**
     * Null unless the reply sets it; check it before reading content.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
