/*
 * Copies the fields of a Protos.Contact into the ten text views of an item_dallot2 row, one field
 * per view, with no conditions.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.util.BankCardValidator;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class DallotAdapter extends CommonAdapter<Protos.Contact> {
    public DallotAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_dallot2;
    }

    @Override
    public void convert(ViewHolder holder, Protos.Contact item) {
        // Fields are paired with views by the order of these calls, not by matching names. For
        // example, name lands in the order-number view and phone in the order-type view.
        holder.setText(R.id.lrt_order_no, item.name);
        holder.setText(R.id.lrt_order_type,item.phone);
        holder.setText(R.id.lrt_system_no, item.email);
        holder.setText(R.id.lrt_replystatus,item.address1);
        holder.setText(R.id.lrt_processingstatus,item.address2);
        holder.setText(R.id.lrt_agent_no,item.city);
        // The state field fills the card-number view, after passing through
        // BankCardValidator.addSpaceEvery4.
        holder.setText(R.id.lrt_card_num, BankCardValidator.addSpaceEvery4(item.state));
        holder.setText(R.id.lrt_tradestatus,item.zip);
        holder.setText(R.id.lrt_senddate,item.country);
        holder.setText(R.id.lrt_end_date,item.fax);
    }

}
