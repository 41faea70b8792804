/*
 * Binds plain strings, one per row, directly into the tv_province text view of item_province_list,
 * with no mapping or formatting.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class ProvinceAdapter extends CommonAdapter<String>{

    public ProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_province_list;
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        holder.setText(R.id.tv_province,item);
    }


}
