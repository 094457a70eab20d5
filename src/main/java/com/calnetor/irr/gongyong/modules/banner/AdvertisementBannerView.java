/*
 * Shows a horizontally looping carousel of advertisement images fetched from the network, with a
 * dot indicator at the bottom. init must run first: it hides the view, creates the request manager
 * and model when absent, sizes the view from the screen width and sets up paging. startTurning
 * then sends the request, or hides the view and stops auto-scroll when isZuHu() is true.
 * networkFinished or onErrorResponse either fills the pager with beans sorted by frame index and
 * shows it, or hides it, and reports the outcome to the IBannerParent. Each page is an ImageView
 * holder that loads its image and routes a click to the bean's url.
 */
package com.calnetor.irr.gongyong.modules.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.banner.BaseBannerView;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.tmall.ultraviewpager.UltraViewPager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdvertisementBannerView extends BaseBannerView<AdvertisementListBean.AdvertisementBean> implements NetCallBack {

    private InformationService mModel;
    /**
     * Last parsed response, read from mModel on each callback whose status is zero or more.
     */
    private AdvertisementListBean mBean;

    private InformationManager mRequestManager;

    /**
     * Optional listener told whether the banner has content; every call site checks it for null
     * first.
     */
    private IBannerParent mBannerParent;

    final int BANNER_LOOP_INTERVAL = 3000;

    /**
     * -1 means not yet computed. init computes both once, and startTurning sends them as the
     * requested image size.
     */
    private int mBannerWidth = -1;
    private int mBannerHeight = -1;

    public AdvertisementBannerView(Context context) {
        super(context);
    }

    public AdvertisementBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertisementBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface IBannerParent {
        void refreshBannerParent(boolean isTurningNow);
    }
    /**
     * The banner stays hidden until a reply with at least one advertisement arrives. Objects and
     * sizes are created only when absent, so calling init again keeps them.
     */
    public void init(IBannerParent parent) {
        mBannerParent = parent;
        setVisibility(View.GONE);

        if(mRequestManager == null) {
            mRequestManager = new InformationManager();
        }

        if(mModel == null) {
            mModel = new InformationService();
        }

        if (mBannerHeight < 0) {
            initScreenSize();
        }

        setInfiniteLoop(true);
        setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        initIndicator(R.drawable.ic_point_normal, R.drawable.ic_point_hover, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setMargin(0, 0, 0, 20).build();
    }

    /**
     * Picks a reference size from the screen width in pixels: up to 480 gives 480x250, up to 720
     * gives 720x400, up to 1080 gives 1080x600, and above that 2160x1200.
     */
    private void initScreenSize() {
        DisplayMetrics metrics = BaseApp.getInstance().getSreenMetrics();
        int mScreenWidth = metrics.widthPixels ;
        if(mScreenWidth <= 480) {
            mBannerWidth = 480;
            mBannerHeight = 250;
        } else if(mScreenWidth > 480 && mScreenWidth <= 720) {
            mBannerWidth = 720;
            mBannerHeight = 400;
        } else if(mScreenWidth > 720 && mScreenWidth <= 1080) {
            mBannerWidth = 1080;
            mBannerHeight = 600;
        } else if(mScreenWidth > 1080) {
            mBannerWidth = 2160;
            mBannerHeight = 1200;
        }

        ViewGroup.LayoutParams layoutParams=this.getLayoutParams();
        if(layoutParams != null) {
            // Keeps the chosen ratio at full screen width: a 1000 px wide screen falls in the
            // 1080x600 bucket, so the height is 1000*600/1080 = 555 after integer division. With
            // no layout params yet, the height is left as is, but the bucket size is still kept.
            layoutParams.height = (mScreenWidth * mBannerHeight) / mBannerWidth;
            this.setLayoutParams(layoutParams);
        }
    }

    public boolean isBannerShow() {
        return !CurrentUser.getInstance().isZuHu() && getVisibility() == VISIBLE;
    }

    /**
     * Must follow init, which creates mRequestManager and mModel. The context becomes the
     * lifecycle provider only when it implements LifecycleProvider, otherwise null is passed.
     * Auto-scroll is switched on at once, before any data arrives.
     */
    public void startTurning() {
        if(!CurrentUser.getInstance().isZuHu()){
            LifecycleProvider lifecycleProvider = null;
            if(getContext() instanceof LifecycleProvider) {
                lifecycleProvider = (LifecycleProvider)getContext();
            }
            mRequestManager.getAdvertisementList(this, mModel, mBannerWidth, mBannerHeight, lifecycleProvider);
            setAutoScroll(BANNER_LOOP_INTERVAL);
        } else {
            setVisibility(View.GONE);
            disableAutoScroll();
        }
    }

    @Override
    public void networkFinished(String task, BaseBusinessProcess bll, int status, String msg) {
        // A status of zero or more counts as success, and only then is the model read.
        if (status >= 0) {
            mBean = mModel.getAdvertisementListBean();
            // A null bean leaves visibility and the parent listener untouched.
            if(mBean != null) {
                List<AdvertisementListBean.AdvertisementBean> list = mBean.getBeans();
                if(list != null && !list.isEmpty()) {
                    // Sorts the bean's own list in place, ascending by frame index, so indexes 3,
                    // 1, 2 display as 1, 2, 3.
                    Collections.sort(list, new Comparator<AdvertisementListBean.AdvertisementBean>() {
                        @Override
                        public int compare(AdvertisementListBean.AdvertisementBean t1, AdvertisementListBean.AdvertisementBean t2) {
                            return t1.mFrameIndex - t2.mFrameIndex;
                        }
                    });
                    setVisibility(View.VISIBLE);
                    setList(list);
                    if(mBannerParent != null) {
                        mBannerParent.refreshBannerParent(true);
                    }
                } else {
                    setVisibility(View.GONE);
                    if(mBannerParent != null) {
                        mBannerParent.refreshBannerParent(false);
                    }
                }


            }
        } else {
            setVisibility(View.GONE);
            if(mBannerParent != null) {
                mBannerParent.refreshBannerParent(false);
            }
        }
    }

    @Override
    public void onErrorResponse(String task, String msg, String url, Throwable error) {
        // Any transport error hides the banner, just like a negative status.
        setVisibility(View.GONE);
        if(mBannerParent != null) {
            mBannerParent.refreshBannerParent(false);
        }
    }

    @Override
    protected BaseHolder<AdvertisementListBean.AdvertisementBean> createItemHolder(Context context, View itemView) {
        // The cast holds because createItemView always builds an ImageView.
        return new Holder(context, (ImageView) itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent) {
        return new ImageView(context);
    }

    /**
     * 【AdvertisementBannerView】：Holder
     */
    class Holder extends BaseHolder<AdvertisementListBean.AdvertisementBean> implements View.OnClickListener {

        ImageView imageView;

        Holder(Context context, ImageView itemView) {
            super(context, itemView);
            imageView = itemView;
            // FIT_XY stretches the image to fill the page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(this);
        }

        @Override
        protected void setContent(final Context context, final AdvertisementListBean.AdvertisementBean bean) {
            // The same default drawable serves as placeholder and error image; dontAnimate drops
            // the fade-in.
            Glide.with(mContext).load(bean.mImageUrl).placeholder(R.drawable.bg_news_default).error(R.drawable.bg_news_default).dontAnimate().into(imageView);
        }

        @Override
        public void onClick(View v) {
            AdvertisementListBean.AdvertisementBean bean = getBean();
            if (bean != null) {
                // The url is launched for any non-null bean. The click record below is written
                // only when the url is non-empty and a context is present, formatted from the
                // ad_log_info string with the frame index and url.
                RouteHelper.launchUrl(bean.mUrl);
                //加个统计
                if (!GlobalUtil.checkStringEmpty(bean.mUrl) && mContext != null) {
                    String content = String.format(mContext.getString(R.string.ad_log_info), bean.mFrameIndex, bean.mUrl);
                    AppOperationRecordManager
                            .addRecordKeepInfoByType(AppOperationRecordManager.ERecordType.HOME_BANNER_CLICK, content);
                }
            }
        }
    }

}
