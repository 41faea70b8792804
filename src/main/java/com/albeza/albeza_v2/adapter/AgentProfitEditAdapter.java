/*
 * Binds AgentProfitInfo rows. In each row the user picks a profit type and percent through
 * ShareProfitSettingDialog and types a profit amount into an EditText. Both edits write back into
 * the profits list given to the constructor, which convert also reads by row position, so that
 * list must line up with the rows shown. editingPosition remembers the last row whose field was
 * touched, so focus can be restored after a rebind. The EditText's tag carries the bound position
 * to its text watcher.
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

import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.view.ShareProfitSettingDialog;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

import java.util.List;

public class AgentProfitEditAdapter extends CommonAdapter<AgentProfitInfo> {

    /**
     * Backing list for user edits, indexed by row position. Every bind and every edit reads or
     * writes it at holder.getPosition().
     */
    private List<AgentProfitInfo> profits;
    /**
     * The row whose profit field last got a touch-up, or -1 before any touch. It is shared by all
     * rows.
     */
    private int editingPosition = -1;

    public AgentProfitEditAdapter(Context context, List<AgentProfitInfo> profits) {
        super(context);
        this.profits = profits;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_add_profit_listview;
    }

    @Override
    public void convert(final ViewHolder holder, final AgentProfitInfo item) {
        holder.setRightText(R.id.lrt_add_profit_product, item.getBpName());

        // Setting default.
        if(!TextUtils.isEmpty(item.getProfitType()) && !TextUtils.isEmpty(item.getPercent())){
            holder.setText(R.id.tv_profit_type, item.getProfitType());
            // 收益比率 and 代理成本 get a "%" suffix and 固定金额 shows the bare value. Any other type sets
            // the type text but leaves the percent view unchanged.
            switch (item.getProfitType()){
                case "收益比率":
                case "代理成本":
                    holder.setTextWithColor(R.id.tv_profit_percent, item.getPercent() + "%", R.color.btn_blue);
                    break;
                case "固定金额":
                    holder.setTextWithColor(R.id.tv_profit_percent, item.getPercent(), R.color.btn_blue);
                    break;
            }
        } else {
            // Unless both a type and a percent are set, the row shows an empty type and the 设置
            // prompt in the label color.
            holder.setTextWithColor(R.id.tv_profit_type, "", R.color.label_edittext_textColor);
            holder.setTextWithColor(R.id.tv_profit_percent, "设置", R.color.label_edittext_textColor);
        }

        // 点击分润制度
        holder.setOnClickListener(R.id.layout_card_profit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ShareProfitSettingDialog dialog = new ShareProfitSettingDialog(context);
                dialog.show();
                // Selected type
                if(!TextUtils.isEmpty(item.getProfitType())){
                    dialog.setSelectedType(item.getProfitType());
                }
                dialog.setListener(new ShareProfitSettingDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm copies the dialog's input and type into the item. It then
                        // repaints both views in unify_bg rather than the btn_blue used when a row
                        // is first bound.
                        item.setPercent(dialog.getInputText());
                        item.setProfitType(dialog.getSelectedType());
                        switch (dialog.getSelectedType()){
                            case "收益比率":
                            case "代理成本":
                                holder.setTextWithColor(R.id.tv_profit_percent, item.getPercent() + "%", R.color.unify_bg);
                                break;
                            case "固定金额":
                                holder.setTextWithColor(R.id.tv_profit_percent, item.getPercent(), R.color.unify_bg);
                                break;
                        }
                        holder.setText(R.id.tv_profit_type, item.getProfitType());
                        // Writes the item back at the row's current position, so profits must hold
                        // at least that many entries.
                        profits.set(holder.getPosition(), item);
                        dialog.dismiss();
                    }
                });
            }
        });

        // 设置分润
        final EditText profitEdit = (EditText) holder.getView(R.id.let_tx_profit);
        // Caps the field at 8 characters, with the decimal point counted.
        profitEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        profitEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only the finger lifting records the row. Returning false leaves the touch to
                    // the EditText, so the field still gains focus.
                    editingPosition = holder.getPosition();
                }
                return false;
            }
        });
        // The tag holds the position at bind time, and the watcher reads it on every change.
        profitEdit.setTag(holder.getPosition());
        profitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int pos = (Integer) profitEdit.getTag();
                String temp = editable.toString();
                // 保留两位小数
                int posDot = temp.indexOf(".");
                // Keeps two decimals by deleting the third digit after the point. Example:
                // "12.345" has posDot 2 and three decimals, so delete(5, 6) leaves "12.34". The
                // delete fires afterTextChanged again, so "1.2345" shrinks one digit per pass to
                // "1.23". A point at index 0, as in ".123", is not trimmed.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
                // Stores the trimmed text into the entry at the tagged position.
                profits.get(pos).setProfit(editable.toString().trim());
            }
        });
        // Focus is cleared and then requested only for the remembered row, so the field being
        // typed in keeps focus after the list rebinds.
        profitEdit.clearFocus();
        if (editingPosition != -1 && editingPosition == holder.getPosition()) {
            profitEdit.requestFocus();
        }
        // This runs after the tag and watcher are set, so the watcher fires for this setText and
        // writes the same text back into the current row's entry. A null profit shows as empty.
        if (profits.get(holder.getPosition()).getProfit() != null) {
            profitEdit.setText(profits.get(holder.getPosition()).getProfit());
        } else {
            profitEdit.setText("");
        }
    }
}
