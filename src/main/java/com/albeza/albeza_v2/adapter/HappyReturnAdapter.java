/*
 * Shows each activity row with fixed fields plus four editable numeric inputs: cash-back amount,
 * tax rate, repeat-register amount and repeat-register ratio. Text typed into an input is written
 * straight back into the matching HappyReturnInfo in dataList. Each EditText carries its row
 * position as a tag so its watcher knows which item to update. Each input is limited to 8
 * characters and at most two digits after the decimal point. focusedPosition remembers the last
 * row the user touched so that focus can be requested back on that row when it is rebound. When a
 * row is bound, its inputs are filled from the model, and "0" is shown for an empty value.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.albeza.albeza_v2.model.HappyReturnInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class HappyReturnAdapter extends CommonAdapter<HappyReturnInfo> {

    // 当前获得焦点的Item
    private int focusedPosition = -1;

    public HappyReturnAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_happerreturn;
    }

    @Override
    public void convert(final ViewHolder holder, final HappyReturnInfo item) {

        holder.setRightText(R.id.lrv_happyreturnNo, item.getActivityTypeNo());
        holder.setRightText(R.id.lrv_happyreturnName, item.getActivityTypeName());
        holder.setRightText(R.id.lrv_happyreturnType, item.getActivityCode());
        holder.setRightText(R.id.lrv_transactionamount, item.getTransAmount());
        final EditText et_returnamount = (EditText) holder.getView(R.id.et_returnamount);
        final EditText et_returnpercent = (EditText) holder.getView(R.id.et_returnpercent);
        final EditText et_repeatamount = (EditText) holder.getView(R.id.et_repeatamount);
        final EditText et_repeatpercent = (EditText) holder.getView(R.id.et_repeatpercent);
        // The cap covers the whole text including the dot, so "12345.67" is the longest allowed
        // eight-character value.
        et_returnamount.setFilters(new InputFilter[]
                {new InputFilter.LengthFilter(8)});
        et_returnpercent.setFilters(new InputFilter[]
                {new InputFilter.LengthFilter(8)});
        et_repeatamount.setFilters(new InputFilter[]
                {new InputFilter.LengthFilter(8)});
        et_repeatpercent.setFilters(new InputFilter[]
                {new InputFilter.LengthFilter(8)});
        et_returnamount.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning false lets the EditText handle the touch itself, so it still takes
                // focus and shows the keyboard.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    focusedPosition = holder.getPosition();
                return false;
            }
        });
        et_returnpercent.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    focusedPosition = holder.getPosition();
                return false;
            }
        });
        et_repeatamount.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    focusedPosition = holder.getPosition();
                return false;
            }
        });
        et_repeatpercent.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    focusedPosition = holder.getPosition();
                return false;
            }
        });

        // The tags are set before the setText calls below, so the watchers fired by those calls
        // write to this row's item.
        et_returnamount.setTag(holder.getPosition());
        et_returnpercent.setTag(holder.getPosition());
        et_repeatamount.setTag(holder.getPosition());
        et_repeatpercent.setTag(holder.getPosition());

        et_returnamount.addTextChangedListener(new TextWatcher()
        {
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
                // Trims a third decimal: in "1.234" the dot is at index 1 and afterPoint is 3, so
                // index 4 is deleted, leaving "1.23". Editing s re-enters this watcher, so a
                // pasted "1.2345" is cut one character per pass until two decimals remain. posDot
                // > 0 excludes a leading dot, so ".123" is not trimmed.
                int position = (int) et_returnamount.getTag();
                String temp = s.toString();
                // 取小数点位数（小数点后不超过2位)
                int posDot = temp.indexOf(".");
                if (posDot > 0)
                {
                    int afterPoint = temp.length() - posDot - 1;
                    if (afterPoint > 2)
                    {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                // The value is kept as the trimmed string, without parsing it as a number.
                dataList.get(position).setCashBackAmount(s.toString().trim());

            }
        });
        et_returnpercent.addTextChangedListener(new TextWatcher()
        {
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
                // The same two-decimal trim applies here, and the result goes into the tax rate.
                int position = (int) et_returnpercent.getTag();
                String temp = s.toString();
                // 取小数点位数（小数点后不超过2位)
                int posDot = temp.indexOf(".");
                if (posDot > 0)
                {
                    int afterPoint = temp.length() - posDot - 1;
                    if (afterPoint > 2)
                    {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                dataList.get(position).setTaxRate(s.toString().trim());
            }
        });
        et_repeatamount.addTextChangedListener(new TextWatcher()
        {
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
                int position = (Integer) et_repeatamount.getTag();
                String temp = s.toString();
                // 取小数点位数（小数点后不超过2位)
                int posDot = temp.indexOf(".");
                if (posDot > 0)
                {
                    int afterPoint = temp.length() - posDot - 1;
                    if (afterPoint > 2)
                    {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                dataList.get(position).setRepeatRegisterAmount(s.toString().trim());
            }
        });
        et_repeatpercent.addTextChangedListener(new TextWatcher()
        {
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
                int position = (Integer) et_repeatpercent.getTag();
                String temp = s.toString();
                // 取小数点位数（小数点后不超过2位)
                int posDot = temp.indexOf(".");
                if (posDot > 0)
                {
                    int afterPoint = temp.length() - posDot - 1;
                    if (afterPoint > 2)
                    {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
                dataList.get(position).setRepeatRegisterRatio(s.toString().trim());
            }
        });


        // Clearing all four inputs and then refocusing only at focusedPosition stops a recycled
        // view from carrying focus into another row.
        et_returnamount.clearFocus();
        et_returnpercent.clearFocus();
        et_repeatamount.clearFocus();
        et_repeatpercent.clearFocus();

        if (focusedPosition != -1)
        {
            if (focusedPosition == holder.getPosition())
            {
                // Each call moves focus, so after all four calls the repeat-ratio input holds it.
                et_returnamount.requestFocus();
                et_returnpercent.requestFocus();
                et_repeatamount.requestFocus();
                et_repeatpercent.requestFocus();
            }
        }


        // TextUtils.isEmpty treats null as empty. Because the watchers are already attached,
        // showing "0" also stores "0" into the item.
        if (!TextUtils.isEmpty(dataList.get(holder.getPosition()).getCashBackAmount()))
            et_returnamount.setText(dataList.get(holder.getPosition()).getCashBackAmount());
        else
            et_returnamount.setText("0");
        if (!TextUtils.isEmpty(dataList.get(holder.getPosition()).getTaxRate()))
            et_returnpercent.setText(dataList.get(holder.getPosition()).getTaxRate());
        else
            et_returnpercent.setText("0");
        if (!TextUtils.isEmpty(dataList.get(holder.getPosition()).getRepeatRegisterAmount()))
            et_repeatamount.setText(dataList.get(holder.getPosition()).getRepeatRegisterAmount());
        else
            et_repeatamount.setText("0");
        if (!TextUtils.isEmpty(dataList.get(holder.getPosition()).getRepeatRegisterRatio()))
            et_repeatpercent.setText(dataList.get(holder.getPosition()).getRepeatRegisterRatio());
        else
            et_repeatpercent.setText("0");
    }


}
