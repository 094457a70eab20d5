/*
 * Shows one day's morning-meeting list as expandable sections, one section per content kind, and
 * this page is the previous, current or next day according to its type. The lifecycle order
 * matters: onCreate sets the type from arguments, onCreateView binds the two views, and
 * onActivityCreated runs init, which builds the helper and starts the first request. startRequest
 * renders a cached day or asks for one, and networkFinished sends each response by its tag: the
 * date string for the list, or a path for share names and cancelled shares. configData turns the
 * list into sections and then asks for share names, which fill mShareUserMap for showShareNames.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto;
import com.calnetor.bdb.rrp.common.pb.bean.ShareUsersListProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.analysis.view.bubble.BubblePopupWindow;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.recyclerview.section.Section;
import com.calnetor.baseapp.view.adapter.recyclerview.section.SectionStateChangeListener;
import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableAdapter;
import com.calnetor.irr.gongyong.comm.adapter.recyclerview.section.SectionedExpandableLayoutHelper;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareService;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.comment.bean.ShareUserBean;
import com.calnetor.irr.gongyong.modules.morningmeet.EnumMorningMeetFragmentType;
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.model.MorningMeetDateManager;
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.model.MorningMeetRequestManager;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetService;
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.view.MorningMeetDetailListAdapter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.rrp_api.news.OuterNewsService;

import java.util.ArrayList;
import java.util.List;

/**
 * 朝会Fragment
 *
 */
public class MorningMeetDetailListFragment extends BaseFragment implements CListView.OnRefreshListener, SectionStateChangeListener {

    /**
     * The list and the state view below are shown one at a time; each branch that changes one also
     * changes the other.
     */
    CRecyclerView mRvMeet;
    NetworkAbnormalStateView mNetNoState;
    /**
     * Read from User in init and compared again in onResume; startRequest does nothing while this
     * is false.
     */
    private boolean mIsZhuHuStyle = false; // 标记用户爱的类型，便于resume时判断类型
    private SectionedExpandableLayoutHelper mSectionedExpandableLayoutHelper;  //RecyclerView布局

    /**
     * Last day loaded for mRequestDate, from cache or from a response; showShareNames refuses to
     * run while it is null.
     */
    private MoblieMorningListProto.MoblieMorningList mMorningMap; // 每天个部分的数据集合
    /**
     * Chooses which shared date startRequest loads, and CENTER is the only type that shows and
     * hides the wait dialog.
     */
    private EnumMorningMeetFragmentType mDetailFragmentType;
    /**
     * Year string plus padded month and day; it serves both as the cache key and as the tag
     * matched in networkFinished and onErrorResponse, and it is null until startRequest finds a
     * date.
     */
    private String mRequestDate;

    /**
     * Created lazily by initService; networkFinished reads every list and share-name result from
     * it and treats a null service as a failure.
     */
    private MorningMeetService mService;
    private MorningMeetRequestManager mRequestManager;// 请求管理类
    private MorningMeetDateManager mCalendarDataManager;

    private TagsTextView mTagsTextView;
    private BubblePopupWindow mSharePopUpWindow;
    /**
     * Keyed by item rid and filled only by the /shareusers response; this class never clears it,
     * so later responses overwrite entries per id.
     */
    private final LongSparseArray<ArrayList<ShareUserBean>> mShareUserMap = new LongSparseArray<>();
    /**
     * Reused buffer of the news, announcement and broker-report items whose share names are
     * requested; notes and internal reports are left out.
     */
    private List<MoblieMorningListProto.MoblieMorningList.MoblieMorning> mMorningList;

    public MorningMeetDetailListFragment() {
    }

