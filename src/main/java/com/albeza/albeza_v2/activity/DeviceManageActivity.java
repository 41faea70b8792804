/*
 * Gathers device search criteria from text fields and two spinners and passes them as string
 * extras to DeviceListActivity. The activity type comes back from ChooseActivity through
 * onActivityResult and is kept in activityValue until the next query.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

/**
 * 我的机具: the device query form; 查询 opens DeviceListActivity with the criteria as its extras.
 * The activity type is picked on ChooseActivity; empty criteria list all the agent's devices.
 */
public class DeviceManageActivity extends ABBaseActivity implements View.OnClickListener {

    /**
     * This request code ties the ChooseActivity result to the activity-type label.
     */
    private static final int REQUEST_ACTIVITY_TYPE = 1;
    private TextView activityTypeText;
    /**
     * activityValue stays empty until an activity type is chosen, so a query sent before that
     * carries an empty string for it.
     */
    private String activityValue = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_manage;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findView(R.id.title_bar);
        titleBar.setTiteTextView("我的机具");
        titleBar.setShowRight(View.GONE);
        activityTypeText = findView(R.id.tv_activity_type);
    }

    @Override
    protected void initListener() {
        activityTypeText.setOnClickListener(this);
        findView(R.id.btn_query).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_activity_type) {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.intentFlag, Constants.activityType);
            openPage(ChooseActivity.class, bundle, REQUEST_ACTIVITY_TYPE);
            return;
        }
        Spinner status = findView(R.id.sp_device_status);
        Bundle bundle = new Bundle();
        bundle.putString(Constants.deviceSn, text(R.id.et_device_sn));
        bundle.putString(Constants.terminalNumber, text(R.id.et_terminal_number));
        bundle.putString(Constants.psamNumber, text(R.id.et_psam_number));
        // Position 0 of the status spinner is sent as an empty string, so only a real choice
        // filters by status. The type spinner always sends its selected text.
        bundle.putString(Constants.deviceStatus, status.getSelectedItemPosition() == 0 ? "" : status.getSelectedItem().toString());
        bundle.putString(Constants.deviceType, ((Spinner) findView(R.id.sp_device_type)).getSelectedItem().toString());
        bundle.putString(Constants.merchantName, text(R.id.et_merchant_name));
        bundle.putString(Constants.agentName, text(R.id.et_agent_name));
        bundle.putString(Constants.activityType, activityValue);
        openPage(DeviceListActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it carries an activity value. The label then shows the
        // chosen type's name, while activityValue keeps the value that is sent in the query.
        if (requestCode == REQUEST_ACTIVITY_TYPE && resultCode == RESULT_OK && data != null
                && data.getStringExtra(Constants.activityValue) != null) {
            activityValue = data.getStringExtra(Constants.activityValue);
            activityTypeText.setText("机具活动类型：" + data.getStringExtra(Constants.activityType));
        }
    }

    /**
     * Returns the trimmed text of the EditText with this id, so whitespace-only input becomes an
     * empty string.
     */
    private String text(int id) {
        return ((EditText) findView(id)).getText().toString().trim();
    }
}
