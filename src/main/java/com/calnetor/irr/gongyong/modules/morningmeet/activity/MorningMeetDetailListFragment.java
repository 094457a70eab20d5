/*
 * Shows one day's morning-meeting entries as collapsible sections, with one fragment for each
 * calendar slot (previous, current or next day) chosen from the bundle position. startRequest
 * takes that slot's date from the shared MorningMeetDateManager and either renders the day from
 * the manager's cache or requests it. networkFinished routes each reply by its response tag. A
 * list reply is cached and handed to configData, which rebuilds the sections and then requests
 * share-user names; that reply fills mShareUserMap, which showShareNames reads when a share row is
 * tapped. Item taps open a detail screen chosen by the entry type, and the delete action sends a
 * share request whose reply reloads the same date. Requests run only while CurrentUser reports
 * isZuHu, and onResume reacts when that flag changes.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.baseapp.view.adapter.recyclerview.section.Section;
import com.calnetor.baseapp.view.adapter.recyclerview.section.SectionStateChangeListener;
import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableAdapter;
import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableLayoutHelper;
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.analysis.view.bubble.BubblePopupWindow;
import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto;
import com.calnetor.bdb.rrp.common.pb.bean.ShareUsersListProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.comment.bean.ShareUserBean;
import com.calnetor.irr.gongyong.modules.morningmeet.EnumMorningMeetFragmentType;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetDateManager;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetRequestManager;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetService;
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.view.MorningMeetDetailListAdapter;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareService;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to MorningMeetRequestManager as the network callback and service initializer, and
 * registers itself as the pull-to-refresh listener of mRvMeet; section expand and collapse events
 * are ignored.
 */
public class MorningMeetDetailListFragment extends BaseFragment implements CListView.OnRefreshListener, SectionStateChangeListener {

    /**
     * Placeholder for the failure and empty-day states; the code keeps its visibility opposite to
     * mRvMeet.
     */
    @BindView(R.id.net_no_state)
    NetworkAbnormalStateView mNetNoState;
    @BindView(R.id.rv_meet)
    CRecyclerView mRvMeet;


    private MorningMeetRequestManager mRequestManager;
    private MorningMeetService mService;

    /**
     * Last list reply for mRequestDate, taken from the cache or the network; it stays null until
     * the first reply, and showShareNames refuses to open while it is null.
     */
    private MoblieMorningListProto.MoblieMorningList mMorningMap;
    /**
     * Reused buffer holding the entries whose share names are requested: news, announcements and
     * broker reports, in that order.
     */
    private List<MoblieMorningListProto.MoblieMorningList.MoblieMorning> mMorningList;
    /**
     * Calendar slot this fragment shows. It stays null when the bundle position is outside 0..2,
     * and then startRequest finds no date and does nothing.
     */
    private EnumMorningMeetFragmentType mDetailFragmentType;

    /**
     * Created on the first share tap and reused after that; mTagsTextView is the text view inside
     * its bubble.
     */
    private BubblePopupWindow mSharePopUpWindow;
    private TagsTextView mTagsTextView;
    private MorningMeetDateManager mCalendarDataManager;
    /**
     * Snapshot of CurrentUser.isZuHu taken in init, so that onResume can detect a change.
     */
    private boolean mIsZhuHuStyle = false;
    /**
     * Share users keyed by entry rid; each share-users reply adds or overwrites an entry for each
     * group id that has users.
     */
    private LongSparseArray<ArrayList<ShareUserBean>> mShareUserMap = new LongSparseArray<>();
    private SectionedExpandableLayoutHelper mSectionedExpandableLayoutHelper;

    /**
     * Date key of the current request, also used as the response tag that identifies list replies
     * and list errors; it is null until startRequest finds a date model.
     */
    private String mRequestDate;

