/*
 * Full-screen picture viewer for industry information. init reads the entity id, dimension and
 * start id from the intent and starts the request; networkFinished then finds the start item,
 * picks its frequency group, loads that group's picture URLs into the pager and jumps to the item.
 * onPageSelected keeps mCurItem, the description and the two bottom labels in step with the
 * visible page. The bottom bar opens either a frequency list or a year/date popup; both move the
 * pager through setSelectedPage and share a mask view that onDismiss hides. mCurFeqPostion indexes
 * getAnalysisInfos(), getFreqencyStrs() and getFreqencyFilter() alike, so those lists must stay
 * aligned.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.industry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnetor.bdb.rrp.common.pb.bean.KMapIndustryInfoProto;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.comm.view.popupwindow.SimpleStringListPopupWindow;
import com.calnetor.iia.search.main.typecast.blocklist.pictureone.detail.PicturePagerAdapter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 产业资讯 主图---详情
 *
 */
public class IndustryMainPictureDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnItemClickListener, PopupWindow.OnDismissListener {

    /**
     * Intent extra keys shared with the list holder; the entity id and dimension travel as
     * strings, the start id as a long.
     */
    public static String INDUSTRY_MAIN_PIC_ENTITY_ID = "industry_main_pic_entity_id";
    public static String INDUSTRY_MAIN_PIC_DIMENSION = "industry_main_pic_dimension";
    public static String INDUSTRY_MAIN_PIC_ID = "industry_main_pic_id";
    DYViewPager mVpPhotos;
    TextView mTvDescription;
    TextView mTvBottom0;
    TextView mTvBottom1;
    ImageButton mBtnClose;
    LinearLayout mLlBottomBar;
    View mVMask;
    ScrollView mSvDescription;
    private PicturePagerAdapter mPageAdapter; //page adapter
    private IndustryMainPictureModel mModel; //数据model
    private SimpleStringListPopupWindow mFeqDialog; // 频率弹出框
    private DateFilterPopupWindow mDateDialog; //日期筛选弹出框
    /**
     * Stays -1 until networkFinished finds the start item's frequency group; while it is negative,
     * onPageSelected does nothing.
     */
    private int mCurFeqPostion = -1; //频率选择下标
    /**
     * Item on the visible page. It is null until the first page selection, and while it is null
     * the bottom-bar clicks only run tracking.
     */
    private KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem mCurItem; // 当前选择item
    /**
     * Start id from the intent, -1 when the extra is absent. networkFinished hands it to the model
     * to find the first item shown.
     */
    private long mStartID; //entrance


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_industry_main_pictrue_details);
        mVpPhotos = (DYViewPager) findViewById(R.id.vp_photos);
        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mSvDescription = (ScrollView) findViewById(R.id.sv_discription);
        mTvBottom0 = (TextView) findViewById(R.id.tv_bottom_0);
        mTvBottom1 = (TextView) findViewById(R.id.tv_bottom_1);
        mLlBottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        mBtnClose = (ImageButton) findViewById(R.id.ib_close);
        mVMask = findViewById(R.id.v_mask);
        // Both bottom cells route to onClick, which tells them apart by view id.
        findViewById(R.id.rl_bottom_0).setOnClickListener(this::onClick);
        findViewById(R.id.rl_bottom_1).setOnClickListener(this::onClick);
        init(); //诸如预加载等
    }


    private void init() {
        IRequestManager manager = new GlobalSearchRequestManager();
        Intent intent = getIntent();
        String entityId = intent.getStringExtra(INDUSTRY_MAIN_PIC_ENTITY_ID);
        String dimension = intent.getStringExtra(INDUSTRY_MAIN_PIC_DIMENSION);
        mStartID = intent.getLongExtra(INDUSTRY_MAIN_PIC_ID, -1);
        // With no entity id, no request is sent, the wait dialog never shows and the pager gets no
        // adapter.
        if (!TextUtils.isEmpty(entityId)) {
            showWaitDialog("");
            // The activity itself is handed to the request in several roles. The wait dialog shown
            // just before is closed in networkFinished.
            manager.getIndustryMainPic(this, this, entityId, 10000, "", dimension, this);
        }
        // Registering here sends every swipe through onPageSelected, which refreshes the text and
        // labels.
        mVpPhotos.addOnPageChangeListener(this);
        mBtnClose.setOnClickListener(new View.OnClickListener() { // 关闭
            @Override
            public void onClick(View v) {
                finish();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // There is nothing to show until networkFinished has chosen a frequency group.
        if (mCurFeqPostion < 0) {
            return;
        }
        // Pages map one-to-one onto this group's items, because the pager's URL list is built from
        // this same list; the position therefore indexes the matching item.
        List<KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem> itemList = mModel.getAnalysisInfos().get(mCurFeqPostion);
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        mCurItem = itemList.get(position);
        if (mCurItem == null) {
            return;
        }
        //选择item
        mSvDescription.scrollTo(0, 0);
        // Each new page starts its description scrolled to the top. The labels then show the
        // item's frequency name and its date text.
        mTvDescription.setText(mCurItem.getBeforePicText());
        mTvBottom0.setText(mModel.getFrequencyStr(mCurItem.getFrequency()));
        mTvBottom1.setText(mModel.getItemDateStr(mCurItem, true));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public BaseBusinessProcess initService() {
        // Creates the model on the first call and returns the same instance afterwards, so later
        // calls all see one model.
        if (this.mModel == null) {
            this.mModel = new IndustryMainPictureModel(this);
        }
        return mModel;
    }

    @Override
    public void networkFinished(String requestType, BaseBusinessProcess businessProcess, int errorCode, String errorMessage) {
        // UI work is skipped while the screen is finishing, but the wait dialog below is still
        // hidden. Whether anything is shown depends only on whether the model yields the start
        // item.
        if (mModel != null && !isFinishing()) {
            // Without an item matching the start id, nothing is shown.
            KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem item = mModel.analaysisInfos(mStartID);
            if (item != null && mModel.getAnalysisInfos() != null) {
                // The item's frequency selects which group of the analysis lists the pager shows.
                mCurFeqPostion = mModel.getFreqencyFilterPostion(item.getFrequency());
                if (mCurFeqPostion >= 0) {
                    List<KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem> infos = mModel.getAnalysisInfos().get(mCurFeqPostion);
                    // A new adapter is built for each response. Tapping a photo closes the screen.
                    mPageAdapter = new PicturePagerAdapter(this);
                    mPageAdapter.setOnPhotoTapListener(new OnPhotoTapListener() {
                        @Override
                        public void onPhotoTap(final ImageView view, final float x, final float y) {
                            finish();
                        }
                    });
                    mVpPhotos.setAdapter(mPageAdapter);
                    mPageAdapter.setUrlList(mModel.getPhotoUrlStringList(infos));
                    // For example, if the start item is third in its group, index is 2:
                    // onPageSelected(2) fills the texts and the pager jumps there without
                    // animation. The direct call is needed because ViewPager does not report a
                    // page that is already current, such as index 0 on a fresh adapter.
                    int index = infos.indexOf(item);
                    if (index >= 0) {
                        // 刷新page view
                        onPageSelected(index);
                        mVpPhotos.setCurrentItem(index, false);
                    }
                }
            }
        }
        // Runs on every path through this method, including when no item is found, so the dialog
        // opened in init closes.
        hideWaitDialog();
    }


    public void onClick(View v) {
        // Before any page is selected, both popups would index with mCurFeqPostion and read
        // mCurItem, so only tracking runs.
        if (this.mCurItem == null) {
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_bottom_0) {
            //选择频率
            List<String> feqStrList = mModel.getFreqencyStrs();
            // The frequency popup is built once, with the list from the first click. Later clicks
            // reuse it and only move the highlighted entry.
            if (mFeqDialog == null) {
                mFeqDialog = new SimpleStringListPopupWindow(this);
                mFeqDialog.setList(feqStrList);
                mFeqDialog.setOnItemClicked(this);
                mFeqDialog.setOnDismissListener(this);
            }
            // Highlights the current group's name; for example, position 1 highlights the second
            // string.
            mFeqDialog.setSelectString(feqStrList.get(mCurFeqPostion));
            // The popup is anchored to the window bottom and raised 35dp plus one pixel.
            mFeqDialog.showAtLocation(mLlBottomBar, Gravity.BOTTOM, 0, ScreenUtils.dp2px(35) + 1);
        } else if (id == R.id.rl_bottom_1) {
            //选择日期
            List<IndustryMainPictureModel.DateFilterBean> list = mModel.getDateFilterYearList(mModel.getFreqencyFilter().get(mCurFeqPostion));
            if (mDateDialog == null) {
                mDateDialog = new DateFilterPopupWindow(this);
                mDateDialog.setOnDismissListener(this);
            }
            mDateDialog.setDateFilterList(list);
            mDateDialog.showAtLocation(mLlBottomBar, Gravity.BOTTOM, 0, ScreenUtils.dp2px(35) + 1);
        }
        // The mask covers the page behind whichever popup opened; onDismiss hides it again.
        mVMask.setVisibility(View.VISIBLE);
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDismiss() {
        // Both popups register this listener, so every dismissal, including a tap outside, clears
        // the mask.
        mVMask.setVisibility(View.GONE);
    }

    @Override
    public void onItemClicked(View view, Object obj, int position) {
        // Only the frequency popup reports here; the date popup handles its rows with its own list
        // listeners.
        mFeqDialog.dismiss();
        this.mCurFeqPostion = position;
        List<KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem> infos = mModel.getAnalysisInfos().get(mCurFeqPostion);
        // Swaps the pager's pictures for the chosen group on the existing adapter, then returns to
        // the first page.
        mPageAdapter.setUrlList(mModel.getPhotoUrlStringList(infos));
        setSelectedPage(0);
    }

    /**
     * Updates mCurItem and the texts before moving the pager, because setCurrentItem does not
     * report a page that is already current.
     */
    private void setSelectedPage(int index) {
        onPageSelected(index);
        mVpPhotos.setCurrentItem(index, false);
    }

    /**
     * Two-column popup with years on the left and the selected year's date strings on the right.
     * Picking a right-hand entry finds the matching item and moves the pager to it.
     */
    class DateFilterPopupWindow extends PopupWindow {
        ListView mLvLeft;
        ListView mLvRight;
        DateFilterAdapter mLeftAdapter;
        DateFilterAdapter mRightAdapter;
        private List<IndustryMainPictureModel.DateFilterBean> mBeans;
        private List<String> mRightList;
        Activity mActivity;

        DateFilterPopupWindow(Activity context) {
            super(context);
            this.mActivity = context;
            init();
        }

        private void init() {
            View view = View.inflate(IndustryMainPictureDetailsActivity.this, R.layout.dialog_industry_date_filter, null);
            mLvLeft = (ListView) view.findViewById(R.id.lv_Left);
            mLvRight = (ListView) view.findViewById(R.id.lv_Right);
            setContentView(view);
            //设置弹窗的宽
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The popup is full screen width with a fixed 250dp height. The background drawable
            // together with the focusable and outside-touchable settings lets a tap outside
            // dismiss it.
            setWidth(dm.widthPixels);
            setHeight(ScreenUtils.dp2px(250));
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            mLeftAdapter = new DateFilterAdapter(mActivity);
            mRightAdapter = new DateFilterAdapter(mActivity);
            mLvLeft.setAdapter(mLeftAdapter);
            mLvRight.setAdapter(mRightAdapter);
            mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Ignored until setDateFilterList has supplied the years and a current
                    // selection.
                    if (mBeans != null && mLeftAdapter.mCurSelect != null) {
                        IndustryMainPictureModel.DateFilterBean curSelectBean = mBeans.get(position);
                        // Tapping the year that is already selected does nothing. A new year
                        // clears the right-hand highlight, shows that year's dates and scrolls
                        // them to the top.
                        if (!mLeftAdapter.mCurSelect.equals(curSelectBean.getYear())) {
                            mRightAdapter.mCurSelect = null;
                            mLeftAdapter.mCurSelect = curSelectBean.getYear();
                            mLeftAdapter.notifyDataSetChanged();
                            //update right view
                            mRightList = curSelectBean.getList();
                            mRightAdapter.setList(mRightList);
                            // Posted so the scroll runs after the list has taken its new rows.
                            mLvRight.post(new Runnable() {
                                @Override
                                public void run() {
                                    mLvRight.setSelection(0);
                                }
                            });
                        }
                    }
                    ViewClickHookAop.trackListView(parent, view, position);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });

            mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mRightList != null && mLeftAdapter != null && mLeftAdapter.mCurSelect != null) {
                        // Looks the item up by frequency filter, year and date string, then finds
                        // its page in the current group. The popup closes only when a page is
                        // found.
                        KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem item = mModel.findItemFromMap(mModel.getFreqencyFilter().get(mCurFeqPostion),
                                mLeftAdapter.mCurSelect, mRightList.get(position));
                        if (item != null) {
                            int index = mModel.getAnalysisInfos().get(mCurFeqPostion).indexOf(item);
                            if (index >= 0) {
                                setSelectedPage(index);
                                mDateDialog.dismiss();
                            }
                        }
                    }
                    ViewClickHookAop.trackListView(parent, view, position);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }

        /**
         * Rebuilds both columns around mCurItem: every year on the left, and on the right the
         * dates of the year of the item's end date, both highlighted and scrolled into view. For
         * example, with years X, Y and Z and an end year of Y, the left loop stops at Y and
         * leftIndex is 1.
         */
        void setDateFilterList(List<IndustryMainPictureModel.DateFilterBean> beans) {
            this.mBeans = beans;
            // A null list leaves the adapters showing their previous rows.
            if (beans == null) {
                return;
            }
            List<String> years = new ArrayList<>();
            List<String> curYear = null;
            //获取当前条目年标示符
            String curYearString = GlobalUtil.formatMillionSecond(mCurItem.getEndDate(), "yyyy");
            for (IndustryMainPictureModel.DateFilterBean bean : mBeans) {
                years.add(bean.getYear());
                if (curYearString.equals(bean.getYear())) {
                    curYear = bean.getList();
                }
            }
            // When nothing matches, an index ends equal to its list's length.
            int leftIndex = 0, rightIndex = 0;
            if (mCurItem != null) {
                mLeftAdapter.mCurSelect = curYearString;
                mRightAdapter.mCurSelect = mModel.getItemDateStr(mCurItem, false);
                //判断返回父选择位置 做定位
                for (String str : years) {
                    if (str.equals(mLeftAdapter.mCurSelect)) {
                        break;
                    }
                    leftIndex++;
                }
                if (curYear != null) {
                    for (String str : curYear) {
                        if (str.equals(mRightAdapter.mCurSelect)) {
                            break;
                        }
                        rightIndex++;
                    }
                }
            }
            // Must match the right adapter's rows, because the right click handler indexes
            // mRightList by row position.
            mRightList = curYear;
            mLeftAdapter.setList(years);
            mRightAdapter.setList(curYear);
            final int finalLeftIndex = leftIndex;
            mLvLeft.post(new Runnable() {
                @Override
                public void run() {
                    // Index 0 jumps straight to the top; any other row is scrolled to smoothly.
                    // Posting waits until the list holds the new rows.
                    if (finalLeftIndex == 0) {
                        mLvLeft.setSelection(0);
                    } else {
                        mLvLeft.smoothScrollToPosition(finalLeftIndex);
                    }
                }
            });
            final int finalRightIndex = rightIndex;
            mLvRight.post(new Runnable() {
                @Override
                public void run() {
                    if (finalRightIndex == 0) {
                        mLvRight.setSelection(0);
                    } else {
                        mLvRight.smoothScrollToPosition(finalRightIndex);
                    }
                }
            });
        }

        /**
         * mCurSelect is the highlighted string, compared with equals against each row; null
         * highlights nothing.
         */
        private class DateFilterAdapter extends ArrayListAdapter<String, DateFilterHolder> {
            private String mCurSelect;

            DateFilterAdapter(Context context) {
                super(context);
            }

            @Override
            protected void getView(int position, View convertView, DateFilterHolder holder,
                                   ViewGroup parent) {
                holder.setContent(mList.get(position), mCurSelect);
            }

            @Override
            protected View getConvertView(ViewGroup parent) {
                return View.inflate(mContext, R.layout.item_simple_string_listview_2, null);
            }

            @Override
            protected DateFilterHolder holderChildView(View convertView) {
                return new DateFilterHolder(convertView);
            }
        }

        class DateFilterHolder {
            TextView mTvContent;

            DateFilterHolder(View view) {
                mTvContent = (TextView) view.findViewById(R.id.tv_content);
                mTvContent.setGravity(Gravity.CENTER);
            }

            void setContent(String content, String selectContent) {
                // A null or empty row keeps whatever text and color the recycled view last had.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                mTvContent.setText(content);
                // The selected row gets color_B1 and every other row color_H9. Both branches set a
                // color because row views are reused.
                if (selectContent != null && selectContent.equals(content)) {
                    mTvContent.setTextColor(mActivity.getResources().getColor(R.color.color_B1));
                } else {
                    mTvContent.setTextColor(mActivity.getResources().getColor(R.color.color_H9));
                }
            }
        }
    }

}
