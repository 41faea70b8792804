/*
 * Static factories that configure a CustomDialog and return it without calling show(), so the
 * caller must show it. Overloads that take resource ids turn them into strings with
 * context.getString and then use the string versions. Confirm dialogs get a cancel button that
 * only dismisses and an ok button that runs the listener and then dismisses. Loading dialogs have
 * no buttons and use width mode 1 (horizontal) or 2 (vertical).
 */
package com.albeza.v2_library.dialog;

import android.content.Context;
import android.view.View.OnClickListener;

import com.albeza.v2_library.AppResources;

public class DialogHelper {

	/**
	 * Uses the library's cancel and ok strings for the two buttons.
	 */
	public static CustomDialog showConfirmDialog(Context context, int titleRes,int messageRes,OnClickListener listener) {
		return buildDialog(context,titleRes,messageRes,AppResources.Strings.cancel,AppResources.Strings.ok,listener);
	}

	/**
	 * Cancel gets a null listener, so clicking it only dismisses the dialog.
	 */
	public static CustomDialog buildDialog(Context context, int titleRes,int messageRes,int cannelRes,int okRes,OnClickListener listener) {
		CustomDialog dialog = new CustomDialog(context)
				.setTitleText(context.getString(titleRes))
				.setMessageText(context.getString(messageRes))
				.setCancelButton(context.getString(cannelRes),null)
				.setOkButton(context.getString(okRes),listener);
		return dialog;
	}

	public static CustomDialog showConfirmDialog(Context context, String title,String message,OnClickListener listener) {
		return buildDialog(context,title,message,context.getString(AppResources.Strings.cancel),context.getString(AppResources.Strings.ok),listener);
	}

	public static CustomDialog buildDialog(Context context, String title,String message,String cannelText,String okText,OnClickListener listener) {
		CustomDialog dialog = new CustomDialog(context)
				.setTitleText(title)
				.setMessageText(message)
				.setCancelButton(cannelText,null)
				.setOkButton(okText,listener);
		return dialog;
	}

	public static CustomDialog showThreeButtonDialog(Context context, int messageRes,int titleRes,int btnRes,OnClickListener listener) {
		return showThreeButtonDialog(context,context.getString(messageRes),context.getString(titleRes),context.getString(btnRes),listener);
	}

	/**
	 * Sets only the ok button, so the dialog offers one action.
	 */
	public static CustomDialog showThreeButtonDialog(Context context, String message,String title,String btn,OnClickListener listener) {
		CustomDialog dialog = new CustomDialog(context)
				.setTitleText(message)
				.setMessageText(title)
				.setOkButton(btn, listener);
		return dialog;
	}

	public static CustomDialog showLoadingDialog(Context context) {
		return showLoadingDialog(context, context.getString(AppResources.Strings.loading));
	}
	public static CustomDialog showLoadingDialog(Context context, int loadingRes) {
		return showLoadingDialog(context,context.getString(loadingRes));
	}

	/**
	 * Width mode 1 makes the dialog 60% of the screen width, with the text in the horizontal
	 * loading group.
	 */
	public static CustomDialog showLoadingDialog(Context context, String text) {
		CustomDialog dialog = new CustomDialog(context,1)
				.setLoadingText(text);
		return dialog;
	}

	/**
	 * Gives the same result as showLoadingDialog(Context).
	 */
	public static CustomDialog showDefaultLoadingDialog(Context context) {
		return showLoadingDialog(context,context.getString(AppResources.Strings.loading));
	}

	public static CustomDialog showLoading(Context context, int loadingRes) {
		return showLoadingDialog(context,context.getString(loadingRes));
	}

	/**
	 * Width mode 2 gives a dialog 110dp wide around the vertical loading group.
	 */
	public static CustomDialog showVerticalLoadingDialog(Context context, String text) {
		CustomDialog dialog = new CustomDialog(context,2)
				.setVerticalLoadingText(text);
		return dialog;
	}
}
