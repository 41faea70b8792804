/*
 * Checks and requests a set of runtime permissions and reports the outcome through one static
 * callback. checkPermissions reports granted at once below API level 23 or when every permission
 * is already held. Otherwise it asks the platform for the whole set, and handleResult must then
 * receive the returned grant results so it can fire onGranted or onDenied.
 */
package com.albeza.v2_library.image;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

public class PermissionHelper {

	private static final String TAG = "CheckPermissionUtil";

	/**
	 * Shared by every caller. It must be set before checkPermissions and stays until it is
	 * replaced; a null value skips all notifications.
	 */
	public static PermissionCallback callback;

	public static void checkPermissions(
			final Activity context, final String[] PERMISSIONS, View rootView,
			final int requestCode) {

		if (Build.VERSION.SDK_INT >= 23) {
			boolean isAllPermissionGranted = true;
			for (String permission : PERMISSIONS) {
				int permissionCheck = ActivityCompat.checkSelfPermission(
						context, permission);
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					isAllPermissionGranted = false;
					break;
				}
			}
			if (!isAllPermissionGranted) {
				// Requests the full array, not only the permissions that are missing.
				requestPermissions(context, PERMISSIONS, rootView, requestCode);
			} else {
				if (callback != null) {
					callback.onGranted();
				}
			}
		} else {
			if (callback != null) {
				callback.onGranted();
			}
		}
	}

	private static void requestPermissions(final Activity context,
			final String[] PERMISSIONS, View rootView, final int requestCode) {

		for (String permission : PERMISSIONS) {
			// 是否需要向用户说明权限用途，目前不做处理
			if (ActivityCompat.shouldShowRequestPermissionRationale(context,
					permission)) {
			}
		}

		ActivityCompat.requestPermissions(context, PERMISSIONS, requestCode);

	}

	/**
	 * Returns true only when the array is non-empty and every entry is granted. An empty array
	 * counts as a denial.
	 */
	public static boolean handleResult(int[] grantResults) {

		if (grantResults.length >= 1) {
			for (int grantResult : grantResults) {
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					if (callback != null) {
						callback.onDenied();
					}
					return false;
				}
			}

			if (callback != null) {
				callback.onGranted();
			}
			return true;
		} else {
			if (callback != null) {
				callback.onDenied();
			}
			return false;
		}
	}

	public interface PermissionCallback {

		void onGranted();

		void onDenied();
	}
}
