/*
 * Checks that a path is a plain file, deletes files, and saves bitmaps as pictures in shared
 * storage. On Android 10 and up the save goes through MediaStore, and below that it writes the
 * file directly. The media scanner is told about new and deleted files so galleries update.
 */
package com.calnetor.common_utils.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File checks and saving pictures to the shared album.
 */
public class FileUtil {

    public static boolean isExistedFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Deletes the file and tells the media scanner that it is gone; false when nothing was deleted.
     */
    public static boolean delFile(Context context, String path) {
        // isExistedFile runs first, so an empty path, a folder or a missing file returns false
        // without trying to delete.
        if (!isExistedFile(path) || !new File(path).delete()) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        return true;
    }

    /**
     * Saves the bitmap into the Pictures folder of shared storage, under a time-stamped name with
     * the format's extension, and returns the saved file's path; null when it fails.
     */
    public static String saveBitmapToAlbum(Context context, Bitmap bitmap, String mimeType,
                                           Bitmap.CompressFormat format) {
        // For example, a PNG saved when the clock reads 1000 ms is named IMG_1000.png.
        String name = "IMG_" + System.currentTimeMillis() + extension(format);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name);
        // From Android 10 (Q) the picture is inserted through MediaStore under Pictures. The
        // returned path is still the one built from dir and name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out != null && bitmap.compress(format, 100, out)) {
                    return file.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached when the stream is null, compression fails or writing throws; removing the
            // inserted entry keeps an empty picture out of the album.
            resolver.delete(uri, null, null);
            return null;
        }
        // Below Android 10 the Pictures folder is made when missing, and null is returned if that
        // fails.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Scanning with the MIME type lets the new file show up in the media store.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
        return file.getAbsolutePath();
    }

    private static String extension(Bitmap.CompressFormat format) {
        switch (format) {
            case PNG:
                return ".png";
            case JPEG:
                return ".jpg";
            // Any format other than PNG and JPEG gets the WebP extension.
            default:
                return ".webp";
        }
    }
}
