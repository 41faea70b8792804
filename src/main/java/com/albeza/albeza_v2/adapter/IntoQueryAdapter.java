/*
 * Binds entry-query records to a row. Number, name, phone, product and creation time appear as
 * plain text. The status appears as a colored string chosen from the numeric status code, and the
 * opinion text is colored according to that same code.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.ProfitSettingMessage;

import com.albeza.albeza_v2.util.ColorTextUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

/**
 * 进件查询列表适配器
 */
public class IntoQueryAdapter extends CommonAdapter<ProfitSettingMessage.QueryRecord> {
	public IntoQueryAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_into_query_list;
	}

	@Override
	public void convert(ViewHolder holder, ProfitSettingMessage.QueryRecord item) {
		// Red by default, which codes 1 to 3 keep.
		int opinionColor = R.color.btn_red;
		holder.setText(R.id.tv_number, item.number);
		holder.setText(R.id.tv_name, item.name);
		holder.setText(R.id.tv_phone, item.phone);
		int statusRes = 0;
		int statusColor = 0;
		// The status string is parsed as an int, so a non-numeric value throws
		// NumberFormatException. For example, "2" gives status_2 in btn_red with a red opinion,
		// and "4" makes both black.
		switch (Integer.parseInt(item.status)) {
		case 1:
			statusRes = R.string.status_1;
			statusColor = R.color.btn_red;
			break;
		case 2:
			statusRes = R.string.status_2;
			statusColor = R.color.btn_red;
			break;
		case 3:
			statusRes = R.string.status_3;
			statusColor = R.color.btn_red;
			break;
		case 4:
			statusRes = R.string.status_4;
			statusColor = R.color.unify_txt_color_black;
			opinionColor = R.color.unify_txt_color_black;
			break;
		default:
			opinionColor = R.color.unify_txt_color_black;
			break;
		}
		// For codes outside 1 to 4 nothing is written to the state view.
		if (statusRes != 0 && statusColor != 0) {
			holder.setText(R.id.tv_state,
					ColorTextUtil.colorText(context.getResources().getString(statusRes), statusColor));
		}

		holder.setText(R.id.tv_product, item.product);
		holder.setText(R.id.tv_create_time, item.createTime);

		holder.setTextWithColor(R.id.tv_opinion, item.opinion, opinionColor);
	}
}
