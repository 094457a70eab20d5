/*
 * Shows a full-screen, swipeable gallery of one picture set that arrives as an intent extra, with
 * a size-styled "current/total" label that is updated on each page change. The activity is its own
 * page listener and network callback. Tapping a photo closes the screen, and a toolbar can open
 * the source link, show a share toast, or save the whole set as a user note. A successful POST
 * sets a flag that blocks repeat saves while the activity lives.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.pictureone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.news.news.model.EventAndDataRequestManager;
import com.calnetor.irr.gongyong.modules.news.news.model.EventListService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class PictureOneActivity extends BaseActivity implements ViewPager.OnPageChangeListener, NetCallBack {

    DYViewPager mVpContainer;

    TextView mTvIndex;

    TextView mTvWatchSource;
    ImageView mIvShare;
    ImageView mIvSave;

    private PicturePagerAdapter mPagerAdapter;

    private SpannableStringBuilder mBuilder;
    private int mDefaultIndex = 0;
    private List<String> mImageUrlList;
    private PictureOneBean mPictureInfo;
    /**
     * When true, the save button and source link are hidden.
     */
    private boolean mHideSaveFlag;

    /**
     * Set only by a non-empty POST response, and checked before sending another save request.
     */
    private boolean hasSaved;

    /**
     * Passed to every page of the adapter, so tapping any photo closes the gallery.
     */
    private final OnPhotoTapListener mOnPhotoTapListener = (view, x, y) -> finish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_picture_one);
        setStatusBarFontColor(R.color.black_transparent);
        mVpContainer = findViewById(R.id.vp_container);
        mTvIndex = findViewById(R.id.tv_index);
        mIvShare = findViewById(R.id.iv_share);
        mIvSave = findViewById(R.id.iv_save);
        mTvWatchSource = findViewById(R.id.tv_watch_source);
        mTvWatchSource.setOnClickListener(this::onViewClick);
        mIvShare.setOnClickListener(this::onViewClick);
        mIvSave.setOnClickListener(this::onViewClick);
        // Each extra is read only when present, so the field defaults stay (index 0, save visible)
        // when an extra is missing.
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle_picture_info")) {
                mPictureInfo = getIntent().getParcelableExtra("bundle_picture_info");
            }
            if (getIntent().hasExtra("bundle_picture_index")) {
                mDefaultIndex = getIntent().getIntExtra("bundle_picture_index", 0);
            }
            if (getIntent().hasExtra("bundle_picture_note")) {
                mHideSaveFlag = getIntent().getBooleanExtra("bundle_picture_note", false);
            }
        }
        init();
    }

    private void init() {
        if (mPictureInfo != null) {
            mImageUrlList = mPictureInfo.getPicStoreUrl();
        }
        // The adapter and page listener are created only once, even if init runs again.
        if (mPagerAdapter == null) {
            mPagerAdapter = new PicturePagerAdapter(this);
            mPagerAdapter.setOnPhotoTapListener(mOnPhotoTapListener);
            mVpContainer.setAdapter(mPagerAdapter);
            mVpContainer.addOnPageChangeListener(this);
        }
        // With a null or empty URL list the pager stays empty and no index label is drawn, because
        // refreshIndexView needs the list.
        if (!GlobalUtil.checkListEmpty(mImageUrlList)) {
            // The list goes to the adapter before the jump so the target page exists. The label is
            // set directly, so it is right even when the jump picks the page already shown.
            mPagerAdapter.setUrlList(mImageUrlList);
            refreshIndexView(mDefaultIndex);
            mVpContainer.setCurrentItem(mDefaultIndex, false);
        }
        if (mHideSaveFlag) {
            // INVISIBLE rather than GONE keeps the toolbar layout unchanged.
            mIvSave.setVisibility(View.INVISIBLE);
            mTvWatchSource.setVisibility(View.INVISIBLE);
        } else {
            mIvSave.setVisibility(View.VISIBLE);
            mTvWatchSource.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_watch_source) {
            if (mPictureInfo != null) {
                String repUrl = mPictureInfo.getRepUrl();
                if (!TextUtils.isEmpty(repUrl)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // 开启新任务栈
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.parse(repUrl);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        } else if (id == R.id.iv_share) {
            ToastUtils.showShortToastSafe(this, "分享");
        } else if (id == R.id.iv_save) {
            // A user who is not logged in is sent to a login route instead of saving.
            if (!User.INSTANCE.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            } else if (hasSaved) {
                ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.already_saved_note));
            } else {
                creatUserNoteRequest();
            }
        }
        // These tracking calls run after every click, whatever branch was taken.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        refreshIndexView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Needs a non-null mImageUrlList. The builder is reused and cleared rather than reallocated.
     * For example, position 2 of 5 gives "3/5": "3" (0..1) is drawn at 15sp and "/5" (1..3) at
     * 12sp.
     */
    private void refreshIndexView(int position) {
        if (mBuilder == null) {
            mBuilder = new SpannableStringBuilder();
        } else {
            mBuilder.delete(0, mBuilder.length());
        }
        mBuilder.append((position + 1) + "/" + mImageUrlList.size());
        String allStr = mBuilder.toString();
        mBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(15f)), 0, allStr.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(12f)), allStr.indexOf("/"), allStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvIndex.setText(mBuilder);
    }

    /**
     * 保存到我的笔记
     */
    private void creatUserNoteRequest() {
        if (mPictureInfo == null) {
            return;
        }
        EventAndDataRequestManager eventRequestManager = new EventAndDataRequestManager();
        String body = "";
        // Turns each URL into one HTML paragraph with an image; "%%" gives a literal "%" so the
        // width reads 100%. Two URLs give two paragraphs joined in list order.
        for (String picUrl : mPictureInfo.getPicStoreUrl()) {
            body += String.format("<p><img alt=\"Image\" src=\"%s\" width=\"100%%\"></p>", picUrl);
        }
        // The picture's title becomes the note title, and this activity serves as both the context
        // and the callback.
        eventRequestManager.sendUserNoteDataPost(this, mPictureInfo.getRepTitle(), body, this, this);
    }

    @Override
    public void onErrorResponse(String urlTag, String url, String errBusiCode, Throwable tr) {
        ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.failed));
        super.onErrorResponse(urlTag, url, errBusiCode, tr);
    }

    @Override
    public void networkFinished(String method, BaseBusinessProcess businessProcess, int errCode, String returnContent) {
        // Only a POST with a non-empty body counts as saved. Other methods and empty responses
        // leave hasSaved false.
        if ("POST".equals(method)) {
            if (returnContent != null && !"".equals(returnContent)) {
                hasSaved = true;
                ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.already_saved_note));
            }
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        return new EventListService();
    }

}