    /**
     * Public so the host can set the slot directly; onCreate overrides this value when the bundle
     * position is 0, 1 or 2.
     */
    public void setDetailFragmentType(EnumMorningMeetFragmentType type) {
        mDetailFragmentType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without this key select
            // LEFT.
            int position = getArguments().getInt("bundle_morning_meet");

            if(position == 0) {
                setDetailFragmentType(EnumMorningMeetFragmentType.LEFT);
            }else if(position == 1) {
                setDetailFragmentType(EnumMorningMeetFragmentType.CENTER);
            }else if(position == 2) {
                setDetailFragmentType(EnumMorningMeetFragmentType.RIGHT);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The null checks let a repeated call keep the existing request manager, adapter helper and
     * listeners; only the final startRequest runs on every call.
     */
    private void init() {
        mIsZhuHuStyle = CurrentUser.getInstance().isZuHu();
        if(mRequestManager == null) {
            mRequestManager = new MorningMeetRequestManager();
        }
        // Shared instance, so the three slot fragments read the same calendar state and the same
        // detail cache.
        mCalendarDataManager = MorningMeetDateManager.INSTANCE;

        if(mSectionedExpandableLayoutHelper == null) {
            MorningMeetDetailListAdapter mAdapter = new MorningMeetDetailListAdapter(getActivity());
            mSectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(
                    getActivity(), mRvMeet.getRecyclerView(), mAdapter);
            mSectionedExpandableLayoutHelper.setItemClickListener(new SectionedExpandableLayoutHelper.ItemClickListener() {
                @Override
                public void onItemClick(View v, int itemPosition, SectionedExpandableAdapter.TYPE type) {
                    // The clicked row is cast to an entry for every click type; the SHARE branch
                    // reads the row again inside showShareNames.
                    Object object = mSectionedExpandableLayoutHelper.getItem(itemPosition);
                    MoblieMorningListProto.MoblieMorningList.MoblieMorning item =
                            (MoblieMorningListProto.MoblieMorningList.MoblieMorning) object;
                    if (type == SectionedExpandableAdapter.TYPE.SHARE) {
                        showShareNames(v, itemPosition);
                    } else if (type == SectionedExpandableAdapter.TYPE.ITEM) {
                        // Entry types 1 to 5 are news, announcement, note, internal research
                        // report and broker report abstract, in the same numbering setSectionName
                        // uses; any other type does nothing on tap.
                        if (item.getType() == 1) {
                            // 资讯
                            InformationBean infoBean = new InformationBean();
                            // The rid becomes the info id as a string; infoType is 0 here and 1 in
                            // the announcement branch, and the two branches also differ in the
                            // EInfoType they pass.
                            infoBean.infoId = StringUtil.checkString(String.valueOf(item.getRid()));
                            infoBean.infoType = 0;
                            infoBean.title = item.getTitle();
                            ARouter.getInstance().build("/information/detail")
                                    .withSerializable("bundle_info_type", EInfoType.NEWS)
                                    .withParcelable("bundle_information_bean", infoBean)
                                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                                    .navigation();
                        } else if (item.getType() == 2) {
                            // 公告
                            InformationBean infoBean = new InformationBean();
                            infoBean.infoId = StringUtil.checkString(String.valueOf(item.getRid()));
                            infoBean.infoType = 1;
                            infoBean.title = item.getTitle();
                            ARouter.getInstance().build("/information/detail")
                                    .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                                    .withParcelable("bundle_information_bean", infoBean)
                                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                                    .navigation();
                        } else if (item.getType() == 3) {
                            // 笔记
                            ARouter.getInstance().build("/user/note/edit")
                                    .withLong("bundle_note_id", item.getRid()).withBoolean("note_from_morning_meet", true)
                                    .navigation();

                        } else if (item.getType() == 4) {
                            // 研报
                            ARouter.getInstance().build("/morning/report/detail").withString("bundle_info_id", String.valueOf(item.getRid()))
                                    .withBoolean("bundle_can_share_research_report", true).withSerializable("bundle_info_type", com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType.INNER_RESEARCH_REPORT)
                                    .navigation();
                        } else if (item.getType() == 5) {
                            // 券商研报摘要
                            ARouter.getInstance().build("/quanshang/research/abstract/webview").withString("framework_uid", String.valueOf(item.getRid()))
                                    .navigation();
                        }
                    } else if (type == SectionedExpandableAdapter.TYPE.DELETE) {
                        // The delete action sends a share request for types 1, 2 and 5 only, with
                        // -1 and an empty string as the extra arguments. Its reply tag sends
                        // networkFinished into a reload of mRequestDate; types 3 and 4 do nothing.
                        if (item.getType() == 1) {
                            // 资讯
                            mRequestManager.shareNewsRequest(item.getRid(), -1, "", MorningMeetDetailListFragment.this, new NetCallBack.InitService() {
                                @Override
                                public BaseBusinessProcess initService() {
                                    return new SocialShareService();
                                }
                            }, MorningMeetDetailListFragment.this);
                            showWaitDialog();
                        } else if (item.getType() == 2) {
                            // 公告
                            mRequestManager.shareAnnouncementRequest(item.getRid(), -1, "", MorningMeetDetailListFragment.this, new NetCallBack.InitService() {
                                @Override
                                public BaseBusinessProcess initService() {
                                    return new SocialShareService();
                                }
                            }, MorningMeetDetailListFragment.this);
                            showWaitDialog();
                        } else if (item.getType() == 5) {
                            // 券商研报
                            mRequestManager.shareQuanShangRequest(item.getRid(), -1, "", MorningMeetDetailListFragment.this, new NetCallBack.InitService() {
                                @Override
                                public BaseBusinessProcess initService() {
                                    return new SocialShareService();
                                }
                            }, MorningMeetDetailListFragment.this);
                            showWaitDialog();
                        }
                    }
                }
            });

            // Registered inside the guard, so the refresh listener and the retry button are set
            // only once.
            mRvMeet.setOnRefreshListener(this);
            mNetNoState.setBtnRefreshClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry goes through startRequest like a fresh load, so the CENTER slot shows
                    // its wait dialog again on a cache miss.
                    startRequest(true);
                }
            });
        }
        startRequest(true);
    }

    /**
     * Acts only when the isZuHu flag differs from the snapshot. Turning it off hides the list and
     * shows the empty state without clearing mMorningMap; turning it on hides the placeholder and
     * requests the day again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 住户状态变化时更新列表显示
        boolean curStyle = CurrentUser.getInstance().isZuHu();
        if(curStyle != mIsZhuHuStyle) {
            mIsZhuHuStyle = curStyle;
            if(!curStyle) {
                mRvMeet.setVisibility(View.GONE);
                mNetNoState.setVisibility(View.VISIBLE);
                mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
            }else {
                mNetNoState.setVisibility(View.GONE);
                startRequest(true);
            }
        }
    }

    /**
     * Shows a bubble listing who shared the tapped entry. The popup is built once, the input is
     * checked, the names are joined and the bubble is placed by row position. Finally the activity
     * window is dimmed, and the dismiss listener undoes the dimming.
     */
    private void showShareNames(View view, int position) {
        if (mSharePopUpWindow == null) {
            mSharePopUpWindow = new BubblePopupWindow(mContext);
            mSharePopUpWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            View popView = View.inflate(mContext, com.calnetor.irr.gongyong.R.layout.popwindow_bubble, null);
            mTagsTextView = (TagsTextView) popView.findViewById(com.calnetor.irr.gongyong.R.id.tvContent);
            mSharePopUpWindow.setBubbleView(popView, ContextCompat.getColor(getContext(), com.calnetor.irr.gongyong.R.color.color_W1));
            mSharePopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity, undoing the 0.6 alpha applied each time the
                    // popup is shown.
                    Window mWindow = getActivity().getWindow();
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1f;
                        mWindow.setAttributes(params);
                    }
                }
            });
        }

        // No list has arrived yet, so there is nothing to look up; the user gets the
        // operate_failed toast.
        if (mMorningMap == null) {
            DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                    getString(com.calnetor.irr.gongyong.R.string.operate_failed), Toast.LENGTH_SHORT).show();
            return;
        }

        MoblieMorningListProto.MoblieMorningList.MoblieMorning itemShare = (MoblieMorningListProto.MoblieMorningList.MoblieMorning) mSectionedExpandableLayoutHelper.getItem(position);

        if (itemShare == null) {
            DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                    getString(com.calnetor.irr.gongyong.R.string.operate_failed), Toast.LENGTH_SHORT).show();
            return;
        }

        long shareId = itemShare.getRid();
        // Names arrive in a separate reply after configData, so a tap before that reply, or on an
        // entry whose group had no users, ends with the no_share_name toast.
        ArrayList<ShareUserBean> shareUserBeanArrayList = mShareUserMap.get(shareId);
        if (GlobalUtil.checkListEmpty(shareUserBeanArrayList)) {
            DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                    getString(com.calnetor.irr.gongyong.R.string.no_share_name), Toast.LENGTH_SHORT).show();
            return;
        }

        // With users A, B and C, tags holds three binders in that order and tagStr becomes
        // "A、B、C"; only the first name gets no leading separator.
        TagsTextView.TagBinder[] tags = new TagsTextView.TagBinder[shareUserBeanArrayList.size()];
        String tagStr = "";

        int temp = 0;
        for (final ShareUserBean userBean : shareUserBeanArrayList) {
            TagsTextView.TagBinder tag = new TagsTextView.TagBinder();
            tag.setTag(userBean.getName());
            // Each name dismisses the popup and opens that user's personal page, passing principle
            // name, the tapped tag text and the avatar; userBean is final so the listener can
            // capture it.
            tag.setClickListener(new TagsTextView.OnTagClickListener() {
                @Override
                public void onTagClick(String tag) {
                    if (mSharePopUpWindow != null)
                        mSharePopUpWindow.dismiss();
                    // 跳转到个人详情页面
                    ARouter.getInstance().build("/contact/personal/info/page").
                            withString("bundle_account", userBean.getPrincipleName()).withString("bundle_comment_username", tag)
                            .withString("bundle_user_avatar", userBean.getAvatar())
                            .navigation();
                }
            });
            tags[temp] = tag;
            if (temp == 0) {
                tagStr += tag.getTag();
            } else {
                tagStr += "、" + tag.getTag();
            }
            temp++;
        }
        mTagsTextView.setSpannableText(tagStr);
        mTagsTextView.setClickableTags(tags);
        // When the list is attached at the bottom, the tapped row opens the bubble above itself if
        // it is the last visible row, the last completely visible row or the row just above the
        // last visible one. For example, with last visible position 12, rows 11 and 12 open upward
        // and other rows open below.
        if (mSectionedExpandableLayoutHelper.isAttachBottom()) {
            if (position == mSectionedExpandableLayoutHelper.getLastVisiblePosition()
                    || position == mSectionedExpandableLayoutHelper.getLastCompletelyVisiblePosition()
                    || position == mSectionedExpandableLayoutHelper.getLastVisiblePosition() - 1) {
                mSharePopUpWindow.show(view, Gravity.TOP, 0, 0);
            } else {
                mSharePopUpWindow.show(view, Gravity.BOTTOM, 0, 0);
            }
        } else {
            mSharePopUpWindow.show(view, Gravity.BOTTOM, 0, 0);
        }

        // Dims the window after showing the popup; the dismiss listener set when the popup was
        // built restores alpha 1.
        Window mWindow = getActivity().getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 0.6f;
            mWindow.setAttributes(params);
        }
    }

    /**
     * Public reload entry for the host. It does nothing before init has built the helper, and it
     * clears the sections before requesting; the CENTER dialog is hidden first because
     * startRequest may show it again.
     */
    public void resetDetailList() {
        if(mSectionedExpandableLayoutHelper != null) {
            mSectionedExpandableLayoutHelper.reset();
            if(mDetailFragmentType == EnumMorningMeetFragmentType.CENTER)
                hideWaitDialog();
            startRequest(true);
        }
    }

    /**
     * Does nothing unless the isZuHu snapshot is true and the slot yields a date model. A cache
     * hit renders at once and returns with no dialog; a miss requests the list, and only the
     * CENTER slot shows the wait dialog, matching the CENTER-only hide in networkFinished.
     */
    private void startRequest(boolean showWaitDialog) {
        if(mIsZhuHuStyle) {
            DateModel dateModel = null;
            if (mDetailFragmentType == EnumMorningMeetFragmentType.LEFT)
                dateModel = mCalendarDataManager.getPreDataMode();
            else if (mDetailFragmentType == EnumMorningMeetFragmentType.CENTER)
                dateModel = mCalendarDataManager.getCurDataMode();
            else if (mDetailFragmentType == EnumMorningMeetFragmentType.RIGHT)
                dateModel = mCalendarDataManager.getNextDataMode();

            if(dateModel != null) {
                // The request key is the year string followed by month and day, each passed
                // through GlobalUtil.dateAddZero; this exact string is what replies are later
                // matched against.
                mRequestDate = dateModel.getYearStr() + GlobalUtil.dateAddZero(dateModel.getMonth()) + GlobalUtil.dateAddZero(dateModel.getDay());

                if(mCalendarDataManager.checkDetailListCache(mRequestDate)) {// 取缓存数据
                    mMorningMap = mCalendarDataManager.getDetailListCache(mRequestDate);
                    configData();
                    // Cached future days are shown right away but still requested again; the reply
                    // overwrites the cache entry and renders a second time.
                    if (mCalendarDataManager.isFutureDay(mRequestDate))
                        // 未来日期仍重新请求数据
                        mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, this);
                    return;
                }else
                    mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, this);

                if(mDetailFragmentType == EnumMorningMeetFragmentType.CENTER && showWaitDialog)
                    showWaitDialog();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_morning_meet;
    }

    @Override
    public void networkFinished(String responseTag, BaseBusinessProcess service, int errorCode, String msg) {
        // Any negative error code, a missing mService or a detached fragment counts as failure. A
        // failed share-users call only shows a toast, while any other tag replaces the list with
        // the network-failure view.
        if (errorCode < 0 || mService == null || !isAdded()) {
            if("/shareusers".equals(responseTag)) {
                DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                        BaseApp.getInstance().getApplicationContext().getString(com.calnetor.irr.gongyong.R.string.operate_failed), Toast.LENGTH_SHORT).show();
            }else {
                mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                mNetNoState.setVisibility(View.VISIBLE);
                mRvMeet.setVisibility(View.GONE);
            }
        } else {
            // A list reply is accepted only when its tag equals the current mRequestDate. A reply
            // for a date the fragment has since moved away from matches none of the branches and
            // is ignored.
            if (mService.getMoblieMorningList() != null && responseTag.equals(mRequestDate)) {
                mMorningMap = mService.getMoblieMorningList();
                if (mMorningMap != null) {
                    // The cache is keyed by the response tag, which here equals mRequestDate, so
                    // the next startRequest for this date is served from memory.
                    mCalendarDataManager.setDetailListCache(responseTag, mMorningMap);

                    configData();
                }
            } else if ("/shareusers".equals(responseTag)) {
                // Each group carries an entry id and its users; a group with an empty user list is
                // skipped and leaves any earlier map entry for that id as it was.
                List<ShareUsersListProto.ShareUsersList.ShareUsers> shareUsersList = mService.getShareUsersList().getShareUsersList();

                if (!GlobalUtil.checkListEmpty(shareUsersList)) {
                    for (ShareUsersListProto.ShareUsersList.ShareUsers shareUsers : shareUsersList) {
                        List<ShareUsersListProto.ShareUsersList.User> userList = shareUsers.getUserList();
                        if (!GlobalUtil.checkListEmpty(userList)) {
                            ArrayList<ShareUserBean> shareUserBeanArrayList = new ArrayList<>();
                            for (ShareUsersListProto.ShareUsersList.User user : userList) {
                                ShareUserBean userBean = new ShareUserBean();
                                userBean.setName(user.getName());
                                userBean.setPrincipleName(user.getPrincipleName());
                                userBean.setAvatar(user.getAvatar());
                                shareUserBeanArrayList.add(userBean);
                            }
                            mShareUserMap.put(shareUsers.getId(), shareUserBeanArrayList);
                        }
                    }
                }
            } else if ("/news/shareAndComment".equals(responseTag)) {
                // A successful share action reloads the same date so the list reflects the change;
                // no wait dialog is shown for this reload.
                mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, this);
            } else if ("/announcement/shareAndComment".equals(responseTag)) {
                mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, this);
            } else if ("/externalReport/shareAndComment".equals(responseTag)) {
                mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, this);
            }
        }

        // Runs after every reply, success or failure, so the CENTER slot's dialog is always
        // closed.
        if(mDetailFragmentType == EnumMorningMeetFragmentType.CENTER)
            hideWaitDialog();
    }

    /**
     * Rebuilds the sections from mMorningMap, or shows the empty-day state when the reply is null
     * or all five lists are empty. Sections appear in the order news, announcements, notes,
     * internal reports, broker reports, and a section is added only when its list has entries.
     */
    private void configData() {
        // The note list is part of this emptiness check. A day whose only entries are notes
        // shows its notes section.
        if (mMorningMap == null || (mMorningMap.getAnnouncementListCount() <= 0 && mMorningMap.getNnewsListCount() <= 0 && mMorningMap.getReportListCount() <= 0 && mMorningMap.getExportReportListCount() <= 0 && mMorningMap.getNoteListCount() <= 0)) {
            mRvMeet.setVisibility(View.GONE);
            mNetNoState.setVisibility(View.VISIBLE);
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
        } else {
            if(mRvMeet!=null) {
                mRvMeet.onRefreshComplete();
            }
            ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning>
                    newsList = new ArrayList<>();

            ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning>
                    annoucementList = new ArrayList<>();

            ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning>
                    reportList = new ArrayList<>();
            ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning>  noteList = new ArrayList<>();
            ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning>
                    exportReportList = new ArrayList<>();

            // Each proto list is copied into a new ArrayList, so the helper holds lists that this
            // fragment owns.
            if (!GlobalUtil.checkListEmpty(mMorningMap.getNnewsListList())) {
                newsList.addAll(mMorningMap.getNnewsListList());
            }

            if (!GlobalUtil.checkListEmpty(mMorningMap.getAnnouncementListList())) {
                annoucementList.addAll(mMorningMap.getAnnouncementListList());
            }

            if (!GlobalUtil.checkListEmpty(mMorningMap.getReportListList())) {
                reportList.addAll(mMorningMap.getReportListList());
            }

            if (!GlobalUtil.checkListEmpty(mMorningMap.getNoteListList())) {
                noteList.addAll(mMorningMap.getNoteListList());
            }

            if (!GlobalUtil.checkListEmpty(mMorningMap.getExportReportListList())) {
                exportReportList.addAll(mMorningMap.getExportReportListList());
            }

            // Reset comes before adding so that a reload replaces the sections instead of
            // appending to them.
            mSectionedExpandableLayoutHelper.reset();

            if (newsList.size() > 0) {
                // The title is the section name followed by the info_number text formatted with
                // the count; three news entries give the share_news text plus info_number filled
                // with "3".
                mSectionedExpandableLayoutHelper.addSection(setSectionName(1) + String.format(getString(com.calnetor.irr.gongyong.R.string.info_number), String.valueOf(newsList.size())), newsList);
            }

            if (annoucementList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(2) + String.format(getString(com.calnetor.irr.gongyong.R.string.info_number), String.valueOf(annoucementList.size())), annoucementList);
            }

            if (noteList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(3) + String.format(getString(com.calnetor.irr.gongyong.R.string.info_number), String.valueOf(noteList.size())), noteList);
            }

            if (reportList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(4) + String.format(getString(com.calnetor.irr.gongyong.R.string.info_number), String.valueOf(reportList.size())), reportList);
            }

            if (exportReportList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(5) + String.format(getString(com.calnetor.irr.gongyong.R.string.info_number), String.valueOf(exportReportList.size())), exportReportList);
            }

            mSectionedExpandableLayoutHelper.notifyDataSetChanged();

            // Visibility is taken from the helper's item count rather than from the proto counts.
            refreshNetStateView();

            // The buffer is reused across reloads; notes and internal reports are left out, so
            // they never get share-name entries in mShareUserMap.
            if (mMorningList == null) {
                mMorningList = new ArrayList<>();
            } else {
                mMorningList.clear();
            }

            mMorningList.addAll(newsList);
            mMorningList.addAll(annoucementList);
            mMorningList.addAll(exportReportList);

            // Sent on every configData call, including cache hits, so share names are fetched
            // again each time a day is rendered.
            mRequestManager.getMorningMeetShareNamesRequest(this, this, mMorningList, this);
        }
    }

    /**
     * Returns an empty name when the fragment is detached, because getString needs an attached
     * context. Types 1 to 5 map to their section names, and any other value maps to share_others.
     */
    private String setSectionName(int type) {
        if(!isAdded())
            return "";

        String result ;
        switch (type) {
            case 1:
                result = getString(com.calnetor.irr.gongyong.R.string.share_news);
                break;
            case 2:
                result = getString(com.calnetor.irr.gongyong.R.string.share_announcement);
                break;
            case 3:
                result = getString(com.calnetor.irr.gongyong.R.string.share_note);
                break;
            case 4:
                result = getString(com.calnetor.irr.gongyong.R.string.share_report);
                break;
            case 5:
                result = getString(com.calnetor.irr.gongyong.R.string.broker_report);
                break;
            default:
                result = getString(com.calnetor.irr.gongyong.R.string.share_others);
                break;
        }
        return result;
    }

    /**
     * A count of 0 shows the empty-day state; any other count shows the list and resets the
     * placeholder to NETWORK_DEFAULT.
     */
    private void refreshNetStateView() {
        int dataCount = mSectionedExpandableLayoutHelper.getCount();
        mRvMeet.setVisibility(dataCount == 0 ? View.GONE : View.VISIBLE);
        mNetNoState.setVisibility(dataCount == 0 ? View.VISIBLE : View.GONE);
        if (dataCount == 0)
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
        else
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
    }

    @Override
    public void onErrorResponse(String responseTag, String msg, String tag, Throwable throwable) {
        // Only errors for the current list request switch to the failure view; share-users and
        // share-action errors are left to the base class.
        if (responseTag.equals(mRequestDate)) {
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
            mNetNoState.setVisibility(View.VISIBLE);
            mRvMeet.setVisibility(View.GONE);
        }
        super.onErrorResponse(responseTag, msg, tag, throwable);
    }



    @Override
    public BaseBusinessProcess initService() {
        // Creates one MorningMeetService on first use and returns it for every request that passes
        // this fragment as the initializer; networkFinished reads list and share-user results from
        // it.
        if (mService == null) {
            mService = new MorningMeetService();
        }
        return mService;
    }

    @Override
    public void onSectionStateChanged(Section section, boolean isOpen) {

    }

    @Override
    public void onRefresh() {
        // The detail cache is cleared when it holds the current date, and the refresh then
        // requests without the wait dialog. Once the cache no longer holds the date, startRequest
        // takes the network path.
        if(mCalendarDataManager.checkDetailListCache(mRequestDate))
            mCalendarDataManager.clearDetailCache();
        startRequest(false);
    }

    @Override
    public void onDestroy() {
        // The manager is shared, so this clearing is also seen by the other slot fragments.
        if(mCalendarDataManager.checkDetailListCache(mRequestDate))
            mCalendarDataManager.clearDetailCache();
        super.onDestroy();
    }
}
