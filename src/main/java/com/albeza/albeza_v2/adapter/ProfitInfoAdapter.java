/*
 * Shows one ProfitInfo rule per row: the service name, card type and trade time decoded from their
 * codes, and an income value whose unit depends on the service type.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;
import com.albeza.v2_library.view.HorizontalItemView;

public class ProfitInfoAdapter extends CommonAdapter<ProfitInfo> {

    public ProfitInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_profit_info_list;
    }

    @Override
    public void convert(ViewHolder holder, ProfitInfo item) {
        holder.setRightText(R.id.lrt_service_name,item.getServiceName());
        String cardType = item.getCardType();
        // Codes "0" and "1" have their own labels. Every other value, null included, shows the
        // third label 储蓄卡.
        holder.setRightText(R.id.lrt_card_tyoe,"0".equals(cardType)?"不限":"1".equals(cardType)?"信用卡":"储蓄卡");
        String timeRange = item.getTradeTime();
        // Codes "0", "1" and "2" map to labels; anything else, null included, leaves the row
        // empty.
        holder.setRightText(R.id.lrt_trade_time,"0".equals(timeRange)?"不限":"1".equals(timeRange)?"工作日":"2".equals(timeRange)?"节假日":"");

        String inCome = item.getInCome();
        if (!TextUtils.isEmpty(inCome)) {
            String subServiceCode = item.getServiceType();//子服务码
            if(subServiceCode != null){
                // Service types 10000 and 10001 add 元, so "2" becomes "2元". Other non-null types
                // add a percent sign, so "0.6" becomes "0.6%".
                if(subServiceCode.equals("10000") || subServiceCode.equals("10001")){
                    holder.setRightText(R.id.hv_income, String.format("%s元",inCome))
                            .setRightTextColor(R.color.red);
                }else{
                    // The percent sign is part of the argument, not the format string, so format
                    // never reads it as a specifier.
                    holder.setRightText(R.id.hv_income, String.format("%s", inCome + "%"))
                            .setRightTextColor(R.color.red);
                }
            }else{
                holder.setRightText(R.id.hv_income, inCome)
                        .setRightTextColor(R.color.red);
            }
        }else{
            holder.setRightText(R.id.hv_income, "");
        }
        ((HorizontalItemView) holder.getView(R.id.hv_income)).setLeftText(item.getFlag());

    }
}
