/*
 * Lets the user edit service fee rates and keeps them in preferences under "Rate". initListener
 * loads the saved RateInfo list, rebuilds each entry as a MerAddProto.Profile, and hands the array
 * to RateListAdapter; saveRates reverses that mapping. Which rate fields are copied depends on
 * rateType, and both switches must list the same fields per type or values are lost on a save.
 * Tapping complete saves, closes this screen and opens ServiceLimitActivity; back or the title bar
 * closes it without saving.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.adapter.RateListAdapter;
import com.albeza.albeza_v2.model.RateInfo;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.StatusHolder;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceRateActivity extends ABBaseActivity implements View.OnClickListener, TitleBar.OnLeftClickListener {

	private TitleBar						titleBar;

	private Button							completeButton;

	private ListView						listView;

	private RateListAdapter					rateAdapter;

	private List<RateInfo>					rateList	= new ArrayList<RateInfo>();

	// 费率
	private MerAddProto.Profile[] rateArray = new MerAddProto.Profile[0];

	@Override
	protected int getLayoutId() {
		return R.layout.activity_service_rate;
	}

	@Override
	protected void initView() {
		titleBar = (TitleBar) findView(R.id.tb_service_rate);
		completeButton = (Button) findView(R.id.btn_service_rate);
		listView = (ListView) findView(R.id.lv_service_rate);
	}

	@Override
	protected void initListener() {
		titleBar.setLeftOnClickListener(this);

		completeButton.setOnClickListener(this);

		rateAdapter = new RateListAdapter(this);

		// Loads the rates saved under "Rate"; with nothing saved, rateArray stays empty.
		rateList = (List<RateInfo>) PreferenceUtil.getList("Rate");
		if (rateList != null && rateList.size() > 0) {
			rateArray = new MerAddProto.Profile[rateList.size()];
			for (int i = 0; i < rateList.size(); i ++) {
				RateInfo rateInfo = rateList.get(i);
				MerAddProto.Profile merRate = new MerAddProto.Profile();
				merRate.serviceName = rateInfo.getServiceName();
				merRate.cardType = rateInfo.getCardType();
				merRate.serviceTime = rateInfo.getServiceTime();
				merRate.rateType = rateInfo.getRateType();
				merRate.serviceId = rateInfo.getServiceId();
				merRate.fixedRate = rateInfo.getFixedRate();
				merRate.id = rateInfo.getId();
				// rateType must be an integer string, or parseInt throws NumberFormatException. A
				// type other than 1 to 5 keeps only the common fields set above. For example, type
				// "3" restores safeLine, rate and capping but leaves singleNumAmount and the ldr
				// fields unset.
				switch (Integer.parseInt(rateInfo.getRateType())) {

					case 1:
						merRate.singleNumAmount = rateInfo.getSingle_num_amount();
						break;

					case 2:
						merRate.rate = rateInfo.getRate();
						break;

					case 3:
						merRate.safeLine = rateInfo.getSafe_line();
						merRate.rate = rateInfo.getRate();
						merRate.capping = rateInfo.getCapping();
						break;

					case 4:
						merRate.rate = rateInfo.getRate();
						merRate.singleNumAmount = rateInfo.getSingle_num_amount();
						break;
					case 5:
						merRate.ldr1Rate = rateInfo.getLdr1Rate();
						merRate.ldr1Max = rateInfo.getLdr1Max();
						merRate.ldr2Rate = rateInfo.getLdr2Rate();
						break;
				}

				rateArray[i] = merRate;
			}
		}
		rateAdapter.setRates(rateArray);
		listView.setAdapter(rateAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_service_rate:
			// saveRates sets the result before finish, so the caller receives it;
			// ServiceLimitActivity is then started from this activity as the next step.
			saveRates();
			finish();
			ActivityUtils.startActivity(this, ServiceLimitActivity.class, null, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * This copies the edited rates into RateInfo, saves them under "Rate", marks
	 * step 5 done and sets RESULT_OK.
	 */
	public void saveRates() {
		rateArray = rateAdapter.getRates();
		// rateList is rebuilt from scratch on every save; unlike the limit screen, no field is
		// checked before storing.
		rateList.clear();
		for (int i = 0; i < rateArray.length; i++) {
			MerAddProto.Profile merRate = rateArray[i];
			RateInfo rate = new RateInfo();
			rate.setCardType(merRate.cardType);
			rate.setServiceName(merRate.serviceName);
			rate.setServiceTime(merRate.serviceTime);
			rate.setRateType(merRate.rateType);
			rate.setServiceId(merRate.serviceId);
			rate.setRateType(merRate.rateType);
			rate.setFixedRate(merRate.fixedRate);
			rate.setId(merRate.id);

			Log.d("merSerRate.id", " merSerRate.id:" + rate.getId());

			// Mirrors the loading switch in initListener: for type "5" only ldr1Rate, ldr1Max and
			// ldr2Rate are kept, and a field not listed for a type is dropped even if the Profile
			// holds a value.
			switch (Integer.parseInt(merRate.rateType)) {

				case 1:
					rate.setSingle_num_amount(merRate.singleNumAmount);
					break;

				case 2:
					rate.setRate(merRate.rate);
					break;

				case 3:
					rate.setRate(merRate.rate);
					rate.setSafe_line(merRate.safeLine);
					rate.setCapping(merRate.capping);
					break;

				case 4:
					rate.setRate(merRate.rate);
					rate.setSingle_num_amount(merRate.singleNumAmount);
					break;
				case 5:
					rate.setLdr1Rate(merRate.ldr1Rate);
					rate.setLdr1Max(merRate.ldr1Max);
					rate.setLdr2Rate(merRate.ldr2Rate);
					break;
			}

			Log.d("rate", "提交的费率ID: " + merRate.serviceId + " 提交的费率类型: " + merRate.rateTypeText);
			rateList.add(rate);
		}
		PreferenceUtil.putList(rateList, "Rate");
		StatusHolder.getInstance().setStatus5("已完成");
		Intent intent = new Intent();
		intent.putExtra("status", "已完成");
		// There is no finish here: saveRates only sets the result, and the caller decides when to
		// close.
		setResult(-1, intent);
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = false;
		// A first back press finishes without saving; held-key repeats fall through to the default
		// handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onLeftClick(null);
			bool = true;
		} else {
			bool = super.onKeyDown(keyCode, event);
		}
		return bool;
	}
}
