/*
 * Shows a single-choice list whose contents depend on the "intent_flag" extra: fixed role, status
 * or card-type lists, business products loaded over gRPC, or machine activity types from a query.
 * Rows are CustomChooseView children of contentLayout, each tagged with its index and, for loaded
 * data, an id under tag_first. Tapping a row selects it and immediately confirms. The confirm step
 * returns the selected title, and the id when there is one, under keys chosen by the same flag,
 * then finishes.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.alrevo.rpc.TerminalProto;
import cn.alrevo.rpc.MerchantSearchServiceGrpc;
import cn.alrevo.rpc.ProfitSettingMessage;

import com.albeza.albeza_v2.request.MachineActivityTypeQuery;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends ABBaseActivity implements View.OnClickListener {

	private LinearLayout contentLayout;
	private List<String> items;
	private TitleBar titleBar;
	/**
	 * Also serves as the result-extra key for the fixed lists and for activity types.
	 */
	private String intentFlag;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_card_type;
	}

	@Override
	protected void initView() {
		titleBar = (TitleBar) findView(R.id.title_bar);
		titleBar.setShowRight(View.GONE);
		titleBar.setRightTextView("确定");
		titleBar.setRightTextColor(R.color.unify_grounding_white);
		contentLayout = (LinearLayout) findView(R.id.layout_content);
		items = new ArrayList<>();
		// With no extras, the list stays empty and no title is set.
		if (extras != null) {
			intentFlag = extras.getString("intent_flag");
			if("person_role".equals(intentFlag)){
				items.add("管理员");
				items.add("销售员");
				addItemViews();
			    titleBar.setTiteTextView("角色");
			}else if ("person_status".equals(intentFlag)) {
				items.add("正常");
				items.add("失效");
				addItemViews();
				titleBar.setTiteTextView("状态");
			} else if ("product_list".equals(intentFlag)) {
				titleBar.setTiteTextView("业务产品");
				// Source 0 is passed through to the gRPC runner as the operation code.
				refresh(0);
			} else if ("card_type".equals(intentFlag)) {
				items.add("贷记卡");
				items.add("借记卡");
				titleBar.setTiteTextView("卡片类型");
				addItemViews();
			} else if ("activity_type".equals(intentFlag)) {
				MachineActivityTypeQuery machineActivityTypeQuery = new MachineActivityTypeQuery();
				machineActivityTypeQuery.setCallback(new MachineActivityTypeQuery.ActivityTypeCallback() {
					@Override
					public void onError(String err) {
						hideLoading();
						showToast(err);
					}

					@Override
					public void onSuccess(List<TerminalProto.ServiceItem> serviceItems) {
						hideLoading();
						// Keeps only items whose name is exactly "欢乐返" or "注册返"; items with empty
						// names are dropped.
						List<TerminalProto.ServiceItem> filtered = new ArrayList<>();
						for (int idx = 0; idx < serviceItems.size(); idx++) {
							TerminalProto.ServiceItem item = serviceItems.get(idx);
							String itemName = item.name;
							if (!TextUtils.isEmpty(itemName) && (itemName.equals("欢乐返") || itemName.equals("注册返"))) {
								filtered.add(item);
							}
						}
						for (int idx = 0; idx < filtered.size(); idx++) {
							TerminalProto.ServiceItem item = filtered.get(idx);
							CustomChooseView view = new CustomChooseView(activity);
							view.setTitle(item.name);
							// The integer tag must equal the row's position among the children,
							// because selectItem compares the two.
							view.setTag(idx);
							// The item code stored here is what confirmSelection returns as
							// "activity_value".
							view.setTag(R.id.tag_first, item.code);
							view.setOnClickListener(ChooseActivity.this);
							contentLayout.addView(view);
						}
					}
				});
				showLoading();
				machineActivityTypeQuery.queryActivityTypes();
				titleBar.setTiteTextView("机具活动类型");
			}
		}
	}

	private void addItemViews() {
		for (int idx = 0; idx < items.size(); idx++) {
			CustomChooseView view = new CustomChooseView(activity);
			view.setTitle(items.get(idx));
			view.setTag(idx);
			view.setOnClickListener(this);
			contentLayout.addView(view);
		}
	}

	@Override
	protected void initListener() {
		titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
			
			@Override
			public void onRightClick(View v) {
				confirmSelection();
			}
		});
	}
	
	/**
	 * Walks every row; if several were selected, the last one's extras win. With none selected, it
	 * still returns RESULT_OK with an empty intent.
	 */
	private void confirmSelection(){
		Intent intent = new Intent();
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			// The cast requires every child of contentLayout to be a CustomChooseView.
			CustomChooseView view = (CustomChooseView) contentLayout.getChildAt(i);
			if(view.getIsSelected()){
				if("product_list".equals(intentFlag)){
					intent.putExtra("bp_id", (String)view.getTag(R.id.tag_first));
					intent.putExtra("bp_name", view.getLeftTitle());
				} else if ("activity_type".equals(intentFlag)) {
					intent.putExtra(intentFlag, view.getLeftTitle());
					intent.putExtra("activity_value", (String)view.getTag(R.id.tag_first));
				}else{
					intent.putExtra(intentFlag, view.getLeftTitle());
				}
			}
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void refresh(int source) {
		showLoading();
		GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, source, new GrpcTaskRunner.ChannelCallback() {
			@Override
			public Object doInChannel(ManagedChannel channel, int op) {
				ProfitSettingMessage.GetBpIdRequest request = new ProfitSettingMessage.GetBpIdRequest();
				request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
				// The blocking stub runs inside doInChannel, and its reply is handed to onResult.
				return MerchantSearchServiceGrpc.newBlockingStub(channel).getBpId(request);
			}

			@Override
			public void onResult(Object result, int op) {
				hideLoading();
				// A null result is treated as a network failure; a reply with success false shows
				// the server's message instead.
				if(result == null){
					showToast("网络错误");
				}else{
					ProfitSettingMessage.GetBpIdResponse reply = (ProfitSettingMessage.GetBpIdResponse)result;
					if(!reply.success){
						showToast(reply.message);
					}else{
						ProfitSettingMessage.BpInfo[] ps = reply.items;
						for (int idx = 0; idx < ps.length; idx++ ) {
							CustomChooseView view = new CustomChooseView(activity);
							view.setTitle(ps[idx].bpName);
							view.setTag(idx);
							view.setTag(R.id.tag_first, ps[idx].bpId);
							view.setOnClickListener(ChooseActivity.this);
							contentLayout.addView(view);
						}
					}
				}
			}
		});
	}
	
	/**
	 * Marks exactly the row at position as selected and clears all others; a position with no
	 * matching row clears every row.
	 */
	private void selectItem(int position){
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			CustomChooseView view = (CustomChooseView) contentLayout.getChildAt(i);
			if(i == position){
				view.setIsSelected(true);
			}else{
				view.setIsSelected(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getTag() != null){
			selectItem((Integer)v.getTag());
		}
		// Confirms even when the tapped view has no tag, in which case the previous selection is
		// unchanged.
		confirmSelection();
	}
}
