/*
 * Shows a person's name, phone, email, role and state in labelled rows, with the state coloured
 * green or red.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.model.PersonInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class PersonAdapter extends CommonAdapter<PersonInfo> {

    public PersonAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_person_list;
    }

    @Override
    public void convert(ViewHolder holder, PersonInfo item) {
        holder.setRightText(R.id.lrt_name,item.getName());
        holder.setRightText(R.id.lrt_phone,item.getPhone());
        holder.setRightText(R.id.et_email,item.getEmail());
        holder.setRightText(R.id.lrt_role,item.getRole());
        // Only the exact value 正常 is green; any other state, null included, is red. The colour
        // call chains on whatever setRightText returns.
        if ("正常".equals(item.getState())){
           holder.setRightText(R.id.lrt_state,item.getState()).setRightTextColor(R.color.green);
        }else {
            holder.setRightText(R.id.lrt_state,item.getState()).setRightTextColor(R.color.red);
        }
    }
    /**
     * Reads the inherited dataList by index, so mPosition must lie within the current list.
     */
    public PersonInfo getPersonInfo(int mPosition) {
       return dataList.get(mPosition);
    }
}
