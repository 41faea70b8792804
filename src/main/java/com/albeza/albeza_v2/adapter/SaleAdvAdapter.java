/*
 * Pages advertisement images in a view pager, one inflated page per AdvItem, and opens the item's
 * link in WebViewActivity when its image is tapped. setAdvList copies the given items into the
 * adapter's own list and notifies the pager. Each page view is itself the key object that
 * instantiateItem returns, which is why isViewFromObject compares by identity and destroyItem
 * casts the key back to a View to remove it.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.alrevo.rpc.LoginProto.AdvItem;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SaleAdvAdapter extends PagerAdapter {
    private List<AdvItem> advList;
    private Context context;

    public SaleAdvAdapter(Context context) {
        this.context = context;
        advList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return advList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        //这个方法用来实例化页卡
        View view = LayoutInflater.from(context).inflate(R.layout.sale_viewpager_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_sale_adv);
        // The image is loaded when the page is instantiated, not earlier, so only pages the pager
        // asks for are loaded.
        ImageLoader.displayImage(advList.get(position).imageUrl, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at tap time through the captured position, so after
                // setAdvList the tap acts on whatever item now sits there; an empty link makes the
                // tap do nothing.
                String canpsQuery = advList.get(position).linkUrl; //广告的跳转地址
                if (!TextUtils.isEmpty(canpsQuery)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", advList.get(position).title);
                    bundle.putString("canps_query", canpsQuery);
                    // The link is passed under "canps_query", and intent_flag is set to that same
                    // key name; together with the title these are the extras WebViewActivity
                    // receives.
                    bundle.putString("intent_flag", "canps_query");
                    ActivityUtils.startActivity(context, WebViewActivity.class, bundle, -1);
                }
            }
        });


        // The pager requires instantiateItem to attach the page it returns to the container, and
        // destroyItem later removes that same view.
        container.addView(view);
        return view;
    }

    public void setAdvList(List<AdvItem> advList) {
        this.advList.clear();
        this.advList.addAll(advList);
        notifyDataSetChanged();
    }
}
