/*
 * Binds each grab order's device, order number and title to the three text views of the order row
 * layout, with no other state or interaction.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.model.GrabBisInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

/**
 * 抢单订单列表适配器
 */
public class GrabBisListAdapter extends CommonAdapter<GrabBisInfo> {
	public GrabBisListAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_grab_bis_list;
	}

	@Override
	public void convert(ViewHolder holder, GrabBisInfo item) {
		holder.setText(R.id.tv_grab_device, item.getDevice());
		holder.setText(R.id.tv_grab_orderNo, item.getOrderNo());
		holder.setText(R.id.tv_grab_title, item.getTitle());
	}
}
