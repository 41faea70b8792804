/*
 * Edits an array of Summary limit records in a list. Each row shows the service name, plus a card
 * type and a time range decoded from numeric codes, and five EditTexts for the amount and count
 * limits. When a record's fixedQuota is not "1", typing writes straight back into that same array
 * through text watchers, so getItems hands the edited values back to the caller. Row views are
 * cached by position instead of being recycled through convertView. setItems must run before the
 * list asks for getCount, because items starts out null.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;

import cn.alrevo.rpc.MerAddProto.Summary;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;

import java.util.HashMap;

public class ServiceLimitAdapter2 extends BaseAdapter
{

    /**
     * Maps each position to the row inflated for it. Each position is inflated once, and later
     * getView calls reuse that view whatever convertView is passed in.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    private Context context;
    private Button button;
    /**
     * Shared with the caller: setItems keeps the array reference, and the watchers change its
     * elements in place.
     */
    private Summary[] items;

    @Override
    public Object getItem(int position)
    {
        return this.getItemAt(position);
    }

    public ServiceLimitAdapter2(Context context, Button bt)
    {
        super();
        this.context = context;
        this.button = bt;
    }

    /**
     * Stores the caller's array as is and tells the list to redraw.
     */
    public void setItems(Summary[] items)
    {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public Summary[] getItems()
    {
        return items;
    }

    @Override
    public int getCount()
    {
        return items.length;
    }

    public Summary getItemAt(int position)
    {
        return items[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final Summary ll = this.getItemAt(position);
        View view = null;
        ViewHolder holder = null;
        // The holder travels in the view tag, so a cached view gets its field references back
        // without calling findViewById.
        if (viewCache.get(position) == null)
        {
            LayoutInflater factory = LayoutInflater.from(context);
            view = factory.inflate(R.layout.item_service_limit_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            viewCache.put(position, view);
        }
        else
        {
            view = viewCache.get(position);
            holder = (ViewHolder) view.getTag();
        }
        holder.limitName.setRightText(ll.serviceName);
        String cardType = null;
        // parseInt throws NumberFormatException for a null or non-numeric code. Numbers other than
        // 0, 1 and 2 leave the label null.
        switch (Integer.parseInt(ll.cardType))
        {
            case 0:
                cardType = "不限";
                break;
            case 1:
                cardType = "信用卡";
                break;
            case 2:
                cardType = "储蓄卡";
                break;
        }
        holder.cardType.setRightText(cardType);
        //时间范围
        String timeRang = null;
        // Decoded the same way as card type: 0, 1 and 2 map to labels, other numbers give null,
        // and non-numbers throw.
        switch (Integer.parseInt(ll.serviceTime))
        {
            case 0:
                timeRang = "不限";
                break;
            case 1:
                timeRang = "工作日";
                break;
            case 2:
                timeRang = "节假日";
                break;
        }
        holder.timeRange.setRightText(timeRang);
        // Calling setText on a row whose watchers are already attached fires afterTextChanged,
        // which writes the same value back into the item.
        holder.minAmount.setText(ll.minAmount);
        holder.singleLargest.setText(ll.countAmount);
        holder.singleDayLargest.setText(ll.dayAmount);
        holder.dayCardLargest.setText(ll.dayCardAmount);
        holder.dayCardLargestCount.setText(ll.dayCardCount);
        // Each watcher reads this position tag to find the record to update, since the watcher
        // holds only its EditText and not a position.
        holder.minAmount.setTag(position);
        holder.singleLargest.setTag(position);
        holder.singleDayLargest.setTag(position);
        holder.dayCardLargest.setTag(position);
        holder.dayCardLargestCount.setTag(position);
        // Fixed quotas are shown as plain right-aligned text: the fields are disabled and lose
        // their edit background, so nothing can be typed into them.
        if ("1".equals(ll.fixedQuota))//1不可编辑，否则可编辑
        {
            holder.minAmount.setEnabled(false);
            holder.singleLargest.setEnabled(false);
            holder.singleDayLargest.setEnabled(false);
            holder.dayCardLargest.setEnabled(false);
            holder.dayCardLargestCount.setEnabled(false);

            holder.minAmount.setBackground(null);
            holder.singleLargest.setBackground(null);
            holder.singleDayLargest.setBackground(null);
            holder.dayCardLargest.setBackground(null);
            holder.dayCardLargestCount.setBackground(null);

            holder.minAmount.setGravity(Gravity.RIGHT);
            holder.singleLargest.setGravity(Gravity.RIGHT);
            holder.singleDayLargest.setGravity(Gravity.RIGHT);
            holder.dayCardLargest.setGravity(Gravity.RIGHT);
            holder.dayCardLargestCount.setGravity(Gravity.RIGHT);
        }
        else
        {
            // Grouped so that one loop can attach a watcher to each of the five fields.
            EditText[] ets = {holder.minAmount, holder.singleLargest, holder.singleDayLargest,
                    holder.dayCardLargest, holder.dayCardLargestCount};
            for (int i = 0; i < ets.length; i++)
            {
                final EditText editText = ets[i];
                editText.setTag(position);
                editText.addTextChangedListener(new TextWatcher()
                {
                    private EditText editText1;

                    // An anonymous class cannot take constructor arguments, so setParams stores
                    // the field and returns this. That lets the call chain straight into
                    // addTextChangedListener.
                    public TextWatcher setParams(EditText et)
                    {
                        editText1 = et;
                        return this;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // The position is read from the tag when the text changes, not captured
                        // when the watcher was created.
                        int position = (int) editText1.getTag();
                        // The field's view id decides which Summary member is overwritten. For
                        // example, typing "500" into et_limit_single_largest of row 2 sets
                        // items[2].countAmount to "500".
                        switch (editText1.getId())
                        {
                            case R.id.et_limit_minimum_amount:
                                items[position].minAmount = s.toString();
                                break;
                            case R.id.et_limit_single_largest:
                                items[position].countAmount = s.toString();
                                break;
                            case R.id.et_limit_single_day_largest:
                                items[position].dayAmount = s.toString();
                                break;
                            case R.id.et_limit_day_card_largest:
                                items[position].dayCardAmount = s.toString();
                                break;
                            case R.id.et_limit_day_card_largest_count:
                                items[position].dayCardCount = s.toString();
                                break;
                        }
                    }

                }.setParams(ets[i]));

            }
        }
        return view;
    }

    class ViewHolder
    {
        public LeftRightText limitName;//限额名称
        public LeftRightText cardType;//	卡类型，0：不限，1：信用卡，2：储蓄卡,
        public LeftRightText timeRange;//	时间范围，0：不限，1：工作日，2：节假日
        public EditText minAmount;
        public EditText singleLargest;
        public EditText singleDayLargest;
        public EditText dayCardLargest;
        public EditText dayCardLargestCount;

        /**
         * Resolves all eight child views once per inflated row. The casts assume
         * item_service_limit_list declares these ids with these view types.
         */
        public ViewHolder(View v)
        {
            limitName = (LeftRightText) v.findViewById(R.id.lrt_limit_name);
            cardType = (LeftRightText) v.findViewById(R.id.lrt_limit_card_type);
            timeRange = (LeftRightText) v.findViewById(R.id.lrt_limit_time);
            minAmount = (EditText) v.findViewById(R.id.et_limit_minimum_amount);
            singleLargest = (EditText) v.findViewById(R.id.et_limit_single_largest);
            singleDayLargest = (EditText) v.findViewById(R.id.et_limit_single_day_largest);
            dayCardLargest = (EditText) v.findViewById(R.id.et_limit_day_card_largest);
            dayCardLargestCount = (EditText) v.findViewById(R.id.et_limit_day_card_largest_count);
        }
    }
}
