/*
 * Lists area strings in item_area_list. Each row has a delete control that drops its own entry
 * through removeItem.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class AreaListAdapter extends CommonAdapter<String>{

    public AreaListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area_list;
    }

    @Override
    public void convert(final ViewHolder holder, String item) {
        holder.setText(R.id.tv_area_msg, item);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time.
                int pos = holder.getPosition();
                AreaListAdapter.this.removeItem(pos);
            }
        });
    }

}
