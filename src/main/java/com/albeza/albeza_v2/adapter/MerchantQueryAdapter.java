/*
 * Fills a merchant search-result row with the merchant's number, name and phone. The phone is
 * masked unless the search type allows the full number, and the state row is hidden on every row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.model.MerchantInfo;
import com.albeza.albeza_v2.util.BankCardValidator;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class MerchantQueryAdapter extends CommonAdapter<MerchantInfo> {

    public MerchantQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_merchant_query_list;
    }

    @Override
    public void convert(ViewHolder holder, MerchantInfo item) {
        holder.setRightText(R.id.lrt_merchant_query_no,item.getNo());
        holder.setRightText(R.id.lrt_merchant_query_name,item.getName());
        String merchantsearchtype  = item.getMerchantsearchtype();
        //搜索类型为4或5时不屏蔽手机号
        if (TextUtils.equals(merchantsearchtype, "4") || TextUtils.equals(merchantsearchtype, "5")){
            holder.setRightText(R.id.lrt_merchant_query_phone,item.getPhone());
        }else {
            // Any other type shows the output of BankCardValidator.maskPhone. That includes a null
            // type, because TextUtils.equals accepts null.
            holder.setRightText(R.id.lrt_merchant_query_phone, BankCardValidator.maskPhone(item.getPhone()));
        }
        // Set on every bind, so the state view stays hidden for every merchant whatever the data
        // holds.
        holder.getView(R.id.lrt_merchant_query_state).setVisibility(View.GONE);
    }
}
