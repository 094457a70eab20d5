/*
 * Loads the image named by the "bundle_image_url" intent extra as a bitmap through Glide, with no
 * memory or disk caching, and ends the screen at once if that extra is empty. Once the image
 * arrives and the root view has been laid out, a logo strip is drawn to a bitmap and joined to the
 * image by GlobalUtil.convertMergeBitmap. The merged bitmap is held in mShareBitmap, shown in the
 * image view, and handed to a share menu. onStop recycles that bitmap and finishes, so leaving the
 * screen always ends it, as does cancelling the menu.
 */
package com.calnetor.irr.gongyong.modules.stock.view.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.SocialShareHelper;

@Route(path = "/screenshot/share")
public class ShareScreenShotActivity extends BaseActivity {

    /**
     * Filled by ButterKnife in onCreate; shows the merged bitmap.
     */
    @BindView(com.calnetor.irr.R.id.iv_sharePicture)
    ImageView mIvSharePicture;

    private SocialShareHelper mShareHelper;
    /**
     * Null until the image has loaded; read by showShareDialog and recycled in onStop.
     */
    private Bitmap mShareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_share_screen_shot);
        setStatusBarFontColor(R.color.color_Black);
        // Binding needs the layout set two lines up, since iv_sharePicture is looked up in it.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        String imageUri = getIntent().getStringExtra("bundle_image_url");
        if (!TextUtils.isEmpty(imageUri)) {
            // With both caches off, every opening fetches and decodes the image again.
            Glide.with(this).asBitmap().load(imageUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The logo strip takes the root's measured width: an image ready before
                            // the first layout waits for it.
                            getRootView().post(() -> {
                            Bitmap logoView = createBottomLogoView();
                            if (resource != null) {
                                // The merged result replaces mShareBitmap before showShareDialog
                                // reads it, so the menu always shares what is on screen.
                                mShareBitmap = GlobalUtil.convertMergeBitmap(resource, logoView);
                                mIvSharePicture.setImageBitmap(mShareBitmap);
                                showShareDialog();
                            }
                            });
                        }
                    });
        } else {
            finish();
        }
    }


    //显示 底部view
    private Bitmap createBottomLogoView() {
        // Inflated with no parent, so the root of the strip has no layout params until it is
        // measured and laid out by hand below.
        View logoView = LayoutInflater.from(this).inflate(R.layout.layout_share_bottom_logo_new, null);
        // The strip is laid out to the root view's measured width (the caller waits for the first layout).
        final int viewWidth = getRootView().getMeasuredWidth();

        // 调整内容宽度
        View llContentView = logoView.findViewById(R.id.ll_contentView);
        if (llContentView != null) {
            // Takes 84 dp from each side. On a 1080 px wide root at density 3, padding is 504 px
            // and the content width is 576 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84 + 84, getResources().getDisplayMetrics());
            int contentViewWidth = viewWidth - padding;
            // The cast requires ll_contentView's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llContentView.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(contentViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                lp.width = contentViewWidth;
            }
            llContentView.setLayoutParams(lp);
        }

        // UNSPECIFIED lets the strip take whatever height its content needs. layout then fixes the
        // width to the root's, so getWidth and getHeight below are non-zero only once the root has
        // been measured.
        logoView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        logoView.layout(0, 0, viewWidth, logoView.getMeasuredHeight());

        // RGB_565 has no alpha channel, so the strip is opaque and uses half the memory of
        // ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(logoView.getWidth(), logoView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        logoView.draw(canvas);
        return bitmap;
    }

    /**
     * The helper is built once and reused. It cannot be dismissed by cancelling outside the menu,
     * and its cancel button finishes the screen.
     */
    public void showShareDialog() {
        if (mShareHelper == null) {
            mShareHelper = new SocialShareHelper(this);
            mShareHelper.setCancelable(false);
            mShareHelper.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // A second call while the menu is open does nothing, so menus never stack.
        if (mShareHelper.isDialogShow()) {
            return;
        }
        mShareHelper.setShareBitmap(mShareBitmap);
        mShareHelper.setShareTitle(getString(R.string.app_title));
        mShareHelper.showMenu(true, true, false, true, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The isRecycled check keeps a second onStop from recycling the same bitmap twice.
        if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
            mShareBitmap.recycle();
        }
        // Any stop, including going to the background, ends the screen, so the recycled bitmap is
        // never drawn again.
        finish();
    }
}
