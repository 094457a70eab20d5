/*
 * Draws up to four shortcut entries in numbered slots, plus a fixed fifth slot, and handles their
 * clicks. onViewCreated binds the views, gets a tag view model from the hosting activity and
 * redraws the entries whenever its cache data emits; refresh only hands that view model to
 * EnterTagsManager.launch. refreshFuncList reads the entry list from a service found through
 * ARouter, maps names to EHomeEnter values off the main thread, and setView fills the slots on the
 * main thread. setItemDefine shows or clears each slot's tag and sets its click to navigate, clear
 * the tag, write a record and send tracking events.
 */
package com.calnetor.irr.home.homev2.main.enter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.iia.module_common.base.card.BaseStatusCardView;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.R2;
import com.calnetor.irr.home.homev2.main.enter.common.EHomeEnter;
import com.calnetor.irr.home.homev2.main.enter.common.EnterTagsManager;
import com.calnetor.irr.home.homev2.main.enter.custom.MyFunctionCustomActivity;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean;
import com.calnetor.irr.rrp_api.home.enter.IHomeRecordService;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页快捷功能入口
 */
public class EnterView extends BaseStatusCardView {

    /**
     * Slot icons in display order: the n-th field is filled from the n-th entry of the list given
     * to setView.
     */
    @BindView(R2.id.iv_enter_01)
    ImageView mIvEnter01;
    @BindView(R2.id.iv_enter_02)
    ImageView mIvEnter02;
    @BindView(R2.id.iv_enter_03)
    ImageView mIvEnter03;
    @BindView(R2.id.iv_enter_04)
    ImageView mIvEnter04;

    /**
     * Slot titles, filled from EHomeEnter.getTitle in the same slot order as the icons.
     */
    @BindView(R2.id.tv_enter_01)
    TextView mTvEnter01;
    @BindView(R2.id.tv_enter_02)
    TextView mTvEnter02;
    @BindView(R2.id.tv_enter_03)
    TextView mTvEnter03;
    @BindView(R2.id.tv_enter_04)
    TextView mTvEnter04;

    /**
     * These are TextViews: setItemDefine writes the tag text into them and sets their background.
     */
    @BindView(R2.id.iv_new_01)
    TextView mIvNew01;
    @BindView(R2.id.iv_new_02)
    TextView mIvNew02;
    @BindView(R2.id.iv_new_03)
    TextView mIvNew03;
    @BindView(R2.id.iv_new_04)
    TextView mIvNew04;

    /**
     * Clickable containers for slots one to four; the fifth shows no entry and always opens
     * MyFunctionCustomActivity.
     */
    @BindView(R2.id.ll_layout_01)
    View mLlLayout01;
    @BindView(R2.id.ll_layout_02)
    View mLlLayout02;
    @BindView(R2.id.ll_layout_03)
    View mLlLayout03;
    @BindView(R2.id.ll_layout_04)
    View mLlLayout04;
    @BindView(R2.id.ll_layout_05)
    View mLlLayout05;

    /**
     * Icons next to each tag, switched between two drawables by the entry's tag color.
     */
    @BindView(R2.id.ivAnchor01)
    ImageView mIvAnchor01;
    @BindView(R2.id.ivAnchor02)
    ImageView mIvAnchor02;
    @BindView(R2.id.ivAnchor03)
    ImageView mIvAnchor03;
    @BindView(R2.id.ivAnchor04)
    ImageView mIvAnchor04;

    /**
     * Groups that toggle a slot's tag views together; visible only while EnterTagsManager returns
     * a non-empty tag for that slot's entry.
     */
    @BindView(R2.id.tagGroup01)
    Group mTagGroup01;
    @BindView(R2.id.tagGroup02)
    Group mTagGroup02;
    @BindView(R2.id.tagGroup03)
    Group mTagGroup03;
    @BindView(R2.id.tagGroup04)
    Group mTagGroup04;

