/*
 * Shows one agent's details read-only. The agent ID comes from the extras; refresh runs a GrpcTask
 * with the configured host and port. The task's doRequest makes a blocking gRPC call with that ID,
 * and its handleResult hands the response to showAgentInfo, which fills the label rows. The phone
 * is masked, the account number is cut to its last four digits, and the state and account-type
 * codes are turned into text.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;

import cn.alrevo.rpc.AgentApiGrpc;
import cn.alrevo.rpc.AgentInfoMessage;
import cn.alrevo.rpc.CommonMessages;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTask;
import com.albeza.albeza_v2.util.BankCardValidator;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.LeftRightText;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * 代理商基本信息
 */

public class AgentBaseInfoActivity extends ABBaseActivity {

    private LeftRightText agentNameText;
    private LeftRightText peopleNameText;
    private LeftRightText addressText;
    private LeftRightText phoneText;
    private LeftRightText emailText;
    private LeftRightText superAgentText;
    private LeftRightText levelText;
    private LeftRightText stateText;
    private LeftRightText accountTypeText;
    private LeftRightText openNameText;
    private LeftRightText openNumberText;
    private LeftRightText bankNameText;
    private LeftRightText bankNumberText;
    private AgentInfoTask infoTask;
    private String agentId;
    /**
     * Kept as fields and set only inside the switches; a code that no case matches leaves the
     * label as it was, empty at first.
     */
    String stateLabel = "",accountTypeLabel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_base_info;
    }

    @Override
    protected void initView() {
        agentNameText = (LeftRightText) findView(R.id.lrv_agent_name);
        peopleNameText = (LeftRightText) findView(R.id.lrv_people_name);
        addressText = (LeftRightText) findView(R.id.lrv_address);
        phoneText = (LeftRightText) findView(R.id.lrv_phone);
        emailText = (LeftRightText) findView(R.id.lrv_email);
        superAgentText = (LeftRightText) findView(R.id.lrv_super_agent);
        levelText = (LeftRightText) findView(R.id.lrv_level);
        stateText = (LeftRightText) findView(R.id.lrv_state);
        accountTypeText = (LeftRightText) findView(R.id.lrv_account_type);
        openNameText = (LeftRightText) findView(R.id.lrv_open_name);
        openNumberText = (LeftRightText) findView(R.id.lrv_open_number);
        bankNameText = (LeftRightText) findView(R.id.lrv_bank_name);
        bankNumberText = (LeftRightText) findView(R.id.lrv_bank_number);

        // Without extras agentId stays null and the request is sent with a null name.
        if (extras != null) {
            agentId = extras.getString("agent_id");
            Logger.debug("TAG","agent_id = "+agentId);
        }

        // The task is created once here and run by refresh.
        infoTask = new AgentInfoTask();

        refresh(0);
    }

    @Override
    protected void refresh(int pageIndex) {
        super.refresh(pageIndex);
        // The loading indicator shown here is hidden in showAgentInfo on every outcome.
        showLoading();
        infoTask.execute(Constants.ServerConfig.apiHost,
                Constants.ServerConfig.apiPort);
    }

    @Override
    protected void initListener() {
    }

    private class AgentInfoTask extends GrpcTask<Object> {

        @Override
        protected void handleResult(Object object) {
            // The cast relies on doRequest returning the response type built in queryAgentInfo.
            showAgentInfo((AgentInfoMessage.AgentInfoByNoResponse) object);
        }

        @Override
        protected Object doRequest(ManagedChannel channel) {
            return queryAgentInfo(channel);
        }

        protected AgentInfoMessage.AgentInfoByNoResponse queryAgentInfo(ManagedChannel channel) {
            // A five-second deadline bounds the blocking call.
            AgentApiGrpc.AgentApiServiceBlockingStub agentApiBlockingStub = AgentApiGrpc.newBlockingStub(channel)
                    .withDeadlineAfter(5, TimeUnit.SECONDS);
            CommonMessages.Name request = new CommonMessages.Name();
            request.name = agentId;
            return agentApiBlockingStub.queryAgentInfoByNo(request);
        }

        protected void showAgentInfo(AgentInfoMessage.AgentInfoByNoResponse object) {
            hideLoading();
            // A null response and a status of "false" show the same failure toast and fill no
            // rows.
            if (object == null) {
                showToast("查询失败");
            } else if("false".equals(object.status)){
                showToast("查询失败");
            } else {
                Logger.debug("TAG",object.toString());
                agentNameText.setRightText(object.agentName);
                peopleNameText.setRightText(object.peopleName);
                addressText.setRightText(object.address);
                phoneText.setRightText(BankCardValidator.maskPhone(object.phone));
                emailText.setRightText(object.email);
                superAgentText.setRightText(object.superAgentName);
                // The level gets the suffix 级, so a level of 2 is shown as "2级".
                levelText.setRightText(object.agentLevel + "级");
                // The state codes "0", "1" and "2" map to closed for onboarding, normal and
                // frozen.
                switch (object.state) {
                    case "0":
                        stateLabel = "关闭进件";
                        break;
                    case "1":
                        stateLabel = "正常";
                        break;
                    case "2":
                        stateLabel = "冻结";
                        break;
                }
                stateText.setRightText(stateLabel);
                switch (object.accountType) {
                    case "1":
                        accountTypeLabel = "对公";
                        break;
                    case "2":
                        accountTypeLabel = "对私";
                        break;
                }
                accountTypeText.setRightText(accountTypeLabel);
                openNameText.setRightText(object.accountName);
                String openNumber;
                // Only the last four digits stay visible: "6222000011112222" is shown as twelve
                // asterisks followed by "2222". An empty number leaves the row unset.
                if(!TextUtils.isEmpty(object.accountNo)){
                    openNumber = object.accountNo;
                    openNumber = "************" + openNumber.substring(openNumber.length() - 4);
                    openNumberText.setRightText(openNumber);
                }
                bankNameText.setRightText(object.bankName);
                bankNumberText.setRightText(object.bankNumber);
            }
        }
    }
}
