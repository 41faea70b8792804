/*
 * Shows the profit-share entries for one agent and opens an editor for the tapped entry. The agent
 * id comes from the launch extras. refresh runs QueryProfitTask against the configured host and
 * port, and its reply is turned into ProfitInfo rows for the adapter. Tapping a row passes that
 * ProfitInfo to ProfitSetActivity, and any activity result reloads the list.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.ProductApiGrpc;
import cn.alrevo.rpc.ProductMessage;

import com.albeza.albeza_v2.adapter.ProfitInfoAdapter;
import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTask;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分润信息列表
 */
public class ProfitInfoActivity extends ABBaseActivity implements AdapterView.OnItemClickListener{
    private ListView listView;
    private ProfitInfoAdapter adapter;
    private String agentId,isDirectChild;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_info;
    }

    @Override
    protected void initView() {
		// Without extras, agentId stays null and the query is still sent with it as the name.
		if (extras != null) {
            agentId = extras.getString("agent_id");
            isDirectChild=extras.getString("isDirectChild");
            Logger.debug("TAG", "agent_id = " + agentId);
        }

        listView = (ListView) findView(R.id.lv_profit_info);
        adapter = new ProfitInfoAdapter(activity);
        listView.setAdapter(adapter);
        refresh(0);
    }

    @Override
    protected void refresh(int type) {
        super.refresh(type);
        new QueryProfitTask().execute(((Constants.ServerConfig) null).apiHost, ((Constants.ServerConfig) null).apiPort);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // The item at the tapped position travels as a serializable extra under profit_info, which
        // ProfitSetActivity reads back.
        bundle.putSerializable("profit_info", adapter.getItem(i));
        openPage(ProfitSetActivity.class, bundle, 0);
    }

    /**
     * doRequest issues the share-list query for agentId; handleResult casts whatever value it
     * receives to the share list before handling it.
     */
    private class QueryProfitTask extends GrpcTask<Object> {
        @Override
        protected void handleResult(Object result) {
            handleQueryResponse((ProductMessage.AgentShareApiList) result);
        }

        @Override
        protected Object doRequest(ManagedChannel channel) {
            return callQuery(channel);
        }

        protected ProductMessage.AgentShareApiList callQuery(ManagedChannel channel) {
            ProductApiGrpc.ProductApiBlockingStub stub = ProductApiGrpc.newBlockingStub(channel);
            CommonMessages.Name name = new CommonMessages.Name();
            name.name = agentId;
            return stub.getAgentShareApiList(name);
        }

        protected void handleQueryResponse(ProductMessage.AgentShareApiList response) {
            // A null reply shows a toast. A reply with a false status or no shares leaves the
            // adapter as it was, so the old rows stay visible.
            if (response == null) {
                showToast("查询失败");
                return;
            }
            if (response.status.success) {
                ProductMessage.AgentShare[] agentShares = response.shares;
                if (agentShares.length > 0) {
                    List<ProfitInfo> profitInfos = new ArrayList<ProfitInfo>();
                    for (int i = 0; i < agentShares.length; i++) {

                        ProfitInfo profitInfo = new ProfitInfo();
                        // The numeric id is stored as text; ProfitSetActivity parses it back with
                        // Integer.parseInt when saving.
                        profitInfo.setId(agentShares[i].id + "");
                        profitInfo.setAgentId(agentShares[i].agentId);
                        profitInfo.setServiceId(agentShares[i].serviceId);
                        profitInfo.setServiceName(agentShares[i].serviceName);
                        profitInfo.setCardType(agentShares[i].cardType);
                        profitInfo.setTradeTime(agentShares[i].tradeTime);
                        profitInfo.setInCome(agentShares[i].inCome);
                        // Every row gets the same fixed label text.
                        profitInfo.setFlag("代理商成本:");
                        profitInfo.setServiceType(agentShares[i].serviceType);
                        profitInfos.add(profitInfo);
                    }
                    adapter.setData(profitInfos);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every result, whatever its codes, so edits made in ProfitSetActivity show
        // after it closes.
        refresh(0);
    }


}
