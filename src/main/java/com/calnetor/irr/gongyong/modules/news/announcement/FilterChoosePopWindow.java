/*
 * Builds a full-screen drop-down filter for announcements with three swipeable tabs: self-stock
 * groups, industries, and a two-level category list. On construction it loads the current filter
 * from the AnnounceDataManager singleton into three string fields. It then fills the industry and
 * category tabs, preselecting and switching to the tab whose entry matches; the stock-group tab is
 * rebuilt in show() on every display. A tap on any list except the parent category list rewrites
 * the three fields so that only one filter is set, clears the other tabs' selections, reports the
 * result through IAnnouceChooseLister and dismisses.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementClassProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_0;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_1;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.google.android.material.tabs.TabLayout;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup is the listener both for the dim background, where any click dismisses it, and for all
 * four lists, which onItemClick tells apart by view id.
 */
@SuppressWarnings("unchecked") class FilterChoosePopWindow extends PositionFixPopupWindow
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final TabLayout mTabLayout;
    private final ViewPager mVpPage;

    private final Context mContext;
    private final AnnounceDataManager mDataManager;

    private final SimpleStringListView_0 page1ListView;
    private final SimpleStringListView_0 page2ListView;
    private final SimpleStringListView_1 page3LeftListView;
    private final SimpleStringListView_0 page3RightListView;
    /**
     * Each page list puts a catch-all entry at row 0, so a list row is one more than the index in
     * its source list.
     */
    private List<SimpleStringListViewBean> page1list;
    private List<SimpleStringListViewBean> page2list;
    private List<SimpleStringListViewBean> page3list;
    /**
     * Holds the sub-category entries for whichever parent row was last expanded; onItemClick reads
     * it back to build the category string.
     */
    private List<SimpleStringListViewBean> page4list;
    /**
     * Category source kept so fetchDetailClassifyByPosition can map a parent row n to
     * mapsList.get(n - 1).
     */
    private List<AnnouncementClassProto.AnnouncementClass.ClassMap> mapsList;
    /**
     * The three filter values are never null, since setParam turns null into an empty string; an
     * empty value means no filter on that dimension.
     */
    private String cateGoryParam = "";
    private String groupIdParam = "";
    private String industryParam = "";
    private IAnnouceChooseLister mAnnouceChooseLister;
    private String mTitleStr = "";

    /**
     * Filled by ARouter.inject in the constructor, which must run before hangyeAndStockPopMessage
     * or onItemClick use it.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    FilterChoosePopWindow(Context context) {
        mContext = context;
        ARouter.getInstance().inject(this);
        //外部点击要消失,设置宽高填充父容器
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.black_transparent));


        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_annouce, null);
        //设置外部区域可以点击
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        setAnimationStyle(R.style.popupAnimation);

        final View contentView = getContentView();
        final LinearLayout llBgView = contentView.findViewById(R.id.ll_bgview);
        llBgView.setOnClickListener(this);

        mTabLayout = contentView.findViewById(R.id.tl_tablayout);
        mVpPage = contentView.findViewById(R.id.vp_page);

        page1ListView = (SimpleStringListView_0) LayoutInflater.from(context).inflate(R.layout.view_announce_page1, null);
        page2ListView = (SimpleStringListView_0) LayoutInflater.from(context).inflate(R.layout.view_announce_page2, null);
        LinearLayout page3 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_announce_page3, null);
        page3LeftListView = page3.findViewById(R.id.lv_page3_left);
        page3RightListView = page3.findViewById(R.id.lv_page3_right);
        page3RightListView.setTextContentLeftPadding(ScreenUtils.dp2px(10f));


        page1ListView.setOnItemClickListener(this);
        page2ListView.setOnItemClickListener(this);
        page3LeftListView.setOnItemClickListener(this);
        page3RightListView.setOnItemClickListener(this);
        // The order of pageViews fixes the tab indices 0, 1 and 2 that setCurrentItem uses below.
        List<View> pageViews = new ArrayList<>();
        pageViews.add(page1ListView);
        pageViews.add(page2ListView);
        pageViews.add(page3);
        FilterPopPageAdapter pagerAdapter = new FilterPopPageAdapter(pageViews);
        mVpPage.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mVpPage);

        //初始化数据
        mDataManager = AnnounceDataManager.INSTANCE;
        // The saved filter is loaded before initData because initData compares each entry against
        // these fields to decide what to preselect.
        setParam(mDataManager.getCateGoryParam(), mDataManager.getGroupIdParam(), mDataManager.getIndustryParam());
        // initData may switch the pager to the category tab and then to the industry tab, so when
        // both match, the industry tab ends up showing; show() may later move it to the
        // stock-group tab.
        initData();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rebuilds the stock-group tab on every show. Logged out, the list holds only the all-stocks
     * entry and any saved group id is dropped. Logged in, each group's id is compared with
     * groupIdParam as a string; a match at group index 2 selects row 3, because row 0 is the
     * all-stocks entry, and switches the pager to tab 0.
     */
    private void hangyeAndStockPopMessage() {
        //显示自选股列表
        if (page1list == null) {
            page1list = new ArrayList<>();
        }
        // The list object is reused across shows, so it is emptied before the all-stocks entry is
        // added again.
        page1list.clear();
        SimpleStringListViewBean bean = new SimpleStringListViewBean();
        bean.setContent(Utils.getContext().getString(R.string.all_stocks));
        bean.setGroupID(Utils.getContext().getString(R.string.all_stocks));
        page1list.add(bean);
        if (!User.INSTANCE.isLogin()) {
            groupIdParam = "";
            ((SimpleStringListView_0.SimpleStringListViewAdapter_0) page1ListView.getSingleSelectAdapter()).setList(page1list);
        } else {
            List<SelfStockGroupBean> selfStockGroup = mSelfStockService.getGroupList();
            if (selfStockGroup != null) {
                int curPos = -1;
                for (int i = 0; i < selfStockGroup.size(); i++) {
                    SelfStockGroupBean stockGroup = selfStockGroup.get(i);
                    bean = new SimpleStringListViewBean();
                    bean.setContent(stockGroup.getGroupName());
                    bean.setGroupID(String.valueOf(stockGroup.getGroupId()));
                    page1list.add(bean);
                    if (groupIdParam.equals(bean.getGroupID())) {
                        curPos = i;
                    }
                }
                ((SimpleStringListView_0.SimpleStringListViewAdapter_0) page1ListView.getSingleSelectAdapter()).setList(page1list);
                if (curPos > -1) {
                    page1ListView.getSingleSelectAdapter().setCurSelect(curPos+1);
                    mVpPage.setCurrentItem(0, false);
                }
            }
        }
    }

    /**
     * Fills the category and industry tabs once, from data the manager already holds; if the
     * announcement class or the channel list is absent, that tab's adapter gets no list.
     */
    private void initData() {
        //公告分类
        AnnouncementClassProto.AnnouncementClass announcementClass = mDataManager.getAnnouncementClass();
        if (announcementClass != null) {
            mapsList = announcementClass.getClassMapList();
            if (!GlobalUtil.checkListEmpty(mapsList)) {
                page3list = new ArrayList<>();
                SimpleStringListViewBean simpleStringListViewBean = new SimpleStringListViewBean();
                simpleStringListViewBean.setContent(Utils.getContext().getString(R.string.all_type_text));
                page3list.add(simpleStringListViewBean);
                int initPos = -1;
                for (int index = 0; index < mapsList.size(); index++) {
                    AnnouncementClassProto.AnnouncementClass.ClassMap classMap = mapsList.get(index);
                    SimpleStringListViewBean bean = new SimpleStringListViewBean();
                    bean.setContent(classMap.getKey());
                    page3list.add(bean);
                    // Matching is by substring, because cateGoryParam has the form sub-parent, or
                    // several such pairs joined by commas; with parent key K and cateGoryParam
                    // "A-K,B-K", row K matches. If several keys match, the last one wins.
                    if (cateGoryParam.contains(bean.getContent())) {
                        initPos = index;
                    }
                }
                ((SimpleStringListView_1.SimpleStringListViewAdapter_1) page3LeftListView.getSingleSelectAdapter()).setList(page3list);
                // A match at map index 1 selects parent row 2, fills the sub-category list for it
                // and shows tab 2; otherwise row 0 is selected and the right list shows only the
                // all entry.
                if (initPos > -1) {
                    fetchDetailClassifyByPosition(initPos+1);
                    page3LeftListView.getSingleSelectAdapter().setCurSelect(initPos+1);
                    mVpPage.setCurrentItem(2, false);
                } else {
                    page3LeftListView.getSingleSelectAdapter().setCurSelect(0);
                    fetchDetailClassifyByPosition(0);
                }
            }
        }

        //页面2
        List<String> channelList = mDataManager.getChannelList();
        page2list = new ArrayList<>();
        SimpleStringListViewBean newPage2Bean1 = new SimpleStringListViewBean();
        newPage2Bean1.setContent(Utils.getContext().getString(R.string.all_industry));
        page2list.add(newPage2Bean1);
        if (channelList != null) {
            int initPos = -1;
            for (int i = 0; i < channelList.size(); i++) {
                SimpleStringListViewBean bean = new SimpleStringListViewBean();
                bean.setContent(channelList.get(i));
                page2list.add(bean);
                // Industry matching is exact, unlike the category match; a match at channel index
                // i selects row i + 1 and shows tab 1.
                if (industryParam.equals(channelList.get(i))) {
                    initPos = i;
                }
            }
            ((SimpleStringListView_0.SimpleStringListViewAdapter_0) page2ListView.getSingleSelectAdapter()).setList(page2list);
            if (initPos > -1) {
                page2ListView.getSingleSelectAdapter().setCurSelect(initPos+1);
                mVpPage.setCurrentItem(1, false);
            }
        }
    }

    /**
     * Fills the right-hand list for a parent row, where row 0 is the all-types entry. Row 0 gives
     * a single all entry; any other row gives an unlimited entry followed by that class's
     * sub-classes. The list is cleared first, so on an early return it stays empty and the adapter
     * is not updated.
     */
    private void fetchDetailClassifyByPosition(int parentPos) {
        if (page4list == null) {
            page4list = new ArrayList<>();
        }
        page4list.clear();
        // A row above mapsList.size() is rejected; a row equal to the size is accepted because it
        // maps to the last element.
        if (GlobalUtil.checkListEmpty(mapsList) || mapsList.size() < parentPos) {
            return;
        }
        if (parentPos == 0) {
            SimpleStringListViewBean simpleStringListViewBean = new SimpleStringListViewBean();
            simpleStringListViewBean.setContent(Utils.getContext().getString(R.string.all_text));
            page4list.add(simpleStringListViewBean);

            ((SimpleStringListView_0.SimpleStringListViewAdapter_0) page3RightListView.getSingleSelectAdapter()).setList(page4list);
        } else {
            AnnouncementClassProto.AnnouncementClass.ClassMap classMap = mapsList.get(parentPos - 1);
            if (classMap != null) {
                if (classMap.getSubClassGroup() == null) {
                    return;
                }
                List<String> subClassList = classMap.getSubClassGroup().getSubClassList();
                SimpleStringListViewBean simpleStringListViewBean = new SimpleStringListViewBean();
                simpleStringListViewBean.setContent(Utils.getContext().getString(R.string.month_operate_unlimited));
                page4list.add(simpleStringListViewBean);
                int initPos = -1;

                for (int index = 0; index < subClassList.size(); index++) {
                    String item = subClassList.get(index);
                    SimpleStringListViewBean bean2 = new SimpleStringListViewBean();
                    bean2.setContent(item);
                    page4list.add(bean2);
                    // A category holding more than one comma-separated pair is treated as the
                    // unlimited choice, so row 0 is selected. A single pair such as "A-K" selects
                    // the row of A, at index + 1. An empty string splits into one element, so it
                    // takes the second branch.
                    if (cateGoryParam.split(",").length > 1) {
                        initPos = 0;
                    } else if (cateGoryParam.contains(bean2.getContent())) {
                        initPos = index + 1;
                    }
                }
                ((SimpleStringListView_0.SimpleStringListViewAdapter_0) page3RightListView.getSingleSelectAdapter()).setList(page4list);
                // With no match the current selection is left as it was.
                if (initPos > -1) {
                    page3RightListView.getSingleSelectAdapter().setCurSelect(initPos);
                }
            }
        }
    }

    /**
     * Turns a tap into a filter. Row 0 of the stock-group or industry tab clears every filter. A
     * stock-group row maps back to the service's group list at position - 1, so that list must be
     * in the same order as when the tab was built. A parent-category tap only refreshes the right
     * list and keeps the popup open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        SimpleStringListViewBean simpleStringListViewBean = (SimpleStringListViewBean) listView.getItemAtPosition(position);
        if ((listView.getId() == R.id.lv_page1 || listView.getId() == R.id.lv_page2) && position <= 0) {
            setParam(null, null, null);
            mTitleStr = Utils.getContext().getString(R.string.all_text);
        } else if (listView.getId() == R.id.lv_page1) {
            mTitleStr = simpleStringListViewBean.getContent();
            List<SelfStockGroupBean> selfStockGroup = mSelfStockService.getGroupList();
            setParam(null, String.valueOf(selfStockGroup.get(position - 1).getGroupId()), null);
        } else if (listView.getId() == R.id.lv_page2) {
            mTitleStr = simpleStringListViewBean.getContent();
            setParam(null, null, simpleStringListViewBean.getContent());
        } else if (listView.getId() == R.id.lv_page3_left) {
            fetchDetailClassifyByPosition(position);
        } else if (listView.getId() == R.id.lv_page3_right) {
            // Row 0 on both sides means all types with no sub-class, so every filter is cleared.
            if (page3LeftListView.getSingleSelectAdapter().getCurSelect() == 0 && position == 0) {
                setParam(null, null, null);
                mTitleStr = Utils.getContext().getString(R.string.all_text);
            } else {
                mTitleStr = simpleStringListViewBean.getContent();
                SimpleStringListViewBean leftClass = page3LeftListView.getSingleSelectAdapter().getCurSelectBean();
                String content = leftClass.getContent();
                // Choosing unlimited under a parent with sub-classes expands to every sub-class
                // joined with the parent key: with parent K and sub-classes A and B, content
                // becomes "A-K,B-K", while picking A alone gives "A-K". The unlimited row is
                // recognised by its text, and page4list must still hold the entries of the
                // selected parent.
                if (Utils.getContext().getString(R.string.month_operate_unlimited).equals(simpleStringListViewBean.getContent()) && page4list.size() > 1) {
                    content = "";
                    for (int index = 1; index < page4list.size(); index++) {
                        SimpleStringListViewBean sonBean = page4list.get(index);
                        content += sonBean.getContent() + "-" + leftClass.getContent();
                        if (index < page4list.size() - 1) {
                            content += ",";
                        }
                    }
                } else {
                    content = simpleStringListViewBean.getContent() + "-" + leftClass.getContent();
                }
                // Only the category is kept; stock group and industry are reset to empty.
                setParam(content, null, null);
            }
        }

        // For a final choice, the other tabs are reset so that only the chosen one shows a
        // selection. The stock-group and industry lists get -1, and the category lists go back to
        // all types with the single all entry. The callback then receives the title and the three
        // fields, with the group id as its second argument.
        if (listView.getId() != R.id.lv_page3_left) {
            // refresh adapter
            if (listView.getId() != R.id.lv_page1) {
                page1ListView.getSingleSelectAdapter().setCurSelect(-1);
            }
            if (listView.getId() != R.id.lv_page2) {
                page2ListView.getSingleSelectAdapter().setCurSelect(-1);
            }
            if (listView.getId() != R.id.lv_page3_right) {
                page3LeftListView.getSingleSelectAdapter().setCurSelect(0);
                fetchDetailClassifyByPosition(0);
            }
            if (mAnnouceChooseLister != null) {
                mAnnouceChooseLister.annouceCallBack(mTitleStr, groupIdParam, cateGoryParam,
                        industryParam);
            }
            dismiss();
        }
        // Tracking runs for every tap, including parent-category taps that keep the popup open.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Overwrites all three filter fields at once and turns null into an empty string, so later
     * equals, contains and split calls on them cannot fail on null. Passing one value and two
     * nulls therefore clears the other two filters.
     */
    private void setParam(String classStr, String groupId, String industry) {
        if (groupId == null) {
            groupId = "";
        }

        if (industry == null) {
            industry = "";
        }

        if (classStr == null) {
            classStr = "";
        }

        this.cateGoryParam = classStr;
        this.groupIdParam = groupId;
        this.industryParam = industry;
    }

    void setAnnouceChooseLister(FilterChoosePopWindow.IAnnouceChooseLister lister) {
        mAnnouceChooseLister = lister;
    }

    /**
     * The stock-group tab is rebuilt before each display so it reflects the current login state
     * and groups, then the popup opens below anchor.
     */
    public void show(View anchor, String chooseString, String stockGroup, String hangye) {
        hangyeAndStockPopMessage();
        this.showAsDropDown(anchor);
    }

    /**
     * Receives the label to show, the stock group id, the category string and the industry; each
     * filter is an empty string when it is off.
     */
    interface IAnnouceChooseLister {
        void annouceCallBack(String title, String param, String cateGory,
                             String industry);
    }
}
