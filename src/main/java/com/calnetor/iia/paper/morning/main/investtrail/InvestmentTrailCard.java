/*
 * A morning-paper card that fetches the feed list for the card's date when it becomes visible, and
 * renders it through InvestmentTrailAdapter. When the list is missing or empty it shows the base
 * card's no-data state instead. onViewCreated injects the jump-out service through ARouter and
 * wires the bottom jump view to it with the home-feed target. A response with code 1 is stored in
 * mBean, and a non-null mBean stops later fetches. Errors, other codes or code 1 with no data
 * leave mBean null, so the next visible call fetches again.
 */
package com.calnetor.iia.paper.morning.main.investtrail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.common.Request;
import com.calnetor.iia.paper.common.beans.response.PaperFeedBean;
import com.calnetor.iia.paper.morning.main.BaseMorningCard;
import com.calnetor.iia.paper.morning.main.common.BottomJumpView;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.paper.IPaperJumpOutService;

import java.util.List;

/**
 * <p>
 * 类名称：InvestmentTrailCard
 * </p>
 * <p>
 * 类描述：投资轨迹
 * </p>
 */
public class InvestmentTrailCard extends BaseMorningCard {

    /**
     * Filled by ARouter injection in onViewCreated. It may remain null, which is why it is checked
     * before use.
     */
    @Autowired
    IPaperJumpOutService mJumpOutService;

    private LinearLayoutListView mLlContent;
    private BottomJumpView mBottomJumpView;

    private InvestmentTrailAdapter mAdapter;
    private PaperFeedBean mBean;

    private Request mRequest;

    public InvestmentTrailCard(Context context) {
        super(context);
    }

    public InvestmentTrailCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onViewCreated(View contentView) {
        ARouter.getInstance().inject(this);

        mBottomJumpView = contentView.findViewById(R.id.jump_view);
        mBottomJumpView.setInfo(R.string.paper_all_market_trail, R.string.paper_invest_trail);
        // The handler reads mJumpOutService when each tap happens and calls it with JUMP_HOME_FEED
        // only if injection set it.
        mBottomJumpView.clickJump().subscribe(o -> {
            if (mJumpOutService != null) {
                mJumpOutService.onJumpOuter(IPaperJumpOutService.EJumpOuterType.JUMP_HOME_FEED);
            }
        });

        mLlContent = contentView.findViewById(R.id.ll_content);
    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_investment_trail_card;
    }

    @Override
    public void visible() {
        super.visible();
        // Runs on every visibility change. request skips the fetch once mBean is set.
        request(getCardDate());
    }

    @Override
    public void destroy() {

    }

    private void request(String cardDate) {
        if (mBean == null) {
            getRequest().getFeedList(cardDate).compose(bindToLifecycle()).compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<BaseRoboBean<PaperFeedBean>>() {

                        @Override
                        public void doNext(BaseRoboBean<PaperFeedBean> bean) {
                            List<PaperFeedBean.FeedItemBean> feedList = null;
                            // Only code 1 stores data. Code 1 with null data still sets mBean to
                            // null, and both cases bind a null list, which takes the no-data path.
                            if (bean.getCode() == 1) {
                                PaperFeedBean paperFeedBean = bean.getData();
                                mBean = paperFeedBean;
                                if (mBean != null) {
                                    feedList = mBean.getFeedList();
                                }
                            }

                            bindViewData(feedList);
                        }

                        @Override
                        public void doError(Throwable e) {
                            // A failure binds no data, so the card shows its no-data state and
                            // hides the bottom jump link.
                            bindViewData(null);
                        }

                        @Override
                        public void doComplete() {
                        }
                    });
        }
    }

    private void bindViewData(List<PaperFeedBean.FeedItemBean> feedList) {
        // Null and empty lists share the no-data path, which also hides the bottom jump link.
        if (feedList == null || feedList.isEmpty()) {
            onNoDataFail();
            mBottomJumpView.setVisibility(GONE);
        } else {
            hideLoading();
            mBottomJumpView.setVisibility(VISIBLE);
            // The adapter is created once and reused. setList replaces its items, and setAdapter
            // makes the list rebuild its rows.
            if (mAdapter == null) {
                mAdapter = new InvestmentTrailAdapter(getContext());
            }
            mAdapter.setList(feedList);
            mLlContent.setAdapter(mAdapter);
        }
    }

    private Request getRequest() {
        // Created on first use, so the card holds one Request for all fetches.
        if (mRequest == null) {
            mRequest = new Request();
        }
        return mRequest;
    }

}
