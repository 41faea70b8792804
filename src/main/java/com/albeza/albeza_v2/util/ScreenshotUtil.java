/*
 * Captures a View as a bitmap through its drawing cache and writes it as a PNG file, named by the
 * current time in milliseconds, in a folder at the external storage root. It then registers the
 * file with the media store and asks the media scanner to index it. The outcome goes to the
 * caller's ScreenshotCallback: onSaved with the file, or onFailed with a fixed message. All work
 * runs on the calling thread.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 屏幕截图工具类
 */
public class ScreenshotUtil {

    public interface ScreenshotCallback {
        void onSaved(File file);

        void onFailed(String message);
    }
    /**
     * 获取一个 View 的缓存视图
     *
     * @param view
     * @return
     */
    public static Bitmap captureView(Activity activity, View view) {
        // The bitmap is taken from the cache before the cache is destroyed and caching is switched
        // off again.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getWidth(), view.getHeight());
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }


    private static void saveBitmap(Activity activity, Bitmap bitmap, File file, ScreenshotCallback callback)
    {
        try {
            BufferedOutputStream bos = (new BufferedOutputStream(new FileOutputStream(file)));
            if(bos!=null){
                // PNG is lossless, so the quality argument 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos);
                bos.flush();
                bos.close();
            }
            // insertImage adds a gallery entry for the file, and the scan broadcast asks the media
            // scanner to index the file itself.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            Uri uri=Uri.fromFile(file);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));

            callback.onSaved(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.onFailed("保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailed("保存失败");
        } catch (Exception e) {
            // Any failure, including one after the file was written, reports the same fixed
            // message through onFailed.
            e.printStackTrace();
            callback.onFailed("保存失败");
        }
    }

    public static void saveScreenshot(Activity activity, View view, ScreenshotCallback callback) {

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "northwind_images";

        File path = new File(filePath);
        if(!path.exists()) {
            // mkdir creates only this one folder level; if it fails, opening the output stream
            // throws and saveBitmap reports onFailed.
            path.mkdir();
        }

        String filename = System.currentTimeMillis() + ".png";
        File file = new File(path, filename);

        Bitmap screenShot = captureView(activity, view);

        saveBitmap(activity, screenShot, file, callback);

    }

    /**
     * 获取图片缓存路径
     * @param context
     * @return
     */
    private static String getCacheDirPath(Context context) {
        //会在SD卡根目录下的/Android/data/<应用包名>/cache目录进行缓存:
        String cacheDirPath = null;
        //这里如果SD卡没准备好的话,可能会返回 null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {//SD卡挂载,或者SD卡是固定不可移除的
            cacheDirPath = context.getExternalCacheDir().getPath();
        //上面的情况都不是,就只能放内部存储中的默认缓存目录了.
        } else {
            cacheDirPath = context.getCacheDir().getPath();
        }

        return cacheDirPath;
    }

}
