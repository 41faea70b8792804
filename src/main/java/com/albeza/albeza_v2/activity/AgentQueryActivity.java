/*
 * Loads the choices once, from initView, over a gRPC channel to the configured API host, then lets
 * the user filter the list and tap one. The request names the logged-in agent by the agentNo and
 * agentNode stored in UserInfo. The reply's items fill the adapter, and a tap sends the chosen
 * item back and closes the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.alrevo.rpc.TerminalApi;
import cn.alrevo.rpc.TerminalProto;

import com.albeza.albeza_v2.adapter.AgentQueryHistoryAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.ManagedChannel;

import java.util.Arrays;

/**
 * Picks one of the agent's sub-agents (TerminalApi.chooseAgent); the typed text narrows the list.
 * Returns agentName, agentNo and agentNode to the screen that started it for a result.
 */
public class AgentQueryActivity extends ABBaseActivity {

    private EditText keywordEdit;
    private ListView agentList;
    private AgentQueryHistoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_query;
    }

    @Override
    protected void initView() {
        keywordEdit = findView(R.id.et_agent_keyword);
        agentList = findView(R.id.lv_agent);
        adapter = new AgentQueryHistoryAdapter(this);
        agentList.setAdapter(adapter);
        // Starts the load while the list is still empty; the loading dialog stays up until
        // onResult hides it.
        loadAgents();
    }

    @Override
    protected void initListener() {
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the adapter with the whole current text, not just the
                // changed part.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        agentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TerminalProto.QueryHistoryItem item = adapter.getItem(position);
                Intent data = new Intent();
                // Field names differ from the extras: ids becomes agentNo and keyword becomes
                // agentNode.
                data.putExtra("agentName", item.text);
                data.putExtra("agentNo", item.ids);
                data.putExtra("agentNode", item.keyword);
                // The result is set before finish so it is delivered to the starting screen.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void loadAgents() {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int requestCode) {
                TerminalProto.DeviceRequest request = new TerminalProto.DeviceRequest();
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                request.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                // chooseAgent on a blocking stub waits until the server answers or the call fails.
                return TerminalApi.newBlockingStub(channel).chooseAgent(request);
            }

            @Override
            public void onResult(Object result, int requestCode) {
                // The dialog is hidden first so it closes on every outcome below.
                hideLoading();
                TerminalProto.ChooseAgentResponse response = (TerminalProto.ChooseAgentResponse) result;
                // Three outcomes: no response or no result block shows a generic failure, status
                // "false" shows the server's own message, and anything else, including a missing
                // status, is taken as success.
                if (response == null || response.result == null) {
                    showToast("代理商查询失败");
                } else if ("false".equals(response.result.status)) {
                    showToast(response.result.msg);
                } else {
                    adapter.setData(Arrays.asList(response.items));
                }
            }
        });
    }
}
