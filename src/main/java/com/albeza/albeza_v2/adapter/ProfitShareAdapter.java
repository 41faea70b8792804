/*
 * Binds ProfitSettingMessage.ProfitShare rows: product and service names, card and date labels
 * decoded from codes, a unit mark, and an EditText whose text is saved into the row's shareData.
 * Edits go to the list given to the two-argument constructor, or else to getData, and convert
 * reads that same list by row position. editingPosition restores focus to the last touched row,
 * and the EditText tag tells the watcher which entry to write.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.alrevo.rpc.ProfitSettingMessage;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

import java.util.List;

public class ProfitShareAdapter extends CommonAdapter<ProfitSettingMessage.ProfitShare> {

    /**
     * Set only by the two-argument constructor; without it, convert edits the adapter's own items.
     */
    private List<ProfitSettingMessage.ProfitShare> items;
    /**
     * The last row lifted on, or -1. It is shared by all rows and used only to restore focus.
     */
    private int editingPosition = -1;

    public ProfitShareAdapter(Context context) {
        super(context);
    }

    public ProfitShareAdapter(Context context, List<ProfitSettingMessage.ProfitShare> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_add_profit_listview2;
    }

    @Override
    public void convert(final ViewHolder holder, ProfitSettingMessage.ProfitShare item) {
        // Chosen on each call, so the one-argument adapter edits the same items it displays.
        final List<ProfitSettingMessage.ProfitShare> items = this.items != null ? this.items : getData();

        holder.setText(R.id.tv_pbName, item.pbName);
        holder.setText(R.id.tv_serviceType, item.serviceType);

        String cardLabel = "";
        // cardType, holidaysMark and unitCode are the receivers of equals, so they must be
        // non-null. An unknown code leaves its label empty.
        if(item.cardType.equals("0")){
            cardLabel = "不限";
        }else if(item.cardType.equals("1")){
            cardLabel = "信用卡";
        }else if(item.cardType.equals("2")){
            cardLabel = "储蓄卡";
        }
        holder.setText(R.id.tv_cardType, cardLabel);

        String dateLabel = "";
        if(item.holidaysMark.equals("0")){
            dateLabel = "不限";
        }else if(item.holidaysMark.equals("1")){
            dateLabel = "工作日";
        }else if(item.holidaysMark.equals("2")){
            dateLabel = "节假日";
        }
        holder.setText(R.id.tv_holidaysMark, dateLabel);

        String unitCode = item.unitCode;
        // Units 10000 and 10001 are marked 元; any other unit code, for example "20000", gets %.
        if(unitCode.equals("10000") || unitCode.equals("10001")){
            holder.setText(R.id.tv_mark, "元");
        }else{
            holder.setText(R.id.tv_mark, "%");
        }

        final EditText shareEdit = (EditText) holder.getView(R.id.et_shareData);
        // Limits input to 8 characters, with the point counted.
        shareEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        shareEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Records the row only when the finger lifts. Returning false leaves the touch
                    // to the EditText, so it still takes focus.
                    editingPosition = holder.getPosition();
                }
                return false;
            }
        });
        // The bind-time position that the watcher looks up.
        shareEdit.setTag(holder.getPosition());
        shareEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int pos = (Integer) shareEdit.getTag();
                String temp = editable.toString();
                // 保留两位小数
                int posDot = temp.indexOf(".");
                // Trims to two decimals. "3.145" has posDot 1, so delete(4, 5) gives "3.14". Each
                // delete re-enters afterTextChanged until at most two decimals remain, and text
                // that starts with the point is left alone.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
                items.get(pos).shareData = editable.toString().trim();
            }
        });

        // Focus goes back only to the remembered row, so typing is not lost when the list rebinds.
        shareEdit.clearFocus();
        if (editingPosition != -1 && editingPosition == holder.getPosition()) {
            shareEdit.requestFocus();
        }
        // This setText triggers the watcher just added, which writes the same text back into items
        // at this position. A null shareData shows as empty.
        if (items.get(holder.getPosition()).shareData != null) {
            shareEdit.setText(items.get(holder.getPosition()).shareData);
        } else {
            shareEdit.setText("");
        }
    }
}
