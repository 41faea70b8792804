/*
 * Settings menu that opens the security center, help and about screens and offers logout. The exit
 * button shows a confirm dialog. Confirming relaunches LoginActivity in a fresh task with isExit
 * set and finishes this screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.HorizontalItemView;

public class SettingActivity extends ABBaseActivity implements View.OnClickListener {

	private HorizontalItemView	problemItem;

	private HorizontalItemView	securityItem;

	private HorizontalItemView	aboutItem;

	private Button				exitButton;

	/**
	 * Created on first use and reused, so repeated exit taps share one dialog and its listener.
	 */
	private CustomDialog	exitDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initView() {
		problemItem = (HorizontalItemView) findView(R.id.problem_back);
		securityItem = (HorizontalItemView) findView(R.id.hiv_securitycenter);
		aboutItem = (HorizontalItemView) findView(R.id.about_us);
		exitButton = (Button) findView(R.id.btn_exit);
	}

	@Override
	protected void initListener() {
		problemItem.setOnClickListener(this);
		securityItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		exitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One listener serves all four views and chooses by view id; ids not listed here do
		// nothing.
		switch (v.getId()) {
		case R.id.hiv_securitycenter:
			ActivityUtils.startActivity(activity, SecurityCenterActivity.class, null, 0);
			break;
		case R.id.problem_back:
			ActivityUtils.startActivity(activity, ProblemHelpActivity.class, null, 0);
			break;
		case R.id.about_us:
			ActivityUtils.startActivity(activity, AboutActivity.class, null, 0);
			break;
		case R.id.btn_exit:
			showExitDialog();
			break;
		}
	}

	private void showExitDialog() {
		if (exitDialog == null) {
			exitDialog = DialogHelper.showConfirmDialog(activity, "温馨提醒", "您确定要退出吗？",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Confirming builds an intent for LoginActivity carrying the boolean
							// extra isExit set to true.
							Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
							Bundle bundle = new Bundle();

							bundle.putBoolean("isExit", true);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							// 在新任务中启动并清空原有任务栈
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						}
				});
		}

		// Skips show when the dialog is already up, so a double tap does not show it twice.
		if (!exitDialog.isShowing()) {
			exitDialog.show();
		}
	}
}
