/*
 * Binds LimitInfo rows into a read-out of one service's limits: name, card type, service time and
 * five amounts. Each amount passes through NumberFormatter.formatString before it goes into its
 * edit field.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.util.NumberFormatter;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class ServiceLimitAdapter extends CommonAdapter<LimitInfo> {

    public ServiceLimitAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_service_limit_list;
    }

    @Override
    public void convert(ViewHolder holder, LimitInfo item) {
        holder.setRightText(R.id.lrt_limit_name, item.getServiceName());
        String cardType = "";
        // Only "0" and "1" are tested, so any other card type, null included, shows 储蓄卡. The
        // literal is the receiver of equals, so null does not throw.
        if("0".equals(item.getCardType())){
            cardType = "不限";
        }else if("1".equals(item.getCardType())){
            cardType = "信用卡";
        }else{
            cardType = "储蓄卡";
        }
        holder.setRightText(R.id.lrt_limit_card_type, cardType);

        String serviceTime = "";
        // Unlike card type, service time has no fallback: a code other than "0", "1" or "2" leaves
        // the text empty.
        if("0".equals(item.getServiceTime())){
            serviceTime = "不限";
        }else if("1".equals(item.getServiceTime())){
            serviceTime = "工作日";
        }else if("2".equals(item.getServiceTime())){
            serviceTime = "节假日";
        }
        holder.setRightText(R.id.lrt_limit_time, serviceTime);

        holder.setEditText(R.id.et_limit_minimum_amount, NumberFormatter.formatString(item.getMinAmount()), false);
        holder.setEditText(R.id.et_limit_single_largest, NumberFormatter.formatString(item.getCountAmount()), false);
        holder.setEditText(R.id.et_limit_single_day_largest, NumberFormatter.formatString(item.getDayAmount()), false);
        holder.setEditText(R.id.et_limit_day_card_largest, NumberFormatter.formatString(item.getDayCardAmount()), false);
        // The daily card count goes through the same formatter as the four money amounts.
        holder.setEditText(R.id.et_limit_day_card_largest_count, NumberFormatter.formatString(item.getDayCardConut()), false);
    }
}
