/*
 * Binds ProtoMessages.Attribute rows into three-column items: key on the left, value in the
 * center, and type with a 元 suffix on the right.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.ProtoMessages;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class ThreeTextAdapter extends CommonAdapter<ProtoMessages.Attribute> {

    public ThreeTextAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_three_text;
    }

    @Override
    public void convert(ViewHolder holder, ProtoMessages.Attribute item) {
        holder.setText(R.id.tv_left,item.key);
        holder.setText(R.id.tv_center,item.value);
        // Plain string concatenation, so a type of "15" shows as "15元" and a null type as "null元".
        holder.setText(R.id.tv_right,item.type + "元");
    }

}
