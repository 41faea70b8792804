package com.albeza.v2_library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;

/**第三方图片加载框架的简单封装
 * 需先调用 getImageLoader 完成初始化，再调用 displayImage 显示图片
 */
public class ImageLoader{
	/**
	 * Only getImageLoader sets this field. Both displayImage overloads use it, so they throw
	 * NullPointerException until it has been called.
	 */
	private static d_2 imageLoader = null;
	public static d_2 getImageLoader(Context context){
		// Initialised on the first call only. Later calls ignore the context they pass.
		if(imageLoader ==null){
			imageLoader = d_2.a();
			e_2 config = e_2.a(context);
			imageLoader.a(config);
		}
		return imageLoader;
	}
	/**
	 *使用指定的加载中图片和加载失败图片显示图片
	 */
	public static void displayImage(String url,ImageView imageView,int resLoadingId , int resErrorId){
		imageLoader.a(url,imageView, buildOptions(resLoadingId,resErrorId));
	}

	public static void displayImage(String url,ImageView imageView){
		imageLoader.a(url,imageView, buildOptions(0,0));
	}

	public static c_2 buildOptions(int resLoadingId , int resErrorId) {
		c_2 mOptions = new c_2.a_2().b(resLoadingId)
				.d(resErrorId).b(true).d(true).a(Bitmap.Config.ARGB_8888).d();

		return mOptions;
	}
}
