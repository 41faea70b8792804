/*
 * Binds AccountInfo records to rows of the account list layout, through CommonAdapter, which asks
 * getLayoutId for the row layout and calls convert once per row with its ViewHolder.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.model.AccountInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class AccountAdapter extends CommonAdapter<AccountInfo> {


    public AccountAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_list;
    }

    @Override
    public void convert(ViewHolder holder, AccountInfo data) {

        holder.setText(R.id.lrt_account_time, data.getTime());
        holder.setText(R.id.lrt_account_income, data.getIncome());
        holder.setText(R.id.lrt_account_sum, data.getSum());
        holder.setText(R.id.lrt_account_use_sum, data.getUseSum());
        holder.setText(R.id.lrt_account_digest, data.getDigest());
        // The digest colour is applied on every bind, and what is handed over is the colour
        // resource id, not a resolved colour value.
        holder.setTextColor(R.id.lrt_account_digest, R.color.green);
    }


}
