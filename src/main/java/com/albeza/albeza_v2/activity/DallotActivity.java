/*
 * Builds a filter form for a dispute-order query and opens DallotListActivity with the result.
 * Each selector row opens DallotSelectViewActivity with its own request code and a dictionary key.
 * onActivityResult then shows the chosen name and keeps the chosen code in the tag of that row's
 * right TextView. The agent can be picked from AgentQueryActivity, which sets agentNode, or typed
 * in. The text watcher clears agentNode on any edit, so a picked node only lasts until the text
 * changes. The confirm button reads every field and tag into a SelectBySyskeyInfo, with unset
 * selectors sent as empty strings.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.util.DatePickerUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class DallotActivity extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    /**
     * 调单查询-服务商
     */
    private EditText agentInput;
    /**
     * 调单查询-选择服务商
     */
    private TextView agentSelectView;
    /**
     * 调单查询-调单类型
     */
    private HorizontalItemView dallotTypeItem;
    /**
     * 调单查询-业务类型
     */
    private HorizontalItemView businessTypeItem;
    /**
     * 调单查询-回复状态
     */
    private HorizontalItemView replyStatusItem;
    /**
     * 调单查询-处理状态
     */
    private HorizontalItemView processingStatusItem;
    /**
     * 调单查询-交易类型
     */
    private HorizontalItemView tradeTypeItem;
    /**
     * 调单查询-交易状态
     */
    private HorizontalItemView tradeStatusItem;
    /**
     * 调单查询-商户编号
     */
    private LabelEditText agentNoInput;
    /**
     * 调单查询-订单编号
     */
    private LabelEditText orderNoInput;
    /**
     * 调单查询-系统参考号
     */
    private LabelEditText systemNoInput;
    /**
     * 调单查询-交易账号
     */
    private LabelEditText cardNoInput;
    /**
     * 调单查询-选框（flag为1）
     */
    private TextView checkedView;
    /**
     * 调单查询-选框（flag为0）
     */
    private TextView uncheckedView;
    /**
     * 创建时间选择器
     */
    private LinearLayout createDateLayout;
    /**
     * 回复时间选择器
     */
    private LinearLayout replyDateLayout;
    /**
     * 调单查询-开始创建时间
     */
    private EditText createDateStart;
    /**
     * 调单查询-结束创建时间
     */
    private EditText createDateEnd;
    /**
     * 调单查询-开始回复时间
     */
    private EditText replyDateStart;
    /**
     * 调单查询-结束回复时间
     */
    private EditText replyDateEnd;
    /**
     * 调单查询-查询按钮
     */
    private Button confirmButton;

    /**
     * Code of the agent picked from AgentQueryActivity; empty means the typed name is used in the
     * query instead.
     */
    private String agentNode = "";
    /**
     * Sent as the query flag: "1" while checkedView is selected, "0" while uncheckedView is;
     * setCheckedState keeps the two in step.
     */
    private String flag = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dallot;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("重置");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        agentInput = (EditText) findView(R.id.et_agent_input);
        // A cap of 10 characters for typed names; onActivityResult raises it to 13 so that a
        // picked long name fits 10 characters plus "...".
        agentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        agentInput.setMaxLines(1);
        agentInput.setSingleLine(true);
        agentSelectView = (TextView) findView(R.id.tv_select_agent);
        dallotTypeItem = (HorizontalItemView) findView(R.id.hiv_dallottype);
        businessTypeItem = (HorizontalItemView) findView(R.id.hiv_businesstype);
        replyStatusItem = (HorizontalItemView) findView(R.id.hiv_replystatus);
        processingStatusItem = (HorizontalItemView) findView(R.id.hiv_processingstatus);
        tradeTypeItem = (HorizontalItemView) findView(R.id.hiv_tradetype);
        tradeStatusItem = (HorizontalItemView) findView(R.id.hiv_tradestatus);
        agentNoInput = (LabelEditText) findView(R.id.let_agentno);
        orderNoInput = (LabelEditText) findView(R.id.let_order);
        systemNoInput = (LabelEditText) findView(R.id.let_systemno);
        cardNoInput = (LabelEditText) findView(R.id.let_card_num);
        checkedView = (TextView) findView(R.id.tv_checked);
        uncheckedView = (TextView) findView(R.id.tv_unchecked);
        createDateLayout = (LinearLayout) findView(R.id.send_date);
        createDateStart = (EditText) createDateLayout.findViewById(R.id.input_1);
        createDateEnd = (EditText) createDateLayout.findViewById(R.id.input_2);
        // Not focusable by touch, so a tap goes to the date picker bound below and the keyboard
        // does not open.
        createDateStart.setFocusableInTouchMode(false);
        createDateEnd.setFocusableInTouchMode(false);
        DatePickerUtil.bindTimePicker(activity, createDateStart, 0);
        DatePickerUtil.bindTimePicker(activity, createDateEnd, 0);
        replyDateLayout = (LinearLayout) findView(R.id.end_date);
        replyDateStart = (EditText) replyDateLayout.findViewById(R.id.input_1);
        replyDateEnd = (EditText) replyDateLayout.findViewById(R.id.input_2);
        replyDateStart.setFocusableInTouchMode(false);
        replyDateEnd.setFocusableInTouchMode(false);
        DatePickerUtil.bindTimePicker(activity, replyDateStart, 0);
        DatePickerUtil.bindTimePicker(activity, replyDateEnd, 0);
        confirmButton = (Button) findView(R.id.btn_confirm);
    }

    @Override
    protected void initListener() {

        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetForm();
            }
        });
        agentSelectView.setOnClickListener(this);
        dallotTypeItem.setOnClickListener(this);
        businessTypeItem.setOnClickListener(this);
        replyStatusItem.setOnClickListener(this);
        processingStatusItem.setOnClickListener(this);
        tradeTypeItem.setOnClickListener(this);
        tradeStatusItem.setOnClickListener(this);
        checkedView.setOnClickListener(this);
        uncheckedView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        agentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs when the agent field loses focus: a name over 10 characters is shown as its
                // first 10 plus "...", and a shorter one is shown trimmed.
                if (!hasFocus) {
                    // setText below runs the text watcher, so the picked node is kept and restored.
                    String node = agentNode;
                    String name = agentInput.getText().toString().trim();
                    if (name.length() > 10) {
                        agentInput.setText(name.toString().substring(0, 10) + "...");
                    } else {
                        agentInput.setText(name);
                    }
                    agentNode = node;
                }
            }
        });
        agentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                agentNode = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
                agentNode = "";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0://选择服务商返回
                    String agentName = data.getStringExtra("agentName");
                    // A name longer than 10 characters is shown as its first 10 plus "..."; the
                    // filter is widened to 13 first, so the added dots are not cut off.
                    if (agentName.length() > 10) {
                        agentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                        agentInput.setText(agentName.toString().substring(0, 10) + "...");
                        // Puts the cursor after the "..." suffix.
                        agentInput.setSelection(agentInput.getText().length());
                    } else {
                        agentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});//恢复原来的填充框的长度
                        agentInput.setText(agentName);
                    }
                    // Set after setText, because the text watcher would otherwise clear it
                    // straight away.
                    agentNode = data.getStringExtra("agentNode");
                    break;
                // Cases 100 to 105 match the request codes sent from onClick. Each one shows
                // sys_Name on its row and keeps sys_Value in the tag of the row's right TextView,
                // and the confirm button reads the code from that tag.
                case 100://选择调单类型
                    data.getStringExtra("select_title");
                    String select_name5 = data.getStringExtra("sys_Name");
                    String select_value5 = data.getStringExtra("sys_Value");
                    dallotTypeItem.setRightText(select_name5);
                    dallotTypeItem.getRightTv().setTag(select_value5);
                    break;
                case 101://选择业务类型
                    data.getStringExtra("select_title");
                    String select_name6 = data.getStringExtra("sys_Name");
                    String select_value6 = data.getStringExtra("sys_Value");
                    businessTypeItem.setRightText(select_name6);
                    businessTypeItem.getRightTv().setTag(select_value6);
                    break;
                case 102://选择回复状态
                    data.getStringExtra("select_title");
                    String select_name7 = data.getStringExtra("sys_Name");
                    String select_value7 = data.getStringExtra("sys_Value");
                    replyStatusItem.setRightText(select_name7);
                    replyStatusItem.getRightTv().setTag(select_value7);
                    break;
                case 103://选择处理状态
                    data.getStringExtra("select_title");
                    String select_name8 = data.getStringExtra("sys_Name");
                    String select_value8 = data.getStringExtra("sys_Value");
                    processingStatusItem.setRightText(select_name8);
                    processingStatusItem.getRightTv().setTag(select_value8);
                    break;
                case 104://选择交易方式
                    data.getStringExtra("select_title");
                    String select_name9 = data.getStringExtra("sys_Name");
                    String select_value9 = data.getStringExtra("sys_Value");
                    tradeTypeItem.setRightText(select_name9);
                    tradeTypeItem.getRightTv().setTag(select_value9);
                    break;
                case 105://选择交易状态
                    data.getStringExtra("select_title");
                    String select_name10 = data.getStringExtra("sys_Name");
                    String select_value10 = data.getStringExtra("sys_Value");
                    tradeStatusItem.setRightText(select_name10);
                    tradeStatusItem.getRightTv().setTag(select_value10);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One Bundle is shared by all cases; clear() at the start of each selector case makes sure
        // only that row's three extras are sent.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_select_agent://选择服务商
                // Request code 0 brings the picked agent name and node back through case 0 of
                // onActivityResult.
                openPage(AgentQueryActivity.class, 0);
                break;
            case R.id.hiv_dallottype://选择调单类型
                bundle.clear();
                bundle.putString("select_title", "调单类型");
                // The dictionary key is sent both as select_key and as intent_flag; the same is
                // done for every selector row below.
                bundle.putString("select_key", "ORDER_TYPE_CODE");
                bundle.putString("intent_flag", "ORDER_TYPE_CODE");
                openPage(DallotSelectViewActivity.class, bundle, 100);
                break;
            case R.id.hiv_businesstype://选择业务类型
                bundle.clear();
                bundle.putString("select_title", "业务类型");
                bundle.putString("select_key", "ORDER_SERVICE_CODE");
                bundle.putString("intent_flag", "ORDER_SERVICE_CODE");
                openPage(DallotSelectViewActivity.class, bundle, 101);
                break;
            case R.id.hiv_replystatus://选择回复状态
                bundle.clear();
                bundle.putString("select_title", "回复状态");
                bundle.putString("select_key", "REPLY_STATUS_CODE");
                bundle.putString("intent_flag", "REPLY_STATUS_CODE");
                openPage(DallotSelectViewActivity.class, bundle, 102);
                break;
            case R.id.hiv_processingstatus://选择处理状态
                bundle.clear();
                bundle.putString("select_title", "处理状态");
                bundle.putString("select_key", "ORDER_DEAL_STATUS");
                bundle.putString("intent_flag", "ORDER_DEAL_STATUS");
                openPage(DallotSelectViewActivity.class, bundle, 103);
                break;
            case R.id.tv_checked:
                setCheckedState(true);
                break;
            case R.id.tv_unchecked:
                setCheckedState(false);
                break;
            case R.id.hiv_tradetype://选择交易方式
                bundle.clear();
                bundle.putString("select_title", "交易方式");
                bundle.putString("select_key", "PAY_METHOD_TYPE");
                bundle.putString("intent_flag", "PAY_METHOD_TYPE");
                openPage(DallotSelectViewActivity.class, bundle, 104);
                break;
            case R.id.hiv_tradestatus://选择交易状态
                bundle.clear();
                bundle.putString("select_title", "交易状态");
                bundle.putString("select_key", "TRANS_STATUS");
                bundle.putString("intent_flag", "TRANS_STATUS");
                openPage(DallotSelectViewActivity.class, bundle, 105);
                break;
            case R.id.btn_confirm://查询
                SelectBySyskeyInfo selectBySyskeyInfo = new SelectBySyskeyInfo();
                // A picked node takes priority and the name is sent empty; without a node, the
                // typed or displayed text is sent as the name.
                if (!TextUtils.isEmpty(agentNode)) {
                    selectBySyskeyInfo.setAgent_node(agentNode);
                    selectBySyskeyInfo.setAgent_name("");
                } else {
                    selectBySyskeyInfo.setAgent_node("");
                    String trim = agentInput.getText().toString().trim();
                    // Anything past 10 characters is cut, which also removes the "..." added for
                    // display: "abcdefghij..." is sent as "abcdefghij".
                    selectBySyskeyInfo.setAgent_name(trim.length() > 10 ? trim.toString().substring(0, 10) : trim);
                }
                selectBySyskeyInfo.setAcq_merchant_no(agentNoInput.getEditContent());
                selectBySyskeyInfo.setOrder_no(orderNoInput.getEditContent());
                selectBySyskeyInfo.setAcq_reference_no(systemNoInput.getEditContent());
                selectBySyskeyInfo.setTrans_account_no(cardNoInput.getEditContent());
                // The tag is null if the row was never chosen and "" after a reset; both are sent
                // as "".
                String ordertag = (String) dallotTypeItem.getRightTv().getTag();
                selectBySyskeyInfo.setOrder_type_code(TextUtils.isEmpty(ordertag) ? "" : ordertag);
                String business_tag = (String) businessTypeItem.getRightTv().getTag();
                selectBySyskeyInfo.setOrder_service_code(TextUtils.isEmpty(business_tag) ? "" : business_tag);
                String replyStatus_tag = (String) replyStatusItem.getRightTv().getTag();
                selectBySyskeyInfo.setReply_status(TextUtils.isEmpty(replyStatus_tag) ? "" : replyStatus_tag);
                String processingStatus_tag = (String) processingStatusItem.getRightTv().getTag();
                selectBySyskeyInfo.setAgent_issue_deal_status(TextUtils.isEmpty(processingStatus_tag) ? "" : processingStatus_tag);
                String tradeType_tag = (String) tradeTypeItem.getRightTv().getTag();
                selectBySyskeyInfo.setPay_method(TextUtils.isEmpty(tradeType_tag) ? "" : tradeType_tag);
                String tradeStatus_tag = (String) tradeStatusItem.getRightTv().getTag();
                selectBySyskeyInfo.setTrans_status(TextUtils.isEmpty(tradeStatus_tag) ? "" : tradeStatus_tag);
                selectBySyskeyInfo.setFlag(flag);
                // The date fields are sent as whatever the pickers wrote into them, trimmed; an
                // empty field sends "".
                selectBySyskeyInfo.setCreate_time_start(createDateStart.getText().toString().trim());
                selectBySyskeyInfo.setCreate_time_end(createDateEnd.getText().toString().trim());
                selectBySyskeyInfo.setReply_end_time_start(replyDateStart.getText().toString().trim());
                selectBySyskeyInfo.setReply_end_time_end(replyDateEnd.getText().toString().trim());

                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("selectBySyskeyInfo", selectBySyskeyInfo);
                openPage(DallotListActivity.class, bundle1);
                break;
        }
    }

    /**
     * 重置
     */
    private void resetForm() {
        // Restores the default state: the first box checked, flag "1", and every selector showing
        // "全部" with an empty code tag.
        setCheckedState(true);
        // This setText also clears agentNode through the text watcher; the next line clears it
        // directly as well.
        agentInput.setText("");
        agentNode = "";
        agentNoInput.setEditContent("");
        orderNoInput.setEditContent("");
        systemNoInput.setEditContent("");
        cardNoInput.setEditContent("");
        dallotTypeItem.setRightText("全部");
        dallotTypeItem.getRightTv().setTag("");
        businessTypeItem.setRightText("全部");
        businessTypeItem.getRightTv().setTag("");
        replyStatusItem.setRightText("全部");
        replyStatusItem.getRightTv().setTag("");
        processingStatusItem.setRightText("全部");
        processingStatusItem.getRightTv().setTag("");
        tradeTypeItem.setRightText("全部");
        tradeTypeItem.getRightTv().setTag("");
        tradeStatusItem.setRightText("全部");
        tradeStatusItem.getRightTv().setTag("");
        createDateStart.setText("");
        createDateEnd.setText("");
        replyDateStart.setText("");
        replyDateEnd.setText("");
    }

    /**
     * 设置是否选择框
     */
    private void setCheckedState(boolean checked) {
        Drawable drawableLeft1 = getResources().getDrawable(R.drawable.check);
        Drawable drawableLeft2 = getResources().getDrawable(R.drawable.uncheck);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawableLeft1.setBounds(0, 0, drawableLeft1.getMinimumWidth(), drawableLeft1.getMinimumHeight());
        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
        if (checked) {
            flag = "1";
            checkedView.setCompoundDrawables(drawableLeft1, null, null, null);
            uncheckedView.setCompoundDrawables(drawableLeft2, null, null, null);
        } else {
            flag = "0";
            checkedView.setCompoundDrawables(drawableLeft2, null, null, null);
            uncheckedView.setCompoundDrawables(drawableLeft1, null, null, null);
        }
    }
}
