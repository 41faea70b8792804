/*
 * Decides whether a file name looks like an image by its extension alone, ignoring case. It
 * accepts .gif, .jpg, .png, .bmp and .jpeg, and never reads the file's contents.
 */
package com.albeza.albeza_v2.util;

/**
 * 提供与图片文件有关的功能，比如判断是否是图片
 */
public final class ImageFileChecker {
    /**
     * 判断文件名是否是GIF格式
     */
    private static boolean isGif(String name) {
        return name.toLowerCase().endsWith(".gif");
    }

    /**
     * 判断文件名是否是JPG格式
     */
    private static boolean isJpg(String name) {
        return name.toLowerCase().endsWith(".jpg");
    }

    /**
     * 判断文件名是否是PNG格式
     */
    private static boolean isPng(String name) {
        return name.toLowerCase().endsWith(".png");
    }

    /**
     * 判定文件是否为BMP格式
     */
    private static boolean isBmp(String name) {
        return name.toLowerCase().endsWith(".bmp");
    }

    /**
     * 判断文件名是否是JPEG格式
     */
    private static boolean isJpeg(String name) {
        return name.toLowerCase().endsWith(".jpeg");
    }

    /**
     * A null name throws NullPointerException. "photo.JPG" passes, while "photo.jpg.txt" does not.
     */
    public static boolean isImageFile(String name) {

        return (isGif(name) || isJpg(name) || isPng(name) || isBmp(name) || isJpeg(name));
    }
}
