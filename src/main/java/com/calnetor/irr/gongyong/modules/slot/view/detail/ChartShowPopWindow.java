/*
 * Shows a full-height popup in which the user picks a chart style (line, bar or area) for each of
 * up to three data series. The caller feeds the series as ChartShowPopBean objects through
 * notifyDataChanged, which fills the titles, shows one, two or three rows and highlights each
 * row's current type. Each button click writes the new type straight into the matching bean and
 * restyles that row. Confirm hands the same, edited list to the DataChartShowCall and closes the
 * popup. Any dismissal is forwarded to the registered ChartTypePopupWindow listener with the code
 * 101.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

/**
 * Serves as its own click listener, so every button, the background layout, Reset and Confirm are
 * routed through the one onClick switch.
 */
public class ChartShowPopWindow extends PositionFixPopupWindow implements View.OnClickListener {
    /**
     * These three values are the only ones ChartShowPopBean.setChartType accepts, so the buttons
     * and the bean agree on the encoding.
     */
    private static final int CHART_TYPE_1       =  1; //line
    private static final int CHART_TYPE_3       =  3; //area
    private static final int CHART_TYPE_4       =  4; //bar

    /**
     * Holds the current type of rows one to three. Each starts at -1 until notifyDataChanged or a
     * click sets it, and it always mirrors the chartType of the bean at index 0, 1 or 2.
     */
    private int                     mFirst              =  -1;
    private int                     mSecond             =  -1;
    private int                     mThird              =  -1;
    private Context                 mContext;
    /**
     * The list is held by reference, not copied, so every click edits the caller's beans in place.
     * The caller's list therefore shows the selections even when the popup closes through the
     * background without Confirm.
     */
    private List<ChartShowPopBean>  mChartBeanList;
    private DataChartShowCall       mCall;
    private TextView                mTvTitle1;
    private TextView                mTvTitle2;
    private TextView                mTvTitle3;
    private TextView                mBtnLine1;
    private TextView                mBtnHistogram1;
    private TextView                mBtnArea1;
    private TextView                mBtnLine2;
    private TextView                mBtnHistogram2;
    private TextView                mBtnArea2;
    private TextView                mBtnLine3;
    private TextView                mBtnHistogram3;
    private TextView                mBtnArea3;
    /**
     * These containers hold rows two and three. They are hidden or shown by list size so that rows
     * with no bean behind them cannot be clicked.
     */
    private LinearLayout            mLlChartLineSecond;
    private LinearLayout            mLlChartLineLast;
    private ChartTypePopupWindow.OnDismissListener mOnDismissListener;

