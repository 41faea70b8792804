/*
 * Lists MccType entries as single-line text rows and reuses each row's holder through the view
 * tag. Items are only ever appended through addItems, which also refreshes the list. The
 * constructor's flag fixes, for the life of the adapter, whether a row shows just the name or the
 * value followed by the name.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeza.albeza_v2.model.MccType;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MccTypeAdapter extends BaseAdapter
{
    HashMap<String, Boolean> selectedMap = new HashMap<String, Boolean>();
    private Context context;
    private List<MccType> mccTypes = new ArrayList<>();
    private String sysText;
    private Boolean showSysName = true;
    private MccType selected = null;

    private boolean flag = true;

    /**
     * A reportFlag of true shows only getSysName; false puts getSysValue in front of the name.
     */
    public MccTypeAdapter(Context context, boolean reportFlag)
    {
        super();
        this.context = context;
        showSysName = reportFlag;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice.
     * notifyDataSetChanged makes the list read getCount again and redraw.
     */
    public void addItems(List<MccType> models)
    {
        this.mccTypes.addAll(models);
        this.notifyDataSetChanged();
    }

    public MccType getSelected()
    {
        return selected;
    }

    @Override
    public int getCount()
    {
        return mccTypes.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mccTypes.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only a freshly inflated row
        // needs the findViewById lookup.
        if (convertView != null)
        {
            holder = (ViewHolder) convertView.getTag();
        }
        else
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_list, parent, false);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.tv_simple_list);
            convertView.setTag(holder);
        }
        if (showSysName)
        {
            sysText = mccTypes.get(position).getSysName();

        }
        else
        {
            // For example, value "A1" and name "Retail" give "A1   Retail". Concatenation turns a
            // null part into the text "null", so sysText is never null on this branch.
            sysText = mccTypes.get(position).getSysValue() + "   " + mccTypes.get(position).getSysName();
        }
        // Only the name-only branch can produce null, and in that case setText is skipped.
        if (sysText != null)
        {
            holder.text.setText(sysText);
        }
        return convertView;
    }

    class ViewHolder
    {
        public TextView text;
        public RadioButton radio;
    }
}
