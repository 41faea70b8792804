/*
 * Renders news entries, held as string maps keyed by field name, into rows with a title, a time,
 * an optional image and the zd view. The read state comes from NewsDao, looked up by user id and
 * news id, and only changes the title colour.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.util.NewsDao;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.RoundAngleImageView;

import java.util.Map;

public class NewsCenterAdapter extends CommonAdapter<Map<String, String>> {

    private static final String TOP_KEY = "top";

    public NewsCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_center_list;
    }

    @Override
    public void convert(ViewHolder holder, Map<String, String> item) {
        // When hasNews returns true, the title is logged as unread and gets gray_txt_color_1. When
        // it returns false, the title is logged as read and gets gray_txt_color_3.
        if (NewsDao.hasNews(item.get("user_id"), item.get("news_id"))){
            Logger.debug("TAG","未读 ："+item.get("news_title"));
            holder.setTextColor(R.id.tv_content, R.color.gray_txt_color_1);
        }else {
            Logger.debug("TAG","已读 ："+item.get("news_title"));
            holder.setTextColor(R.id.tv_content, R.color.gray_txt_color_3);
        }

        String imgUrl = item.get("message_img");
        RoundAngleImageView iv_left = (RoundAngleImageView) holder.getView(R.id.iv_left);
        // Both branches set visibility, so the result never depends on an earlier binding of the
        // same row view. A null URL and an empty URL both hide the image.
        if (TextUtils.isEmpty(imgUrl)){
            iv_left.setVisibility(View.GONE);
        }else {
            iv_left.setVisibility(View.VISIBLE);
            holder.setImageUrl(R.id.iv_left,item.get("message_img"));
        }
        holder.setText(R.id.tv_content,item.get("news_title"));
        holder.setText(R.id.tv_time,item.get("create_time"));
        String top = item.get(TOP_KEY);
        ImageView zd = (ImageView) holder.getView(R.id.zd);
        // Only the exact string "Y" under the top key shows zd; null or any other value hides it.
        if (TextUtils.equals(top,"Y")){
            zd.setVisibility(View.VISIBLE);
        }else {
            zd.setVisibility(View.GONE);
        }
    }
}
