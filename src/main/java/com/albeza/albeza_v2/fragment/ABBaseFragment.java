/*
 * Base fragment that gives subclasses a spinner dialog, a reused toast and a no-op loadData hook.
 * onCreate stores the host activity in activity, which showLoading, dismissLoading and showToast
 * all use, so they must be called only after onCreate. The spinner is built once on first use and
 * then reused, and onDetach dismisses it.
 */
package com.albeza.albeza_v2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.albeza.albeza_v2_zfhhr.R;
import com.kaopiz.kprogresshud.KProgressHUD;

public class ABBaseFragment extends Fragment{
	protected Activity activity;
	private Toast toast;
	protected KProgressHUD progressDialog;
	
	/**
	 * The cancellable spinner is built on the first call only. Nothing is shown while the host
	 * activity is finishing.
	 */
	public void showLoading() {
		if (progressDialog == null)
			progressDialog = KProgressHUD.create(activity)
					.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
					.setLabel(activity.getString(R.string.loading))
					.setCancellable(true);
		if (!activity.isFinishing()) progressDialog.show();
	}
	
	public void showLoading(String message) {
		if (progressDialog == null)
			progressDialog = KProgressHUD.create(activity)
					.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
					.setLabel(message)
					.setCancellable(true);
		if (!activity.isFinishing())	progressDialog.show();
	}
	
	public void dismissLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			if (!activity.isFinishing()) {
				progressDialog.dismiss();
			}				
		}				
	}
	
	/**
	 * Hook for subclasses to start a load chosen by an action code; it does nothing here.
	 */
	protected void loadData(int action) {}
	
	@Override
	public void onDetach() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDetach();
	}
	@Override
	public void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=getActivity();
	}
	
	
	/**
	 * The work is posted to the UI thread, so callers on any thread may use it. One Toast is kept
	 * and its text replaced, so quick messages overwrite one another instead of queueing.
	 */
	public void showToast(final String msg) {
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (toast == null) {
					toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
				}
				else {
					toast.setText(msg);
					toast.setDuration(Toast.LENGTH_SHORT);
				}
				toast.show();
			}
		});
	}

}
