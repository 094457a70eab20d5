/*
 * Renders the body of a locked feed item: a title, a preview text and an unlock button showing how
 * many people unlocked it. setData first resets the views through clear, then picks what to show
 * from which text fields the bean has, and shows the button only for items sold alone. The
 * button's click handler reads the stored bean when clicked. Logged-out users go to the mobile
 * input route, and logged-in users get the pay dialog only when the item needs an order, is not
 * yet ordered and is sold alone.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.RichTextViewV3;
import com.calnetor.irr.home.homev2.main.pay.FeedPayDialog;
import com.calnetor.irr.home.utils.FeedTagUtils;

public class LockedContent extends FrameLayout implements IFeedContent {

    private View mRootView;
    private FeedListBean.DataBean.ListBean mBean;

    private TextView mTvTitle;
    private RichTextViewV3 mRtvContent;
    private TextView mTvUnlockedCount;

    /**
     * The unlock button itself (btn_unlock), shown or hidden as a whole, while mTvUnlockedCount
     * holds its label.
     */
    private View mTvUnlokedContainer;


    public LockedContent(Context context) {
        this(context, null);
    }

    public LockedContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockedContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.home_card_v3_content_locked, this);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mRtvContent = mRootView.findViewById(R.id.rtv_content);
        mTvUnlockedCount = mRootView.findViewById(R.id.tv_unlocked_count);

        mTvUnlokedContainer = mRootView.findViewById(R.id.btn_unlock);

        mRootView.findViewById(R.id.btn_unlock).setOnClickListener(v -> {
            // The cast assumes the view's context is an AppCompatActivity, which is needed for the
            // support fragment manager; a finishing activity gets no dialog.
            AppCompatActivity activity = (AppCompatActivity) getContext();
            if(activity.isFinishing()){
                return;
            }

            if(User.INSTANCE.isLogin()){
                // An item that is already ordered, or needs no order, makes a logged-in click do
                // nothing.
                if(mBean!=null && mBean.isNeedsToOrder() && !mBean.isOrdered()  && mBean.isSaleAlone()){
                    FeedPayDialog.Companion.showPay(mBean,activity.getSupportFragmentManager());
                }

            } else {
                ARouter.getInstance().build("/rrpmy/mobile/input").navigation();
            }
        });
    }

    @Override
    public View getContentView() {
        return mRootView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(FeedListBean.DataBean.ListBean bean) {
        clear();
        mBean = bean;

        // On null the title and preview stay hidden from clear, but the unlock button keeps the
        // visibility of the previous bind, since clear does not touch it.
        if(mBean ==null){
            return;
        }

        // With a title the preview is capped at 3 lines; without one it gets 6, taking the room
        // the title would use.
        if(!TextUtils.isEmpty(mBean.getTitle())){
            mTvTitle.setVisibility(VISIBLE);

            mTvTitle.setText(FeedTagUtils.fillTag(mBean));

            mRtvContent.setMaxLines(3);
        }else {
            mRtvContent.setMaxLines(6);
        }

        // Set on every non-null bind, even when the title stays hidden.
        mTvTitle.setMaxLines(2);

        // Three cases: a preview shows its text with HTML tags removed and a bold title; no
        // preview and no content shows the content text through setContent with a bold title; no
        // preview but some content hides the preview and uses a normal title.
        if(!TextUtils.isEmpty(mBean.getContentPreview())){
            mRtvContent.setVisibility(VISIBLE);
            // Below API 24 the preview is made visible but keeps the empty text set by clear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mRtvContent.setText(FeedTagUtils.delHtmlTag(mBean.getContentPreview()));
            }
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {

            if(TextUtils.isEmpty(mBean.getContent())) {
                mRtvContent.setVisibility(VISIBLE);
                mRtvContent.setContent(mBean.getContentText(), mBean);

                mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mRtvContent.setVisibility(GONE);
                mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }


        if(mBean.isSaleAlone()){
            mTvUnlokedContainer.setVisibility(VISIBLE);
            // Counts under 10000 show as the raw number, for example 9999 gives "解锁全文（9999人解锁）";
            // from 10000 up NumberFormatUtils formats the count with a unit.
            if(mBean.getSubscriptionCount() < 10000) {
                mTvUnlockedCount.setText("解锁全文（" + mBean.getSubscriptionCount() + "人解锁）");
            }else {
                mTvUnlockedCount.setText("解锁全文（" + NumberFormatUtils.anyNumber2StringWithUnit(mBean.getSubscriptionCount()) + "人解锁）");

            }
        }else {
            mTvUnlokedContainer.setVisibility(GONE);
        }
    }

    /**
     * Resets text and visibility so a reused view shows nothing from the previous item; max lines,
     * typeface and button visibility are left for setData to set.
     */
    private void clear(){
        mTvTitle.setText(null);
        mRtvContent.setText("");

        mTvTitle.setVisibility(GONE);
        mRtvContent.setVisibility(GONE);
        mTvUnlockedCount.setText("解锁全文");
    }
}
