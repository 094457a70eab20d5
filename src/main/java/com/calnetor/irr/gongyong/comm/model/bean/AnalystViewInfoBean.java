package com.calnetor.irr.gongyong.comm.model.bean;

import java.util.List;

/**
 * An analyst's viewpoints (JSON): articles, each with its forecast and interpretation statements.
 */
public class AnalystViewInfoBean {
    private List<ItemInfoBean> list;

    public List<ItemInfoBean> getList() {
        return list;
    }

    public static class ItemInfoBean {
        private long articleId;
        private String articleTitle;
        private String articleSource;
        private int sourceClassification;
        private long publishTime;
        private String url;
        private boolean copyrightLock;
        private List<Statement> statementList;

        public long getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleSource() {
            return articleSource;
        }

        public int getSourceClassification() {
            return sourceClassification;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public String getUrl() {
            return url;
        }

        public boolean getCopyrightLock() {
            return copyrightLock;
        }

        public List<Statement> getStatementList() {
            return statementList;
        }

        /** statementType 1 is a forecast, else an interpretation. */
        public static class Statement {
            private int statementType;
            private String statement;

            public int getStatementType() {
                return statementType;
            }

            public String getStatement() {
                return statement;
            }
        }
    }
}
