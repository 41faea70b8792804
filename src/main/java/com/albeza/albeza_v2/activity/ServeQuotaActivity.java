/*
 * Queries one agent's service quota limits over gRPC and lists them read-only. initView reads the
 * agent id from the "agent_id" extra and hides the complete button. If the id is present,
 * initListener attaches ServiceLimitAdapter and starts QuotaQueryTask against the configured API
 * host and port. The task's doRequest calls getAgentQuotaList through a blocking stub, and
 * handleResult turns each returned QuotaItem into a LimitInfo for the adapter. The title bar's
 * left button closes the screen.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.ProductApiGrpc;
import cn.alrevo.rpc.ProductMessage;

import com.albeza.albeza_v2.adapter.ServiceLimitAdapter;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTask;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务限额查询界面
 */
public class ServeQuotaActivity extends ABBaseActivity implements View.OnClickListener, TitleBar.OnLeftClickListener {

	private TitleBar		titleBar;

	private ListView		listView;

	private Button			completeButton;

	private ServiceLimitAdapter	adapter;

	private String agentId;

	@Override protected int getLayoutId() {
		return R.layout.activity_service_limit;
	}

	@Override protected void initView() {
		if (null != extras) {
			agentId = extras.getString("agent_id");
			Logger.debug("TAG", "agent_id = " + agentId);
		}
		titleBar = (TitleBar)findView(R.id.tb_service_limit);
		listView = (ListView)findView(R.id.lv_service_limit);
		completeButton = (Button)findView(R.id.btn_limit_complete);
		completeButton.setVisibility(View.GONE);
	}

	@Override protected void initListener() {
		titleBar.setLeftOnClickListener(this);
		completeButton.setOnClickListener(this);

		adapter = new ServiceLimitAdapter(this);
		listView.setAdapter(adapter);
		// agentId is only set in initView, so this check needs initView to have run first; with no
		// id, only a toast is shown and no request is made.
		if (TextUtils.isEmpty(agentId)) {
			showToast("代理商ID为空");
		} else {
			new QuotaQueryTask().execute(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort);
		}
	}

	private class QuotaQueryTask extends GrpcTask<Object> {

		@Override protected void handleResult(Object result) {
			handleQuota((ProductMessage.AgentQuotaList)result);
		}

		@Override protected Object doRequest(ManagedChannel channel) {
			return queryQuota(channel);
		}

		protected ProductMessage.AgentQuotaList queryQuota(ManagedChannel channel) {
			ProductApiGrpc.ProductApiBlockingStub stub = ProductApiGrpc.newBlockingStub(channel);
			CommonMessages.Name name = new CommonMessages.Name();
			name.name = agentId;
			// The blocking stub waits for the server's reply and returns it; the request carries
			// only the agent id in a Name message.
			return stub.getAgentQuotaList(name);
		}

		protected void handleQuota(ProductMessage.AgentQuotaList quotaListResponse) {
			// A null response shows the failure toast; a response whose status is not successful,
			// or one with no items, leaves the list unchanged with no message.
			if (null == quotaListResponse) {
				showToast("查询失败");
			} else {
				if (quotaListResponse.status.success) {
					ProductMessage.QuotaItem[] items = quotaListResponse.items;
					if (items.length > 0) {
						List<LimitInfo> limitInfoList = new ArrayList<LimitInfo>();
						for (int i = 0; i < items.length; i++) {
							LimitInfo limitInfo = new LimitInfo();
							limitInfo.setServiceName(items[i].serviceName);
							limitInfo.setCardType(items[i].cardType);
							limitInfo.setServiceTime(items[i].serviceTime);
							limitInfo.setServiceId(items[i].serviceId);
							// Numbers become strings by concatenation, so an id of 12 is stored as
							// "12"; fixedQuota is always set to "1" here.
							limitInfo.setFixedQuota("1");
							limitInfo.setId(items[i].id + "");
							limitInfo.setMinAmount(items[i].minAmount + "");
							limitInfo.setCountAmount(items[i].countAmount + "");
							limitInfo.setDayAmount(items[i].dayAmount + "");
							limitInfo.setDayCardAmount(items[i].dayCardAmount + "");
							limitInfo.setDayCardConut(items[i].dayCardCount + "");
							limitInfo.setCardType(items[i].cardType);
							limitInfo.setServiceTime(items[i].serviceTime);
							limitInfoList.add(limitInfo);
						}

						adapter.setData(limitInfoList);
					}
				}
			}
		}
	}


	@Override public void onClick(View v) {
	}

	@Override public void onLeftClick(View v) {
		finish();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
