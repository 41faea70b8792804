/*
 * Looks up one agent's service fee rates over gRPC and lists them through ProfitInfoAdapter.
 * initView reads the "agent_id" extra, builds the list and adapter, and calls refresh. refresh
 * starts a RateQueryTask, which calls getAgentRateList and maps each RateItem into a ProfitInfo.
 * Every onActivityResult calls refresh again, so the list is re-queried each time.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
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
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务费率查询界面
 */
public class ServeRateActivity extends ABBaseActivity implements android.widget.AdapterView.OnItemClickListener {

	private TitleBar			titleBar;

	private ListView			listView;

	private ProfitInfoAdapter	adapter;

	private String agentId;

	@Override protected int getLayoutId() {
		return R.layout.activity_profit_info;
	}

	@Override protected void initView() {
		if (null != extras) {
			agentId = extras.getString("agent_id");
			Logger.debug("TAG", "agent_id = " + agentId);
		}
		titleBar = (TitleBar)findView(R.id.title_bar);
		titleBar.setTiteTextView("服务费率");

		listView = (ListView)findView(R.id.lv_profit_info);

		adapter = new ProfitInfoAdapter(activity);

		listView.setAdapter(adapter);

		// No check on agentId is made before this first query; the request carries whatever value
		// was read, null included.
		refresh(0);
	}

	@Override protected void refresh(int tag) {
		super.refresh(tag);

		// Each refresh starts its own task and query; each successful one with items replaces the
		// adapter data.
		new RateQueryTask().execute(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort);
	}

	@Override protected void initListener() {

		listView.setOnItemClickListener(this);
	}

	private class RateQueryTask extends GrpcTask<Object> {

		@Override protected void handleResult(Object result) {
			handleRates((ProductMessage.AgentRateList)result);
		}

		@Override protected Object doRequest(ManagedChannel channel) {
			return queryRates(channel);
		}

		protected ProductMessage.AgentRateList queryRates(ManagedChannel channel) {
			ProductApiGrpc.ProductApiBlockingStub stub = ProductApiGrpc.newBlockingStub(channel);
			CommonMessages.Name name = new CommonMessages.Name();
			name.name = agentId;
			return stub.getAgentRateList(name);
		}

		protected void handleRates(ProductMessage.AgentRateList rateListResponse) {
			// A null response shows the failure toast; an unsuccessful status or an empty item
			// list leaves the current rows as they are.
			if (null == rateListResponse) {
				showToast("查询失败");
			} else {
				if (rateListResponse.status.success) {
					ProductMessage.RateItem[] items = rateListResponse.items;
					if (items.length > 0) {
						List<ProfitInfo> profitInfoList = new ArrayList<ProfitInfo>();
						for (int i = 0; i < items.length; i++) {
							ProfitInfo profitInfo = new ProfitInfo();
							profitInfo.setId(items[i].id + "");
							profitInfo.setAgentId(items[i].agentId);
							profitInfo.setServiceId(items[i].serviceId);
							profitInfo.setServiceName(items[i].serviceName);
							profitInfo.setCardType(items[i].cardType);
							profitInfo.setTradeTime(items[i].tradeTime);
							profitInfo.setInCome(items[i].inCome);
							// Every row gets the same fixed label text, which the adapter receives
							// as the item's flag.
							profitInfo.setFlag("服务费率:");
							profitInfoList.add(profitInfo);
						}
						adapter.setData(profitInfoList);
					}
				}
			}
		}
	}


	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * This runs for any requestCode or resultCode, so any result, including a cancel, re-queries
	 * the rates.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		refresh(0);
	}


}
