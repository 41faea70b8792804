/*
 * Security settings: reset the login password, switch the gesture lock on or off, redraw the
 * gesture and pick the lock timeout. The switch shows on only when the gesture flag for the
 * current agent exists in secureStore. Switching on asks for the login password. A first-time
 * setup (per the "isFirstGesture" preference) opens the gesture setup page; otherwise the settings
 * rows are revealed. Switching off deletes the flag and marks the next enable as first-time. The
 * timeout picker saves seconds and the chosen label in secureStore.
 */
package com.albeza.albeza_v2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mypicker.OptionPicker;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.HorizontalItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全中心
 * */
public class SecurityCenterActivity extends ABBaseActivity implements View.OnClickListener {
	
	/**重置登录密码*/
	private HorizontalItemView pwdItem;
	/**手势密码开关*/
	private ToggleButton toggleButton;
	/**手势密码后*/
	private LinearLayout settingLayout;
	/**手势密码设置*/
	private HorizontalItemView gestureItem;
	/**手势密码重新设置*/
	private HorizontalItemView updateGestureItem;
	/**输入登录密码*/
	private CustomDialog loginDialog;
	/**选择器*/
	private Dialog pickerDialog;

	/**
	 * Key prefix shared with CreateGestureActivity; it is suffixed with the agent number so each
	 * agent has a separate flag.
	 */
	private static final String ALREADY_SET_KEY = CreateGestureActivity.ALREADY_SET_KEY;

