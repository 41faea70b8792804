/*
 * Shows AgentProfitInfo rows with a name, a remark line, a type label built from the type code,
 * and a tick icon driven by checkedMap. resetChecked builds the map once from the constructor and
 * can rebuild it later. convert only reads the map, and callers reach it through getCheckedMap.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

import java.util.HashMap;

public class AgentProfitAdapter extends CommonAdapter<AgentProfitInfo> {

    /**
     * Keyed by bpId. getCheckedMap hands out this same instance, so a caller's changes show on the
     * next convert. resetChecked swaps in a new map, which leaves earlier references detached.
     */
    private HashMap<String, Boolean> checkedMap;

    public HashMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * A scratch value shared across rows. convert overwrites it before each use, so it carries
     * nothing from one row to the next.
     */
    private String profitTypeLabel;

    public AgentProfitAdapter(Context context) {
        super(context);
        resetChecked();
    }

    /**
     * Puts every bpId in dataList with the value false. Duplicate ids collapse into one key, and
     * ids no longer in dataList are dropped because the map starts fresh.
     */
    public void resetChecked() {
        checkedMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            checkedMap.put(dataList.get(i).getBpId(), false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_add_listview;
    }

    @Override
    public void convert(ViewHolder holder, AgentProfitInfo item) {
        item.getGroupNo();

        holder.setText(R.id.tv_title, item.getBpName());
        holder.setText(R.id.tv_intro, "简介：" + item.getRemark());
        // Type codes 1 to 3 set the label; any other code, or none, shows no type.
        switch (String.valueOf(item.getBpType())) {
            case "1":
                profitTypeLabel = "个人";
                break;
            case "2":
                profitTypeLabel = "个体商户";
                break;
            case "3":
                profitTypeLabel = "企业商户";
                break;
            default:
                profitTypeLabel = "";
                break;
        }
        holder.setText(R.id.tv_type, "类型：" + profitTypeLabel);
        // Only the presence of the bpId as a key is tested here; the stored Boolean is not read.
        if (checkedMap.containsKey(item.getBpId())) {
            holder.setImageResource(R.id.iv_tick, R.drawable.icon_check);
        } else {
            holder.setImageResource(R.id.iv_tick, R.drawable.icon_uncheck);
        }
    }
}
