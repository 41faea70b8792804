/*
 * Provides the search form for agents and the entry point for adding a sub-agent. The name, the
 * creation date range and the has-child choice are bundled and passed to AgentListActivity when
 * the confirm button is tapped. The title bar's right action opens AgentAddStep1.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.util.DatePickerUtil;
import com.albeza.albeza_v2.util.PhoneMasker;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class AgentManageActivity extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private LabelEditText agentNameEdit;
    private LinearLayout createTimeLayout;
    private EditText startTimeEdit;
    private EditText endTimeEdit;
    private RadioGroup hasChildGroup;
    private Button confirmButton;
    /**
     * True by default. The radio group sets it to true when its first child is checked and to
     * false for any other choice.
     */
    private boolean hasChild = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_manage;
    }

    @Override
    protected void initView() {
        // Registered with PhoneMasker in the same way AgentAddStep4 registers itself before
        // calling finishAllActivities.
        PhoneMasker.pushActivity(this);
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("开设下级");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        agentNameEdit = (LabelEditText) findView(R.id.agent_name);
        createTimeLayout = (LinearLayout) findView(R.id.create_time);

        startTimeEdit = (EditText) createTimeLayout.findViewById(R.id.input_1);
        endTimeEdit = (EditText) createTimeLayout.findViewById(R.id.input_2);
        // A touch does not focus these fields, so the dates are set through the pickers bound in
        // initListener.
        startTimeEdit.setFocusableInTouchMode(false);
        endTimeEdit.setFocusableInTouchMode(false);

        hasChildGroup = (RadioGroup) findView(R.id.radio_group);
        confirmButton = (Button) findView(R.id.btn_confirm);
    }

    @Override
    protected void initListener() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                openPage(AgentAddStep1.class);
            }
        });

        DatePickerUtil.bindDatePicker(activity, startTimeEdit,0);
        DatePickerUtil.bindDatePicker(activity, endTimeEdit,0);

        hasChildGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares the checked ID with the ID of the group's first child.
                if (hasChildGroup.getChildAt(0).getId() == checkedId) {
                    hasChild = true;
                } else {
                    hasChild = false;
                }
            }
        });

        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                openAgentList();
                break;
        }

    }

    private void openAgentList() {
        Bundle bundle = new Bundle();
        // Empty fields are passed on as empty strings.
        bundle.putString("agent_name", agentNameEdit.getEditContent());
        bundle.putString("create_start_time", startTimeEdit.getText().toString());
        bundle.putString("create_end_time", endTimeEdit.getText().toString());
        bundle.putBoolean("has_child", hasChild);
        openPage(AgentListActivity.class, bundle);
    }
}
