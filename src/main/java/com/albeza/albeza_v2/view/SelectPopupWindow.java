/*
 * Shows a full-screen, dimmed popup used for one of two actions chosen by mode: 0 issues devices
 * to an agent and 1 recycles them. setMode switches which rows are visible, and setCount and
 * setAgentName fill in the rows. Confirm reports the mode through OnPopupItemListener and
 * dismisses. Tapping the agent row opens AgentQueryActivity, and tapping the backdrop layout
 * dismisses the popup. As in the filter popup, dismiss updates the title bar of the hosting
 * DeviceListActivity, so the context must be that activity.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeza.albeza_v2.activity.AgentQueryActivity;
import com.albeza.albeza_v2.activity.DeviceListActivity;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LeftRightText;

public class SelectPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;

    private int mode;//0表示出库,1表示回收


    private View contentView;
    private TextView recycleView;
    private LeftRightText countText;

    private HorizontalItemView agentItem;
    private Button confirmButton;

    private int count = 1;

    private View layoutView;

    private OnPopupItemListener listener;

    private boolean fromList;

    public void setListener(OnPopupItemListener listener) {
        this.listener = listener;
    }

    /**
     * The constructor only stores mode; the row visibility follows the inflated layout until
     * setMode is called.
     */
    public SelectPopupWindow(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
        initViews();
        bindListeners();
    }

    private void initViews() {
        contentView = View.inflate(context,R.layout.pop_device_issue_recycle,null);
        setContentView(contentView);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb2000000));

        recycleView = (TextView) contentView.findViewById(R.id.tv_recycle_device);
        countText = (LeftRightText) contentView.findViewById(R.id.lrt_device_count);
        agentItem = (HorizontalItemView) contentView.findViewById(R.id.hv_agent_name);
        confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);

        layoutView = contentView.findViewById(R.id.layout);
    }

    private void bindListeners() {
        layoutView.setOnClickListener(this);
        agentItem.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Mode 0 shows the count and agent rows and hides the recycle text, and mode 1 does the
        // reverse; any other value is stored but leaves the visibility as it was.
        switch (mode)
        {
            case 0://出库
                recycleView.setVisibility(View.GONE);
                countText.setVisibility(View.VISIBLE);
                agentItem.setVisibility(View.VISIBLE);
                break;
            case 1://回收
                recycleView.setVisibility(View.VISIBLE);
                countText.setVisibility(View.GONE);
                agentItem.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setFromList(boolean fromList) {
        this.fromList = fromList;

    }

    public void setCount(int count) {
        this.count = count;
        // The count is shown with a "个" suffix, e.g. setCount(3) shows "3个".
        countText.setRightText(count + "个");
    }

    public void setAgentName(String name) {
        agentItem.setRightText(name);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The context is cast to DeviceListActivity, so any other context throws
        // ClassCastException. When fromList is true the title bar's right item is hidden;
        // otherwise it is restored to the screen icon with empty text.
        if (fromList) {
            ((DeviceListActivity) context).getTitleBar().setShowRight(View.GONE);

        }else {
            ((DeviceListActivity)context).getTitleBar().setRightResource(R.drawable.screen);
            ((DeviceListActivity)context).getTitleBar().setRightTextView("");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {

            case R.id.btn_confirm:
                // In mode 0 the agent row must no longer show its prompt text; while it does, a
                // toast is shown and the popup stays open. In mode 1 confirm goes straight
                // through.
                if (mode == 0 && "请选择代理商".equals(agentItem.getRightText())) {
                    Toast.makeText(context, "请选择代理商", Toast.LENGTH_SHORT).show();
                }
                else {
                    if (listener != null) {
                        // The listener receives the current mode, and dismiss runs even when no
                        // listener is set.
                        listener.onIssue(mode);
                    }
                    dismiss();
                }

                break;

            case R.id.layout:
                dismiss();
                break;

            case R.id.hv_agent_name:
                Bundle bundle = new Bundle();
                // The extra "intent_flag" = "device_issue_flag" travels in the bundle to
                // AgentQueryActivity; the popup stays open while that activity starts.
                bundle.putString("intent_flag","device_issue_flag");
                ActivityUtils.startActivity(context, AgentQueryActivity.class,bundle, 0);


                break;

            default:
                break;
        }
    }

    public interface OnPopupItemListener {
        /**
         * 通知设备出库或回收,0表示出库,1表示回收
         * @param type
         */
        void onIssue(int type);
    }
}
