/*
 * Lists Stats rate entries read-only, one row per entry, showing service name, card type, service
 * time and the text8 value in LeftRightText views. setItems stores the caller's array reference
 * and notifies the list, so getItems hands back that same array. Rows follow the usual recycle
 * pattern: a new row is inflated once, its views are looked up into a holder kept as the view tag,
 * and recycled rows only get rebound.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.alrevo.rpc.MerAddProto.Stats;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;

public class QueryRateAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setItems is called, and getCount reads its length, so setItems must come first.
     */
    private Stats[] items;

    public QueryRateAdapter(Context context) {
        this.context = context;
    }

    public void setItems(Stats[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Stats[] getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot, not a particular Stats entry, and
        // can point at another entry after setItems.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final Stats rateDetail = items[position];
        View resultView;
        QueryRateViewHolder holder;

        if (view != null) {
            resultView = view;
            // A recycled row already carries its holder as the tag, so no findViewById lookups are
            // repeated.
            holder = (QueryRateViewHolder) resultView.getTag();
        } else {
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params without adding the row to it.
            resultView = LayoutInflater.from(context).inflate(R.layout.item_into_query_rate, viewGroup, false);
            holder = new QueryRateViewHolder();
            holder.serviceName = (LeftRightText) resultView.findViewById(R.id.lrt_service_name);
            holder.cardType = (LeftRightText) resultView.findViewById(R.id.lrt_service_card_type);
            holder.serviceTime = (LeftRightText) resultView.findViewById(R.id.lrt_service_time);
            holder.rateValue = (LeftRightText) resultView.findViewById(R.id.lrt_into_query_rate);
            resultView.setTag(holder);
        }


        holder.serviceName.setRightText(rateDetail.serviceName);
        holder.cardType.setRightText(rateDetail.cardType);
        holder.serviceTime.setRightText(rateDetail.serviceTime);

        Log.d("Rate", " rate >>> " + rateDetail.text8);
        holder.rateValue.setRightText(rateDetail.text8);


        return resultView;
    }

    class QueryRateViewHolder {
        public LeftRightText serviceName;
        public LeftRightText cardType;
        public LeftRightText serviceTime;
        public LeftRightText extraInfo;
        public LeftRightText rateValue;
    }
}
