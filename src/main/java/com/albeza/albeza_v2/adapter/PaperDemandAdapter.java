/*
 * Labels each required-document tile from its text3 code using string resources, turns the label
 * red when status is "2", and loads the tile image by URL from text4. Codes "8" through "12" and
 * "16" each map to one resource string, which is fetched through the inherited context on every
 * bind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.MerAddProto;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

/**
 * Required-document tile labelled by its file type code (text3).
 */
public class PaperDemandAdapter extends CommonAdapter<MerAddProto.Tag> {

    public PaperDemandAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_papers_girdview;
    }

    @Override
    public void convert(ViewHolder holder, MerAddProto.Tag item) {
        String needDesc = null;

        // Unknown codes leave the label null. A null text3 throws, because switching on a
        // string calls hashCode.
        switch (item.text3) {
            case "8":
                needDesc = context.getResources().getString(R.string.scsfz);
                break;
            case "9":
                needDesc = context.getResources().getString(R.string.sfzzm);
                break;
            case "10":
                needDesc = context.getResources().getString(R.string.sfzfm);
                break;
            case "11":
                needDesc = context.getResources().getString(R.string.yhkzm);
                break;
            case "12":
                needDesc = context.getResources().getString(R.string.yyzz);
                break;
            case "16":
                needDesc = context.getResources().getString(R.string.htzp);
                break;
            default:
                break;
        }

        // Putting the constant first keeps a null status from throwing; only "2" changes the
        // colour.
        if("2".equals(item.status)){
            holder.setTextColor(R.id.tv_fileName, R.color.red);
        }
        holder.setText(R.id.tv_fileName, needDesc);
        // text4 goes to the holder as an image URL, whatever the label code was.
        holder.setImageUrl(R.id.iv_demand, item.text4);
    }
}
