/*
 * Shrinks a photo to fit within 1080 by 1920 while keeping its aspect ratio, corrects its EXIF
 * rotation and writes it to the given file as a JPEG. compressImage first reads only the bounds
 * and picks a target size. It then asks calculateInSampleSize for a decode step to cut memory,
 * decodes, scales onto a bitmap of exactly the target size, rotates it and saves it. Each return
 * yields the target file's path, whether or not anything was written.
 */
package com.albeza.albeza_v2.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本类提供与图片压缩相关的方法
 * <p>
 */
public class ImageCompressor {
    /**
     * 将原始图片压缩后保存到目标文件
     *
     * @param srcPathName
     *            原始图片路径
     * @param file
     *            保存文件
     * @return 保存路径
     */

    public static String compressImage(String srcPathName, File file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels, so bmp is
        // null after this call.
        opts.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(srcPathName, opts);
        int bh = opts.outHeight;
        int bw = opts.outWidth;
        int prefHeight = 1920;
        int prefWidth = 1080;
        int desiredHeight = prefHeight;// 目标高度
        int desiredWidth = prefWidth;// 目标宽度
        float hRatio =1.0f*bw / bh;
        float dRatio = 1.0f * prefWidth / prefHeight;
        // 如果图片超出预设尺寸，按长宽比对desiredHeight、desiredWidth进行修正
        if (bh > prefHeight || bw > prefWidth) {
            // Taller than the 1080x1920 box (ratio below 0.5625): height is pinned at 1920, so
            // 1000x3000 becomes 640x1920.
            if (hRatio < dRatio) {
                desiredHeight = prefHeight;
                desiredWidth = (int) (bw * (desiredHeight * 1.0f / bh));
            } else if (hRatio > dRatio) {
                desiredWidth = prefWidth;
                desiredHeight = (int) (desiredWidth / (bw * 1.0f) * bh);
            } else {
                desiredWidth = prefWidth;
                desiredHeight = prefHeight;
            }
        } else {
            // 未超出预设尺寸时保持原尺寸
            desiredHeight = bh;
            desiredWidth = bw;
        }
        // For 3000x4000 with a 1080x1440 target this gives 3. The decoder may round the step down
        // to a power of two; the canvas step below scales whatever size results to the exact
        // target.
        opts.inSampleSize = calculateInSampleSize(opts, desiredWidth, desiredHeight);
        opts.inJustDecodeBounds = false;
        // A decode that runs out of memory leaves bmp null, and the method then returns before drawing.
        opts.inDither = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inTempStorage = new byte[16 * 1024];
        try {
            bmp = BitmapFactory.decodeFile(srcPathName, opts);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        }
        // If decoding fails, the path is returned without writing the file.
        if (bmp == null) {
            return file.getAbsolutePath();
        }
        Bitmap dstBitmap = null;
        try {
            dstBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (dstBitmap == null) {
            return file.getAbsolutePath();
        }
        // After the real decode, outWidth and outHeight hold the sampled size, so these ratios map
        // it onto the target. A 1500x2000 decode for a 1080x1440 target gives 0.72 on both axes.
        float ratioX = desiredWidth * 1.0f / opts.outWidth;
        float ratioY = desiredHeight * 1.0f / opts.outHeight;
        float middleX = desiredWidth / 2.0f;
        float middleY = desiredHeight / 2.0f;
        Matrix m = new Matrix();
        m.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(dstBitmap);
        canvas.setMatrix(m);
        // The bitmap is drawn centred at its own size, and the matrix, scaled about the centre,
        // stretches it to fill dstBitmap.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        // 下面这段代码的作用是矫正图片（有些图片img在保存的时候保存了exif的元数据信息，但是却不是正的，所以要旋转一下）。
        try {
            ExifInterface exif = new ExifInterface(srcPathName);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            // EXIF orientations 6, 3 and 8 rotate by 90, 180 and 270 degrees. Any other value
            // leaves the identity matrix, so the copy below is not rotated.
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // A 90 or 270 degree rotation swaps the sides, so 1080x1440 is saved as 1440x1080. If
            // the EXIF data cannot be read, the unrotated bitmap is saved.
            dstBitmap = Bitmap.createBitmap(dstBitmap, 0, 0, dstBitmap.getWidth(), dstBitmap.getHeight(), matrix, true); // 旋转图片
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 保存到硬盘上
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Saved as JPEG at quality 90. A failed open or write is only logged, and the path is
            // still returned.
            dstBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * 根据给定的宽和高计算解码时的缩放倍数，减少内存使用空间
     *
     * @param options   原始图片的 options，用图片的边距
     * @param reqWidth  要求拉伸到的宽度
     * @param reqHeight 要求拉伸到的高度
     * @return 缩放的大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // No sampling happens when the image already fits the target. Otherwise the smaller of the
        // two rounded ratios is used, so neither side is sampled more than the tighter one needs.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中较小的比率作为 inSampleSize 的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // 总像素不得高于reqHeight*reqWidth的2倍
        float totalPixels = width * height;
        // 允许的最大总像素
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // The step then grows until the decoded pixel count is at most twice the target's. For
        // 3000x4000 at step 3, 1,333,333 pixels is below 3,110,400, so 3 stands; an image already
        // within the target passes at once with step 1.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }
}
