/*
 * Lets the user edit service quota limits and keeps them in preferences under "Limit".
 * initListener loads the saved LimitInfo list, turns each entry into a MerAddProto.Summary, and
 * gives that array to ServiceLimitAdapter2, which holds the edits. Tapping complete calls
 * saveLimits, which reads the edited array back, checks it, and stores it as LimitInfo again. It
 * then records status 6 as done and returns a result before finishing. Leaving by the title bar or
 * the back key finishes without saving.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.adapter.ServiceLimitAdapter2;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.StatusHolder;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceLimitActivity extends ABBaseActivity implements View.OnClickListener, TitleBar.OnLeftClickListener {

	private TitleBar					titleBar;

	private ListView					listView;

	private Button						completeButton;

	private ServiceLimitAdapter2		adapter;

	private List<LimitInfo>				limitList	= new ArrayList<LimitInfo>();

	// 限额
	private MerAddProto.Summary[] limitArray = new MerAddProto.Summary[0];

	@Override
	protected int getLayoutId() {
		return R.layout.activity_service_limit;
	}

	@Override
	protected void initView() {
		titleBar = (TitleBar) findView(R.id.tb_service_limit);
		listView = (ListView) findView(R.id.lv_service_limit);
		completeButton = (Button) findView(R.id.btn_limit_complete);
	}

	@Override
	protected void initListener() {
		titleBar.setLeftOnClickListener(this);

		completeButton.setOnClickListener(this);

		adapter = new ServiceLimitAdapter2(this, completeButton);

		// This reads back what saveLimits stored; if nothing was saved, limitArray stays empty.
		limitList = (List<LimitInfo>) PreferenceUtil.getList("Limit");
		if (limitList != null && limitList.size() > 0) {
			limitArray = new MerAddProto.Summary[limitList.size()];
			Log.d("serRate", "限额大小： " + limitArray.length);
			// Each saved LimitInfo becomes the Summary at the same index, copying fixedQuota and
			// id too, so a later save writes them back unchanged.
			for (int i = 0; i < limitList.size(); i++) {
				LimitInfo limitInfo = limitList.get(i);
				MerAddProto.Summary merQuota = new MerAddProto.Summary();
				merQuota.serviceName = limitInfo.getServiceName();
				merQuota.cardType = limitInfo.getCardType();
				merQuota.serviceTime = limitInfo.getServiceTime();
				merQuota.minAmount = limitInfo.getMinAmount();
				merQuota.dayAmount = limitInfo.getDayAmount();
				merQuota.countAmount = limitInfo.getCountAmount();
				merQuota.dayCardAmount = limitInfo.getDayCardAmount();
				merQuota.dayCardCount = limitInfo.getDayCardConut();
				merQuota.serviceId = limitInfo.getServiceId();
				merQuota.fixedQuota = limitInfo.getFixedQuota();
				merQuota.id = limitInfo.getId();
				limitArray[i] = merQuota;
			}
		}
		adapter.setItems(limitArray);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Only completeButton is registered with this listener, so every call here is a save with
		// the incomplete-entry toast enabled.
		saveLimits(true);
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = false;
		// Only the first back event finishes the screen; repeated events from a held key fall
		// through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onLeftClick(null);
			bool = true;
		} else {
			bool = super.onKeyDown(keyCode, event);
		}
		return bool;
	}

	public void saveLimits(boolean compelte) {
		limitArray = adapter.getItems();
		// limitList is cleared before checking, so an aborted save leaves it holding just the
		// entries copied so far, while the stored preferences stay as they were.
		limitList.clear();
		Intent intent = new Intent();
		for (int i = 0; i < limitArray.length; i++) {
			MerAddProto.Summary merQuota = limitArray[i];
			// Any entry with an empty count, day, day-card or day-card-count amount stops the
			// whole save; minAmount is not checked. With three entries and the second missing
			// dayAmount, the first is copied, then the method returns and nothing is stored.
			if (TextUtils.isEmpty(merQuota.countAmount) || TextUtils.isEmpty(merQuota.dayAmount)
					|| TextUtils.isEmpty(merQuota.dayCardAmount) || TextUtils.isEmpty(merQuota.dayCardCount)) {
				if (compelte) {
					Toast.makeText(this, "限额填写不完整", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			LimitInfo limitInfo = new LimitInfo();
			limitInfo.setServiceName(merQuota.serviceName);
			limitInfo.setCardType(merQuota.cardType);
			limitInfo.setServiceTime(merQuota.serviceTime);
			limitInfo.setServiceId(merQuota.serviceId);
			limitInfo.setFixedQuota(merQuota.fixedQuota);
			Log.d("merQuota.id", " merQuota.id:" + merQuota.id);
			limitInfo.setId(merQuota.id);
			limitInfo.setMinAmount(merQuota.minAmount);
			limitInfo.setCountAmount(merQuota.countAmount);
			limitInfo.setDayAmount(merQuota.dayAmount);
			limitInfo.setDayCardAmount(merQuota.dayCardAmount);
			limitInfo.setDayCardConut(merQuota.dayCardCount);
			limitInfo.setCardType(merQuota.cardType);
			limitInfo.setServiceTime(merQuota.serviceTime);
			limitList.add(limitInfo);
		}

		PreferenceUtil.putList(limitList, "Limit");

		StatusHolder.getInstance().setStatus6("已完成");
		intent.putExtra("status", "已完成");
		// -1 is Activity.RESULT_OK; the caller gets "status" set to the same completion text given
		// to StatusHolder.
		setResult(-1, intent);
		finish();
	}

}
