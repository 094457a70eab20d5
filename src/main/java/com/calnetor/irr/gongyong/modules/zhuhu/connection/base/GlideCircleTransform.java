/*
 * Glide transformation that center-crops a bitmap to a square and draws it as an anti-aliased
 * circle on a transparent background. The output bitmap is taken from the Glide bitmap pool when
 * one is available and is created otherwise. The result is returned wrapped for that same pool.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class GlideCircleTransform implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;

    public GlideCircleTransform(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public GlideCircleTransform(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // The output side is the shorter edge, and outWidth/outHeight are not used. For a 200x100
        // source, size is 100, width is 50 and height is 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;
        // The pool can return null, so a fresh bitmap of the same size and config is created
        // instead.
        Bitmap bitmap = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (null == bitmap) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // When the offsets are non-zero, the shader is shifted so the centered square lands at the
        // origin; in the 200x100 case it moves left by 50. A square source needs no shift.
        if (0 != width || 0 != height) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width, -height);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float radius = size/2f;
        canvas.drawCircle(radius, radius, radius, paint);
        // Wrapping with the pool lets Glide recycle the bitmap later.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public String getId() {
        // Constant id that Glide uses to tell this transformation apart in its cache keys.
        return "GlideCircleTransform";
    }
}
