/*
 * Static bitmap helpers with no shared state. They copy a content Uri's image into a JPEG file,
 * scale and crop to an exact size, decode a downsampled thumbnail, and put a drawable above a
 * button's text.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    public static Bitmap loadBitmapAndSave(Context context, Uri uri, File imgFile) {
        Log.d("saki", " uri " + uri + " imgFile " + imgFile);
        Bitmap bitmap = null;
        try {
            // An IOException while decoding returns null. An IOException while writing still
            // returns the decoded bitmap, and the file may be incomplete.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            FileOutputStream fos = new FileOutputStream(imgFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 缩放bitmap
     * @param reqWidth 目标宽
     * @param reqHeight 目标高
     * @param comBitmap bitmap源
     * @return
     */
    public static Bitmap scaleBitmap(int reqWidth, int reqHeight, Bitmap comBitmap){
        float sx = (float) reqWidth / comBitmap.getWidth();
        float sy = (float) reqHeight / comBitmap.getHeight();
        float scale = 1f;
        // The six cases reduce to scale = max(sx, sy), so the scaled image covers the target in
        // both directions. For example, a 200×100 source with a 100×100 target gives sx 0.5 and sy
        // 1, so scale is 1.
        if ((sx >= sy && sy >= 1f) || (sx >= sy && sx < 1f) || (sx >= 1f && sy < 1f)) {
            scale = sx;
        }
        if ((sy > sx && sx >= 1f) || (sy > sx && sy < 1f) || (sx < 1f && sy >= 1f)) {
            scale = sy;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        comBitmap = Bitmap.createBitmap(comBitmap, 0, 0, comBitmap.getWidth(), comBitmap.getHeight(), matrix, true);
        // Crops from the top-left corner, not the center, so the 200×100 example keeps its left
        // 100 columns.
        return Bitmap.createBitmap(comBitmap, 0, 0, reqWidth, reqHeight);
    }

    /**
     * 缩略图
     *
     * @param filePath  图片文件路径
     * @param width 缩略图目标宽
     * @param height 缩略图目标高
     * @return
     */
    public static Bitmap decodeThumbnail(String filePath, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int reqWidth = width;
        int reqHeight = height;
        // The ratios use integer division, and taking the smaller one keeps both decoded sides at
        // least the requested size. A 4000×3000 file for 200×200 gives 20 and 15, so the sample
        // size is 15. A ratio of 0 (image smaller than requested) falls back to 1, and a zero
        // width or height throws ArithmeticException.
        int heightRatio = options.outHeight / reqHeight;
        int widthRatio = options.outWidth / reqWidth;
        int inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        if (inSampleSize > 0) {
            options.inSampleSize = inSampleSize;
        } else {
            options.inSampleSize = 1;
        }
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // Center-crops to exactly width×height and recycles the intermediate decoded bitmap.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static void setButtonIcon(Context context, Button button, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
}