    /**
     * Inflates the layout resource passed in as item. initView still looks up the fixed view ids,
     * so that layout must contain every one of them, or the setOnClickListener calls fail on a
     * null view.
     */
    public ChartShowPopWindow(int item, Context mContext, int wid) {
        super(mContext);
        this.mContext = mContext;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(wid);
        // A background drawable is set here along with outside-touchable, which lets PopupWindow
        // close the popup when the user taps outside it.
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
        View contentView = LayoutInflater.from(mContext).inflate(item, null);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        setAnimationStyle(R.style.popupAnimation);
        // This wraps the platform dismiss callback and forwards it with the fixed code 101 only
        // when a listener has been registered. That registration is the overload of
        // setOnDismissListener further down.
        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(101);
                }
            }
        });
        // Must run after setContentView, because initView reads its views from getContentView.
        initView();
    }

    /**
     * Same setup as the other constructor, but it inflates the fixed chart-show layout and uses
     * the black_transparent background instead of a caller-supplied layout.
     */
    public ChartShowPopWindow(Context context, int wid) {
        super(context);
        this.mContext = context;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(wid);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.black_transparent));
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_pop_datadetail_chart_show, null);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        setAnimationStyle(R.style.popupAnimation);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(101);
                }
            }
        });
        initView();
    }

    /**
     * Caches the three title views, the nine type buttons (three per row) and the two optional row
     * containers. The rows are needed later by notifyDataChanged and setBackGroudCorner.
     */
    private void initView() {
        View contentView = getContentView();
        mTvTitle1 = (TextView) contentView.findViewById(R.id.tv_title1);
        mTvTitle2 = (TextView) contentView.findViewById(R.id.tv_title2);
        mTvTitle3 = (TextView) contentView.findViewById(R.id.tv_title3);
        mBtnLine1 = (TextView) contentView.findViewById(R.id.btn_line1);
        mBtnHistogram1 = (TextView) contentView.findViewById(R.id.btn_histogram1);
        mBtnArea1 = (TextView) contentView.findViewById(R.id.btn_area1);
        mBtnLine2 = (TextView) contentView.findViewById(R.id.btn_line2);
        mBtnHistogram2 = (TextView) contentView.findViewById(R.id.btn_histogram2);
        mBtnArea2 = (TextView) contentView.findViewById(R.id.btn_area2);
        mBtnLine3 = (TextView) contentView.findViewById(R.id.btn_line3);
        mBtnHistogram3 = (TextView) contentView.findViewById(R.id.btn_histogram3);
        mBtnArea3 = (TextView) contentView.findViewById(R.id.btn_area3);
        mLlChartLineSecond = (LinearLayout) contentView.findViewById(R.id.ll_chart_line_second);
        mLlChartLineLast = (LinearLayout) contentView.findViewById(R.id.ll_chart_line_last);
        // Reset, Confirm and the background layout are needed only for wiring clicks, so they stay
        // local instead of becoming fields.
        LinearLayout mLlBgview = (LinearLayout) contentView.findViewById(R.id.ll_bgview);
        TextView mBtnReset = (TextView) contentView.findViewById(R.id.btn_reset);
        TextView mBtnConfirm = (TextView) contentView.findViewById(R.id.btn_confirm);
        mBtnLine1.setOnClickListener(this);
        mBtnHistogram1.setOnClickListener(this);
        mBtnArea1.setOnClickListener(this);
        mBtnLine2.setOnClickListener(this);
        mBtnHistogram2.setOnClickListener(this);
        mBtnArea2.setOnClickListener(this);
        mBtnLine3.setOnClickListener(this);
        mBtnHistogram3.setOnClickListener(this);
        mBtnArea3.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mLlBgview.setOnClickListener(this);
    }

    /**
     * 显示PopupWindow
     *
     * @param alignView 所依附的View
     */
    public void show(View alignView) {
        // Anchors the popup below alignView, using the height and width set in the constructor.
        super.showAsDropDown(alignView);
    }

    /**
     * The row cases call mChartBeanList.get(0), get(1) or get(2). notifyDataChanged must therefore
     * have supplied a list long enough for every visible row before the popup is shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the list that was edited in place rather than a copy. Dismissing afterwards
            // also fires the forwarding listener with 101.
            case com.calnetor.irr.R.id.btn_confirm:
                if (mCall != null) {
                    mCall.chartClickCall(mChartBeanList);
                }

                dismiss();
                break;
            // A tap on the background layout only closes the popup. It does not call the choice
            // callback.
            case com.calnetor.irr.R.id.ll_bgview:
                dismiss();
                break;
            // Each row case follows the same three steps: store the type in the row field, write
            // it into that row's bean, and restyle the row's three buttons so the chosen one
            // stands out.
            case com.calnetor.irr.R.id.btn_line1:
                mFirst = ChartShowPopWindow.CHART_TYPE_1;
                mChartBeanList.get(0).setChartType(mFirst);
                setBackGroudCorner(mBtnLine1, mBtnHistogram1, mBtnArea1, ChartShowPopWindow.CHART_TYPE_1);
                break;
            case com.calnetor.irr.R.id.btn_histogram1:
                mFirst = ChartShowPopWindow.CHART_TYPE_4;
                mChartBeanList.get(0).setChartType(mFirst);
                setBackGroudCorner(mBtnLine1, mBtnHistogram1, mBtnArea1, ChartShowPopWindow.CHART_TYPE_4);

                break;
            case com.calnetor.irr.R.id.btn_area1:
                mFirst = ChartShowPopWindow.CHART_TYPE_3;
                mChartBeanList.get(0).setChartType(mFirst);
                setBackGroudCorner(mBtnLine1, mBtnHistogram1, mBtnArea1, ChartShowPopWindow.CHART_TYPE_3);

                break;
            case com.calnetor.irr.R.id.btn_line2:
                mSecond = ChartShowPopWindow.CHART_TYPE_1;
                mChartBeanList.get(1).setChartType(mSecond);
                setBackGroudCorner(mBtnLine2, mBtnHistogram2, mBtnArea2, ChartShowPopWindow.CHART_TYPE_1);

                break;
            case com.calnetor.irr.R.id.btn_histogram2:
                mSecond = ChartShowPopWindow.CHART_TYPE_4;
                mChartBeanList.get(1).setChartType(mSecond);
                setBackGroudCorner(mBtnLine2, mBtnHistogram2, mBtnArea2, ChartShowPopWindow.CHART_TYPE_4);

                break;
            case com.calnetor.irr.R.id.btn_area2:
                mSecond = ChartShowPopWindow.CHART_TYPE_3;
                mChartBeanList.get(1).setChartType(mSecond);
                setBackGroudCorner(mBtnLine2, mBtnHistogram2, mBtnArea2, ChartShowPopWindow.CHART_TYPE_3);

                break;
            case com.calnetor.irr.R.id.btn_line3:
                mThird = ChartShowPopWindow.CHART_TYPE_1;
                mChartBeanList.get(2).setChartType(mThird);
                setBackGroudCorner(mBtnLine3, mBtnHistogram3, mBtnArea3, ChartShowPopWindow.CHART_TYPE_1);
                break;
            case com.calnetor.irr.R.id.btn_histogram3:
                mThird = ChartShowPopWindow.CHART_TYPE_4;
                mChartBeanList.get(2).setChartType(mThird);
                setBackGroudCorner(mBtnLine3, mBtnHistogram3, mBtnArea3, ChartShowPopWindow.CHART_TYPE_4);

                break;
            case com.calnetor.irr.R.id.btn_area3:
                mThird = ChartShowPopWindow.CHART_TYPE_3;
                mChartBeanList.get(2).setChartType(mThird);
                setBackGroudCorner(mBtnLine3, mBtnHistogram3, mBtnArea3, ChartShowPopWindow.CHART_TYPE_3);

                break;
            // Restores each bean to its defaultType and then redraws all rows through
            // notifyDataChanged. setChartType ignores values other than 1, 3 and 4, so a bean
            // whose default lies outside that set keeps its current type.
            case com.calnetor.irr.R.id.btn_reset:
                for (ChartShowPopBean bean : mChartBeanList) {
                    bean.setChartType(bean.getDefaultType());
                }

                notifyDataChanged(mChartBeanList);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the selected button the b1 background and W1 text and the other two the h2 background
     * and H8 text, then swaps the icons. For example, type 4 highlights the histogram button. A
     * type outside 1, 3 and 4, such as the initial -1, matches no case, so the row keeps its
     * previous look.
     */
    private void setBackGroudCorner(TextView btnLine1, TextView btnHistogram1, TextView btnArea1, int type) {
        switch (type) {
            case ChartShowPopWindow.CHART_TYPE_1:
                btnLine1.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solid_b1_corner_3));
                btnHistogram1.setBackground(mContext.getResources().getDrawable(R.drawable
                        .rectangle_solid_h2_corner_3));
                btnArea1.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solid_h2_corner_3));
                btnLine1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_W1));
                btnHistogram1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H8));
                btnArea1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H8));
                break;
            case ChartShowPopWindow.CHART_TYPE_3:
                btnLine1.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solid_h2_corner_3));
                btnHistogram1.setBackground(mContext.getResources().getDrawable(R.drawable
                .rectangle_solid_h2_corner_3));
                btnArea1.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solid_b1_corner_3));
                btnLine1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H8));
                btnHistogram1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H8));
                btnArea1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_W1));
                break;
            case ChartShowPopWindow.CHART_TYPE_4:
                btnLine1.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solid_h2_corner_3));
                btnHistogram1.setBackground(mContext.getResources().getDrawable(R.drawable
                        .rectangle_solid_b1_corner_3));
                btnArea1.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_solid_h2_corner_3));
                btnLine1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H8));
                btnHistogram1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_W1));
                btnArea1.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H8));
                break;
            default:
                break;
        }
        // Icons are updated after the background and text, using the same type. An unknown type
        // also matches no case in setBackGroudImage, so nothing changes.
        setBackGroudImage(btnLine1, btnHistogram1, btnArea1, type);
    }

    /**
     * Loads a fresh Drawable per button from the application resources. The selected button gets a
     * light variant of its icon; for the line and area icons the unselected buttons get the gray
     * variant.
     */
    private void setBackGroudImage(TextView btnLine1, TextView btnHistogram1, TextView btnArea1, int type) {
        switch (type) {
            case ChartShowPopWindow.CHART_TYPE_1:
                final Drawable drawable = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_line_white);
                // setCompoundDrawables draws a drawable only within the bounds already set on it,
                // so bounds must be set first. A left edge of 5 with a right edge at the minimum
                // width narrows the icon. For example, a minimum width of 24 gives bounds from 5
                // to 24, which is 19 pixels wide.
                drawable.setBounds(5, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnLine1.setCompoundDrawables(drawable, null, null, null);
                final Drawable drawable1 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_histogram_dark);
                drawable1.setBounds(5, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                btnHistogram1.setCompoundDrawables(drawable1, null, null, null);
                final Drawable drawable2 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_area_map_gray);
                drawable2.setBounds(5, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                btnArea1.setCompoundDrawables(drawable2, null, null, null);

                break;
            case ChartShowPopWindow.CHART_TYPE_3:
                final Drawable drawable3 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_line_gray);
                drawable3.setBounds(5, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                btnLine1.setCompoundDrawables(drawable3, null, null, null);
                final Drawable drawable4 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_histogram_dark);
                drawable4.setBounds(5, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                btnHistogram1.setCompoundDrawables(drawable4, null, null, null);
                final Drawable drawable5 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_area_map_white);
                drawable5.setBounds(5, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                btnArea1.setCompoundDrawables(drawable5, null, null, null);
                break;
            case ChartShowPopWindow.CHART_TYPE_4:
                final Drawable drawable6 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_line_gray);
                drawable6.setBounds(5, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                btnLine1.setCompoundDrawables(drawable6, null, null, null);
                final Drawable drawable7 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_histogram_light);
                drawable7.setBounds(5, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
                btnHistogram1.setCompoundDrawables(drawable7, null, null, null);
                final Drawable drawable8 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_area_map_gray);
                drawable8.setBounds(5, 0, drawable8.getMinimumWidth(), drawable8.getMinimumHeight());
                btnArea1.setCompoundDrawables(drawable8, null, null, null);
                break;
        }
    }

    /**
     * 设置选择item后的回调
     *
     * @param call DataChartShowCall
     */
    public void setChooseClickListener(DataChartShowCall call) {
        // Only one callback is kept, and a later call replaces it. When none is set, Confirm just
        // dismisses.
        this.mCall = call;
    }

    /**
     * set chart type
     */
    public void notifyDataChanged(List<ChartShowPopBean> listData) {
        // For a list that GlobalUtil reports as empty, this returns at once and keeps the previous
        // list and view state.
        if (GlobalUtil.checkListEmpty(listData)) {
            return;
        }
        // Rebinds the popup to this list. Later clicks and Reset edit these beans.
        mChartBeanList = listData;
        // The three size checks build on each other. With 1 bean only row one is visible. With 2
        // beans row two is shown as well. With 3 or more all rows are shown, and any beans after
        // index 2 are ignored.
        if (mChartBeanList.size() >= 1) {
            mTvTitle1.setText(mChartBeanList.get(0).getDataName());
            mFirst = mChartBeanList.get(0).getChartType();
            // Hiding rows two and three first lets a shorter list reused after a longer one
            // collapse the extra rows.
            mLlChartLineSecond.setVisibility(View.GONE);
            mLlChartLineLast.setVisibility(View.GONE);
            setBackGroudCorner(mBtnLine1, mBtnHistogram1, mBtnArea1, mFirst);
        }

        if (mChartBeanList.size() >= 2) {
            mTvTitle2.setText(mChartBeanList.get(1).getDataName());
            mSecond = mChartBeanList.get(1).getChartType();
            mLlChartLineSecond.setVisibility(View.VISIBLE);
            mLlChartLineLast.setVisibility(View.GONE);
            // Row one is styled again here. This is harmless because setBackGroudCorner simply
            // reapplies the same type.
            setBackGroudCorner(mBtnLine1, mBtnHistogram1, mBtnArea1, mFirst);
            setBackGroudCorner(mBtnLine2, mBtnHistogram2, mBtnArea2, mSecond);
        }

        // Each branch sets both row containers explicitly, so the last branch reached decides what
        // is visible. For a list of 3 that is row two and row three visible.
        if (mChartBeanList.size() >= 3) {
            mTvTitle3.setText(mChartBeanList.get(2).getDataName());
            mThird = mChartBeanList.get(2).getChartType();
            mLlChartLineSecond.setVisibility(View.VISIBLE);
            mLlChartLineLast.setVisibility(View.VISIBLE);
            setBackGroudCorner(mBtnLine1, mBtnHistogram1, mBtnArea1, mFirst);
            setBackGroudCorner(mBtnLine2, mBtnHistogram2, mBtnArea2, mSecond);
            setBackGroudCorner(mBtnLine3, mBtnHistogram3, mBtnArea3, mThird);
        }
    }

    /**
     * This overloads the platform setOnDismissListener with a different listener type. The
     * constructors' forwarding listener calls whatever is stored here.
     */
    public void setOnDismissListener(ChartTypePopupWindow.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * 添加数据CallBack
     */
    public interface DataChartShowCall {
        /**
         * Receives the same bean list given to notifyDataChanged, with each chartType as the user
         * last chose it.
         */
        void chartClickCall(List<ChartShowPopBean> bean);
    }

    /**
     * popwindow数据对象
     * chart type: 1 is line; 3 is area; 4 is bar;
     */
    public static class ChartShowPopBean {
        /**
         * The id and name default to empty strings so getDataName never returns null for a bean
         * that was never named. The name is what the row title shows.
         */
        private String dataId = "";
        private String dataName = "";
        /**
         * 1: line  3: area  4: bar
         */
        private int chartType = 1;
        /**
         * The type Reset restores. It is stored unfiltered, unlike chartType.
         */
        private int defaultType = 1;

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getDataName() {
            return dataName;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public int getChartType() {
            return chartType;
        }

        public void setChartType(int chartType) {
            // Any other value, including the window's initial -1, is silently ignored, leaving the
            // previous type in place.
            if (chartType == 1 || chartType == 3 || chartType ==4) {
                this.chartType = chartType;
            }
        }

        public int getDefaultType() {
            return defaultType;
        }

        public void setDefaultType(int defaultType) {
            // No validation is done here; the check happens only when Reset passes this value to
            // setChartType.
            this.defaultType = defaultType;
        }
    }
}
