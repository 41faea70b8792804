package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.BaseListAdapter;
import com.albeza.v2_library.adapter.ListViewHolder;

/**
 * Plain list of province names, one string per row.
 */
public class ProvinceAdapter extends BaseListAdapter<String>{

    public ProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_province_list;
    }

    @Override
    public void convert(ListViewHolder holder, String item) {
        holder.setText(R.id.tv_province,item);
    }


}