    /**
     * Shared with other users of TagsViewModel in the same activity; stays null when the view's
     * context is not a FragmentActivity, and refresh then passes null to launch.
     */
    private EnterTagsManager.TagsViewModel mViewModel;

    public EnterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onViewCreated(View view) {
        // Must come first: every slot field is null until binding, and the listener below reads
        // mLlLayout05.
        ButterKnife.bind(this, view);
        if (getContext() instanceof FragmentActivity) {
            mViewModel = ViewModelProviders.of((FragmentActivity) getContext())
                    .get(EnterTagsManager.TagsViewModel.class);
            // Each emission of the cache data rebuilds the entry list; the emitted value itself is
            // not used.
            mViewModel.getCacheData().observe((FragmentActivity) getContext(),
                    s -> refreshFuncList());
        }

        // Set once here, unlike slots one to four, whose click handlers are set again on every
        // setView pass.
        mLlLayout05.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Intent intent = new Intent(getContext(), MyFunctionCustomActivity.class);
            getContext().startActivity(intent);
            HomeTrackUtils.clickFuncMoreTrack();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.home_item_enter_view;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void refresh() {
        // Does not redraw by itself; the slots are rebuilt only when the view model's cache data
        // emits and the observer from onViewCreated calls refreshFuncList.
        EnterTagsManager.INSTANCE.launch(mViewModel);
    }

    public void refreshFuncList() {
        // The mapping below runs on an IO thread and setView on the main thread, through
        // observableIoToMain.
        getHomeEnterService().getHomeEnterList()
                .map(o -> {
                    List<EHomeEnter> eHomeEnters = new ArrayList<>();
                    for (HomeEnterBean s : o) {
                        // valueOf needs the bean name to match a constant exactly; an unmatched
                        // name throws IllegalArgumentException, which RxJava sends to the
                        // observer's error path, so setView is skipped for that load. The cut
                        // below keeps service order: six beans give entries 0 to 3, two beans give
                        // both.
                        eHomeEnters.add(EHomeEnter.valueOf(s.getName()));
                    }
                    // 最多显示 4 个入口
                    return eHomeEnters.subList(0, Math.min(4, eHomeEnters.size()));
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextObserver<List<EHomeEnter>>() {
                    @Override
                    public void onNext(List<EHomeEnter> eHomeEnters) {
                        setView(eHomeEnters);
                    }
                });
    }

    /**
     * Fills slot i+1 from entry i and makes it visible; it only shows slots, so slots at or past
     * the list size keep their current visibility and content. Each VdsAgent call reports the
     * visibility change just made.
     */
    private void setView(List<EHomeEnter> eHomeEnters) {
        for (int i = 0; i < eHomeEnters.size(); i++) {
            EHomeEnter enter = eHomeEnters.get(i);
            switch (i) {
                case 0:
                    mLlLayout01.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mLlLayout01, VISIBLE);
                    mTvEnter01.setText(enter.getTitle());
                    mIvEnter01.setImageResource(enter.getDrawRes());
                    // index is one-based and is used only by the click tracking in setItemDefine.
                    setItemDefine(mLlLayout01, mIvNew01, mIvAnchor01, mTagGroup01, enter, 1);
                    break;
                case 1:
                    mLlLayout02.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mLlLayout02, VISIBLE);
                    mTvEnter02.setText(enter.getTitle());
                    mIvEnter02.setImageResource(enter.getDrawRes());
                    setItemDefine(mLlLayout02, mIvNew02, mIvAnchor02, mTagGroup02, enter, 2);
                    break;
                case 2:
                    mLlLayout03.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mLlLayout03, VISIBLE);
                    mTvEnter03.setText(enter.getTitle());
                    mIvEnter03.setImageResource(enter.getDrawRes());
                    setItemDefine(mLlLayout03, mIvNew03, mIvAnchor03, mTagGroup03, enter, 3);
                    break;
                case 3:
                    mLlLayout04.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mLlLayout04, VISIBLE);
                    mTvEnter04.setText(enter.getTitle());
                    mIvEnter04.setImageResource(enter.getDrawRes());
                    setItemDefine(mLlLayout04, mIvNew04, mIvAnchor04, mTagGroup04, enter, 4);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds one slot to one entry: the tag is drawn now, and enter and newView are captured by the
     * click handler for later use.
     */
    private void setItemDefine(View layout,
                               TextView newView,
                               ImageView ivAnchor,
                               Group tagGroup,
                               EHomeEnter enter,
                               int index) {
        String tag = EnterTagsManager.INSTANCE.getTag(enter);
        // A null or empty tag hides the whole tag group and blanks the text.
        if (!TextUtils.isEmpty(tag)) {
            //显示 标签
            tagGroup.setVisibility(VISIBLE);
            newView.setText(tag);
            // WARM and COLD each set both the tag background and the icon next to it; any other
            // color keeps whatever drawables the slot already had.
            switch (enter.getTagColor()) {
                case WARM:
                    newView.setBackgroundResource(R.drawable.common_rect_solid_b13_corner_7);
                    ivAnchor.setImageResource(R.drawable.home_ic_func_tag_blue);
                    break;
                case COLD:
                    newView.setBackgroundResource(R.drawable.common_rect_solid_r7_corner_7);
                    ivAnchor.setImageResource(R.drawable.home_ic_func_tag_red);
                    break;
                default:
                    break;
            }
        } else {
            //清除标签
            tagGroup.setVisibility(GONE);
            newView.setText("");
        }

        RxJavaUtils.viewClick(layout, v -> {
            VdsAgent.lambdaOnClick(v);
            ARouter.getInstance()
                    .build(enter.getRouterPath())
                    .navigation();
            // These three entries keep their tag after a click; for every other entry the tag is
            // cleared in EnterTagsManager and the tag text is hidden at once, without waiting for
            // a redraw.
            if (enter != EHomeEnter.LITTER_I_READ_REPORT_NEW
                    && enter != EHomeEnter.ANNOUNCE_FIND
                    && enter != EHomeEnter.PICTURE_TECHNOLOGY) {
                // 点击过就取消标签
                EnterTagsManager.INSTANCE.clickHomeEnter(enter);
                newView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(newView, GONE);
            }

            // A record is written only when the entry carries one and the service lookup returned
            // a service.
            if (enter.getHomeRecord() != null && getHomeEnterService() != null) {
                getHomeEnterService().insertNewRecord(enter.getHomeRecord());
            }

            // 功能入口点击埋点
            Tracking.INSTANCE.getHelper()
                    .clickTrack(new ClickTrackInfo.Builder()
                            .setModuleId(3L)
                            .setPageId(1L)
                            .setClickId(enter.getClickId())
                            .setName(enter.getTitle())
                            .build());

            // A second click event with the fixed click id 35 and the title as extra info, sent
            // after the entry's own click event above.
            Tracking.INSTANCE.getHelper()
                    .clickTrack(new ClickTrackInfo.Builder()
                            .setModuleId(3L)
                            .setPageId(1L)
                            .setClickId(35L)
                            .setName(enter.getTitle())
                            .setInfo(enter.getTitle()).build());

            // Receives the one-based slot number passed in from setView.
            HomeTrackUtils.clickHomeFuncTrack(index, enter.getTitle());

        });
    }

    /**
     * Cache for getHomeEnterService; null until an ARouter lookup returns a service.
     */
    private IHomeRecordService mHomeEnterService = null;
    /**
     * Looks the service up on first use and reuses it afterwards; if the lookup returns null, the
     * next call tries again.
     */
    private IHomeRecordService getHomeEnterService() {
        if (mHomeEnterService == null) {
            mHomeEnterService = ARouter.getInstance().navigation(IHomeRecordService.class);
        }
        return mHomeEnterService;
    }
}
