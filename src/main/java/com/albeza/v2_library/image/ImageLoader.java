/*
 * Wraps the Universal Image Loader singleton. getImageLoader lazily initializes it with the
 * default configuration and stores it in a static field. Both displayImage overloads use that
 * field, and each call builds fresh display options with memory and disk caching and ARGB_8888
 * bitmaps.
 */
package com.albeza.v2_library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**第三方图片加载框架的简单封装
 * 需先调用 getImageLoader 完成初始化，再调用 displayImage 显示图片
 */
public class ImageLoader{
	private static com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	/**
	 * Only the first call initializes the library, and the context passed on later calls is
	 * ignored.
	 */
	public static com.nostra13.universalimageloader.core.ImageLoader getImageLoader(Context context){
		if(imageLoader ==null){
			imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
			imageLoader.init(config);
		}
		return imageLoader;
	}
	/**
	 *使用指定的加载中图片和加载失败图片显示图片
	 */
	public static void displayImage(String url,ImageView imageView,int resLoadingId , int resErrorId){
		// Reads the static field directly, so it throws NullPointerException if getImageLoader has
		// not run yet.
		imageLoader.displayImage(url,imageView, buildOptions(resLoadingId,resErrorId));
	}

	public static void displayImage(String url,ImageView imageView){
		// Passes 0 for both the loading and the error resource ids.
		imageLoader.displayImage(url,imageView, buildOptions(0,0));
	}

	public static DisplayImageOptions buildOptions(int resLoadingId , int resErrorId) {
		DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(resLoadingId)
				.showImageOnFail(resErrorId).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();

		return mOptions;
	}
}
