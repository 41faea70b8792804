/*
 * Binds QueryResult rows into item_trade_query_list. It copies trade time, merchant name, service
 * name, sum, device and state into the right-hand text of six LeftRightText fields.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.model.QueryResult;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class TradeQueryAdapter extends CommonAdapter<QueryResult> {

    public TradeQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trade_query_list;
    }

    @Override
    public void convert(ViewHolder holder, QueryResult item) {
        // Nothing is formatted or checked here; each getter's result goes straight to its view.
        holder.setRightText(R.id.lrt_trade_time,item.getTradeTime());
        holder.setRightText(R.id.lrt_trade_merchant_name,item.getName());
        holder.setRightText(R.id.lrt_trade_service_name,item.getServiceName());
        holder.setRightText(R.id.lrt_trade_sum,item.getSum());
        holder.setRightText(R.id.lrt_trade_device,item.getDevice());
        holder.setRightText(R.id.lrt_trade_state,item.getState());
    }
}
