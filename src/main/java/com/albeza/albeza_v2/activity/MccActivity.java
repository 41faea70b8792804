/*
 * Lists the MCC types for the merchant type named in the launching intent, read from a map held by
 * the shared SessionHolder; tapping an entry stores its system name and value in SessionHolder and
 * closes the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.albeza.albeza_v2.adapter.MccTypeAdapter;
import com.albeza.albeza_v2.model.MccType;
import com.albeza.albeza_v2.util.SessionHolder;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.List;

public class MccActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {
	private MccTypeAdapter adapter;
	private ListView listView;
	private List<MccType> mccTypes;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_simple_list;
	}

	@Override
	protected void initView() {
		listView = findView(R.id.lv_simple_list);
	}

	@Override
	protected void initListener() {
		Log.d("typeUt", " datas: "+SessionHolder.getInstance().getMccTypeMap());
		Intent intent = getIntent();
		if (intent!=null){
			String MerType = intent.getStringExtra("MerType");
			// With no "MerType" extra or no map entry for it, mccTypes stays null and the list is
			// shown empty.
			mccTypes = SessionHolder.getInstance().getMccTypeMap().get(MerType);
		}
		adapter = new MccTypeAdapter(this, false);
		if (mccTypes != null) adapter.addItems(mccTypes);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions index mccTypes directly because that same list filled the adapter.
		SessionHolder.getInstance().setThirdAndFourthValues(mccTypes.get(position).getSysName(),mccTypes.get(position).getSysValue());
		finish();
	}
}