    public void setDetailFragmentType(EnumMorningMeetFragmentType type) {
        mDetailFragmentType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Argument 0, 1 and 2 map to LEFT, CENTER and RIGHT; any other value keeps a type set
        // earlier through setDetailFragmentType, and a missing key reads as 0, so it gives LEFT.
        if (getArguments() != null) {
            final int type = getArguments().getInt("bundle_morning_meet");
            if (type == 0) {
                setDetailFragmentType(EnumMorningMeetFragmentType.LEFT);
            } else if (type == 1) {
                setDetailFragmentType(EnumMorningMeetFragmentType.CENTER);
            } else if (type == 2) {
                setDetailFragmentType(EnumMorningMeetFragmentType.RIGHT);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs mRvMeet and mNetNoState, which onCreateView has bound by this point, and it
        // needs the activity for the adapter.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the root view, and both children are looked up from it for init
        // and the state toggles.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        mRvMeet = view.findViewById(R.id.rv_meet);
        mNetNoState = view.findViewById(R.id.net_no_state);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_morning_meet;
    }

    private void init() {
        mIsZhuHuStyle = User.INSTANCE.isZuHu();
        // Both null guards keep one request manager and one layout helper per fragment instance; a
        // repeated init only refreshes the user flag and sends the request again.
        if (mRequestManager == null) {
            mRequestManager = new MorningMeetRequestManager();
        }
        mCalendarDataManager = MorningMeetDateManager.INSTANCE;
        if (mSectionedExpandableLayoutHelper == null) {
            final MorningMeetDetailListAdapter meetDetailListAdapter = new MorningMeetDetailListAdapter(getActivity());
            mSectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper<MoblieMorningListProto.MoblieMorningList.MoblieMorning>(getActivity(),
                    mRvMeet.getRecyclerView(), meetDetailListAdapter);
            // The helper turns the tapped position into an item. SHARE opens the name bubble, ITEM
            // opens a detail page chosen by the item's type, and DELETE cancels the share.
            mSectionedExpandableLayoutHelper.setItemClickListener((v, childPosition, type) -> {
                final MoblieMorningListProto.MoblieMorningList.MoblieMorning info = (MoblieMorningListProto.MoblieMorningList.MoblieMorning) mSectionedExpandableLayoutHelper.getItem(childPosition);
                if (type == SectionedExpandableAdapter.TYPE.SHARE) {
                    showShareNames(v, childPosition);
                } else if (type == SectionedExpandableAdapter.TYPE.ITEM) {
                    // Type 1 goes through the news service, 2 to announcement detail, 4 to
                    // internal report detail and 5 to external report by id; a tap on any other
                    // type does nothing.
                    if (info.getType() == 1) {
                        // 资讯
                        final OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                        // The router may not resolve the service; the tap is then ignored.
                        if (service != null) {
                            service.adaptNewsJump(String.valueOf(info.getRid()), info.getUrl(), false);
                        }
                    } else if (info.getType() == 2) {
                        // 跳到公告
                        final InformationBean infoBean = new InformationBean();
                        // The announcement page gets a bean holding the rid as a string plus the
                        // title, instead of a bare id.
                        infoBean.infoId = StringUtil.checkString(String.valueOf(info.getRid()));
                        infoBean.infoType = 1;
                        infoBean.title = info.getTitle();
                        ARouter.getInstance().build("/information/detail")
                                .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                                .withParcelable("bundle_information_bean", infoBean)
                                .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                                .navigation();
                    } else if (info.getType() == 4) {
                        // 研报
                        ARouter.getInstance().build("/morning/report/detail")
                                .withString("bundle_info_id", String.valueOf(info.getRid()))
                                .withBoolean("bundle_can_share_research_report", true)
                                .withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
                                .navigation();
                    } else if (info.getType() == 5) {
                        ARouter.getInstance().build("/outreport/detail").withLong("id", info.getRid()).navigation();
                    }
                } else if (type == SectionedExpandableAdapter.TYPE.DELETE) {
                    // 取消分享
                    if (info.getType() == 1) {
                        // Each cancel call passes the rid with -1 and an empty string and builds
                        // its own SocialShareService. Its success tag, such as
                        // /news/shareAndComment, makes networkFinished reload the day; type 4 has
                        // no cancel branch.
                        mRequestManager.shareNewsRequest(info.getRid(), -1, "", MorningMeetDetailListFragment.this, new NetCallBack.InitService() {
                            @Override
                            public BaseBusinessProcess initService() {
                                return new SocialShareService();
                            }
                        }, MorningMeetDetailListFragment.this);
                        showWaitDialog();
                    } else if (info.getType() == 2) {
                        mRequestManager.shareAnnouncementRequest(info.getRid(), -1, "", MorningMeetDetailListFragment.this, new NetCallBack.InitService() {
                            @Override
                            public BaseBusinessProcess initService() {
                                return new SocialShareService();
                            }
                        }, MorningMeetDetailListFragment.this);
                        showWaitDialog();
                    } else if (info.getType() == 5) {
                        // 券商研报
                        mRequestManager.shareQuanShangRequest(info.getRid(), -1, "", MorningMeetDetailListFragment.this, new NetCallBack.InitService() {
                            @Override
                            public BaseBusinessProcess initService() {
                                return new SocialShareService();
                            }
                        }, MorningMeetDetailListFragment.this);
                        showWaitDialog();
                    }
                }

            });
            mRvMeet.setOnRefreshListener(this);
            // The retry button on the state view reruns the request with the wait dialog allowed.
            mNetNoState.setBtnRefreshClickListener(v -> startRequest(true));
        }

        // Runs on every init, even when the helper already exists.
        startRequest(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a change in user style does anything. Switching off hides the list and shows the
        // no-data state, switching on requests again, and a resume with no change refetches
        // nothing.
        final boolean isZhuHuStyle = User.INSTANCE.isZuHu();
        if (isZhuHuStyle != mIsZhuHuStyle) {
            mIsZhuHuStyle = isZhuHuStyle;
            if (!isZhuHuStyle) {
                mRvMeet.setVisibility(View.GONE);
                mNetNoState.setVisibility(View.VISIBLE);
                mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
            } else {
                mNetNoState.setVisibility(View.GONE);
                startRequest(true);
            }
        }
    }

    private void showShareNames(View view, int position) {
        // The popup is built once and reused; its dismiss listener puts the window alpha back to 1
        // after this method dims it to 0.6.
        if (mSharePopUpWindow == null) {
            mSharePopUpWindow = new BubblePopupWindow(mContext);
            mSharePopUpWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            final View popView = View.inflate(mContext, R.layout.popwindow_bubble, null);
            mTagsTextView = popView.findViewById(R.id.tvContent);
            mSharePopUpWindow.setBubbleView(popView, ContextCompat.getColor(getContext(), R.color.color_W1));
            mSharePopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Window window = getActivity().getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.alpha = 1.0f;
                        window.setAttributes(lp);
                    }
                }
            });
        }

