/*
 * Binds each AgentInfoMessage.AgentItem to an item_agent_list row. CommonAdapter handles the list
 * itself, and this class supplies only the layout id and the per-row convert step. The title goes
 * in as plain text, while the name, the masked phone and a state label go in as right-hand text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import cn.alrevo.rpc.AgentInfoMessage;

import com.albeza.albeza_v2.util.BankCardValidator;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

public class AgentListAdapter extends CommonAdapter<AgentInfoMessage.AgentItem> {

    public AgentListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_list;
    }

    @Override
    public void convert(ViewHolder holder, AgentInfoMessage.AgentItem item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setRightText(R.id.hv_name, item.name);
        // The phone number is shown only through BankCardValidator.maskPhone.
        holder.setRightText(R.id.hv_phone, BankCardValidator.maskPhone(item.phone));
        // The literal is the receiver of equals, so a null state does not throw. It matches none
        // of "0", "1" or "2", and then no state text or color is set.
        if ("0".equals(item.state)) {
            holder.setRightText(R.id.hv_state, "关闭进件").setRightTextColor(R.color.red);
        } else if ("1".equals(item.state)) {
            holder.setRightText(R.id.hv_state, "正常").setRightTextColor(R.color.green);
        } else if ("2".equals(item.state)) {
            holder.setRightText(R.id.hv_state, "冻结").setRightTextColor(R.color.red);
        }
    }

}
