/*
 * Binds each Messages3.Badge to a two-text row: the label goes on the left, and the right side
 * shows the badge's color field followed by a merchant-count suffix.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.Messages3;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class LeftRightTextAdapter extends CommonAdapter<Messages3.Badge> {

    public LeftRightTextAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_left_right_text;
    }

    @Override
    public void convert(ViewHolder holder, Messages3.Badge item) {
        holder.setText(R.id.tv_left,item.label);
        holder.setText(R.id.tv_right,item.color+"个商户");
    }
}
