/*
 * Renders a feed card as a static, share-ready page and opens the share dialog with a screenshot
 * of it. onCreate styles the status bar and binds the views. init then picks which sections appear
 * from the card type and the card bean, fills them, disables every view inside the content, and
 * installs the listeners. A layout listener triggers one automatic share after the first layout,
 * and the title bar's right button triggers it again on demand. Each share waits 300 ms, draws the
 * scroll view into a bitmap and passes it to the share service; pending shares are dropped in
 * onDestroy.
 */
package com.calnetor.irr.home.homev2.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.calnetor.common_cloud.Cloud;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.common_view.widget.tag.TagContainerLayout;
import com.calnetor.common_view.widget.tag.TagView;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView;
import com.calnetor.irr.home.homev2.main.view.ForwardView;
import com.calnetor.irr.home.homev2.main.view.ImageContainerViewV2;
import com.calnetor.irr.home.homev2.main.view.RichTextView;
import com.calnetor.irr.home.homev2.main.view.SourceView;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeedCardShareActivity extends BaseTitleActivity {
    public static final String FEED_CARD_SHARE_ROUTE = "/home/feed/card/share";
    /**
     * Stays NORMAL unless init finds a non-empty mType.
     */
    private EFeedCardType mCardType = EFeedCardType.NORMAL;

    CircleImageView mIvHeader;
    RichTextView mTvRichText;
    ImageContainerViewV2 mIvContainer;
    ListenerScrollView mSvContainer;
    ForwardView mForwardView;
    TextView mTvDate, mTvAuthorName, mTvColumnName;
    TagContainerLayout mTagContainer;
    ConstraintLayout mContentView;
    FeedStockGroupView mStockContainer;

    /**
     * Must be the exact name of an EFeedCardType constant, because init converts it with valueOf,
     * which throws IllegalArgumentException for unknown names.
     */
    String mType;

    FeedListBean.DataBean.ListBean mCardBean;

    /**
     * Holds the delayed share pipelines so onDestroy can cancel any that are still pending. clear
     * disposes them but keeps the container usable.
     */
    private final CompositeDisposable mShareDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before init so that any fields ARouter fills from the launching route are set when
        // init reads mType and mCardBean.
        ARouter.getInstance().inject(this);

        //设置沉浸式
        StatusBarStyleUtils.setStatusBarStyleToDark(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_share_bg));

        initView();
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancels delayed shares before teardown, so a timer firing later cannot capture views or
        // open a dialog on a finished activity.
        mShareDisposables.clear();
        super.onDestroy();
    }

    private void initView() {
        mTvAuthorName = findViewById(R.id.tv_authorName);
        mTvDate = findViewById(R.id.tv_date);
        mTvColumnName = findViewById(R.id.tv_columnName);
        mIvHeader = findViewById(R.id.iv_header);
        mSvContainer = findViewById(R.id.ll_share_container);
        mTvRichText = findViewById(R.id.tv_rich_text);
        mIvContainer = findViewById(R.id.iv_container);
        mContentView = findViewById(R.id.cl_content);
        mForwardView = findViewById(R.id.fv_forward);
        mTagContainer = findViewById(R.id.tag_container);
        mStockContainer = findViewById(R.id.stock_container);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.home_v2_share_card_activity2;
    }

    private void init() {
        if (!TextUtils.isEmpty(mType)) {
            mCardType = EFeedCardType.valueOf(mType);
        }

        // Sets the baseline visibility for each type. LONG_TEXT and TEXT_WITH_IMAGE show images,
        // REPRINT hides images and shows the forward view, and NORMAL and SINGLE show both. The
        // bean-driven branches below can still hide these sections.
        switch (mCardType) {
            case LONG_TEXT:
            case TEXT_WITH_IMAGE: {
                mIvContainer.setVisibility(View.VISIBLE);
                break;
            }
            case REPRINT: {
                mIvContainer.setVisibility(View.GONE);
                mForwardView.setVisibility(View.VISIBLE);

                break;
            }
            case NORMAL:
            case SINGLE: {
                mIvContainer.setVisibility(View.VISIBLE);
                mForwardView.setVisibility(View.VISIBLE);
                break;
            }
        }

        // When the bean is null, only the type-based visibility applies, and the click disabling
        // and listeners below are still installed.
        if (mCardBean != null) {

            // When true, the rich text is built from the whole bean and the forward view, images,
            // stocks and tags are all hidden.
            boolean isSubscribe = mCardBean.isNeedsToOrder();

            mTvAuthorName.setText(mCardBean.getNickName());
            FeedListBean.DataBean.ListBean.RoboColumnBean roboColumn = mCardBean.getRoboColumn();



            // The column is shown as '#' plus its name, and hidden when there is no column or its
            // name is empty.
            if (roboColumn == null || TextUtils.isEmpty(roboColumn.getName())) {
                mTvColumnName.setVisibility(View.GONE);
            } else {
                mTvColumnName.setText("#" + roboColumn.getName());
            }


            setAuthorHeader(Cloud.INSTANCE.getUserHeader(mCardBean.getAvatar()));

            mTvDate.setText(SourceView.convertTime(mCardBean.getPublishTime()));
            mTvRichText.setShowAllContent(true);
            if(isSubscribe) {
                mTvRichText.setContent(mCardBean);
            } else {
                mTvRichText.setContent(mCardBean.getTitle(), mCardBean.getContent(), mCardBean.getLink(), mCardBean);
            }
            mTvRichText.setFeedSharePage(true);

            if(isSubscribe) {
                mForwardView.setVisibility(View.GONE);
            } else {
                String link = mCardBean.getLink();
                String linkTitle = mCardBean.getLinkTitle();
                // The forward row needs both a link and a link title. If either is missing, the
                // row is hidden even for card types that showed it above.
                if (TextUtils.isEmpty(link) || TextUtils.isEmpty(linkTitle)) {
                    mForwardView.setVisibility(View.GONE);

                } else {
                    mForwardView.setVisibility(View.VISIBLE);
                    mForwardView.setItem(new ForwardView.ForwardItem(linkTitle, null));
                }
            }

            if(isSubscribe) {
                mIvContainer.setVisibility(View.GONE);
            } else {
                // Images are filled only when the type switch left the container visible, so
                // REPRINT cards never get images. Materials with a null image URL are skipped.
                if (mIvContainer.getVisibility() == View.VISIBLE && !CollectionUtils.isEmpty(mCardBean.getMaterialList())) {
                    List<String> containerList = new ArrayList<>();
                    for (FeedListBean.DataBean.ListBean.MaterialListBean listBean : mCardBean.getMaterialList()
                    ) {
                        if (listBean.getImgUrl() != null) {
                            containerList.add(listBean.getImgUrl());
                        }
                    }
                    mIvContainer.setContainer(containerList);
                }
            }


            if(isSubscribe) {
                mStockContainer.setVisibility(View.GONE);
                mTagContainer.setVisibility(View.GONE);
            } else {
                if (!CollectionUtils.isEmpty(mCardBean.getTargetList())) {
                    List<FeedStockView.TagBean> hsList = new ArrayList<>();
                    List<TagView.TagItem> indexList = new ArrayList<>();
                    for (FeedListBean.DataBean.ListBean.BullishBean item : mCardBean.getTargetList()
                    ) {
                        // Targets of type 1 go to the stock group, with their change percentage
                        // narrowed to float; every other type becomes a plain tag. Both setters
                        // are called even when one of the lists ends up empty.
                        if (item.getType() == 1) {
                            hsList.add(new FeedStockView.TagBean(item.getTargetName(), (float) item.getChgPct(), item));
                        } else {
                            indexList.add(new TagView.TagItem(item.getTargetName(), item));
                        }
                    }
                    mStockContainer.setView(hsList);
                    mTagContainer.setTags(indexList);
                }
            }

        }

        // Disables the whole content subtree so the screenshot page does not react to taps.
        disableViewClick(mContentView);
        // Fades the title bar in over the first 48 dp of scrolling: alpha = 255 × min(scrollY /
        // 48dp, 1). Where 48 dp = 144 px, a scrollY of 72 gives 0.5 and alpha 127, and anything
        // past 144 px stays at 255. The scroll position is read from view.getScrollY(), not from
        // the callback arguments.
        mSvContainer.setScrollViewListener( (view, scrollX, scrollY, oldX, oldY) -> {
            int totalHeight = view.getScrollY();
            int alphaHeight = ScreenUtils.dp2px(48);
            float percent = totalHeight * 1.0f / alphaHeight;
            if(percent > 1) {
                percent = 1;
            }
            int color = Color.argb((int) (255 * percent),26, 52 , 87);
            View toolbar = mTitleBar.findViewById(R.id.dy_title_bar);
            toolbar.setBackgroundColor(color);
        });

        mTitleBar.setRightButtonClickListener( v-> {
            doShare();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Opens the share flow once after the first layout pass, when the scroll view has a size.
        // The listener then removes itself, so later layout changes do not open the dialog again.
        mSvContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                doShare();
                mSvContainer.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Works depth first, disabling children before their parent, and ignores a null view. Only the
     * enabled flag changes, so the views still draw as before.
     */
    private void disableViewClick(View view) {
        if(view == null) {
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int cnt = viewGroup.getChildCount();
            if (cnt > 0) {
                for (int i = 0; i < cnt; ++i) {
                    View child = viewGroup.getChildAt(i);
                    disableViewClick(child);
                }
            }
        }

        view.setEnabled(false);
    }

    /**
     * Receives the full URL produced by Cloud.getUserHeader; the default header drawable covers
     * loading and failure.
     */
    private void setAuthorHeader(String avatarChar) {
        Glide.with(FeedCardShareActivity.this)
                .load(avatarChar)
                .placeholder(R.drawable.home_ic_person_header)
                .error(R.drawable.home_ic_person_header)
                .dontAnimate()
                .into(mIvHeader);
    }


    /**
     * Waits 300 ms, then captures the scroll view and offers the bitmap to the share dialog. Any
     * error, including a failed capture, reaches the empty onError, so no dialog appears.
     */
    private void doShare() {
        mShareDisposables.add(Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtils.observableIoToMain())
                .map(aLong -> shotScrollView(mSvContainer))
                .subscribeWith(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap s) {
                        IShareService service = ARouter.getInstance().navigation(IShareService.class);
                        if (service != null) {
                            service.onShareDialog(FeedCardShareActivity.this,
                                    "",
                                    "",
                                    s,
                                    true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Sizes the bitmap to the scroll content rather than the visible window: the height is the sum
     * of the children's heights and the width is the scroll view's own. RGB_565 drops alpha and
     * uses 2 bytes per pixel, so 1080 × 5000 takes about 10.8 MB. Bitmap.createBitmap throws
     * IllegalArgumentException when either dimension is 0, as it is before layout.
     */
    public static Bitmap shotScrollView(ListenerScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * Card layouts selectable through mType; the strings passed in must match these constant names
     * exactly.
     */
    public enum EFeedCardType {
        LONG_TEXT,
        TEXT_WITH_IMAGE,
        REPRINT,
        NORMAL,
        SINGLE
    }

}
