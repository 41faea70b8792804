/*
 * Supplies CommonAdapter with the item_subsidy_record layout and a null-guarded convert that fills
 * four text views for each record.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

/**
 * Binds SuperPushProto.Address rows. The fields line1, state, line2 and country are used as balance,
 * type, time and detail text.
 */
public class SubsidyRecordAdapter extends CommonAdapter<SuperPushProto.Address> {
    public SubsidyRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subsidy_record;
    }

    @Override
    public void convert(ViewHolder holder, SuperPushProto.Address item) {
        // A null item sets nothing, and the row's views stay as they were.
        if (null != item) {
            // String.format puts ¥ in front of the raw line1 text without parsing it as a number,
            // so "12.50" becomes "¥12.50".
            holder.setText(R.id.tv_subsidy_balance, String.format("¥%s", item.line1));
            holder.setText(R.id.tv_subsidy_type, item.state);
            holder.setText(R.id.tv_subsidy_time, item.line2);
            holder.setText(R.id.tv_subsidy_detailed, item.country);
        }
    }
}
