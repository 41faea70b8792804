/*
 * Shows TradeInfo label-content pairs in one LeftRightText per row. The right text turns black for
 * two specific labels.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2.model.TradeInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;
import com.albeza.v2_library.view.LeftRightText;

public class TradeDetailsAdapter extends CommonAdapter<TradeInfo> {

    public TradeDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trade_details_list;
    }

    @Override
    public void convert(ViewHolder holder, TradeInfo item) {
        // Only the labels 金额： and 本代理商分润收入： change the color. For other labels no color is set
        // here, and the view keeps the color it already had.
        if ("金额：".equals(item.getLabel())){
            holder.<LeftRightText>getView(R.id.lrt_trade_detals_item).setRightTextColor(R.color.unify_txt_color_black);
        }
        if ("本代理商分润收入：".equals(item.getLabel())){
            holder.<LeftRightText>getView(R.id.lrt_trade_detals_item).setRightTextColor(R.color.unify_txt_color_black);
        }
        // Null or empty content becomes "", so the right side always gets a non-null string.
        holder.setLeftRightText(R.id.lrt_trade_detals_item, item.getLabel(),
                TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
    }
}
