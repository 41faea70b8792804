/*
 * Shows and edits an array of rate Profile entries, one row per entry, and writes user edits
 * straight back into the same array that setRates received and getRates returns. Each entry's
 * rateType, 1 to 5, picks which input group is visible and which Profile fields it shows; a
 * fixedRate of "1" disables those inputs instead of attaching text watchers. Rows are cached per
 * position in holderViews, not taken from the recycled view, and selectedPosition remembers which
 * row's rate2 field was last touched so focus can follow it across rebinds. The numeric cardType
 * and serviceTime codes are turned into display labels.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrevo.rpc.MerAddProto.Profile;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;

import java.util.HashMap;

public class RateListAdapter extends BaseAdapter {
    /**
     * Position of the row whose rate2 field last got a touch-up, with -1 meaning none yet; it is a
     * boxed Integer, so the comparisons against int positions unbox it.
     */
    private Integer selectedPosition = -1;
    /**
     * One inflated row per position, created the first time that position is bound and returned on
     * every later bind; the view argument getView receives is not used. No code here removes
     * entries, including when setRates brings a new array.
     */
    HashMap<Integer, View> holderViews = new HashMap<>();

    /**
     * Null until setRates runs. The watchers read this field when an edit happens, so after
     * setRates they write into the new array at their position.
     */
    private Profile[] rates;

    private Context context;

    public RateListAdapter(Context context) {
        this.context = context;
    }

    public void setRates(Profile[] rates) {
        this.rates = rates;
        notifyDataSetChanged();
    }

    public Profile[] getRates() {
        return rates;
    }

    @Override
    public int getCount() {
        // Reads the array's length, so it needs setRates to have supplied one.
        return rates.length;
    }

    @Override
    public Object getItem(int i) {
        return rates[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // rateDetail fills the views; the watchers below look up rates at edit time instead of
        // holding this reference.
        final Profile rateDetail = rates[position];
        View resultView;
        RateViewHolder holder;
        // Lookup is by position only: a position bound before gets its cached row and holder back,
        // so listeners and watchers added on earlier binds of that position are still attached.
        if (holderViews.get(position) == null) {
            // Inflated with a null parent, so the layout params declared on the row's root in XML
            // are not applied.
            resultView = LayoutInflater.from(context).inflate(R.layout.item_service_rate_list, null);
            holder = new RateViewHolder(resultView);
            resultView.setTag(holder);
            holderViews.put(position,resultView);
        } else {
            resultView = holderViews.get(position);
            holder = (RateViewHolder) resultView.getTag();
        }

        Log.d("RateList"," rateType "+rateDetail.rateType);
        // rateType has to be a numeric string, because a non-numeric one throws
        // NumberFormatException here; a number outside 1 to 5 matches no case and leaves the input
        // groups as the row last had them.
        switch (Integer.parseInt(rateDetail.rateType)) {
            // Type 1 shows only the single amount field, bound to singleNumAmount.
            case 1:
                holder.amount1Edit.setVisibility(View.VISIBLE);
                holder.rate2Layout.setVisibility(View.GONE);
                holder.rate3Layout.setVisibility(View.GONE);
                holder.rate4Layout.setVisibility(View.GONE);
                holder.rate5Layout.setVisibility(View.GONE);
                holder.amount1Edit.setText(rateDetail.singleNumAmount);
                // The field's tag records its row position; for this type the watcher uses the
                // captured position instead.
                holder.amount1Edit.setTag(position);

                // A fixedRate of "1" makes the value read-only and strips background and padding
                // so it reads as plain text; any other value, null included, leaves the field
                // editable.
                if("1".equals(rateDetail.fixedRate)){
                    Log.d("RateList"," fixedRate "+rateDetail.fixedRate);
                    holder.amount1Edit.setEnabled(false);
                    holder.amount1Edit.setBackgroundColor(Color.WHITE);
                    holder.amount1Edit.setPadding(0,0,0,0);
                }else {
                    // The watcher copies the field's whole text into singleNumAmount of the entry
                    // at the position this getView call was made with.
                    class Rate1TextWatcher implements TextWatcher {
                        EditText editText;

                        public Rate1TextWatcher(EditText editText) {
                            this.editText = editText;
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            rates[position].singleNumAmount = editable.toString();
                        }
                    }
                    // Added after setText, so the text just bound is not written back by this new
                    // watcher.
                    holder.amount1Edit.addTextChangedListener(new Rate1TextWatcher(holder.amount1Edit));
                }


                break;
            // Type 2 shows one rate field, bound to the entry's rate.
            case 2:
                holder.rate2Layout.setVisibility(View.VISIBLE);
                holder.amount1Edit.setVisibility(View.GONE);
                holder.rate3Layout.setVisibility(View.GONE);
                holder.rate4Layout.setVisibility(View.GONE);
                holder.rate5Layout.setVisibility(View.GONE);
                holder.rate2Edit.setText(rates[position].rate);
                holder.rate2Edit.setTag(position);

                if("1".equals(rateDetail.fixedRate)){
                    holder.rate2Edit.setEnabled(false);
                    holder.rate2Edit.setBackgroundColor(Color.WHITE);
                    holder.rate2Edit.setPadding(0,0,0,0);
                }else {
                    // On touch-up, the position from the field's tag becomes selectedPosition,
                    // which the focus step at the end of getView uses. Returning false lets the
                    // EditText still handle the touch itself, so it takes focus and places the
                    // cursor as usual.
                    holder.rate2Edit.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                selectedPosition = (Integer) view.getTag();
                            }
                            return false;
                        }
                    });
                    class Rate2TextWatcher implements TextWatcher {

                        EditText editText;

                        public Rate2TextWatcher(EditText editText) {
                            this.editText = editText;
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Writes the whole text into rate of the entry at the captured
                            // position.
                            rates[position].rate = editable.toString();
                        }
                    }
                    holder.rate2Edit.addTextChangedListener(new Rate2TextWatcher(holder.rate2Edit));
                }

                break;
            // Type 3 shows rate, safe line and capping together, each bound to its own Profile
            // field; only the rate field gets a position tag, since this type's watcher never
            // reads tags.
            case 3:
                holder.rate3Layout.setVisibility(View.VISIBLE);
                holder.amount1Edit.setVisibility(View.GONE);
                holder.rate2Layout.setVisibility(View.GONE);
                holder.rate4Layout.setVisibility(View.GONE);
                holder.rate5Layout.setVisibility(View.GONE);
                holder.rate3Edit.setText(rateDetail.rate);
                holder.safeLineEdit.setText(rateDetail.safeLine);
                holder.cappingEdit.setText(rateDetail.capping);
                holder.rate3Edit.setTag(position);
                // A fixed rate disables all three fields and whitens their backgrounds, but unlike
                // types 1 and 2 it leaves their padding alone.
                if("1".equals(rateDetail.fixedRate)){
                    holder.rate3Edit.setEnabled(false);
                    holder.safeLineEdit.setEnabled(false);
                    holder.cappingEdit.setEnabled(false);

                    holder.rate3Edit.setBackgroundColor(Color.WHITE);
                    holder.safeLineEdit.setBackgroundColor(Color.WHITE);
                    holder.cappingEdit.setBackgroundColor(Color.WHITE);
                }else {
                    // One watcher class serves all three fields: the id of the field it was built
                    // with picks which Profile field gets the text. For example, typing in the
                    // capping field of row 4 sets rates[4].capping. A field whose id matches no
                    // case writes nothing.
                    class Rate3TextWatcher implements TextWatcher {
                        EditText editText;

                        public Rate3TextWatcher(EditText editText) {
                            this.editText = editText;
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            switch (editText.getId()) {
                                case R.id.et_safeLine:
                                    Log.d("afterTextChanged", "safeLine");
                                    rates[position].safeLine = editable.toString();
                                    break;
                                case R.id.et_rate3:
                                    Log.d("afterTextChanged", "rate3");
                                    rates[position].rate = editable.toString();
                                    break;
                                case R.id.et_capping:
                                    Log.d("afterTextChanged", "capping");
                                    rates[position].capping = editable.toString();
                                    break;
                            }
                        }
                    }

                    holder.rate3Edit.addTextChangedListener(new Rate3TextWatcher(holder.rate3Edit));
                    holder.safeLineEdit.addTextChangedListener(new Rate3TextWatcher(holder.safeLineEdit));
                    holder.cappingEdit.addTextChangedListener(new Rate3TextWatcher(holder.cappingEdit));
                }

                break;
            // Type 4 shows an editable rate plus singleNumAmount in a plain TextView, so only the
            // rate field has an editable state to switch off.
            case 4:
                holder.rate4Layout.setVisibility(View.VISIBLE);
                holder.amount1Edit.setVisibility(View.GONE);
                holder.rate2Layout.setVisibility(View.GONE);
                holder.rate3Layout.setVisibility(View.GONE);
                holder.rate5Layout.setVisibility(View.GONE);
                holder.rate4Edit.setText(rateDetail.rate);
                holder.amount4Text.setText(rateDetail.singleNumAmount);
                holder.rate4Edit.setTag(position);
                if("1".equals(rateDetail.fixedRate)){
                    holder.rate4Edit.setEnabled(false);
                    holder.rate4Edit.setBackgroundColor(Color.WHITE);
                }else {
                    class Rate4TextWatcher implements TextWatcher {
                        EditText editText;

                        public Rate4TextWatcher(EditText editText) {
                            this.editText = editText;
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                            // This watcher takes the row from the field's tag at edit time rather
                            // than from the captured position. Because each cached row belongs to
                            // one position, the two agree: the row cached for position 3 carries
                            // tag 3, so its edits land in rates[3].rate.
                            int position = (int) editText.getTag();
                            rates[position].rate = editable.toString();
                        }
                    }
                    holder.rate4Edit.addTextChangedListener(new Rate4TextWatcher(holder.rate4Edit));
                }


                break;
            // Type 5 shows two editable tier rates, ldr1Rate and ldr2Rate, plus ldr1Max as
            // read-only text, and both editable fields are tagged with the row position.
            case 5:
                holder.rate5Layout.setVisibility(View.VISIBLE);
                holder.amount1Edit.setVisibility(View.GONE);
                holder.rate2Layout.setVisibility(View.GONE);
                holder.rate3Layout.setVisibility(View.GONE);
                holder.rate4Layout.setVisibility(View.GONE);
                holder.ldr1RateEdit.setText(rateDetail.ldr1Rate);
                holder.ldr2RateEdit.setText(rateDetail.ldr2Rate);
                holder.ldr1MaxText.setText(rateDetail.ldr1Max);

                holder.ldr1RateEdit.setTag(position);
                holder.ldr2RateEdit.setTag(position);
                // A fixed rate disables and whitens the two tier-rate fields; the ldr1Max text
                // needs nothing here.
                if("1".equals(rateDetail.fixedRate)){
                    holder.ldr1RateEdit.setEnabled(false);
                    holder.ldr2RateEdit.setEnabled(false);

                    holder.ldr1RateEdit.setBackgroundColor(Color.WHITE);
                    holder.ldr2RateEdit.setBackgroundColor(Color.WHITE);
                }else {
                    class Rate5TextWatcher implements TextWatcher {

                        EditText editText;

                        public Rate5TextWatcher(EditText editText) {
                            this.editText = editText;
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            int position;
                            // The field id picks ldr1Rate or ldr2Rate, and the row position comes
                            // from the field's tag, as in type 4; any other id writes nothing.
                            switch (editText.getId()) {
                                case R.id.et_ldr1_rate:
                                    position = (int) editText.getTag();
                                    rates[position].ldr1Rate = editable.toString();
                                    break;
                                case R.id.et_ldr2_rate:
                                    position = (int) editText.getTag();
                                    rates[position].ldr2Rate = editable.toString();
                                    break;
                            }
                        }
                    }
                    holder.ldr1RateEdit.addTextChangedListener(new Rate5TextWatcher(holder.ldr1RateEdit));
                    holder.ldr2RateEdit.addTextChangedListener(new Rate5TextWatcher(holder.ldr2RateEdit));
                }
                break;
        }

        // Set for every rate type, after the type-specific group has been configured.
        holder.serviceName.setRightText(rateDetail.serviceName);

        String cardTypeText = null;
        // Codes 0, 1 and 2 each map to a fixed label. For example "1" parses to 1 and takes the
        // second label. Any other number leaves the text null before it is passed to setRightText,
        // and a non-numeric string throws.
        switch (Integer.parseInt(rateDetail.cardType)) {
            case 0:
                cardTypeText = "不限";
                break;
            case 1:
                cardTypeText = "信用卡";
                break;
            case 2:
                cardTypeText = "储蓄卡";
                break;
        }
        holder.cardType.setRightText(cardTypeText);

        String serviceTimeText = null;

        // Same scheme as the card type: codes 0 to 2 map to labels, other numbers leave null, and
        // non-numeric strings throw.
        switch (Integer.parseInt(rateDetail.serviceTime)) {
            case 0:
                serviceTimeText = "不限";
                break;
            case 1:
                serviceTimeText = "工作日";
                break;
            case 2:
                serviceTimeText = "节假日";
                break;
        }
        holder.serviceTime.setRightText(serviceTimeText);

        // Focus is cleared on every bind and requested again only on the row whose rate2 field was
        // touched last. For example, after a tap on row 2 selectedPosition is 2, so when position
        // 2 is rebound its rate2 field takes focus while every other position clears it. Until any
        // rate2 field is touched, -1 means no row asks for focus.
        holder.rate2Edit.clearFocus();
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.rate2Edit.requestFocus();
            }
        }
        return resultView;
    }

    /**
     * Holds the views of all five input groups, because a single row layout contains every group
     * and rateType only toggles which one is visible.
     */
    class RateViewHolder {
        public LeftRightText serviceName;
        public LeftRightText serviceCode;
        public LeftRightText cardType;
        public LeftRightText serviceTime;

        public RelativeLayout rate2Layout;
        public LinearLayout rate3Layout;
        public RelativeLayout rate4Layout;
        public RelativeLayout rate5Layout;

        public EditText amount1Edit;
        public EditText rate2Edit;
        public EditText rate3Edit;
        public EditText safeLineEdit;
        public EditText cappingEdit;

        public EditText rate4Edit;
        public TextView amount4Text;

        public EditText ldr1RateEdit;
        public EditText ldr2RateEdit;
        public TextView ldr1MaxText;


        /**
         * Each view is looked up once per inflated row, so the row layout must contain every id
         * used here.
         */
        public RateViewHolder(View view) {
            serviceName = (LeftRightText) view.findViewById(R.id.lrt_service_name);
            cardType = (LeftRightText) view.findViewById(R.id.lrt_service_card_type);
            serviceTime = (LeftRightText) view.findViewById(R.id.lrt_service_time);

            rate2Layout = (RelativeLayout) view.findViewById(R.id.ll_service_rate2);
            rate3Layout = (LinearLayout) view.findViewById(R.id.ll_rate3);
            rate4Layout = (RelativeLayout) view.findViewById(R.id.ll_rate4);
            rate5Layout = (RelativeLayout) view.findViewById(R.id.rl_rate5);

            amount1Edit = (EditText) view.findViewById(R.id.et_amount1);
            rate2Edit = (EditText) view.findViewById(R.id.et_rate2);
            rate3Edit = (EditText) view.findViewById(R.id.et_rate3);
            safeLineEdit = (EditText) view.findViewById(R.id.et_safeLine);
            cappingEdit = (EditText) view.findViewById(R.id.et_capping);

            rate4Edit = (EditText) view.findViewById(R.id.et_rate4);
            amount4Text = (TextView) view.findViewById(R.id.tv_amount4);

            ldr1RateEdit = (EditText) view.findViewById(R.id.et_ldr1_rate);
            ldr2RateEdit = (EditText) view.findViewById(R.id.et_ldr2_rate);
            ldr1MaxText = (TextView) view.findViewById(R.id.tv_ldr1_max);
        }
    }


}