	/**
	 * Filled from timeOptions in initView; list order must match the index-to-seconds switch in
	 * showTimePicker.
	 */
	private final List<String> timeItems = new ArrayList<>();
	private static final String[] timeOptions = {"立即", "2分钟", "5分钟", "10分钟", "30分钟"};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_security_center;
	}

	@Override
	protected void initView() {
		pwdItem = findView(R.id.alert_pwd);
		//手势密码
		toggleButton = findView(R.id.mTogBtn_check);
		settingLayout = findView(R.id.ll_showsetting);
		gestureItem = findView(R.id.hiv_gesture);
		updateGestureItem = findView(R.id.hiv_update_gesture);

		fillTimeItems();
		// 手势密码已设置时开关为开
		toggleButton.setChecked(secureStore.getString(ALREADY_SET_KEY + "_" + UserInfo.getUserInfo2SP().getAgentNo()) != null);
		settingLayout.setVisibility(toggleButton.isChecked() ? View.VISIBLE : View.GONE);
		// The label saved by the picker; when nothing is saved the first option, "立即", is shown.
		String itemValue = secureStore.getString("itemValue");
		if (TextUtils.isEmpty(itemValue)) {
			showRightText(timeOptions[0]);
		} else {
			showRightText(itemValue);
		}
	}

	@Override
	protected void initListener() {
		pwdItem.setOnClickListener(this);
		gestureItem.setOnClickListener(this);
		updateGestureItem.setOnClickListener(this);
		toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// Switching on does not save anything here; the password dialog decides the final
				// state.
				if (isChecked) {
					showLoginPasswordDialog();

				} else {
					// 关闭手势密码: 删除手势, 再次打开时重新设置
					secureStore.remove(ALREADY_SET_KEY + "_" + UserInfo.getUserInfo2SP().getAgentNo());
					// Because setChecked(false) from the dialog also lands in this branch, every
					// rejected or cancelled enable clears the flag and marks setup as first-time
					// again.
					PreferenceUtil.putValue("isFirstGesture", true);
					settingLayout.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**重置登录密码*/
		case R.id.alert_pwd:
            Bundle bundle = new Bundle();
            bundle.putString("intent_flag","modify_pwd");
			ActivityUtils.startActivity(activity,  PwdActivity.class,bundle,0);
			break;
		//手势密码时间设置
		case R.id.hiv_gesture:
			showTimePicker(timeItems);
			break;
		case R.id.hiv_update_gesture:
			//重新设置手势密码
			Bundle bundle1= new Bundle();
			bundle1.putString("userID", UserInfo.getUserInfo2SP().getAgentNo());
			Intent intent = new Intent(this, CreateGestureActivity2.class);
			intent.putExtras(bundle1);
			startActivity(intent);
			break;
		}
	}
	//填充超时时间选项
	private void fillTimeItems() {
		for (int i = 0; i < timeOptions.length; i++) {
			timeItems.add(timeOptions[i]);
		}
	}

	private void showRightText(String text) {
		if (gestureItem != null) {
			// Null or empty text clears the right-hand label.
			if (!TextUtils.isEmpty(text)) {
				gestureItem.setRightText(text);
			} else {
				gestureItem.setRightText("");
			}
		}
	}

	private void showLoginPasswordDialog() {
		// A new dialog is built on every enable attempt.
		loginDialog = new CustomDialog(activity);
		View v = View.inflate(activity, R.layout.app_checklogin_dialog, null);
		final EditText et_checklogin = (EditText) v.findViewById(R.id.et_checklogin);
		loginDialog.setTitleText("")
				.setMessageText("")
				.setCustomView(v)
				.setCancelButton(activity.getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//取消设置开关状态为关
						toggleButton.setChecked(false);
						settingLayout.setVisibility(View.GONE);
					}
				})
				.setOkButton(activity.getString(R.string.ok), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The trimmed input is compared with the password stored under
						// "login_password"; empty input is rejected and the switch is reset.
						String pwd = et_checklogin.getText().toString().trim();
						String loginPwd = secureStore.getString("login_password");
						if (TextUtils.isEmpty(pwd)){
							showToast("密码不能为空！");
							toggleButton.setChecked(false);
							settingLayout.setVisibility(View.GONE);
							return;
						}
						if(TextUtils.equals(pwd,loginPwd)){
							//判断是否是第一次设置手势密码
							if((Boolean)PreferenceUtil.getValue("isFirstGesture", Boolean.valueOf(true))) {
								toggleButton.setChecked(false);
								settingLayout.setVisibility(View.GONE);
								//进行设置手势密码界面
								openPage(SetGesturePageActivity.class);
							} else {
								toggleButton.setChecked(true);
								settingLayout.setVisibility(View.VISIBLE);
							}
						}else{
							showToast("密码错误，请重试！");
							toggleButton.setChecked(false);
							settingLayout.setVisibility(View.GONE);
						}
					}
				});
		if (!loginDialog.isShowing()){
			loginDialog.show();
		}
	}
	private void showTimePicker(List<String> options) {
		// Position 1 ("2分钟") is always preselected, whatever value was saved.
		pickerDialog = new OptionPicker.Builder(this)
				.setItems(options)
				.setSelectedPosition(1)
				.setCancelText("取消")
				.setOnOptionSelectedListener(new OptionPicker.OnOptionSelectedListener() {
					@Override
					public void onOptionSelected(String value, int i) {
						showRightText(value);
						// 保存超时时间时间   单位为秒
						int cacheTimeKey = 0 ;
						// Position maps to seconds, e.g. position 2 "5分钟" gives 5*60 = 300, and
						// "立即" stores 1 second.
						switch (i){
							case 0:
								cacheTimeKey = 1;
								break;
							case 1:
								cacheTimeKey = 2*60;
								break;
							case 2:
								cacheTimeKey = 5*60;
								break;
							case 3:
								cacheTimeKey = 10*60;
								break;
							case 4:
								cacheTimeKey = 30*60;
								break;
							default:
								break;
						}
						// Stores the current time in milliseconds under "cacheTime" with the
						// seconds as third argument, then the seconds and the label that initView
						// reads back.
						secureStore.put( "cacheTime", System.currentTimeMillis()+"" ,cacheTimeKey);
						secureStore.put( "cacheTime_key", cacheTimeKey+"");
						secureStore.put( "itemValue", value);
					}

					@Override
					public void onCancel() {
					}
				})
				.build();
		pickerDialog.show();
	}

}
