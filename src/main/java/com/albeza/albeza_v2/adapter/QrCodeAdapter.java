/*
 * Shows each AgentInfo as a list row in which the agent name is the only bound view, with
 * CommonAdapter handling row inflation and the ViewHolder.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.ApiMessages.AgentInfo;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class QrCodeAdapter extends CommonAdapter<AgentInfo> {

    public QrCodeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_listview_qr_code;
    }

    @Override
    public void convert(ViewHolder holder, final AgentInfo data) {
        holder.setText(R.id.tv_qr_name, data.name);
    }
}
