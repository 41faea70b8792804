/*
 * Base adapter over one in-memory list. A subclass supplies the row layout id and fills one row in
 * convert. getView inflates a row only when the list gives no recycled view, keeps a ViewHolder in
 * the row's tag, updates its position and then calls convert. setData, addData and removeItem
 * change dataList and call notifyDataSetChanged, so the list redraws.
 */
package com.albeza.v2_library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over one list of items: each row inflates getLayoutId() once and is filled by
 * convert() through a ViewHolder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    /**
     * The context is used for inflating rows and is handed to each ViewHolder.
     */
    protected Context context;
    /**
     * Starts empty, not null, so getCount is 0 before any data is set.
     */
    protected List<T> dataList = new ArrayList<>();

    public CommonAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    public abstract void convert(ViewHolder holder, T item);

    /** Replaces the items; null clears them. */
    public void setData(List<T> items) {
        // A new list is made, so a list returned earlier by getData no longer tracks the adapter
        // after this call.
        dataList = new ArrayList<>();
        addData(items);
    }

    /** Appends items after the ones shown. */
    public void addData(List<T> items) {
        // A null argument adds nothing, but the list is still told to redraw.
        if (items != null) dataList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The live backing list: changes made to it show only after notifyDataSetChanged.
     */
    public List<T> getData() {
        return dataList;
    }

    public void removeItem(int position) {
        // Removes by index; a position outside 0..size-1 throws IndexOutOfBoundsException from
        // ArrayList.
        dataList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items are removed or inserted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the layout's own layout params
            // without adding the row to the list yet.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set above, since only this method creates
            // rows.
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled holder still carries the position of its previous
        // row.
        holder.position = position;
        convert(holder, getItem(position));
        return convertView;
    }
}
