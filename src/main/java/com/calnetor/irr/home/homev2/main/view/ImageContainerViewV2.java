/*
 * Lays out up to three remote images in a GridLayout and loads them with Glide. setContainer
 * clears the grid, sizes each cell from the container width and reuses cached ImageViews by index.
 * It then calls startLoadImage, which builds a width-limited thumbnail URL for each image child
 * and loads it. The width comes from the last onMeasure, or from the screen width when nothing has
 * been measured yet. One image gets one column; two or three images get three columns, and a label
 * shows the total when there are more than three.
 */
package com.calnetor.irr.home.homev2.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.home.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Description: 图片容器，显示最多3张图片，具体由图片地址列表决定
 */
public class ImageContainerViewV2 extends RelativeLayout {
    public static final int MAX_SIZE = 3;
    /**
     * Quality value appended to every thumbnail URL.
     */
    public static final int IMAGE_QUALITY = 75;


    private GridLayout mContainer;
    private TextView mTvMore;

    /**
     * Zero until the first onMeasure or setContainerWidth; getImageWidth treats any value of zero
     * or less as unmeasured.
     */
    private int mContainerWidth = 0;
    /**
     * ImageViews reused by grid index across setContainer calls, so rebinding the same number of
     * images creates no new views.
     */
    private final LinkedList<ImageView> mCachedView = new LinkedList<>();
    /**
     * Kept so startLoadImage can run again later; holds the full list, not the capped one.
     */
    private List<String> mImgUrls;

    public ImageContainerViewV2(Context context) {
        this(context, null);
    }

