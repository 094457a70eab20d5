/*
 * Full-screen image viewer that pages through images passed in by URL, each with an optional
 * thumbnail. The show methods serialise the list to JSON and put it in the launching Intent with a
 * start position. onCreate hides the title, inflates the layout, parses the JSON back into Info
 * objects and, if there are any, attaches a pager adapter. Each page is a zoomable
 * SubsamplingScaleImageView loaded through Glide. Each page view is built once per position and
 * kept, so swiping back reuses the loaded view. Tapping a page closes the activity, and a
 * "current/total" indicator follows the selected page.
 */
package com.calnetor.common_imageloader.view.imageviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnetor.common_imageloader.R;
import com.calnetor.common_imageloader.Utils;
import com.calnetor.common_imageloader.view.imageviewer.subscaleview.ImageSource;
import com.calnetor.common_imageloader.view.imageviewer.subscaleview.ImageViewState;
import com.calnetor.common_imageloader.view.imageviewer.subscaleview.SubsamplingScaleImageView;
import com.calnetor.common_imageloader.view.viewpager.CustomViewPager;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.common_utils.parse.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhotoBrowserActivity extends AppCompatActivity {
    private CustomViewPager mViewPager;
    private TextView mTvCurrentPage;
    private List<Info> mImgInfos;
    private Adapter mAdapter;

    /**
     * Wraps each URL in an Info with a null thumbnail, so every page built this way first shows
     * the default placeholder bitmap instead of a thumbnail preview. A null context makes both
     * overloads do nothing.
     */
    public static void show(Context context, int position, String... img) {
        if (context == null) {
            return;
        }

        List<Info> list = new ArrayList<>();
        for (String s : img) {
            list.add(new Info(s, null));
        }
        show(context, position, list);
    }

    /**
     * The "infos" and "pos" extra keys here must match the ones read in initData and initView. The
     * position is not range-checked here.
     */
    public static void show(Context context, int position, List<Info> imgInfos) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        intent.putExtra("infos", GsonUtils.createGsonString(imgInfos));
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android only accepts window feature requests
        // before content is added and throws otherwise.
        hideTitle();
        setContentView(R.layout.imageloader_activity_image_viewer);

        mViewPager = findViewById(R.id.common_viewpage);
        mTvCurrentPage = findViewById(R.id.indicator);

        // initData must come first: initView returns early while mImgInfos is still null.
        initData();
        initView();
    }

    @SuppressWarnings("deprecation")
    protected void hideTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Content transitions exist only from API 21 on, so older devices skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
    }

    protected void initData() {
        if (getIntent().hasExtra("infos")) {
            String infos = getIntent().getStringExtra("infos");
            // The anonymous TypeToken subclass keeps the generic List<Info> type at runtime, so
            // Gson builds Info objects and not plain maps.
            mImgInfos = new Gson().fromJson(infos, new TypeToken<List<Info>>() {
            }.getType());
        }
    }

    protected void initView() {
        // With no extra or an empty list, no adapter is set, so the pager stays blank and the
        // indicator keeps its layout text.
        if (mImgInfos == null || mImgInfos.size() <= 0) {
            return;
        }

        mAdapter = new Adapter();

        // Keeps one page on each side of the current one attached, so neighbours are loaded before
        // they are swiped in.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting the third of five images shows "3/5".
                mTvCurrentPage.setText(getSpannableString(String.valueOf(position + 1)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the text for the page shown before the jump. When the stored position differs from
        // it, setCurrentItem fires onPageSelected, which replaces the text.
        mTvCurrentPage.setText(getSpannableString(String.valueOf(mViewPager.getCurrentItem() + 1)));
        // Falls back to the first page when no "pos" extra was given.
        int position = getIntent().getIntExtra("pos", 0);
        mViewPager.setCurrentItem(position);
    }

    public Adapter getAdapter() { return mAdapter; }

    /**
     * Pager adapter over mImgInfos. Views are cached by position and never removed from the cache,
     * so a page scrolled away and back keeps its loaded image and is not fetched again.
     */
    class Adapter extends PagerAdapter {
        private final SparseArray<View> caches = new SparseArray<>();

        @Override
        public int getCount() {
            return mImgInfos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Cache hit: the view built earlier for this position is reused, and its listener and
            // image stay as they were.
            View view = caches.get(position);
            if (view == null) {
                // createItemView is protected, so a subclass can supply a different page view.
                view = createItemView(getBaseContext(), container, mImgInfos.get(position), position);
                // A tap anywhere on the page closes the viewer; the two tracking calls then report
                // the click to the analytics libraries.
                view.setOnClickListener(v -> {
                    finish();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                caches.append(position, view);
            }
            // destroyItem only detaches the view from the container, so a cached view can be added
            // again when its position returns.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // matches a key to its view.
            return view == object;
        }
    }

    /**
     * Builds a page that fills the pager and starts its image load at once, so a cached view
     * already holds its image or a pending request.
     */
    protected View createItemView(Context context, ViewGroup container, Info info, int position) {
        SubsamplingScaleImageView scaleImageView = new SubsamplingScaleImageView(this);
        scaleImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scaleImageView.setLayoutParams(scaleImageView.getLayoutParams());

        loadImage(scaleImageView, info);

        return scaleImageView;
    }

    public void loadImage(SubsamplingScaleImageView scaleImageView, Info info) {
        // A view that already holds an image is left alone, so a second call does not restart the
        // load.
        if (scaleImageView.hasImage()) {
            return;
        }

        scaleImageView.setMaxScale(15f);
        scaleImageView.setZoomEnabled(true);

        // Decodes to a Bitmap and keeps only the final resource in the disk cache, bypassing the
        // memory cache. RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888. Quality 90
        // applies when Glide encodes the resource into its disk cache.
        RequestBuilder<Bitmap> builder = Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_RGB_565)
                .encodeQuality(90)
                .load(info.img);

        // With no thumbnail, a bundled placeholder bitmap is shown at once. Otherwise Glide runs a
        // second request for the thumbnail URL as a preview until the full image arrives.
        if (TextUtils.isEmpty(info.thumbnail)) {
            scaleImageView.setImage(ImageSource.bitmap(ImageUtils.getBitmap(getBaseContext(), R.drawable.image_bg_load_default)));
        } else {
            builder = builder.thumbnail(Glide.with(this).asBitmap().load(info.thumbnail));
        }

        // The target is bound to the view. The cleared and failed callbacks do nothing, so on a
        // failed load the page keeps whatever placeholder or thumbnail it already shows.
        builder.into(new CustomViewTarget<SubsamplingScaleImageView, Bitmap>(scaleImageView) {

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) { }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) { }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    try {
                        Bitmap bitmap = resource;
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        final int imageWidth = 2000;
                        // Downscale very wide bitmaps to a width of 2000 px
                        if (bitmapWidth > imageWidth) {
                            // Example: a 4000x3000 bitmap gives divisor 2.0 and is scaled to
                            // 2000x1500; height shrinks by the same factor, so the aspect ratio
                            // holds.
                            double divisor = bitmapWidth / (double) imageWidth;

                            bitmap = ImageUtils.scale(bitmap, (int) (bitmapWidth / divisor),
                                    (int) (bitmapHeight / divisor), false);
                        }

                        int vw = Utils.getScreenWidth(PhotoBrowserActivity.this);
                        int vh = Utils.getScreenHeight(PhotoBrowserActivity.this);

                        // Scale that makes the bitmap as wide as the screen, e.g. 1080 / 2000 =
                        // 0.54 for a downscaled 2000 px bitmap.
                        float scale = vw / (float) bitmap.getWidth();
                        // Compares the image's height-to-width ratio with the screen's. For
                        // example, a 1000x5000 image has ratio 5.0, above 2340/1080 ≈ 2.17 for
                        // that screen size, so it takes the long-image branch. The ratio uses the
                        // size before downscaling, which scaling keeps about the same.
                        if (bitmapHeight / (float) bitmapWidth >= vh / (float) vw) {
                            // Long image: start at the top, filled to the screen width
                            getView().setMinimumScaleType(2);
                            getView().setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(scale, new PointF(0, 0), 0));
                        } else {
                            // Images no taller, relative to their width, than the screen get no
                            // initial state and open at the view's default placement.
                            getView().setMinimumScaleType(1);
                            getView().setImage(ImageSource.cachedBitmap(bitmap));
                        }
                    } catch (Exception ex) {
                        // A failure while scaling or setting the image is only logged, and the
                        // page keeps its placeholder.
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private SpannableString getSpannableString(String page) {
        // Needs the adapter to be attached already; it is only reached from initView after
        // setAdapter or from the pager listener. Builds text such as "3/12".
        String text = page + "/" + Objects.requireNonNull(mViewPager.getAdapter()).getCount();
        SpannableString ss = new SpannableString(text);
        // Only the current page number is enlarged and bolded: in "3/12" both spans cover just
        // "3".
        ss.setSpan(new RelativeSizeSpan(1.2f), 0, page.length(), 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, page.length(), 0);
        return ss;
    }

    /**
     * One viewer page: the full image URL and an optional thumbnail URL. Gson serialises it by
     * field name, so renaming img or thumbnail changes the JSON keys that show writes and initData
     * reads. loadImage reads the package-private fields directly.
     */
    public static class Info {
        String img;
        String thumbnail;

        public Info(String img, String thumbnail) {
            this.img = img;
            this.thumbnail = thumbnail;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
