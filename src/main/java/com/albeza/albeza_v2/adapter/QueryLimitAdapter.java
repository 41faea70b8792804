/*
 * Shows a read-only MerAddProto.Header limit record. The name, card type and time range appear as
 * received, with no code-to-label mapping, and the amounts come from the numbered text fields.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.MerAddProto.Header;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class QueryLimitAdapter extends CommonAdapter<Header> {

    public QueryLimitAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_into_query_limit;
    }

    @Override
    public void convert(ViewHolder holder, Header item) {
        holder.setRightText(R.id.lrt_query_limit_name,item.limitName);
        holder.setRightText(R.id.lrt_query_limit_card_type,item.cardType);
        // The amount fields text15, text8, text11 and text9 get a 元 suffix, and the count field
        // text10 gets 笔.
        holder.setRightText(R.id.lrt_limit_single_minimum,item.text15+"元");
        holder.setRightText(R.id.lrt_query_limit_time,item.timeRange);
        holder.setRightText(R.id.lrt_limit_single_largest,item.text8+"元");
        holder.setRightText(R.id.lrt_limit_single_day_largest,item.text11+"元");
        holder.setRightText(R.id.lrt_limit_day_card_largest,item.text9+"元");
        holder.setRightText(R.id.lrt_limit_day_card_largest_count,item.text10+"笔");
    }
}
