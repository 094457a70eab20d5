/*
 * Adds sharing to the photo browser. show() packs the picture list as JSON under "infos" and the
 * start index under "pos" for the parent to read. createItemView takes each page view the parent
 * builds and adds a long-press listener to it. The listener renders that view into a bitmap and
 * opens the share dialog with it.
 */
package com.calnetor.servicethirdparty.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.common_imageloader.view.imageviewer.PhotoBrowserActivity;
import com.calnetor.common_utils.parse.GsonUtils;

import java.util.List;

/**
 * The photo browser with sharing: a long press on a picture opens the share dialog for the
 * picture as shown.
 */
public class SharePhotoBrowserActivity extends PhotoBrowserActivity {

    /**
     * Same extras as PhotoBrowserActivity.show.
     */
    public static void show(Context context, int position, List<Info> imgInfos) {
        // Without a context there is nothing to start the activity from, so the call is dropped
        // silently.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SharePhotoBrowserActivity.class);
        intent.putExtra("infos", GsonUtils.createGsonString(imgInfos));
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    @Override
    protected View createItemView(Context context, ViewGroup container, Info info, int position) {
        View view = super.createItemView(context, container, info, position);
        view.setOnLongClickListener(v -> {
            // A view that is not laid out yet has zero size, and Bitmap.createBitmap rejects zero
            // dimensions; returning false leaves the long press unhandled.
            if (v.getWidth() <= 0 || v.getHeight() <= 0) {
                return false;
            }
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            // Captures the page exactly as it is drawn now, rather than reloading the source
            // picture.
            v.draw(new Canvas(bitmap));
            new ShareDialogFactory("", "", bitmap, this).getShareDialog(this).show();
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        return view;
    }
}
