/*
 * Full-screen pager for a set of picture URLs, reached through the "/searchv2/pictureone/detail"
 * route with a "dataInfo" bean. onCreate injects the bean, finds the views, then runs init to fill
 * the pager and initEvent to wire the source and share taps. A shared SpannableStringBuilder
 * renders the "current/total" label and is rebuilt on every page change. Tapping a photo closes
 * the screen.
 */
package com.calnetor.iia.search.main.typecast.blocklist.pictureone.detail;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.typecast.blocklist.pictureone.PictureOneBean;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/searchv2/pictureone/detail")
public class PictureOneDetailActivity extends BaseActivity{
    /**
     * Nothing in this class changes this value, so the pager opens on the first image.
     */
    int mDefaultIndex = 0;

    ViewPager mVpContainer;

    private List<String> mImageUrlList;
    private PicturePagerAdapter mPagerAdapter;

    TextView mTvIndex;
    ImageView mIvShare;
    ImageView mIvSave;
    private SpannableStringBuilder mBuilder;
    TextView mTvWatchSource;

    @Autowired(name = "dataInfo")
    PictureOneBean mPictureInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPictureInfo is already filled when init reads
        // it.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);

        mVpContainer = (ViewPager)findViewById(R.id.modulecommon_tab_viewpage);
        mTvIndex = (TextView)findViewById(R.id.tv_index);
        mIvSave = (ImageView)findViewById(R.id.iv_save);
        mTvWatchSource = (TextView)findViewById(R.id.tv_watch_source);

        init();
        initEvent();
    }

    private void init() {
        // With no injected bean, mImageUrlList stays null and the pager is left empty.
        if(mPictureInfo!=null){
            mImageUrlList = mPictureInfo.getPicStoreUrl();
        }
        // The adapter and the page listener are created only once, so calling init again does not
        // stack listeners.
        if(mPagerAdapter == null){
            mPagerAdapter = new PicturePagerAdapter(this);
            mPagerAdapter.setOnPhotoTapListener((view, x, y)-> finish());
            mVpContainer.setAdapter(mPagerAdapter);
            mVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    //修改index提示文字
                    refreshIndexView(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // refreshIndexView calls size() on the list, so it runs only when the list is non-null and
        // non-empty.
        if(mImageUrlList!=null && !mImageUrlList.isEmpty()){
            mPagerAdapter.setUrlList(mImageUrlList);
            refreshIndexView(mDefaultIndex);
            mVpContainer.setCurrentItem(mDefaultIndex,false);
        }
    }

    private void initEvent(){
        //查看出处点击事件
        RxView.clicks(mTvWatchSource)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                        // Only a non-empty source URL fires a VIEW intent, which lets the system
                        // pick an app to open it.
                        String url = mPictureInfo.getRepUrl();
                        if(!TextUtils.isEmpty(url)){
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                });
        //分享图片
        RxView.clicks(mIvSave)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                        // The share service is looked up through ARouter on each tap. If no
                        // implementation is registered, the tap does nothing.
                        IShareService iShareService = ARouter.getInstance().navigation(IShareService.class);
                        if(iShareService!=null){
                            iShareService.onShareDialog(PictureOneDetailActivity.this,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.common_ic_share_icon),
                                    "萝卜股票", mPictureInfo.getRepTitle(), mPictureInfo.getStoreUrl(), false);
                        }
                });
    }

    //修改index提示文字
    private void refreshIndexView(int index){
        // One builder is reused: it is created on the first call and emptied on later calls before
        // the new text is appended.
        if(mBuilder == null){
            mBuilder = new SpannableStringBuilder();
        }else{
            mBuilder.delete(0, mBuilder.length());
        }

        // For index 0 with four URLs, the text is "1/4". The span boundary is the slash, so "1" is
        // drawn at 15 sp and "/4" at 12 sp.
        mBuilder.append((index+1)+"/"+mImageUrlList.size());
        String text = mBuilder.toString();
        //提高前面部分字体
        mBuilder.setSpan(new AbsoluteSizeSpan((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,15,this.getResources().getDisplayMetrics())),
                0 ,text.indexOf("/"),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //减小后面部分字体
        mBuilder.setSpan(new AbsoluteSizeSpan((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,12,this.getResources().getDisplayMetrics())),
                text.indexOf("/"), text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvIndex.setText(mBuilder);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_picture_one_detail;
    }

}
