/*
 * Binds Messages3.Attachment rows into merchant list items. fileName picks the icon, mimeType
 * fills the merchant name and url fills the full name.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.Messages3;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class MerchantAdapter extends CommonAdapter<Messages3.Attachment> {

    public MerchantAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_listview_merchant;
    }

    @Override
    public void convert(ViewHolder holder, Messages3.Attachment item) {
        // fileName is compared as a code: "1" to "5" each pick their own drawable, and any other
        // value gets the fallback icon. equals is called on fileName itself, so it must not be
        // null.
        if (item.fileName.equals("1")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.market);
        } else if(item.fileName.equals("2")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.first);
        } else if(item.fileName.equals("3")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.active);
        } else if(item.fileName.equals("4")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.ac);
        } else if(item.fileName.equals("5")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.sleep);
        } else {
            holder.setImageResource(R.id.iv_icon, R.drawable.other);
        }

        holder.setText(R.id.tv_merchant_name, item.mimeType);
        holder.setText(R.id.tv_all_name, item.url);
    }
}