        // No day has been loaded yet, so there are no items to look up.
        if (mMorningMap == null) {
            ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.operate_failed));
            return;
        }

        MoblieMorningListProto.MoblieMorningList.MoblieMorning share = (MoblieMorningListProto.MoblieMorningList.MoblieMorning) mSectionedExpandableLayoutHelper.getItem(position);
        if (null == share) {
            ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.operate_failed));
            return;
        }

        // Names come from mShareUserMap by rid. That map is filled asynchronously after
        // configData, so a tap before the /shareusers response arrives, or on an item with no
        // names, shows the no-share-name toast.
        final long key = share.getRid();
        final ArrayList<ShareUserBean> shareUsers = mShareUserMap.get(key);

        if (GlobalUtil.checkListEmpty(shareUsers)) {
            ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.no_share_name));
            return;
        }

        // Builds the binders and the display text together; for names A, B and C the text is
        // "A、B、C", and binder i holds the tag for the i-th name.
        final TagsTextView.TagBinder[] tagBinders = new TagsTextView.TagBinder[shareUsers.size()];
        int i = 0;
        String content = "";
        for (ShareUserBean user : shareUsers) {
            final TagsTextView.TagBinder tagBinder = new TagsTextView.TagBinder();
            tagBinder.setTag(user.getName());
            // v is the clicked tag text, passed on as the comment user name together with the
            // account and avatar from the same bean.
            tagBinder.setClickListener(v -> {
                if (mSharePopUpWindow != null) {
                    mSharePopUpWindow.dismiss();
                }
                ARouter.getInstance().build("/contact/personal/info/page")
                        .withString("bundle_account", user.getPrincipleName())
                        .withString("bundle_comment_username", v)
                        .withString("bundle_user_avatar", user.getAvatar()).navigation();
            });
            tagBinders[i] = tagBinder;
            if (i == 0) {
                content = content.concat(tagBinder.getTag());
            } else {
                content = content.concat("、").concat(tagBinder.getTag());
            }
            i++;
        }
        mTagsTextView.setSpannableText(content);
        mTagsTextView.setClickableTags(tagBinders);

        // 靠近底部的条目向上弹出
        if (mSectionedExpandableLayoutHelper.isAttachBottom()) {
            if (position == mSectionedExpandableLayoutHelper.getLastVisiblePosition() ||
                    position == mSectionedExpandableLayoutHelper.getLastCompletelyVisiblePosition() ||
                    position == mSectionedExpandableLayoutHelper.getLastVisiblePosition() - 1) {
                mSharePopUpWindow.show(view, Gravity.TOP, 0, 0);
            } else {
                mSharePopUpWindow.show(view, Gravity.BOTTOM, 0, 0);
            }
        } else {
            mSharePopUpWindow.show(view, Gravity.BOTTOM, 0, 0);
        }

        // Dims the host window while the bubble shows; the dismiss listener set above undoes this.
        final Window window = getActivity().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = .6f;
            window.setAttributes(lp);
        }
    }

    /**
     * Public reload hook: it clears the sections, closes a CENTER dialog, then requests the
     * current date with the dialog allowed; before init has built the helper it does nothing.
     */
    public void resetDetailList() {
        if (mSectionedExpandableLayoutHelper != null) {
            mSectionedExpandableLayoutHelper.reset();
            if (mDetailFragmentType == EnumMorningMeetFragmentType.CENTER) {
                hideWaitDialog();
            }
            startRequest(true);
        }
    }

    /**
     * Returns silently when the user style is off or the type is unset. LEFT, CENTER and RIGHT
     * read the previous, current and next date of the shared date manager.
     */
    private void startRequest(boolean isShowParameterOfWaitDialog) {
        if (mIsZhuHuStyle) {
            DateBean dtDate = null;
            if (mDetailFragmentType == EnumMorningMeetFragmentType.LEFT) {
                dtDate = mCalendarDataManager.getPreDataMode();
            } else if (mDetailFragmentType == EnumMorningMeetFragmentType.CENTER) {
                dtDate = mCalendarDataManager.getCurDataMode();
            } else if (mDetailFragmentType == EnumMorningMeetFragmentType.RIGHT) {
                dtDate = mCalendarDataManager.getNextDataMode();
            }
            if (dtDate != null) {
                mRequestDate = dtDate.getYearStr() + GlobalUtil.dateAddZero(dtDate.getMonth()) + GlobalUtil.dateAddZero(dtDate.getDay());
                // A cache hit renders at once without a dialog; for a future day it still sends a
                // request, so the response can replace the cached list.
                if (mCalendarDataManager.checkDetailListCache(mRequestDate)) {
                    mMorningMap = (MoblieMorningListProto.MoblieMorningList) mCalendarDataManager.getDetailListCache(mRequestDate);
                    configData();
                    if (mCalendarDataManager.isFutureDay(mRequestDate)) {
                        mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, MorningMeetDetailListFragment.this);
                    }
                } else {
                    mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, MorningMeetDetailListFragment.this);
                    // A cache miss sends the request, and only the CENTER page with the flag set
                    // shows the dialog, so pull-to-refresh passes false to avoid it.
                    if ((mDetailFragmentType == EnumMorningMeetFragmentType.CENTER) && isShowParameterOfWaitDialog) {
                        showWaitDialog();
                    }
                }
            }
        }
    }

    @Override
    public void networkFinished(String s, BaseBusinessProcess process, int retCode, String msg) {
        // Success needs a non-negative code, a created service and an attached fragment; anything
        // else takes the failure branch below.
        if (retCode >= 0 && mService != null && isAdded()) {
            // The list is taken only when the tag equals the current date, so a response for a day
            // this page has moved away from is dropped.
            if (mService.getMoblieMorningList() != null && s.equals(mRequestDate)) {
                mMorningMap = mService.getMoblieMorningList();
                if (mMorningMap != null) {
                    // Cached under s, which equals mRequestDate here, so the next startRequest for
                    // this day is a cache hit.
                    mCalendarDataManager.setDetailListCache(s, mMorningMap);
                    configData();
                }
            } else if ("/shareusers".equals(s)) {
                // Each entry maps one item id to its users; entries with an empty user list leave
                // any older list for that id in place.
                final ShareUsersListProto.ShareUsersList shareUsers = mService.getShareUsersList();
                final List<ShareUsersListProto.ShareUsersList.ShareUsers> shareUsersList = shareUsers.getShareUsersList();
                if (!GlobalUtil.checkListEmpty(shareUsersList)) {
                    for (ShareUsersListProto.ShareUsersList.ShareUsers shareUser : shareUsersList) {
                        final List<ShareUsersListProto.ShareUsersList.User> userList = shareUser.getUserList();
                        if (!GlobalUtil.checkListEmpty(userList)) {
                            final ArrayList<ShareUserBean> shareUserBeans = new ArrayList<>();
                            for (ShareUsersListProto.ShareUsersList.User u :
                                    userList) {
                                final ShareUserBean user = new ShareUserBean();
                                user.setName(u.getName());
                                user.setPrincipleName(u.getPrincipleName());
                                user.setAvatar(u.getAvatar());
                                shareUserBeans.add(user);
                            }
                            mShareUserMap.put(shareUser.getId(), shareUserBeans);
                        }
                    }
                }
            } else if ("/news/shareAndComment".equals(s)) {
                // A cancelled share changed the day's content, so the current date is requested
                // again and passes back through the list branch above.
                mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, MorningMeetDetailListFragment.this);
            } else if ("/announcement/shareAndComment".equals(s)) {
                mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, MorningMeetDetailListFragment.this);
            } else if ("/externalReport/shareAndComment".equals(s)) {
                mRequestManager.getMorningMeetListRequest(this, this, mRequestDate, MorningMeetDetailListFragment.this);
            }
        } else {
            // A failed share-name request only shows a toast and keeps the list; any other
            // failure, including a list or cancel request, swaps the list for the network-fail
            // state.
            if ("/shareusers".equals(s)) {
                ToastUtils.showShortToastSafe(Utils.getContext(), Utils.getContext().getString(R.string.operate_failed));
            } else {
                mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                mNetNoState.setVisibility(View.VISIBLE);
                mRvMeet.setVisibility(View.GONE);
            }
        }

        // Pairs with startRequest and resetDetailList, where CENTER is the only type that shows
        // the dialog.
        if (mDetailFragmentType == EnumMorningMeetFragmentType.CENTER) {
            hideWaitDialog();
        }
    }

    /**
     * Rebuilds every section from mMorningMap and then asks for share names. It runs both for
     * cache hits and for fresh responses.
     */
    private void configData() {
        // A day with none of these five lists filled falls to the else branch and shows the
        // no-calendar-data state instead of the list.
        if (mMorningMap != null
                && (mMorningMap.getAnnouncementListCount() > 0 || mMorningMap.getNnewsListCount() > 0 || mMorningMap.getReportListCount() > 0 || mMorningMap.getExportReportListCount() > 0 || mMorningMap.getNoteListCount() > 0)) {
            if (mRvMeet != null) {
                mRvMeet.onRefreshComplete();
            }

            // The proto lists are copied into separate lists so that each section gets its own
            // list and the name request can merge three of them.
            final ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning> newsList
                    = new ArrayList<>(); // 资讯
            final ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning> annList
                    = new ArrayList<>(); // 公告
            final ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning> repList
                    = new ArrayList<>(); // 研报
            final ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning> noteList
                    = new ArrayList<>(); // 笔记
            final ArrayList<MoblieMorningListProto.MoblieMorningList.MoblieMorning> exportRepList
                    = new ArrayList<>(); // 券商整理研报

            if (!GlobalUtil.checkListEmpty(mMorningMap.getNnewsListList())) {
                newsList.addAll(mMorningMap.getNnewsListList());
            }
            if (!GlobalUtil.checkListEmpty(mMorningMap.getAnnouncementListList())) {
                annList.addAll(mMorningMap.getAnnouncementListList());
            }
            if (!GlobalUtil.checkListEmpty(mMorningMap.getReportListList())) {
                repList.addAll(mMorningMap.getReportListList());
            }
            if (!GlobalUtil.checkListEmpty(mMorningMap.getNoteListList())) {
                noteList.addAll(mMorningMap.getNoteListList());
            }
            if (!GlobalUtil.checkListEmpty(mMorningMap.getExportReportListList())) {
                exportRepList.addAll(mMorningMap.getExportReportListList());
            }

            mSectionedExpandableLayoutHelper.reset(); // 添加数据前清空，避免重复
            // Sections are added in the order news, announcement, note, report, broker report, and
            // empty kinds are skipped; each header is the kind's label followed by info_number
            // formatted with the count, so three news items give the news label plus that text for
            // 3.
            if (newsList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(1) + String.format(getString(R.string.info_number), newsList.size()), newsList);
            }
            if (annList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(2) + String.format(getString(R.string.info_number), annList.size()), annList);
            }
            if (noteList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(3) + String.format(getString(R.string.info_number), noteList.size()), noteList);
            }
            if (repList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(4) + String.format(getString(R.string.info_number), repList.size()), repList);
            }

            if (exportRepList.size() > 0) {
                mSectionedExpandableLayoutHelper.addSection(setSectionName(5)
                        + String.format(getString(R.string.info_number), exportRepList.size()), exportRepList);
            }

            mSectionedExpandableLayoutHelper.notifyDataSetChanged();

            // Sets list and state view visibility from the helper's count after the sections are
            // filled.
            refreshNetStateView();

            // Notes and internal reports are not sent, so the name request covers only the three
            // kinds merged here.
            if (mMorningList == null) {
                mMorningList = new ArrayList<>();
            } else {
                mMorningList.clear();
            }
            mMorningList.addAll(newsList);
            mMorningList.addAll(annList);
            mMorningList.addAll(exportRepList);
            // Sent on every configData call, including cache hits, so share names are fetched
            // again each time a day is shown.
            mRequestManager.getMorningMeetShareNamesRequest(this, this, mMorningList, MorningMeetDetailListFragment.this);
        } else {
            mRvMeet.setVisibility(View.GONE);
            mNetNoState.setVisibility(View.VISIBLE);
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
        }
    }

    /**
     * Maps a section code to its label, and returns an empty string once the fragment is detached,
     * because getString needs an attached fragment.
     */
    private String setSectionName(int type) {
        if (!isAdded()) {
            return "";
        }
        // The codes match the numbers configData passes: 1 news, 2 announcement, 3 note, 4 report,
        // 5 broker report; configData never passes anything else, so the default is not reached
        // from this class.
        switch (type) {
            case 2:
                return getString(R.string.share_announcement);
            case 4:
                return getString(R.string.share_report);
            case 1:
                return getString(R.string.share_news);
            case 3:
                return getString(R.string.share_note);
            case 5:
                return getString(R.string.broker_report);
            default:
                return getString(R.string.share_others);
        }
    }

    private void refreshNetStateView() {
        // A helper count of zero shows the no-data state; any other count shows the list with the
        // state view reset to its default.
        final int count = mSectionedExpandableLayoutHelper.getCount();
        mRvMeet.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mNetNoState.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        if (count == 0) {
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA);
        } else {
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        }
    }

    @Override
    public void onErrorResponse(String url, String json, String simpleMsg, Throwable excp) {
        // Only an error for the current date's list request switches to the failure view; all
        // errors still reach the base class.
        if (url.equals(mRequestDate)) {
            mNetNoState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
            mNetNoState.setVisibility(View.VISIBLE);
            mRvMeet.setVisibility(View.GONE);
        }
        super.onErrorResponse(url, json, simpleMsg, excp);
    }


    @Override
    public BaseBusinessProcess initService() {
        // One MorningMeetService is shared by every request that passes this fragment as its
        // service source, and networkFinished reads results from that same instance.
        if (mService == null) {
            mService = new MorningMeetService();
        }
        return mService;
    }

    @Override
    public void onRefresh() {
        // Clears the cache only if the current date is cached, so the next startRequest misses it
        // and fetches; clearDetailCache takes no date, so what it drops is not limited to this
        // page's day.
        if (mCalendarDataManager.checkDetailListCache(mRequestDate)) {
            mCalendarDataManager.clearDetailCache();
        }
        startRequest(false);
    }

    @Override
    public void onSectionStateChanged(Section section, boolean isOpen) {

    }

    @Override
    public void onDestroy() {
        // Drops the shared manager's detail cache when the current date is cached, so a later
        // fragment fetches instead of reusing this page's data.
        if (mCalendarDataManager.checkDetailListCache(mRequestDate)) {
            mCalendarDataManager.clearDetailCache();
        }
        super.onDestroy();
    }

}
