/*
 * Displays the fields of one DeviceInfo passed in the launching extras as eleven label rows.
 * initView looks up every row before calling showDeviceInfo, which must come last because it
 * writes into those views; there are no listeners. When the extras are missing, the rows keep
 * whatever the layout gives them.
 */
package com.albeza.albeza_v2.activity;

import com.albeza.albeza_v2.model.DeviceInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;

public class DeviceDetailActivity extends ABBaseActivity{
    private LeftRightText deviceSnView;

    private LeftRightText terminalView;

    private LeftRightText psamView;

    private LeftRightText stateView;

    private LeftRightText modelView;

    private LeftRightText startTimeView;

    private LeftRightText putTimeView;

    private LeftRightText agentNameView;

    private LeftRightText agentNoView;

    private LeftRightText merchantNoView;

    private LeftRightText merchantNameView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void initView() {
        deviceSnView = findView(R.id.lrv_device_sn);
        terminalView = findView(R.id.lrv_terminal);
        psamView = findView(R.id.lrv_psam);
        stateView = findView(R.id.lrv_device_state);
        modelView = findView(R.id.lrv_device_model);
        startTimeView = findView(R.id.lrv_start_time);
        putTimeView = findView(R.id.lrv_put_time);
        agentNameView = findView(R.id.lrv_agent_name);
        agentNoView = findView(R.id.lrv_agent_no);
        merchantNoView = findView(R.id.lrv_merchant_number);
        merchantNameView = findView(R.id.lrv_merchant_name);
        showDeviceInfo();
    }

    @Override
    protected void initListener() {
    }

    private void showDeviceInfo(){
        if(extras!=null){
            // When extras exist they must hold a DeviceInfo under device_detail, since its getters
            // are called without a null check. Row names and getters differ in wording here: the
            // psam row shows getPasm and the put-time row shows getCreateTime.
            DeviceInfo deviceInfo = (DeviceInfo)extras.getSerializable("device_detail");
            deviceSnView.setRightText(deviceInfo.getSN());
            psamView.setRightText(deviceInfo.getPasm());
            terminalView.setRightText(deviceInfo.getTerminal());
            stateView.setRightText(deviceInfo.getState());
            modelView.setRightText(deviceInfo.getModel());
            startTimeView.setRightText(deviceInfo.getStartTime());
            putTimeView.setRightText(deviceInfo.getCreateTime());
            agentNameView.setRightText(deviceInfo.getAgentName());
            agentNoView.setRightText(deviceInfo.getAgentNo());
            merchantNoView.setRightText(deviceInfo.getMerchantNo());
            merchantNameView.setRightText(deviceInfo.getMerchantName());
        }
    }
}
