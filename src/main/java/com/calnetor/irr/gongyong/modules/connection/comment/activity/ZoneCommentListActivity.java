/*
 * Shows comments from the personal comments request page by page and, when opened with the
 * my-comment flag, lets the user long-press into a selection mode, tick comments and share their
 * text to WeChat. networkFinished turns each received item into a ZoneCommentBean, groups dates
 * through the shared TimeAxisManger registry and appends it to mDataList, which the adapter
 * renders. Selection state lives in two places that the handlers keep in step: the checked flag on
 * each bean, and mCheckedSet, keyed by the item's original insert time, which lets later pages
 * restore ticks. mOnShare records whether selection mode is on, and updatePage redraws the title
 * bar and the bottom share bar from it, so each handler that changes mOnShare calls updatePage
 * afterwards.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.R2;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.comment.EZoneType;
import com.calnetor.irr.gongyong.modules.comment.TimeAxisManger;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneCommentBean;
import com.calnetor.irr.gongyong.modules.connection.comment.activity.base.BaseZoneListActivity;
import com.calnetor.irr.gongyong.modules.connection.comment.holder.MineCommentViewHolder;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.servicethirdparty.EPlatform;
import com.calnetor.servicethirdparty.ServiceThirdParty;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Module 5 and page 6 are the same ids that every click track in this class reports, so this
 * screen's events are grouped under this page.
 */
@PageTracking(moduleId = 5L, pageId = 6L, pageName = "评论页面")
@Route(path = "/rrpuser/comments")
public class ZoneCommentListActivity extends BaseZoneListActivity<ZoneCommentBean, MineCommentViewHolder> {

    /**
     * Filled by ARouter from the route extra, and it keeps its false default if the extra is
     * absent; the selection and share handlers are installed only when it is true.
     */
    @Autowired(name = "bundleIsMyComment")
    boolean mIsMyComment = false;
    @BindView(R2.id.bottomShareLayout)
    RelativeLayout mBottomShareLayout;

    /**
     * True while selection mode is active; it also decides whether freshly loaded beans show a
     * checkbox.
     */
    private boolean mOnShare = false;

