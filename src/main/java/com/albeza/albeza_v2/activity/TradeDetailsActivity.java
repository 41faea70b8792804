/*
 * Loads one trade's details over gRPC and lists them as label/content rows. refresh hands the work
 * to GrpcTaskRunner: doInChannel makes a blocking queryTransDetails call with the order number.
 * onResult checks for a missing result or a failed header, then copies ten fields of the reply's
 * Info into TradeInfo rows for the adapter. initListener starts the first load with request mode
 * 0.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.ListView;

import cn.alrevo.rpc.ProtoMessages;
import cn.alrevo.rpc.TransApiGrpc;

import com.albeza.albeza_v2.adapter.TradeDetailsAdapter;
import com.albeza.albeza_v2.model.TradeInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 交易详情: one trade, by the order number in extra "trade_query" (TransApi.queryTransDetails),
 * one label/content row per field.
 */
public class TradeDetailsActivity extends ABBaseActivity {

    /**
     * Built in initView and bound to the list there; onResult passes it new rows, so it must exist
     * before any result arrives.
     */
    private TradeDetailsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_details;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findView(R.id.title_bar);
        titleBar.setTiteTextView("交易详情");
        titleBar.setShowRight(View.GONE);
        adapter = new TradeDetailsAdapter(this);
        ((ListView) findView(R.id.lv_trade_details)).setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refresh(0);
    }

    @Override
    protected void refresh(int requestMode) {
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, requestMode,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int requestMode) {
                        ProtoMessages.Label label = new ProtoMessages.Label();
                        label.text = extras.getString("trade_query");
                        // The blocking call is limited to 20 seconds by the deadline on the stub.
                        return TransApiGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS)
                                .queryTransDetails(label);
                    }

                    @Override
                    public void onResult(Object result, int requestMode) {
                        // A null result gives the generic 查询失败 toast, and a reply whose header
                        // reports failure shows the server's own message; in both cases the list
                        // keeps what it showed before.
                        if (result == null) {
                            showToast("查询失败");
                            return;
                        }
                        ProtoMessages.Envelope envelope = (ProtoMessages.Envelope) result;
                        if (!envelope.header.success) {
                            showToast(envelope.header.message);
                            return;
                        }
                        ProtoMessages.Info info = envelope.info;
                        List<TradeInfo> rows = new ArrayList<>();
                        // The Info message carries the trade under general-purpose field names, so
                        // each label is paired with a field whose name does not match it, e.g. the
                        // amount comes from address. The order of these calls is the order of the
                        // rows.
                        add(rows, "交易单号：", info.title);
                        add(rows, "交易时间：", info.notes);
                        add(rows, "商户名称：", info.name);
                        add(rows, "商户手机号：", info.mobile);
                        add(rows, "产品名称：", info.company);
                        add(rows, "设备号：", info.signature);
                        add(rows, "卡号：", info.fax);
                        add(rows, "交易状态：", info.region);
                        add(rows, "金额：", info.address);
                        add(rows, "本代理商分润收入：", info.website);
                        adapter.setData(rows);
                    }
                });
    }

    private static void add(List<TradeInfo> rows, String label, String content) {
        TradeInfo row = new TradeInfo();
        row.setLabel(label);
        row.setContent(content);
        rows.add(row);
    }
}
