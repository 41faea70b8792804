/*
 * Binds each SuperPushProto.Stop to one item_yqgl_list row. address, a masked code, latitude and a
 * yuan-prefixed region are shown, and postalCode picks the bonus label and whether a status badge
 * shows. When the badge shows, its text comes from notes and its background from the state.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2_zfhhr.R;

/**
 * 邀请好友记录
 */

public class InvPriMerInfoListRecordAdapter extends CommRecyclerBaseAdater<SuperPushProto.Stop> {

    public InvPriMerInfoListRecordAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(CommonViewHolder holder, SuperPushProto.Stop stop, int position, int viewType) {

        if (null != stop) {

            holder.setText2(R.id.tv_commoditycodeValue, stop.address);//商品码
            String invitePhone = stop.code;
            // Same masking as the income list: on a string of at least 11 characters, the middle
            // four of each 11-digit run are replaced, so "13912345678" shows as "139****5678".
            if (!TextUtils.isEmpty(invitePhone) && invitePhone.length() >= 11) {
                invitePhone = invitePhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            holder.setText2(R.id.tv_invitePhone, invitePhone);//电话
            holder.setText2(R.id.tv_inviteTime, stop.latitude);//时间
            holder.setText2(R.id.tv_bonusValue, "￥" + stop.region);//奖励金额
            // Fetched with findViewById rather than getView, but it is the same view that
            // holder.setText2 writes to through the cache, since both look up
            // R.id.tv_transactionstate in this row.
            TextView tv_transactionstate = (TextView) holder.getItemView().findViewById(R.id.tv_transactionstate);//奖励状态
            String bonusState = stop.postalCode;
            // Only "2" and "0" show the badge, with the ygb and drz backgrounds respectively and
            // text from notes; every other value, not only "1", falls to the last branch.
            if (bonusState.equals("2")) {
                holder.setText2(R.id.tv_bonus, "奖励金额:");
                holder.setText2(R.id.tv_transactionstate, stop.notes);//奖励状态
                tv_transactionstate.setVisibility(View.VISIBLE);
                tv_transactionstate.setBackgroundResource(R.drawable.ygb);
                tv_transactionstate.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
            } else if (bonusState.equals("0")) {
                holder.setText2(R.id.tv_bonus, "奖励金额:");
                tv_transactionstate.setVisibility(View.VISIBLE);
                holder.setText2(R.id.tv_transactionstate, stop.notes);//奖励状态
                // Like state "2", this branch sets the text colour, so a recycled row does not keep
                // the colour from its previous binding.
                tv_transactionstate.setBackgroundResource(R.drawable.drz);
                tv_transactionstate.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
            } else {//已入账
                holder.setText2(R.id.tv_bonus, "奖励已入账:");
                tv_transactionstate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_yqgl_list;
    }
}
