/*
 * Shows an order's name, product and status in a row, and draws the status in red when it equals
 * 待进件.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.albeza.albeza_v2.model.OrderResult;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class OrderResultAdapter extends CommonAdapter<OrderResult> {

    public OrderResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_query_order_result_list;
    }

    @Override
    public void convert(ViewHolder holder, OrderResult item) {
        holder.setText(R.id.tv_order_item_name,item.getName());
        holder.setText(R.id.tv_order_item_product,item.getProduct());
        // Calling equals on the literal keeps a null status on the plain branch instead of
        // throwing.
        if ("待进件".equals(item.getStatus())){
            SpannableString sp = new SpannableString(item.getStatus());
            // The span runs from index 0 to the full length, so the whole status turns red. With
            // EXCLUSIVE_EXCLUSIVE, text inserted at either edge would not take the colour.
            sp.setSpan(new ForegroundColorSpan(Color.RED),0,sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_order_item_status,sp);
        }else {
            holder.setText(R.id.tv_order_item_status,item.getStatus());
        }
    }
}