    public ImageContainerViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageContainerViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setVisibility(GONE);
        inflate(context, R.layout.home_card_image_container_v2_view, this);
        mContainer = findViewById(R.id.gl_container);
        mTvMore = findViewById(R.id.tv_more);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mContainerWidth = getMeasuredWidth();
    }

    public int getContainerWidth() {
        return mContainerWidth;
    }

    public void setContainerWidth(int containerWidth) {
        mContainerWidth = containerWidth;
    }

    protected int getImageWidth(int imgCount) {
        // Fallback before measurement is the screen width minus 15dp padding on each side. At
        // density 3 on a 1080 px screen that is 1080 - 90 = 990, stored so later calls reuse it.
        if (getContainerWidth() <= 0) {
            int padding = 2 * ScreenUtils.dp2px(15f);
            int width = ScreenUtils.getScreenWidth(Utils.getContext()) - padding;
            setContainerWidth(width);
        }
        // Example: a 990 px container gives 330 px per cell for two or three images, and the full
        // 990 for one.
        return imgCount != 1 ? getContainerWidth() / MAX_SIZE : getContainerWidth();
    }

    /**
     * 多图时高为宽的0.625；单图时取宽度的0.7，高为其0.75
     */
    protected float getImageHeight(int imgCount) {
        // Example with a 990 px container: several images are 330 * 0.625 = 206.25 px tall (206
        // after the callers' int cast); a single image is 990 * 0.525 = 519.75 px.
        if (imgCount != 1) {
            return getImageWidth(imgCount) * 0.625f;
        }
        return getImageWidth(imgCount) * 0.7f * 0.75f;
    }

    private String getThumbnail(String url, int imgCount) {
        String thumbnail = url;
        if (!TextUtils.isEmpty(url)) {

            int imgWidth = getImageWidth(imgCount);

            // Appends the computed pixel width and IMAGE_QUALITY as query parameters, e.g. width
            // 330 gives "...?imageView2/2/w/330/q/75". An empty or null url is returned unchanged.
            thumbnail = url + "?imageView2/2/w/" + imgWidth + "/q/" + IMAGE_QUALITY;
        }
        return thumbnail;
    }

    public void setContainer(List<String> imgUrls) {
        mImgUrls = imgUrls;
        // Clearing first means an empty or null list leaves an empty grid; visibility is only
        // changed on the non-empty path below.
        clear();
        if (imgUrls == null || imgUrls.size() <= 0) {
            return;
        }
        setVisibility(VISIBLE);
        final int imgCount = imgUrls.size() > MAX_SIZE ? MAX_SIZE : imgUrls.size();
        int columnCount = getColumnCount(imgCount);
        mContainer.setColumnCount(columnCount);
        for (int i = 0; i < imgCount; i++) {

            final ImageView iv;
            // A cached view exists for index i only if an earlier call reached that index. It can
            // be added again because clear() has already removed every child from the grid.
            if (CollectionUtils.isEmpty(mCachedView) || mCachedView.size() <= i) {
                iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mCachedView.size() < MAX_SIZE + 1) {
                    mCachedView.add(iv);
                }
            } else {
                iv = mCachedView.get(i);
            }

            GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
            GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
            GridLayout.LayoutParams param = new GridLayout.LayoutParams(rowSpec, columnSpec);
            // Zero width with column weight 1.0 lets the grid share the row out by weight. The
            // width from getImageWidth only drives the height and the thumbnail size.
            param.width = 0;
            param.height = (int) getImageHeight(imgCount);

            // Passes the uncapped list size; calculateMarginBetweenImage caps it again with
            // MAX_SIZE.
            setMargin(i, columnCount, imgUrls.size(), param);
            mContainer.addView(iv, param);
        }

        // Fills the third column with an empty view of the same height, so two images keep the
        // cell width they have in the three-image layout.
        if (imgUrls.size() == 2) {
            GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
            GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
            GridLayout.LayoutParams param = new GridLayout.LayoutParams(rowSpec, columnSpec);
            param.width = 0;
            param.height = (int) getImageHeight(imgCount);

            View view = new View(getContext());
            mContainer.addView(view, param);
        }

        if (imgUrls.size() > MAX_SIZE) {
            // Shows the full count, e.g. 5 URLs gives "5图", while only the first three are drawn.
            mTvMore.setText(imgUrls.size() + "图");
            mTvMore.setVisibility(VISIBLE);
        }

        startLoadImage();
    }

    public void startLoadImage() {
        // Returns early while the hosting Activity is finishing, so no Glide request starts for a
        // closing screen.
        Activity activity = (Activity) getContext();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int count = mContainer.getChildCount();
        if (count <= 0 || mImgUrls == null) {
            return;
        }

        // Uses the full URL count, so thumbnails are one-third width unless there is exactly one
        // URL, matching the cell sizes.
        int imgCount = mImgUrls.size();
        for (int i = 0; i < count; i++) {

            if (mImgUrls.size() <= i) {
                break;
            }

            String imgUrl = mImgUrls.get(i);
            String finalUrl = getThumbnail(imgUrl, imgCount);

            final View child = mContainer.getChildAt(i);
            // Skips the blank filler view added for two images.
            if (!(child instanceof ImageView)) {
                continue;
            }
            final ImageView iv = (ImageView) child;

            // The 4dp rounded corners are applied after the center-crop. DiskCacheStrategy.DATA
            // caches the downloaded source data, and a failed load shows the error drawable.
            Glide.with(getContext())
                    .asBitmap()
                    .load(finalUrl)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dp2px(4f)))
                    .error(R.drawable.home_rectangle_solid_h14_stroke_h2_corners_4)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(iv);

        }
    }

    public void clear() {
        mContainer.removeAllViews();
        mTvMore.setVisibility(GONE);
    }

    private void setMargin(int i, int columnCount, int size, GridLayout.LayoutParams param) {
        if (size == 1) {
            calculateSingleImageMargin(param);
        } else {
            calculateMarginBetweenImage(i, columnCount, size, param);
        }
    }

    protected void calculateMarginBetweenImage(int i, int columnCount, int totalImgCount, GridLayout.LayoutParams param) {
        final int columnMargin = ScreenUtils.dp2px(3f);
        // Example with three columns: index 0 gets left 0 and right 3dp, index 1 gets 3dp on both
        // sides, index 2 gets left 3dp and right 0. All three get top 0, since they sit in row 0.
        int colNum = i % columnCount;
        // 边缘一侧不留间距
        int margin3Px = 0;
        int left = colNum == 0 ? margin3Px : columnMargin;
        int right = (i + 1) % columnCount == 0 ? margin3Px : columnMargin;
        int top = (i / columnCount) == 0 ? margin3Px : columnMargin;
        int index = (Math.min(totalImgCount, MAX_SIZE) - 1) / columnCount;
        // Rows other than the last shown row get a bottom margin. With three images that
        // index is 0, so row 0 gets none.
        int bottom = i / columnCount != index ? columnMargin : margin3Px;
        param.setMargins(left, top, right, bottom);
    }

    protected void calculateSingleImageMargin(GridLayout.LayoutParams param) {
        // The right margin is a quarter of the container width, e.g. 990 px gives 247 px.
        param.setMargins(0, 0, (int) (mContainerWidth * 0.25f), 0);
    }

    private static int getColumnCount(int imgCount) {
        // Two images still use three columns; the filler view in setContainer fills the spare one.
        return imgCount != 1 ? 3 : 1;
    }

}
