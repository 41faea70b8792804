/*
 * Shows each PaperFile as a captioned tile. The tile uses a placeholder resource until the item
 * has a file path, and after that a thumbnail decoded from that file.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;
import com.albeza.albeza_v2.util.ImageUtil;

public class PaperFileAdapter extends CommonAdapter<PaperFile> {

    public PaperFileAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_papers_girdview;
    }

    @Override
    public void convert(ViewHolder holder, PaperFile item) {
        holder.setText(R.id.tv_fileName, item.getTipName());

        if (item.getFilePath() == null) {
            holder.setImageResource(R.id.iv_demand, item.getTipImage());
        }else {
            // The file is decoded again on every bind, within the 140 by 140 bounds passed to
            // ImageUtil.decodeThumbnail, and the path is written to the debug log.
            Bitmap bitmap = ImageUtil.decodeThumbnail(item.getFilePath(), 140, 140);
            Log.d("holder", "filePath:" + item.getFilePath());
            holder.setImageBitmap(R.id.iv_demand, bitmap);
        }
    }
}
