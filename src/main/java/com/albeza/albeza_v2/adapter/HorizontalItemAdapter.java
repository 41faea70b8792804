/*
 * Binds maps into two-text rows, with the left text taken from the key "date" and the right from
 * the key "money".
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

import java.util.Map;

public class HorizontalItemAdapter extends CommonAdapter<Map<String, String>> {


    public HorizontalItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_horizontal_itemview;
    }

    @Override
    public void convert(ViewHolder holder, Map<String, String> item) {
        // A missing key gives null from Map.get, and that null goes to setText as is.
        holder.setText(R.id.tv_hiv_leftText, item.get("date"));
        holder.setText(R.id.tv_hiv_rightText, item.get("money"));
    }
}
