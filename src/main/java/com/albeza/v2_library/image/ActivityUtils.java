/*
 * Launches activities for a result with the left-push animation pair and closes them with the
 * right-push pair.
 */
package com.albeza.v2_library.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.albeza.v2_library.AppResources;
import com.albeza.v2_library.util.Logger;

public class ActivityUtils {
	public static void startActivity(Context mContext,Class<?> activityClass,Bundle bundle, int requestCode)
	{
		// Does nothing when the caller is an instance of exactly the target class, so an activity
		// never relaunches itself this way.
		if(mContext.getClass() != activityClass)
		{
			try
			{
				Intent intent = new Intent();
				intent.setClass(mContext, activityClass);
				if( bundle != null )
					intent.putExtras(bundle);

				((Activity)mContext).startActivityForResult(intent, requestCode);
				((Activity)mContext).overridePendingTransition(AppResources.anim.push_left_in, AppResources.anim.push_left_out);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				Logger.debug(e.getMessage());
			}
		}
	}
	public static void finishWithAnimation(Activity actv){
		actv.finish();
		actv.overridePendingTransition(AppResources.anim.push_right_in, AppResources.anim.push_right_out);
	}
}