    /**
     * Insert times of the ticked comments. The set outlives the beans, so networkFinished can
     * re-tick items that arrive after the selection started; it is cleared whenever selection mode
     * is entered or left.
     */
    private Set<Long> mCheckedSet = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the mIsMyComment check below, otherwise the flag would still
        // read its default false.
        ARouter.getInstance().inject(this);
        // Binding must happen before mBottomShareLayout is used a few lines later.
        ButterKnife.bind(this);
        mTopLineView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTopLineView, View.VISIBLE);
        // The share bar starts hidden; only a long press reveals it.
        mBottomShareLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBottomShareLayout, View.GONE);
        mListView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_H1));
        if(mIsMyComment){
            initEvent();
        }
    }

    /**
     * Installs the four selection handlers; it is called once from onCreate, and only for the
     * my-comment variant.
     */
    private void initEvent(){
        // A tap on a cell flips that bean's tick, mirrors it in mCheckedSet, and then redraws only
        // that row instead of the whole list.
        setOnCellClickListener((position, pv, data) -> {
            ZoneCommentBean bean = mDataList.get(position);
            bean.setChecked(!bean.isChecked());
            if(bean.isChecked()){
                mCheckedSet.add(bean.getOriginalInsertTime());
            }else{
                mCheckedSet.remove(bean.getOriginalInsertTime());
            }
            mAdapter.updateItem(position, mListView);
        });

        // A long press enters selection mode. Every loaded bean gets a checkbox and only the
        // pressed row starts ticked, so the set holds exactly one key afterwards. For example,
        // pressing row 2 of five loaded comments ticks row 2 and leaves rows 0, 1, 3 and 4
        // unticked.
        setOnItemLongClickListener((justView, itemData, position) -> {
            // In selection mode a further long press does nothing, and no click is tracked.
            if(itemData.isShowCheckBox()) return;
            mCheckedSet.clear();
            // With no data the mode is not entered, but the long press is still tracked below.
            if(mDataList != null && !mDataList.isEmpty()){
                for(int i = 0;i < mDataList.size();i++){
                    ZoneCommentBean temp = mDataList.get(i);
                    temp.setShowCheckBox(true);
                    temp.setChecked(i == position);
                    if(i == position){
                        mCheckedSet.add(temp.getOriginalInsertTime());
                    }
                }
                mBottomShareLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBottomShareLayout, View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                mOnShare = true;
                updatePage();
            }
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(5L)
                    .setPageId(6L)
                    .setClickId(2L)
                    .setName("长按Cell")
                    .build());
        });

        // In selection mode the title bar's right text is the cancel button; tapping it leaves the
        // mode, clears every tick and hides the checkboxes.
        mTitleBar.setRightTextClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mOnShare = false;
            mCheckedSet.clear();
            updatePage();
            for(ZoneCommentBean bean:mDataList){
                bean.setShowCheckBox(false);
                bean.setChecked(false);
            }
            mAdapter.notifyDataSetChanged();
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(5L)
                    .setPageId(6L)
                    .setClickId(4L)
                    .setName("取消按钮")
                    .build());
        });

        // A tap on the share bar gathers the ticked beans in list order. With none ticked it shows
        // a toast and stays in selection mode; otherwise it shares them and leaves the mode the
        // same way cancel does. The click is tracked in both cases.
        RxJavaUtils.viewClick(mBottomShareLayout, v -> {
            VdsAgent.lambdaOnClick(v);
            List<ZoneCommentBean> shareList = new ArrayList<>();
            for(ZoneCommentBean bean:mDataList){
                if(bean.isChecked()){
                    shareList.add(bean);
                }
            }
            if(shareList.isEmpty()){
                Toast toast = Toast.makeText(getApplicationContext(), "请选中需要分享的条目", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }else{
                shareToWeChat(shareList);
                for(ZoneCommentBean bean:mDataList){
                    bean.setShowCheckBox(false);
                    bean.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
                mOnShare = false;
                mCheckedSet.clear();
                updatePage();
            }
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(5L)
                    .setPageId(6L)
                    .setClickId(3L)
                    .setName("分享按钮")
                    .build());
        });
    }

    /**
     * Builds one plain-text message from the selected comments. Each comment's HTML is reduced to
     * text and trimmed, and each comment after the first is preceded by a blank line, a dashed
     * rule and another blank line. For example, the comments "<b>hi</b>" and " ok " become "hi", a
     * blank line, the dashes, a blank line, then "ok". An empty list sends nothing.
     */
    private void shareToWeChat(List<ZoneCommentBean> shareList){
        StringBuilder builder = new StringBuilder();
        if(!shareList.isEmpty()){
            for (int i = 0;i < shareList.size();i++){
                ZoneCommentBean bean = shareList.get(i);
                if(i == 0){
                    builder.append(Html.fromHtml(bean.getComment()).toString().trim());
                }else{
                    builder.append("\n\n").append("-------------------").append("\n\n");
                    builder.append(Html.fromHtml(bean.getComment()).toString().trim());
                }
            }
            // The joined text is trimmed once more and handed to the WeChat share API, with this
            // activity as the context.
            ServiceThirdParty.INSTANCE.getWeiXin().getShareApi(EPlatform.WEIXIN)
                    .text(this, builder.toString().trim());
        }
    }

    /**
     * Applies mOnShare to the screen: in selection mode the title bar shows a borderless cancel
     * text and the share bar is visible; otherwise both are hidden.
     */
    private void updatePage(){
        if(mOnShare){
            mTitleBar.setRightTextVisible(true);
            mTitleBar.setRightText(R.string.cancel);
            mTitleBar.setRightBorder(View.GONE);
            mBottomShareLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBottomShareLayout, View.VISIBLE);
        }else{
            mTitleBar.setRightTextVisible(false);
            mBottomShareLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBottomShareLayout, View.GONE);
        }
    }

    /**
     * Handles only the personal comments request. A successful response appends one bean per item
     * to mDataList, so later pages extend the list rather than replace it. A failure only clears
     * the loading flags and stops both spinners. showEmptyView runs on every path.
     */
    @Override
    public void networkFinished(String requestName, BaseBusinessProcess process, int endCode, String msg) {
        hideWaitDialog();
        if(endCode > 0 && process != null){
            if(TextUtils.equals(requestName, "/personal/comments")){
                // Both spinner states are reset before parsing, so they end even when the response
                // holds no comments.
                resetLoadMoreState();
                resetRefreshState();
                MinePublishInfosProto.MineCommentsInfo commentsInfo = mService.getMineCommentsInfo();
                if(commentsInfo != null && commentsInfo.hasCount() && commentsInfo.getCount() > 0){
                    // The total is taken from the first response that reports one and is kept
                    // after that; -1 marks it as unset.
                    if(mTotalItemCount == -1){
                        mTotalItemCount = commentsInfo.getCount();
                    }
                    if(commentsInfo.getCommentsCount() > 0){
                        List<MinePublishInfosProto.MineCommentItem> commentsList = commentsInfo.getCommentsList();
                        if(!GlobalUtil.checkListEmpty(commentsList)){
                            for(int i = 0;i < commentsList.size();i++){
                                MinePublishInfosProto.MineCommentItem item = commentsList.get(i);
                                ZoneCommentBean bean = new ZoneCommentBean();
                                if(item.hasInsertTime()){
                                    String insertTime = GlobalUtil.formatTimestamp(item.getInsertTime());
                                    // A formatted time is recorded in the comment registry the
                                    // first time it is seen. Later beans with the same formatted
                                    // time hide their date, so it is shown once per group.
                                    if(TimeAxisManger.INSTANCE.contains(insertTime, EZoneType.COMMENT)){
                                        bean.setHideDate(true);
                                    }else{
                                        TimeAxisManger.INSTANCE.add(insertTime, EZoneType.COMMENT);
                                        // Longer strings are split: characters 0 to 3 become the
                                        // year and characters 5 to 9 the shown date. A year not
                                        // yet in the registry puts a year header on this bean, and
                                        // if that bean is also index 0 of this response it is
                                        // flagged as the first item.
                                        if(insertTime.length() > 5){
                                            String year = insertTime.substring(0, 4);
                                            String date = insertTime.substring(5, 10);
                                            if(!TimeAxisManger.INSTANCE.contains(year, EZoneType.COMMENT)){
                                                TimeAxisManger.INSTANCE.add(year, EZoneType.COMMENT);
                                                bean.setShowYear(true);
                                                bean.setYear(year);
                                                if(i == 0){
                                                    bean.setFirstItem(true);
                                                }
                                            }
                                            bean.setInsertTime(date);
                                        }else{
                                            bean.setInsertTime(insertTime);
                                        }
                                    }
                                }else{
                                    bean.setInsertTime("");
                                }
                                // The raw timestamp is kept beside the display text because it is
                                // the key in mCheckedSet.
                                bean.setOriginalInsertTime(item.getInsertTime());
                                bean.setCid(item.hasCid() ? String.valueOf(item.getCid()):null);
                                bean.setClassify(item.hasClassify() ? item.getClassify() : null);
                                bean.setComment(item.hasComment() ? item.getComment() : null);
                                bean.setTitle(item.hasTitle() ? item.getTitle() : null);
                                bean.setType(item.hasType() ? item.getType() : null);
                                // Beans that arrive during selection mode get a checkbox at once
                                // and are ticked if their timestamp was ticked before. A missing
                                // or non-positive timestamp is never ticked.
                                bean.setShowCheckBox(mOnShare);
                                if(item.hasInsertTime() && item.getInsertTime() > 0){
                                    bean.setChecked(mCheckedSet.contains(item.getInsertTime()));
                                }else{
                                    bean.setChecked(false);
                                }
                                mDataList.add(bean);
                            }
                        }
                        // The adapter receives the whole accumulated list, not just this page.
                        if(!GlobalUtil.checkListEmpty(mDataList)){
                            showContentView();
                            mAdapter.setList(mDataList);
                        }
                    }
                }
            }
        }else{
            mOnLoadMore = false;
            mOnRefresh = false;
            getListView().onRefreshComplete();
            getListView().onMoreComplete();
        }
        showEmptyView();
    }

    @Override
    protected MineCommentViewHolder createViewHolder(View view) {
        // Each row's check image toggles its bean and the set directly and updates just that
        // image, without going through the adapter.
        final MineCommentViewHolder holder = new MineCommentViewHolder(this, view);
        holder.mCheckImage.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ZoneCommentBean bean = holder.getItemData();
            boolean checked = !bean.isChecked();
            bean.setChecked(checked);
            holder.mCheckImage.setChecked(checked);
            if(checked){
                mCheckedSet.add(bean.getOriginalInsertTime());
            }else{
                mCheckedSet.remove(bean.getOriginalInsertTime());
            }
        });
        return holder;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_mine_comment_layout;
    }
}
