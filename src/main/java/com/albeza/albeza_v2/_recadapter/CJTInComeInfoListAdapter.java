/*
 * Binds each SuperPushProto.Leg to one item_cjtinfo_list row. carrier, a masked arrival, notes and
 * a yuan-prefixed cabin are shown as text, and baggage picks the state badge and the income label.
 * Row views come from the CommonViewHolder, partly through its cached getView and partly through
 * direct findViewById.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2_zfhhr.R;

public class CJTInComeInfoListAdapter extends CommRecyclerBaseAdater<SuperPushProto.Leg> {

    public CJTInComeInfoListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(CommonViewHolder holder, SuperPushProto.Leg leg, int position, int viewType) {

        if (null != leg) {

            holder.setText2(R.id.tv_amountValue, leg.carrier);
            String transactionPhone = leg.arrival;
            // Masking runs only on strings of 11 or more characters. replaceAll hides the middle
            // four of each 11-digit run, so "13812345678" becomes "138****5678"; a string with no
            // such run is shown unchanged.
            if (!TextUtils.isEmpty(transactionPhone) && transactionPhone.length() >= 11) {
                transactionPhone = transactionPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            holder.setText2(R.id.tv_transactionPhone, transactionPhone);
            holder.setText2(R.id.tv_transactionTime, leg.notes);
            // cabin is appended as given with no number formatting, so "12.50" shows as "￥12.50".
            holder.setText2(R.id.tv_InCome, "￥" + leg.cabin);
            TextView tv_transactionstate = (TextView) holder.getItemView().findViewById(R.id.tv_transactionstate);
            TextView tv_tv_transactionInCome = (TextView) holder.getItemView().findViewById(R.id.tv_tv_transactionInCome);
            // baggage is dereferenced without a null check. States "0" and "2" set the background,
            // text colour, badge visibility and income label.
            String transactionstate = leg.baggage;
            if (transactionstate.equals("0")) {//待入账
                tv_transactionstate.setBackgroundResource(R.drawable.drz);
                tv_transactionstate.setText("待入账");
                tv_transactionstate.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
                tv_tv_transactionInCome.setText("贡献收益:");
                tv_transactionstate.setVisibility(View.VISIBLE);
            } else if (transactionstate.equals("2")) {//入账失败

                tv_transactionstate.setBackgroundResource(R.drawable.ygb);
                tv_transactionstate.setText("入账失败");
                tv_transactionstate.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
                tv_tv_transactionInCome.setText("贡献收益:");
                tv_transactionstate.setVisibility(View.VISIBLE);
            } else if (transactionstate.equals("1")) {//已入账
                tv_tv_transactionInCome.setText("已入账:");
                tv_transactionstate.setVisibility(View.GONE);
            } else {
                tv_tv_transactionInCome.setText("贡献收益:");
                tv_transactionstate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cjtinfo_list;
    }
}
