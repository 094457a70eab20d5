/*
 * Maps the server's answer for one page of feeds. An envelope of code, msg and message surrounds a
 * DataBean, which holds the page's ListBean items, the hasMore flag, and the page's requestId and
 * algorithmId. Each ListBean nests its publishing column, media, images, goods and tagged targets
 * as beans of their own, each read and set separately. Most fields have both a getter and a
 * setter, so items can be changed in place after parsing. message, requestId, algorithmId,
 * contentText, sPublishTime, price, referPrice, imgUrlList and sChgPct have getters only.
 * Primitive fields read 0 or false when unset; boxed Integer, Long and Double fields read null.
 */
package com.calnetor.irr.rrp_api.feed.bean;

import java.util.List;

/**
 * A page of feeds (clues, videos, audios). thumbsUpCount and thumbsUp are changed in place when
 * the user likes a feed.
 */
public class FeedListBean {
    /**
     * A primitive int, so an answer without a code reads 0, which cannot be told apart from a sent
     * 0.
     */
    private int code;
    /**
     * msg has a setter while message beside it has none. Text set through this class therefore
     * lands in msg only.
     */
    private String msg;
    /**
     * Read-only here, so it holds whatever parsing put in and stays null otherwise.
     */
    private String message;
    /**
     * Null when the answer carried no data object, so getData().getList() needs a null check on
     * both steps.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the nested page as is, so changes made to it are seen by every holder of this
     * answer.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** One page of feeds. */
    public static class DataBean {
        /**
         * May be null, and nothing here replaces a null with an empty list.
         */
        private List<ListBean> list;
        /**
         * Defaults to false, so a page whose answer leaves out the flag reads as the last page.
         */
        private boolean hasMore;
        /**
         * requestId and algorithmId come with the page and have no setter. Both are object types,
         * so either reads null when not sent.
         */
        private String requestId;
        private Long algorithmId;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items here changes the
         * page for every reader.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Returns the primitive flag, false unless sent or set.
         */
        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public String getRequestId() {
            return requestId;
        }

        /**
         * Returns a boxed Long, so assigning it to a primitive long in Java throws a
         * NullPointerException when it is null.
         */
        public Long getAlgorithmId() {
            return algorithmId;
        }

        /**
         * One feed. contentType tells how it shows; roboColumn is the column that published it; position is
         * the row it is bound to.
         */
        public static class ListBean {
            /**
             * A primitive long, 0 when unset. Goods.feedId and BullishBean.feedId are long as
             * well, so an id compares with them without unboxing.
             */
            private long id;
            private String title;
            private String content;
            /** the content as plain text */
            private String contentText;
            /** the publish time as the server shows it */
            private String sPublishTime;
            private String authorName;
            /**
             * An int, so it reads 0 when absent; unlike type and cardType below, it can never be
             * null.
             */
            private int contentType;
            /**
             * The count and thumbsUp are separate fields, and setting one leaves the other as it
             * was. Showing a like as thumbsUp true with the count moving from 12 to 13 takes two
             * setter calls.
             */
            private long thumbsUpCount;
            /**
             * Defaults to false, so a feed sent without the flag shows as not liked.
             */
            private boolean thumbsUp;
            private long clickNum;
            /**
             * publishTime and updateTime are numbers while sPublishTime is text; nothing here
             * derives one from the other.
             */
            private long publishTime;
            private long updateTime;
            /**
             * Defaults to 0, so an item never given a row and the first row both read 0.
             */
            private int position;
            /**
             * The column as an object. roboColumnId and isRoboColumn below are separate fields,
             * and nothing here keeps them in step with this one.
             */
            private RoboColumnBean roboColumn;
            /**
             * Null for a feed without media; nothing creates an empty MediaBean in its place.
             */
            private MediaBean media;
            /**
             * materialList, imgUrls and imgUrlList are three separate image sources. Each may be
             * null and is read on its own.
             */
            private List<MaterialListBean> materialList;
            /**
             * Goods and tagged targets each carry a feedId of their own, which nothing here checks
             * against this item's id.
             */
            private List<Goods> relatedGoods;
            private List<BullishBean> targetList;
            /** The feed kind: 1 to 4 plain feeds, 5 a function card whose kind is cardType. */
            private Integer type;
            /**
             * Boxed like type: null when absent. Java code that unboxes it, for example in a
             * switch, throws a NullPointerException then.
             */
            private Integer cardType;
            /** The function (module) a function card opens. */
            private Integer moduleType;
            /** 1 when the feed is pinned to the top. */
            private int onTop;
            /**
             * nickName, author and authorName are three separate texts, and nothing here picks one
             * over another.
             */
            private String nickName;
            private String author;
            private String avatar;
            private String link;
            private String linkTitle;
            private String contentPreview;
            private String goodsLink;
            private String orgName;
            private String rating;
            /**
             * A primitive long, 0 when unset, kept apart from the roboColumn object's own id.
             */
            private long roboColumnId;
            private boolean isRoboColumn;
            private LecturerBean lecturer;
            private List<String> imgUrls;
            /** A paid feed: needsToOrder until the user has ordered it; saleAlone when sold on its own. */
            private boolean needsToOrder;
            /**
             * ordered and needsToOrder are separate flags that both default to false; nothing here
             * sets one from the other.
             */
            private boolean ordered;
            private boolean saleAlone;
            private long subscriptionCount;
            /**
             * A flag of the feed itself; RoboColumnBean has its own free flag for the column.
             */
            private boolean free;
            /** price and reference price of a paid feed, in fen */
            private int price;
            /**
             * Both prices are int fen with getters only. For example, 1990 is 19.90 yuan, and
             * MyUtils.formatMoney gives "19.90" once the value is widened to Long.
             */
            private int referPrice;
            /** an ad's pictures */
            private List<String> imgUrlList;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContentText() {
                return contentText;
            }

