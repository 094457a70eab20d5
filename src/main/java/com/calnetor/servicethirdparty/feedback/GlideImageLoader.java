/*
 * Adapts Glide to Unicorn's image-loader interface, so the chat SDK's pictures are fetched
 * asynchronously. Each request decodes the URI into a Bitmap at the requested size and reports
 * success or failure to the listener passed with that request.
 */
package com.calnetor.servicethirdparty.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Glide 加载图片
 */
public class GlideImageLoader implements UnicornImageLoader {
    /**
     * Held as the application context, so Glide ties requests to the app's lifecycle rather than
     * an Activity's.
     */
    private Context context;

    public GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // A zero or negative size on either side switches both sides to SIZE_ORIGINAL. For
        // example, (0, 300) loads the image at its own dimensions.
        if (width <= 0 || height <= 0) {
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 图片加载成功时，将结果回调至listener中。
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (listener != null) {
                            // The error drawable from Glide is dropped, and the listener receives
                            // null instead.
                            listener.onLoadFailed(null);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
