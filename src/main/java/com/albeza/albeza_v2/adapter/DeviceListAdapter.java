/*
 * Renders device rows in one of two modes fixed at construction. In select mode each row shows an
 * action button that issues or recycles the device and reports the device SN and an action code
 * through DeviceSelectListener. Otherwise each row shows a tick icon, and its state is kept in
 * checkedStates keyed by list position; CheckCountListener gets the new ticked count after each
 * tap. selectAll, getSelectedSns and getSelectedCount read or rewrite that same position map, so
 * its entries refer to whatever item currently sits at each index of dataList.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.albeza.albeza_v2.activity.DeviceListActivity;
import com.albeza.albeza_v2.model.DeviceInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class DeviceListAdapter extends CommonAdapter<DeviceInfo> {
    /**
     * Button clicks are ignored while this is null.
     */
    private DeviceListActivity.DeviceSelectListener operationListener;
    private boolean selectMode = true;

    /**
     * Position to ticked flag; an absent key and false both mean unticked.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private CheckCountListener countListener;

    public DeviceListAdapter(Context context, boolean selectMode) {
        super(context);
        this.selectMode = selectMode;
    }

    /**
     * Returns the live map, so changes made by the caller change the adapter's selection.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * 绑定被选中设备个数监听
     */
    public void setCountListener(CheckCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * 设置item全选或者全部取消
     */
    public void selectAll(boolean isSelect) {
        // Fills every index from 0 to size-1 with isSelect: 3 items and false give {0:false,
        // 1:false, 2:false}. countListener is not notified here.
        checkedStates.clear();
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            checkedStates.put(i, isSelect);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device_list;
    }

    @Override
    public void convert(final ViewHolder holder, final DeviceInfo info) {
        Button btnMay = (Button) holder.getView(R.id.btn_may);
        // Set to -1 when neither action applies, and the button is hidden in that case.
        int actionType;
        if (selectMode) {

            btnMay.setVisibility(View.VISIBLE);
            btnMay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "position = " + holder.getPosition(), Toast.LENGTH_SHORT).show();
                }
            });
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
            // canIssue is checked first, so a device with both flags "true" gets the issue action.
            if ("true".equals(info.getCanIssue())) {//0：下发 1: 回收
                actionType = 0;
                holder.setText(R.id.btn_may, "机具下发");
            } else if ("true".equals(info.getCanRecycle())) {//0：下发 1: 回收
                actionType = 1;
                holder.setText(R.id.btn_may, "机具回收");
            } else {
                actionType = -1;
                holder.getView(R.id.btn_may).setVisibility(View.GONE);

            }
            // Copied into a final local so the anonymous listener can capture it.
            final int finalAction = actionType;
            btnMay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (operationListener != null) {
                        operationListener.onDeviceSelected(info.getSN(), finalAction, 1, selectMode);
                    }
                }
            });
        } else {
            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            btnMay.setVisibility(View.GONE);

            final ImageView selectIcon = (ImageView) holder.getView(R.id.iv_select);
            selectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle: a ticked entry ends up removed from the map, and an absent or false
                    // entry becomes true.
                    if (checkedStates.containsKey(holder.getPosition())) {
                        Boolean value = checkedStates.get(holder.getPosition());
                        if (value != null && value) {
                            checkedStates.put(holder.getPosition(), false);

                            checkedStates.remove(holder.getPosition());

                            selectIcon.setImageResource(R.drawable.icon_no_tick);
                        } else {
                            checkedStates.put(holder.getPosition(), true);
                            selectIcon.setImageResource(R.drawable.icon_tick);
                        }
                    } else {
                        checkedStates.put(holder.getPosition(), true);

                        Log.d("device", " add: " + holder.getPosition());
                        selectIcon.setImageResource(R.drawable.icon_tick);
                    }

                    // Counts only true values, so removed entries and false entries are both left
                    // out.
                    if (countListener != null) {
                        int count = 0;
                        for (Boolean b : checkedStates.values()) {
                            if (b != null && b) {
                                count++;
                            }
                        }
                        countListener.onCountChanged(count);
                    }
                }
            });

            // Rows are recycled, so the icon is reset from the map on every bind; without this a
            // reused row would show the previous item's tick.
            Boolean flag = checkedStates.get(holder.getPosition());
            if (flag != null && flag) {

                selectIcon.setImageResource(R.drawable.icon_tick);
            } else {
                selectIcon.setImageResource(R.drawable.icon_no_tick);
            }

        }

        // Only the text color depends on this branch, because the state text is set again below
        // for every state.
        if ("已分配".equals(info.getState())) {
            holder.setRightText(R.id.lrv_device_state, info.getState()).setRightTextColor(R.color.green);
        } else if ("已使用".equals(info.getState())) {
            holder.setRightText(R.id.lrv_device_state, info.getState()).setRightTextColor(R.color.red);
        }
        holder.setRightText(R.id.lrv_device_sn, info.getSN());
        holder.setRightText(R.id.lrv_terminal, info.getTerminal());
        holder.setRightText(R.id.lrv_merchant_name, info.getMerchantName());
        holder.setRightText(R.id.lrv_agent_name, info.getAgentName());
        holder.setRightText(R.id.lrv_device_state, info.getState());
        holder.setRightText(R.id.lrv_activity_type, info.getActivityName());
    }


    public DeviceInfo fetchItem(int position) {
        return dataList.get(position);
    }

    public void setOperationListener(DeviceListActivity.DeviceSelectListener listener) {
        this.operationListener = listener;
    }

    /**
     * 获取被选择列表的sn号
     */
    public String getSelectedSns() {

        // Joins the SNs of ticked positions with commas in HashMap iteration order, not list
        // order, then drops the trailing comma; ticks at positions 0 and 2 with SNs A and C give
        // "A,C". The result is null when nothing is ticked.
        StringBuffer sb = new StringBuffer();

        for (Map.Entry<Integer,Boolean> m : checkedStates.entrySet()) {
            System.out.println("Key: " + m.getKey() + " Value: " + m.getValue());
            if (m.getValue()){
                sb.append(dataList.get(m.getKey()).getSN())
                        .append(",");
            }
        }

        String sns = null;
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
            sns = sb.toString();
        }

        return sns;
    }

    /**
     * Counts the same true entries that are reported to countListener.
     */
    public int getSelectedCount() {
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            if (entry.getValue()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Receives the number of ticked rows after each tap on a tick icon.
     */
    public interface CheckCountListener {
        void onCountChanged(int count);
    }
}
