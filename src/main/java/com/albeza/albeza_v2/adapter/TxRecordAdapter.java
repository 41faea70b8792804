/*
 * Binds WithdrawCashMessages.TxRecord rows into transaction history items: a balance line, a
 * formatted time, the type name, a direction icon and the amount. Null items are skipped.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import cn.alrevo.rpc.WithdrawCashMessages;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

import java.util.Date;

public class TxRecordAdapter extends CommonAdapter<WithdrawCashMessages.TxRecord> {


    public TxRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tx_record2;
    }

    @Override
    public void convert(ViewHolder holder, WithdrawCashMessages.TxRecord item) {
        if (null != item) {
            // The string resource is joined to "%s元" and the result is used as the format string,
            // with balance filling %s. For example, a balance of "100.00" ends in "100.00元".
            holder.setText(R.id.tv_account_balance, String.format(context.getString(R.string.str_balance)+"%s元", item.balance));
            // createTime is treated as epoch milliseconds.
            Date FT = new Date(item.createTime);
            // The date and the time of day both come from createTime. Example:
            // "2020-01-02 10:03:04".
            holder.setText(R.id.tv_tx_time, DateFormat.format("yyyy-MM-dd", FT).toString() + " " + DateFormat.format("HH:mm:ss", FT).toString());
            holder.setText(R.id.tv_tx_typecn, item.typeCn);

            // This holds the record's amount, not its balance, and the amount view shows it.
            String balance = item.amount;
            // Lowercasing makes the match case-insensitive, so "CREDIT" picks the increase icon.
            // transactionType must be non-null for toLowerCase.
            final String trasactionType = item.transactionType.toLowerCase();
            // credit, debit, freeze and unfreeze each have an icon; any other type sets none.
            if (TextUtils.equals(trasactionType, "credit")) {
                holder.setImageResource(R.id.tv_transaction_type, R.drawable.increase);
            } else if (TextUtils.equals(trasactionType, "debit")) {
                holder.setImageResource(R.id.tv_transaction_type, R.drawable.reduce);
            } else if (TextUtils.equals(trasactionType, "freeze")) {
                holder.setImageResource(R.id.tv_transaction_type, R.drawable.frozen);
            } else if (TextUtils.equals(trasactionType, "unfreeze")) {
                holder.setImageResource(R.id.tv_transaction_type, R.drawable.unfreeze);
            }
            // The amount is shown as raw text with 元 appended, so "50" shows as "50元".
            holder.setText(R.id.tv_transaction_amount, balance+"元");
        }
    }

}
