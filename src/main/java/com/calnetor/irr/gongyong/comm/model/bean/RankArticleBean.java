package com.calnetor.irr.gongyong.comm.model.bean;

import java.util.List;

/**
 * The data indicators related to an article (JSON): each keyword with the indicator it names.
 */
public class RankArticleBean {
    private RankArticleDataBean rankArticleData;

    public RankArticleDataBean getRankArticleData() {
        return rankArticleData;
    }

    public static class RankArticleDataBean {
        private List<KeyWordInfoBean> keyWordInfo;

        public List<KeyWordInfoBean> getKeyWordInfo() {
            return keyWordInfo;
        }

        public static class KeyWordInfoBean {
            private WordInfoBean wordInfo;

            public WordInfoBean getWordInfo() {
                return wordInfo;
            }

            public static class WordInfoBean {
                private long id;
                private String name;
                private String frequency;
                private String beginDate;
                private String periodDate;
                private boolean hasPrivilege;
                private String infoSource;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getFrequency() {
                    return frequency;
                }

                public String getBeginDate() {
                    return beginDate;
                }

                public String getPeriodDate() {
                    return periodDate;
                }

                public boolean hasPrivilege() {
                    return hasPrivilege;
                }

                public String getInfoSource() {
                    return infoSource;
                }
            }
        }
    }
}
