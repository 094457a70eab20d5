/*
 * Binds a mixed list of section headers, "more" rows and stock event entries into a RecyclerView.
 * getItemViewType derives each row's view type from the element's runtime class and, for event
 * entries, from the ordinal of the bean's event type. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the same list element back and hands it to that holder's
 * setView. Content holders build display text from whichever event sub-bean is set, store it on
 * the bean, and route to an announcement detail page when the "more" link is tapped. All holders
 * read the adapter's context, list and click listeners, and every click handler passes the view to
 * two analytics click trackers.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.event;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.recyclerview.section.ExtraData;
import com.calnetor.baseapp.view.adapter.recyclerview.section.Section;
import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableAdapter;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.event.bean.SelfStockEventType;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class SelfStockEventDetailListAdapter extends SectionedExpandableAdapter {

    /**
     * The context is handed to the superclass; the holders later read it as mContext to inflate
     * layouts, resolve colors and look up the no_data string.
     */
    public SelfStockEventDetailListAdapter(Context context) {
        super(context);
    }

    /**
     * View types are SelfStockEventType ordinals, so each branch must match a value that
     * getItemViewType can return. Any other type falls through to the null return below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SelfStockEventType.EVENT_TITLE.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.self_stock_event_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == SelfStockEventType.EVENT_EXTRA.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.self_stock_event_extra, parent, false);
            return new ExtraViewHolder(view);
        } else if (viewType == SelfStockEventType.EVENT_ITEM.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.self_stock_event_item, parent, false);
            return new ContentViewHolder(view);
        } else if (viewType == SelfStockEventType.EVENT_ITEM_1.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.self_stock_event_item_1, parent, false);
            return new Content1ViewHolder(view);
        } else if (viewType == SelfStockEventType.EVENT_ITEM_2.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.self_stock_event_item_2, parent, false);
            return new Content2ViewHolder(view);
        } else if (viewType == SelfStockEventType.EVENT_ITEM_3.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.self_stock_event_item_3, parent, false);
            return new Content3ViewHolder(view);
        }

        return null;
    }

    /**
     * Dispatches on getItemViewType again rather than on the holder's class, so each cast depends
     * on the type-to-holder pairing in onCreateViewHolder staying in step. Event holders receive
     * getAdapterPosition() instead of the position argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == SelfStockEventType.EVENT_TITLE.ordinal()) {
            TitleViewHolder viewHolder = ((TitleViewHolder) holder);
            viewHolder.setView((Section) mList.get(position));
            // Only the header at list position 0 loses its top spacer, so the first header sits
            // flush with the top of the list.
            viewHolder.setTopSpacer(position);
        } else if (getItemViewType(position) == SelfStockEventType.EVENT_EXTRA.ordinal()) {
            ((ExtraViewHolder) holder).setView((ExtraData) mList.get(position));
        } else if (getItemViewType(position) == SelfStockEventType.EVENT_ITEM.ordinal()) {
            ContentViewHolder viewHolder = ((ContentViewHolder) holder);
            viewHolder.setView((SelfStockEventBean) mList.get(position), viewHolder.getAdapterPosition());
        } else if (getItemViewType(position) == SelfStockEventType.EVENT_ITEM_1.ordinal()) {
            Content1ViewHolder viewHolder = ((Content1ViewHolder) holder);
            viewHolder.setView((SelfStockEventBean) mList.get(position), viewHolder.getAdapterPosition());
        } else if (getItemViewType(position) == SelfStockEventType.EVENT_ITEM_2.ordinal()) {
            Content2ViewHolder viewHolder = ((Content2ViewHolder) holder);
            viewHolder.setView((SelfStockEventBean) mList.get(position), viewHolder.getAdapterPosition());
        } else if (getItemViewType(position) == SelfStockEventType.EVENT_ITEM_3.ordinal()) {
            Content3ViewHolder viewHolder = ((Content3ViewHolder) holder);
            viewHolder.setView((SelfStockEventBean) mList.get(position), viewHolder.getAdapterPosition());
        }
    }

    /**
     * The checks run in order: Section first, then ExtraData, and anything else is treated as an
     * event bean. For a section, the integer comes straight from Section.getType(), so it is
     * matched in onCreateViewHolder only if it equals one of the SelfStockEventType ordinals.
     */
    @Override
    public int getItemViewType(int position) {
        if (isSection(position)) {
            return (((Section) mList.get(position)).getType());
        } else if (isExtra(position)) {
            return (SelfStockEventType.EVENT_EXTRA.ordinal());
        } else {
            // Any element that is neither a Section nor an ExtraData is cast to
            // SelfStockEventBean; an element of another class throws ClassCastException here.
            return (((SelfStockEventBean) mList.get(position)).getType().ordinal());
        }
    }

    @Override
    public boolean isSection(int position) {
        return mList.get(position) instanceof Section;
    }

    /**
     * Like isSection, this reads mList without a bounds check, so position must be below
     * getItemCount().
     */
    public boolean isExtra(int position) {
        return mList.get(position) instanceof ExtraData;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks for view types or binds
        // against it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Header row for one stock: the title's key and value are split out of the section name, an
     * optional update date is shown, and tapping the title opens that stock's detail page.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        ExpandableTextView mTitle;
        TextView mUpdateTime;
        View mTopSpacer;
        /**
         * Holds the section from the latest bind; onClick reads its ticker, so it stays null until
         * setView has run.
         */
        Section section = null;

        TitleViewHolder(View view) {
            super(view);

            mTitle = (ExpandableTextView) view.findViewById(R.id.tv_title);
            mUpdateTime = (TextView) view.findViewById(R.id.tv_update_time);
            mTopSpacer = view.findViewById(R.id.top_spacer);

            // Only the title view gets a listener; taps elsewhere on the header row are not
            // handled here.
            mTitle.setOnClickListener(this::onClick);

            mView = view;
        }

        public void setView(Section section) {
            this.section = section;
            // The name must have the form "key|value". The pipe is escaped because split takes a
            // regex. For example, "Foo|123" sets key "Foo" and value "123". A name without a pipe
            // yields a one-element array, and strings[1] then throws
            // ArrayIndexOutOfBoundsException.
            String[] strings = section.getName().split("\\|");
            mTitle.setKey(strings[0]);
            mTitle.setValue(strings[1]);

            // Keeps the first ten characters, so a "yyyy-MM-dd HH:mm:ss" value shows as
            // "yyyy-MM-dd". A non-empty time shorter than ten characters makes substring throw
            // StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(section.getTime())) {
                mUpdateTime.setText(section.getTime().substring(0, 10));
            }
        }

        /**
         * The analytics trackers run after the optional navigation on every click, whichever view
         * was tapped.
         */
        public void onClick(View view) {
            if (view == mTitle) {
                enterStockDetails(section.getTicker());
            }

            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * 进入股票详情
         */
        private void enterStockDetails(String ticker) {
            // Navigates by ARouter path, passing the ticker as a string extra under the key
            // "ticker".
            ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", ticker)
                    .navigation();
        }

        /**
         * 点击查看更多公告
         */
        private void enterAnnouncement(Section data) {
            // Builds an announcement request from a section, using the section's time string as
            // the info id, with info type 1 and the announcement enums as extras.
            InformationBean bean = new InformationBean();
            bean.setInfoType(1);
            bean.setInfoId(data.getTime());
            ARouter.getInstance()
                    .build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                    .withParcelable("bundle_information_bean", bean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.ANNOUNCEMENT)
                    .navigation();
        }

        /**
         * Called on every title bind because holders are recycled; the visibility must be set both
         * ways, not only hidden.
         */
        public void setTopSpacer(int position) {
            if (position == 0) {
                mTopSpacer.setVisibility(View.GONE);
            } else {
                mTopSpacer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更多布局
     */
    public class ExtraViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        TextView mMore;
        /**
         * Replaced on each bind and read on click, so a recycled holder always opens the ids from
         * its most recent bind.
         */
        private ExtraData mExtraData;

        ExtraViewHolder(View view) {
            super(view);

            mMore = (TextView) view.findViewById(R.id.tv_more);
            mMore.setOnClickListener(this::onClick);

            mView = view;
        }

        public void setView(ExtraData data) {
            mExtraData = data;
            // The link is visible only when getIds() is non-empty; null and "" both hide it, so a
            // tap cannot send an empty id.
            if (TextUtils.isEmpty(mExtraData.getIds())) {
                mMore.setVisibility(View.GONE);
            } else {
                mMore.setVisibility(View.VISIBLE);
            }
        }

        public void onClick(View view) {
            if (view == mMore) {
                enterAnnouncement(mExtraData);
            }

            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * 点击查看更多公告
         */
        private void enterAnnouncement(ExtraData data) {
            // Wraps the ids string as the info id of an InformationBean with info type 1. It is
            // passed as a Parcelable extra to "/information/detail", together with the
            // announcement info type and origin enums.
            InformationBean bean = new InformationBean();
            bean.setInfoType(1);
            bean.setInfoId(data.getIds());
            ARouter.getInstance()
                    .build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                    .withParcelable("bundle_information_bean", bean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.ANNOUNCEMENT)
                    .navigation();
        }
    }

    /**
     * Content部分
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Shared row view for the non-executive event types. Content1ViewHolder and
         * Content2ViewHolder extend it and call this setView first.
         */
        final View mView;
        TextView mContent;
        LinearLayout mExtra;
        View mBottomLine;
        TextView mMore;
        /**
         * Announcement id for the "more" link. It starts empty and is reassigned only in branches
         * that can show the link. For merge types 2 and 3, share unlocks and block trades, it
         * keeps the value from an earlier bind while the link stays hidden.
         */
        protected String mAnnouncementId = "";

        ContentViewHolder(View view) {
            super(view);

            mContent = (TextView) view.findViewById(R.id.tv_content);
            mExtra = (LinearLayout) view.findViewById(R.id.ll_extra);
            mBottomLine = view.findViewById(R.id.v_bottom_line);
            mMore = (TextView) view.findViewById(R.id.tv_more);

            mView = view;

            // The row and the "more" link share this holder as their click listener; onClick tells
            // them apart by view id.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            mMore.setOnClickListener(this);
        }

        /**
         * Renders only the first non-null sub-bean, checked in this order: performance notice,
         * issuance, dividend, share unlock, block trade. Each branch formats a string, stores it
         * with bean.setContent, and the last step displays bean.getContent(). If no sub-bean is
         * set, whatever content the bean already held is shown.
         */
        public void setView(SelfStockEventBean bean, int position) {

            // The last row of a group hides its divider with INVISIBLE, not GONE, so the divider's
            // space is kept and row height stays the same.
            if (bean.isLastItem()) {
                mBottomLine.setVisibility(View.INVISIBLE);
            } else {
                mBottomLine.setVisibility(View.VISIBLE);
            }

            // setExtraString only appends, so the container is emptied first. Otherwise a recycled
            // holder would stack date rows from earlier events.
            mExtra.removeAllViews();
            // Likewise the "more" link: hidden unless a branch below shows it for this event.
            mMore.setVisibility(View.GONE);

            //业绩
            if (bean.getPerformanceNoticeBean() != null) {
                SelfStockEventBean.PerformanceNoticeBean noticeBean = bean.getPerformanceNoticeBean();
                // Indexed placeholders fill each slot in order, and "%%" prints a literal percent
                // sign. Expected income and change rate are shown as received, while last year's
                // income is rounded by number2Round first. Each value passes through
                // setDataWithNull, so an empty field reads as the no_data string.
                bean.setContent(String.format("预告净利润：%1$s万元；变化幅度：%2$s%%；上年同期：%3$s万元",
                        setDataWithNull(noticeBean.getExpnIncome()),
                        setDataWithNull(noticeBean.getIncomeChgr()),
                        setDataWithNull(NumberFormatUtils.number2Round(noticeBean.getLastIncome()))));

                // A null id becomes "" and hides the link. Any non-null id shows it, including an
                // empty one, since only null is tested.
                mAnnouncementId = bean.getPerformanceNoticeBean().getAnnouncementId()==null? "":bean.getPerformanceNoticeBean().getAnnouncementId();
                mMore.setVisibility(bean.getPerformanceNoticeBean().getAnnouncementId()==null? View.GONE : View.VISIBLE);
            }

            //发行
            else if (bean.getVequSpoBean() != null) {
                SelfStockEventBean.VequSpoBean spoBean = bean.getVequSpoBean();

                // Merge type 0: text and "more" link. Type 1: the same plus four date lines. Type
                // 2: text only, link hidden. Type 3: no text, date lines only, link hidden. Any
                // other value changes nothing here.
                if (spoBean.getMergeType() == 0) {
                    // Visibility is set on every issuance bind because merge type 3 hides the
                    // content view and the holder may be reused.
                    mContent.setVisibility(View.VISIBLE);
                    bean.setContent(String.format("增发价格：%1$s元；发行数量：%2$s万股；募集资金合计：%3$s万元；溢价：%4$s%%",
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getIssuePrice())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getIssueVol())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getSNIProceeds())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getChangePercent()))));
                    mAnnouncementId = spoBean.getAnnouncementId() != null ? spoBean.getAnnouncementId() : "";
                    mMore.setVisibility(spoBean.getAnnouncementId() == null ? View.GONE : View.VISIBLE);
                }
                else if (spoBean.getMergeType() == 1) {
                    mContent.setVisibility(View.VISIBLE);
                    bean.setContent(String.format("增发价格：%1$s元；发行数量：%2$s万股；募集资金合计：%3$s万元；溢价：%4$s%%",
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getIssuePrice())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getIssueVol())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getSNIProceeds())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getChangePercent()))));

                    mAnnouncementId = spoBean.getAnnouncementId() != null ? spoBean.getAnnouncementId() : "";
                    mMore.setVisibility(spoBean.getAnnouncementId() == null ? View.GONE : View.VISIBLE);
                    // Each setDate result is added as its own row only when it is non-empty, so
                    // missing dates produce no line rather than a blank one.
                    setExtraString(setDate("预案公告日：", spoBean.getAdvanceDate()));
                    setExtraString(setDate("股东大会日：", spoBean.getSMDeciPublDate()));
                    setExtraString(setDate("发审委通过公告日：", spoBean.getSASACApprovalDate()));
                    setExtraString(setDate("证监会核准公告日：", spoBean.getCSRCApprovalDate()));
                }
                else if (spoBean.getMergeType() == 2) {
                    mContent.setVisibility(View.VISIBLE);
                    bean.setContent(String.format("增发价格：%1$s元；发行数量：%2$s万股；募集资金合计：%3$s万元；溢价：%4$s%%",
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getIssuePrice())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getIssueVol())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getSNIProceeds())),
                            setDataWithNull(NumberFormatUtils.number2Round(spoBean.getChangePercent()))));
                }
                else if (spoBean.getMergeType() == 3) {
                    // Content is cleared to "" as well as hidden, so the final setText writes
                    // empty text for this merge type.
                    mContent.setVisibility(View.GONE);
                    bean.setContent("");
                    setExtraString(setDate("预案公告日：", spoBean.getAdvanceDate()));
                    setExtraString(setDate("股东大会日：", spoBean.getSMDeciPublDate()));
                    setExtraString(setDate("发审委通过公告日：", spoBean.getSASACApprovalDate()));
                    setExtraString(setDate("证监会核准公告日：", spoBean.getCSRCApprovalDate()));
                    mMore.setVisibility(View.GONE);
                }
            }
            //分红
            else if (bean.getEquDivBean() != null) {
                SelfStockEventBean.EquDivBean equDivBean = bean.getEquDivBean();

                // Fills nine indexed slots. The two date slots are converted from "yyyy-MM-dd
                // HH:mm:ss" to "yyyy-MM-dd" by GlobalUtil with a Chinese locale, then passed
                // through setDataWithNull. The last two date lines always read "--".
                bean.setContent(String.format("转赠股(每十股)：%1$s元；" +
                                "送股(每十股)：%2$s元；" +
                                "税前分红(每十股)：%3$s元；" +
                                "股利支付率：%4$s%%；" +
                                "分红率：%5$s%%" +
                                "\n预案公告日：%6$s" +
                                "\n股东大会日：%7$s" +
                                "\n发审委通过公告日：%8$s" +
                                "\n证监会核准公告日：%9$s",
                        setDataWithNull(NumberFormatUtils.number2Round(equDivBean.getTransRatio())),
                        setDataWithNull(NumberFormatUtils.number2Round(equDivBean.getDivRatio())),
                        setDataWithNull(NumberFormatUtils.number2Round(equDivBean.getCashDiv())),
                        setDataWithNull(NumberFormatUtils.number2Round(equDivBean.getProfitPnt())),
                        setDataWithNull(NumberFormatUtils.number2Round(equDivBean.getBonusPnt())),
                        setDataWithNull(GlobalUtil.formatDateToOtherFormatType(equDivBean.getPublishDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
                                Locale.CHINESE)),
                        setDataWithNull(GlobalUtil.formatDateToOtherFormatType(equDivBean.getShcPublishDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd",
                                Locale.CHINESE)),
                        "--",
                        "--"));

                // Same rule as the other branches: a null id hides the link and stores "", and any
                // other value shows the link and stores the id.
                mAnnouncementId = equDivBean.getAnnouncementId() != null ? equDivBean.getAnnouncementId() : "";
                mMore.setVisibility(equDivBean.getAnnouncementId() == null ? View.GONE : View.VISIBLE);
            }
            //解禁
            else if (bean.getShareFloatingBean() != null) {
                SelfStockEventBean.ShareFloatingBean floatingBean = bean.getShareFloatingBean();
                // No announcement id is set in this branch, so the link stays hidden from the
                // reset above, and mAnnouncementId keeps its earlier value.
                bean.setContent(String.format("本次解禁：%1$s万股；占总股本：%2$s%%；剩余限售股份：%3$s万股；上市股份类型：%4$s",
                                setDataWithNull(NumberFormatUtils.number2Round(floatingBean.getNewMarketableAShares())),
                                setDataWithNull(NumberFormatUtils.number2Round(floatingBean.getPropotionNewTotal())),
                                setDataWithNull(NumberFormatUtils.number2Round(floatingBean.getNonMarketableAShares())),
                                setDataWithNull(floatingBean.getShareSource())));
            }
            //大宗交易
            else if (bean.getBlockTradingBean() != null) {
                SelfStockEventBean.BlockTradingBean tradingBean = bean.getBlockTradingBean();

                // The buyer and seller department names each end their own line through "\n". The
                // five numeric fields follow on one line, each rounded by number2Round before the
                // empty check.
                bean.setContent(String.format("买方营业部：%1$s\n" +
                                "卖方营业部：%2$s\n" +
                                "成交价：%3$s元；" +
                                "成交量：%4$s万股；" +
                                "相对前收：%5$s%%；" +
                                "相对收盘：%6$s%%；" +
                                "成交额占比：%7$s%%",
                        setDataWithNull(tradingBean.getBuyerBD()),
                        setDataWithNull(tradingBean.getSellerBD()),
                        setDataWithNull(NumberFormatUtils.number2Round(tradingBean.getTradePrice())),
                        setDataWithNull(NumberFormatUtils.number2Round(tradingBean.getTradeVol())),
                        setDataWithNull(NumberFormatUtils.number2Round(tradingBean.getPreCloseRate())),
                        setDataWithNull(NumberFormatUtils.number2Round(tradingBean.getCloseRate())),
                        setDataWithNull(NumberFormatUtils.number2Round(tradingBean.getTradeValRate()))
                ));
            }

            // Runs after whichever branch matched, displaying the text now stored on the bean.
            mContent.setText(bean.getContent());
        }

        /**
         * Appends one single-line, end-ellipsized, 13sp row in color_H8 to mExtra, so rows appear
         * in call order. For an empty string, the TextView is still built but never attached.
         */
        private void setExtraString(String str) {
            TextView textView = new TextView(mContext);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);

            textView.setText(str);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_H8));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (!TextUtils.isEmpty(str)) {
                mExtra.addView(textView, layoutParams);
            }
        }

        /**
         * 判断是否存在空数据
         */
        public String setDataWithNull(String str) {
            // Both null and "" map to the no_data string resource; any other text is returned
            // unchanged.
            return TextUtils.isEmpty(str) ? mContext.getResources().getString(R.string.no_data) : str;
        }

        /**
         * Returns "" only when the first string is empty and the second is not; every other case
         * gives "\n". For example, ("", "x") gives "", ("a", "x") gives "\n", and ("", "") gives
         * "\n".
         */
        public String setNewLine(String str, String str1) {
            if (TextUtils.isEmpty(str) && !TextUtils.isEmpty(str1))
                return "";
            return "\n";
        }

        /**
         * An empty date returns "", which setExtraString then skips. A date shorter than ten
         * characters is appended whole. A longer one is cut to ten, so a "yyyy-MM-dd HH:mm:ss"
         * value keeps only "yyyy-MM-dd" after the title.
         */
        public String setDate(String title, String date) {
            if (TextUtils.isEmpty(date)) {
                return "";
            }

            if (date.length() < 10) {
                return title + date;
            }

            return title + date.substring(0, 10);
        }

        /**
         * 点击查看更多公告
         */
        private void enterAnnouncement(String id) {
            // The id passed in is mAnnouncementId, which is set in the same bind that makes the
            // link visible.
            InformationBean bean = new InformationBean();
            bean.setInfoType(1);
            bean.setInfoId(id);
            ARouter.getInstance()
                    .build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                    .withParcelable("bundle_information_bean", bean)
                    .withSerializable("bundle_inquiry_form_type", EFromType.ANNOUNCEMENT)
                    .navigation();
        }

        @Override
        public void onClick(View view) {
            // A tap on the link opens the announcement and then also reaches the item click
            // listener below, so one tap does both.
            if (view.getId() == R.id.tv_more) {
                enterAnnouncement(mAnnouncementId);
            }

            if (itemClickListener != null) {
                // getLayoutPosition gives the position in the current layout, which can differ
                // from the adapter position while updates are pending.
                itemClickListener.onItemClick(view, getLayoutPosition(), TYPE.ITEM);
            }

            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getLayoutPosition());
            }

            // Returning false leaves the long press unconsumed, so the view's click handling can
            // still run when the press is released.
            return false;
        }
    }

    /**
     * After the shared bind, a performance notice also gets a report-type tag, colored by its
     * text, and an end date.
     */
    public class Content1ViewHolder extends ContentViewHolder {
        TextView mType;
        ExpandableTextView mDate;

        Content1ViewHolder(View view) {
            super(view);

            mType = (TextView) view.findViewById(R.id.tv_center_tag);
            mDate = (ExpandableTextView) view.findViewById(R.id.tv_notice_date);
        }

        @Override
        public void setView(SelfStockEventBean bean, int position) {
            super.setView(bean, position);

            //业绩预告
            if (bean.getPerformanceNoticeBean() != null) {
                SelfStockEventBean.PerformanceNoticeBean noticeBean = bean.getPerformanceNoticeBean();
                String type = noticeBean.getReportTypeString();
                // The color resource is picked from the report type text and resolved once, then
                // used for both the border and the tag text so they match.
                int color = ContextCompat.getColor(mContext, getColorByDesc(type));

                mType.setText(setDataWithNull(type));
                mType.setBackground(getShapeDrawable(color));
                // The padding values are raw pixels, not dp.
                mType.setPadding(8, 2, 8, 2);
                mType.setTextColor(color);
                mDate.setValue(setDataWithNull(noticeBean.getEndDate()));
            }
        }

        private Drawable getShapeDrawable(int colorId) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The corner radius is 2dp converted by ScreenUtils, and the stroke is 1 px in the tag
            // color. No fill is set, so the tag is outlined only.
            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(2));
            gradientDrawable.setStroke(1, colorId);
            return gradientDrawable;
        }

        private int getColorByDesc(String type) {
            // The null check has to come first, because a switch on a null String throws
            // NullPointerException.
            if (type == null) {
                return R.color.color_H8;
            }
            // The first four labels map to color_R1, the next four to color_G1, and two to
            // color_Y3. Any other text, like null, falls back to color_H8.
            switch (type) {
                case "预计盈利":
                case "业绩上升":
                case "盈利增加":
                case "亏损减少":
                    return R.color.color_R1;
                case "预计亏损":
                case "业绩下降":
                case "盈利减少":
                case "亏损增加":
                    return R.color.color_G1;
                case "业绩预警":
                case "业绩不确定":
                    return R.color.color_Y3;
                default:
                    return R.color.color_H8;
            }
        }
    }

    /**
     * After the shared bind, the issuance procedure field is shown only for merge types 0 and 1.
     * Its value is set even when the field is hidden.
     */
    public class Content2ViewHolder extends ContentViewHolder {
        ExpandableTextView mProcess;

        Content2ViewHolder(View view) {
            super(view);

            mProcess = (ExpandableTextView) view.findViewById(R.id.tv_process);
        }

        @Override
        public void setView(SelfStockEventBean bean, int position) {
            super.setView(bean, position);

            //发行
            if (bean.getVequSpoBean() != null) {
                SelfStockEventBean.VequSpoBean spoBean = bean.getVequSpoBean();
                if (spoBean.getMergeType() == 0 || spoBean.getMergeType() == 1) {
                    mProcess.setVisibility(View.VISIBLE);
                } else {
                    mProcess.setVisibility(View.GONE);
                }
                mProcess.setValue(setDataWithNull(spoBean.getEventProcedure()));
            }
        }
    }

    /**
     * Stand-alone holder for executive changes. It does not extend ContentViewHolder, so it has
     * its own divider, empty-value and date helpers. It shows a status tag, name and position, and
     * the begin and departure dates.
     */
    public class Content3ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final View mView;
        TextView mType;
        ExpandableTextView mName;
        ExpandableTextView mDateUp;
        ExpandableTextView mDateDown;
        View mBottomLine;

        Content3ViewHolder(View view) {
            super(view);

            mType = (TextView) view.findViewById(R.id.tv_center_tag);
            mName = (ExpandableTextView) view.findViewById(R.id.tv_name);
            mDateUp = (ExpandableTextView) view.findViewById(R.id.tv_date_up);
            mDateDown = (ExpandableTextView) view.findViewById(R.id.tv_date_down);
            mBottomLine = view.findViewById(R.id.v_bottom_line);

            mView = view;

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public void setView(SelfStockEventBean bean, int position) {

            if (bean.isLastItem()) {
                mBottomLine.setVisibility(View.INVISIBLE);
            } else {
                mBottomLine.setVisibility(View.VISIBLE);
            }

            //高管变动
            if (bean.getExecutiveChgBean() != null) {
                SelfStockEventBean.ExecutiveChgBean chgBean = bean.getExecutiveChgBean();
                mType.setText(setDataWithNull(chgBean.getStatus()));
                mType.setPadding(8, 2, 8, 2);
                // The tag's border drawable and its text color come from the same status through
                // two separate switches; a new status needs a case in both to stay consistent.
                mType.setBackgroundResource(getColorForStatus(chgBean.getStatus()));
                mType.setTextColor(ContextCompat.getColor(mContext, getTextColorByStatus(chgBean.getStatus())));
                // Name and position are joined with a full-width semicolon, and each part falls
                // back to the no_data string on its own.
                mName.setValue(setDataWithNull(chgBean.getManageName()) + "；" + setDataWithNull(chgBean.getPosition()));
                mDateUp.setValue(setDate(chgBean.getBeginDate()));
                mDateDown.setValue(setDate(chgBean.getDepartureDate()));
            }
        }

        /**
         * 1.通过传入的status来设置不同的边框颜色
         * 2.默认使用H8灰色
         */
        private int getColorForStatus(String status) {
            // The null check has to come first, because a switch on a null String throws
            // NullPointerException. Null then takes the same gray border as the default case.
            if (status == null) {
                return R.drawable.rectangle_stroke_h8_1px_corner_2;
            }
            switch (status) {
                case "上任":
                    return R.drawable.rectangle_stroke_b14_1px_corner_2;
                case "去世":
                    return R.drawable.rectangle_stroke_h8_1px_corner_2;
                case "离职":
                    return R.drawable.rectangle_stroke_g2_1px_corner_2;
                default:
                    return R.drawable.rectangle_stroke_h8_1px_corner_2;
            }
        }

        /**
         * 修改字体颜色
         */
        private int getTextColorByStatus(String status) {
            // The null guard comes before the switch for the same reason as in getColorForStatus;
            // null and unknown statuses both end up with color_H8.
            if (status == null) {
                return R.color.color_H8;
            }
            switch (status) {
                case "上任":
                    return R.color.color_B1;
                case "去世":
                    return R.color.color_H8;
                case "离职":
                    return R.color.color_G2;
                default:
                    return R.color.color_H8;
            }
        }

        /**
         * 判断是否存在空数据
         */
        public String setDataWithNull(String str) {
            return TextUtils.isEmpty(str) ? mContext.getResources().getString(R.string.no_data) : str;
        }

        /**
         * Unlike ContentViewHolder.setDate, an empty date returns the no_data string rather than
         * "", because it fills a fixed field instead of an optional row.
         */
        public String setDate(String date) {
            if (TextUtils.isEmpty(date)) {
                return mContext.getResources().getString(R.string.no_data);
            }

            if (date.length() < 10) {
                return date;
            }

            return date.substring(0, 10);
        }

        private ShapeDrawable getShapeDrawable(int colorId) {
            // Eight radii give x and y pairs for the four corners, 6 px each. The null inset and
            // inner radii make a solid, filled rounded rectangle in the resolved color.
            float[] outerR = new float[]{6, 6, 6, 6, 6, 6, 6, 6};
            RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
            ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
            Paint paint = bgDrawable.getPaint();
            paint.setColor(ContextCompat.getColor(mContext, colorId));
            return bgDrawable;
        }

        @Override
        public void onClick(View view) {
            // Only the whole row is listened to here, and it reports clicks to the item listener
            // with TYPE.ITEM before the analytics trackers run.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getLayoutPosition(), TYPE.ITEM);
            }

            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getLayoutPosition());
            }

            // The long press is not consumed, so the release can still trigger the row's click
            // handling.
            return false;
        }
    }
}