            /**
             * Returns the same field as getSPublishTime below, as text exactly as stored.
             */
            public String getsPublishTime() {
                return sPublishTime;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public long getThumbsUpCount() {
                return thumbsUpCount;
            }

            /**
             * Sets the count only; thumbsUp keeps its value.
             */
            public void setThumbsUpCount(long thumbsUpCount) {
                this.thumbsUpCount = thumbsUpCount;
            }

            public boolean isThumbsUp() {
                return thumbsUp;
            }

            /**
             * Sets the flag only; thumbsUpCount keeps its value.
             */
            public void setThumbsUp(boolean thumbsUp) {
                this.thumbsUp = thumbsUp;
            }

            public long getClickNum() {
                return clickNum;
            }

            public void setClickNum(long clickNum) {
                this.clickNum = clickNum;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getPosition() {
                return position;
            }

            /**
             * Overwrites the stored row, so an item bound again at another row must be given that
             * row here to read it back.
             */
            public void setPosition(int position) {
                this.position = position;
            }

            public RoboColumnBean getRoboColumn() {
                return roboColumn;
            }

            public void setRoboColumn(RoboColumnBean roboColumn) {
                this.roboColumn = roboColumn;
            }

            public MediaBean getMedia() {
                return media;
            }

            public void setMedia(MediaBean media) {
                this.media = media;
            }

            public List<MaterialListBean> getMaterialList() {
                return materialList;
            }

            public void setMaterialList(List<MaterialListBean> materialList) {
                this.materialList = materialList;
            }

            public List<Goods> getRelatedGoods() {
                return relatedGoods;
            }

            public void setRelatedGoods(List<Goods> relatedGoods) {
                this.relatedGoods = relatedGoods;
            }

            public List<BullishBean> getTargetList() {
                return targetList;
            }

            public void setTargetList(List<BullishBean> targetList) {
                this.targetList = targetList;
            }

            /**
             * Returns the boxed value. A null here unboxes to a NullPointerException in Java, so
             * check it before comparing with an int.
             */
            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Integer getCardType() {
                return cardType;
            }

            /**
             * Accepts null, which puts the card kind back to absent.
             */
            public void setCardType(Integer cardType) {
                this.cardType = cardType;
            }

            public Integer getModuleType() {
                return moduleType;
            }

            public void setModuleType(Integer moduleType) {
                this.moduleType = moduleType;
            }

            public int getOnTop() {
                return onTop;
            }

            /**
             * A missing field reads 0, the same as a value of 0 set here.
             */
            public void setOnTop(int onTop) {
                this.onTop = onTop;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getLinkTitle() {
                return linkTitle;
            }

            public void setLinkTitle(String linkTitle) {
                this.linkTitle = linkTitle;
            }

            public String getContentPreview() {
                return contentPreview;
            }

            public void setContentPreview(String contentPreview) {
                this.contentPreview = contentPreview;
            }

            public String getGoodsLink() {
                return goodsLink;
            }

            public void setGoodsLink(String goodsLink) {
                this.goodsLink = goodsLink;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getRating() {
                return rating;
            }

            public void setRating(String rating) {
                this.rating = rating;
            }

            public long getRoboColumnId() {
                return roboColumnId;
            }

            public void setRoboColumnId(long roboColumnId) {
                this.roboColumnId = roboColumnId;
            }

            public LecturerBean getLecturer() {
                return lecturer;
            }

            public void setLecturer(LecturerBean lecturer) {
                this.lecturer = lecturer;
            }

            public List<String> getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(List<String> imgUrls) {
                this.imgUrls = imgUrls;
            }

            public long getSubscriptionCount() {
                return subscriptionCount;
            }

            public void setSubscriptionCount(long subscriptionCount) {
                this.subscriptionCount = subscriptionCount;
            }

            /**
             * Kotlin reads this getter with setRoboColumn(boolean) as the property isRoboColumn,
             * and getRoboColumn with setRoboColumn(RoboColumnBean) as roboColumn, so the two do
             * not clash there.
             */
            public boolean isRoboColumn() {
                return isRoboColumn;
            }

            /**
             * Overloads setRoboColumn(RoboColumnBean), and Java picks by argument type:
             * setRoboColumn(true) sets the flag, while setRoboColumn(bean) sets the column object.
             */
            public void setRoboColumn(boolean isRoboColumn) {
                this.isRoboColumn = isRoboColumn;
            }

            public boolean isNeedsToOrder() {
                return needsToOrder;
            }

            /**
             * Changes the flag only; ordered and free keep their values.
             */
            public void setNeedsToOrder(boolean needsToOrder) {
                this.needsToOrder = needsToOrder;
            }

            public boolean isOrdered() {
                return ordered;
            }

            public void setOrdered(boolean ordered) {
                this.ordered = ordered;
            }

            public boolean isSaleAlone() {
                return saleAlone;
            }

            public void setSaleAlone(boolean saleAlone) {
                this.saleAlone = saleAlone;
            }

            public boolean isFree() {
                return free;
            }

            public void setFree(boolean free) {
                this.free = free;
            }

            public int getPrice() {
                return price;
            }

            public int getReferPrice() {
                return referPrice;
            }

            /**
             * Returns the stored list itself, which may be null, separate from imgUrls and
             * materialList.
             */
            public List<String> getImgUrlList() {
                return imgUrlList;
            }

            /** For Kotlin, which reads getsPublishTime as no property. */
            public String getSPublishTime() {
                return sPublishTime;
            }

            /** The publishing column; goodsLink opens its goods page. */
            public static class RoboColumnBean {
                private long id;
                private String name;
                private String logo;
                private String summary;
                private String goodsLink;
                /**
                 * Defaults to false, so a column sent without the flag reads as not followed.
                 */
                private boolean follow;
                private boolean free;
                /**
                 * icon and desc sit beside logo and summary as separate fields; nothing here falls
                 * back from one to the other.
                 */
                private String icon;
                private String desc;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getGoodsLink() {
                    return goodsLink;
                }

                public void setGoodsLink(String goodsLink) {
                    this.goodsLink = goodsLink;
                }

                public boolean isFollow() {
                    return follow;
                }

                /**
                 * Changes this column bean in place, so every feed item that holds the same
                 * instance sees the new state.
                 */
                public void setFollow(boolean follow) {
                    this.follow = follow;
                }

                public boolean isFree() {
                    return free;
                }

                public void setFree(boolean free) {
                    this.free = free;
                }
            }

            /** A video or audio of the feed; duration is in seconds. */
            public static class MediaBean {
                private String url;
                private String name;
                private int type;
                /**
                 * In seconds, so 125 is 2 min 5 s. width and height are ints that read 0 when
                 * absent.
                 */
                private int duration;
                private int width;
                private int height;
                /**
                 * A long, so sizes beyond the int range still fit.
                 */
                private long size;
                private String originId;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Returns whole seconds as stored; nothing here converts them to milliseconds.
                 */
                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public long getSize() {
                    return size;
                }

                public void setSize(long size) {
                    this.size = size;
                }

                public String getOriginId() {
                    return originId;
                }

                public void setOriginId(String originId) {
                    this.originId = originId;
                }
            }

            /** An image of the feed. */
            public static class MaterialListBean {
                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            /** A goods item sold with the feed. */
            public static class Goods {
                /**
                 * feedId ties the goods to a feed by id, and nothing here checks it against the
                 * owning ListBean's id.
                 */
                private long goodsId;
                private long feedId;
                private String name;
                private String logo;
                private int type;
                private int status;
                private long publishTime;
                private String originId;

                public long getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(long goodsId) {
                    this.goodsId = goodsId;
                }

                public long getFeedId() {
                    return feedId;
                }

                public void setFeedId(long feedId) {
                    this.feedId = feedId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public long getPublishTime() {
                    return publishTime;
                }

                public void setPublishTime(long publishTime) {
                    this.publishTime = publishTime;
                }

                public String getOriginId() {
                    return originId;
                }

                public void setOriginId(String originId) {
                    this.originId = originId;
                }
            }

            /** A tagged target (stock, theme, ...) of the feed. */
            public static class BullishBean {
                private String tag;
                /**
                 * type and relateType are boxed and can be null. targetId and relateId are
                 * Strings, unlike the long id and feedId below.
                 */
                private Integer type;
                private String targetId;
                private String targetName;
                private Integer relateType;
                private String relateId;
                private long id;
                private long feedId;
                /**
                 * secId is text and sits beside targetId and relateId as a separate field.
                 */
                private String secId;
                /**
                 * Primitive doubles read 0.0 when absent, so a missing price and a price of 0 look
                 * alike. Only chgTarget is a boxed Double that can be null.
                 */
                private double lastPrice;
                /** The change in percent; sChgPct is it as the server formats it. */
                private double chgPct;
                /**
                 * Text kept beside chgPct. setChgPct changes only the number and sChgPct has no
                 * setter, so after setChgPct the two can differ.
                 */
                private String sChgPct;
                /**
                 * chgPrice and targetPrice are primitive doubles, so 0.0 stands for both unset and
                 * zero.
                 */
                private double chgPrice;
                private int suspension;
                private double targetPrice;
                private Double chgTarget;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public long getFeedId() {
                    return feedId;
                }

                public void setFeedId(long feedId) {
                    this.feedId = feedId;
                }

                public String getSecId() {
                    return secId;
                }

                public void setSecId(String secId) {
                    this.secId = secId;
                }

                public double getLastPrice() {
                    return lastPrice;
                }

                public void setLastPrice(double lastPrice) {
                    this.lastPrice = lastPrice;
                }

                public double getChgPct() {
                    return chgPct;
                }

                /**
                 * Changes the number only; the formatted text in sChgPct stays as parsed.
                 */
                public void setChgPct(double chgPct) {
                    this.chgPct = chgPct;
                }

                /**
                 * Returns the same field as getSChgPct below.
                 */
                public String getsChgPct() {
                    return sChgPct;
                }

                /** For Kotlin, which reads getsChgPct as no property. */
                public String getSChgPct() {
                    return sChgPct;
                }

                public double getChgPrice() {
                    return chgPrice;
                }

                public void setChgPrice(double chgPrice) {
                    this.chgPrice = chgPrice;
                }

                public int getSuspension() {
                    return suspension;
                }

                public void setSuspension(int suspension) {
                    this.suspension = suspension;
                }

                public double getTargetPrice() {
                    return targetPrice;
                }

                public void setTargetPrice(double targetPrice) {
                    this.targetPrice = targetPrice;
                }

                /**
                 * May return null, and unboxing it to a double in Java throws then.
                 */
                public Double getChgTarget() {
                    return chgTarget;
                }

                public void setChgTarget(Double chgTarget) {
                    this.chgTarget = chgTarget;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public Integer getType() {
                    return type;
                }

                public void setType(Integer type) {
                    this.type = type;
                }

                public String getTargetId() {
                    return targetId;
                }

                public void setTargetId(String targetId) {
                    this.targetId = targetId;
                }

                public String getTargetName() {
                    return targetName;
                }

                public void setTargetName(String targetName) {
                    this.targetName = targetName;
                }

                public Integer getRelateType() {
                    return relateType;
                }

                public void setRelateType(Integer relateType) {
                    this.relateType = relateType;
                }

                public String getRelateId() {
                    return relateId;
                }

                public void setRelateId(String relateId) {
                    this.relateId = relateId;
                }
            }
        }
    }
}
