package com.calnetor.iia.search.common.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The complex-search answer: the basic info of what the input was recognised as, with the blocks
 * (boxes) the type-cast page shows for it, in order.
 */
public class ComplexSearchBean {

    private KMapBasicInfo kMapBasicInfo;

    public KMapBasicInfo getKMapBasicInfo() {
        return kMapBasicInfo;
    }

    public static class KMapBasicInfo implements Serializable {
        private String ticker;
        private String fixedString;
        private String partyID;
        private String secShortName;
        private List<KeywordsInfoBean> keywordsInfo;
        private List<BlockBean> blockList;

        public String getTicker() {
            return ticker;
        }

        public String getFixedString() {
            return fixedString;
        }

        public String getPartyID() {
            return partyID;
        }

        public String getSecShortName() {
            return secShortName;
        }

        public List<KeywordsInfoBean> getKeywordsInfo() {
            return keywordsInfo;
        }

        public List<BlockBean> getBlockList() {
            return blockList;
        }

        public static class KeywordsInfoBean implements Serializable {
            private String searchType;
            private String type;
            private String companyName;
            private String entityID;
            private Properties properties;

            public String getSearchType() {
                return searchType;
            }

            public String getType() {
                return type;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getEntityID() {
                return entityID;
            }

            public Properties getProperties() {
                return properties;
            }

            public static class Properties implements Serializable {
                private Boolean baiduIndex;
                private Boolean movieBox;

                public Boolean getBaiduIndex() {
                    return baiduIndex;
                }

                public Boolean getMovieBox() {
                    return movieBox;
                }
            }
        }

        /** One box of the page: its type (an {@code EGlobalSearchTypeCast} name), title and size. */
        public static class BlockBean implements Serializable {
            private String type;
            private String title;
            private String input;
            private Integer vrResultSize = 0;
            private Properties properties;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            /** The words of the input this block was found for. */
            public String getInput() {
                return input;
            }

            public Integer getVrResultSize() {
                return vrResultSize == null ? 0 : vrResultSize;
            }

            public Properties getProperties() {
                return properties;
            }

            public static class Properties implements Serializable {
                private String ticker;
                private String name;
                private String entityId;
                private String indicName;
                private String airlineCompany;
                private String categoryName;
                private String subCategoryName;
                private String authorId;
                private String wechatPubId;

                public String getTicker() {
                    return ticker;
                }

                public String getName() {
                    return name;
                }

                public String getEntityId() {
                    return entityId;
                }

                public String getIndicName() {
                    return indicName;
                }

                public String getAirlineCompany() {
                    return airlineCompany;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getSubCategoryName() {
                    return subCategoryName;
                }

                /** The analyst of an analyst block. */
                public String getAuthorId() {
                    return authorId;
                }

                /** The official account of an analyst block. */
                public String getWechatPubId() {
                    return wechatPubId;
                }

                /** A sub-company of an insurance group block. */
                public static class SubCompanyInfo implements Serializable {
                    private String companyName;
                    private String entityId;

                    public String getCompanyName() {
                        return companyName;
                    }

                    public String getEntityId() {
                        return entityId;
                    }
                }
            }
        }
    }
}
