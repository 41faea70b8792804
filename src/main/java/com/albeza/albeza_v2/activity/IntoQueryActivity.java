/*
 * Lists the logged-in agent's merchant applications and lets the user open one or start a new one.
 * The list is fetched over gRPC with the agent number as the request's source. Because refresh
 * runs on every onResume, the list also reloads after the user returns from a detail screen or a
 * new application. A tapped record's fields are passed to DataDetailsActivity as extras.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevo.rpc.MerchantSearchServiceGrpc;
import cn.alrevo.rpc.ProfitSettingMessage;

import com.albeza.albeza_v2.adapter.IntoQueryAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.Arrays;

/**
 * 进件查询: this agent's submitted merchant applications (MerchantSearchService.getMpageInfoRpc);
 * an item opens its details in DataDetailsActivity, and the title bar's 进件 starts a new application
 * (BasicDataActivity, then CompleteDataActivity).
 */
public class IntoQueryActivity extends ABBaseActivity implements TitleBar.OnLeftClickListener, TitleBar.OnRightClickListener, AdapterView.OnItemClickListener {
    private TitleBar titleBar;
    private ListView listView;
    private IntoQueryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_query;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.tb_into_query);
        titleBar.setTiteTextView(getString(R.string.into_query_title));
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView(getString(R.string.into_query_add));
        listView = findView(R.id.lv_into_query);
        adapter = new IntoQueryAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftOnClickListener(this);
        titleBar.setRightOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, rather than once at creation, picks up applications added while another
        // screen was on top.
        refresh(0);
    }

    @Override
    protected void refresh(int requestCode) {
        showLoading(getString(R.string.request_data));
        // The request code is only passed through, and both callbacks ignore it.
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort,
                requestCode, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int msgCode) {
                ProfitSettingMessage.Item request = new ProfitSettingMessage.Item();
                // The agent number goes in the source field of the generic Item request.
                request.source = UserInfo.getInstance().getAgentNo();
                return MerchantSearchServiceGrpc.newBlockingStub(channel).getMpageInfoRpc(request);
            }

            @Override
            public void onResult(Object object, int reqCode) {
                hideLoading();
                ProfitSettingMessage.Result result = (ProfitSettingMessage.Result) object;
                // A null result keeps the previous list and only shows a message.
                if (result == null) {
                    showToast("返回数据为空");
                } else {
                    // The whole list is replaced by the returned records, in the order the server
                    // sent them.
                    adapter.setData(Arrays.asList(result.records));
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Record fields become the extras under other names: number goes as mer_no, product as
        // bp_id, phone as mer_phone and publisher as sno.
        ProfitSettingMessage.QueryRecord record = adapter.getItem(position);
        Intent intent = new Intent(this, DataDetailsActivity.class);
        intent.putExtra("mer_no", record.number);
        intent.putExtra("bp_id", record.product);
        intent.putExtra("mer_phone", record.phone);
        intent.putExtra("sno", record.publisher);
        startActivity(intent);
    }

    @Override
    public void onRightClick(View v) {
        // A new application begins at BasicDataActivity, which moves on to CompleteDataActivity
        // when it was not opened for a result.
        openPage(BasicDataActivity.class);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }
}
