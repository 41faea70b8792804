/*
 * Lists the agents' QR codes for this app and team, and shows one enlarged in a dialog when its
 * row is tapped. initListener creates the adapter before starting the query, because onResult
 * hands the returned items to it and only then attaches it to the list. The request's title
 * carries the app number and its description the team id.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevo.rpc.ApiMessages;
import cn.alrevo.rpc.AppInfoApiGrpc;
import cn.alrevo.rpc.CommonMessages;

import com.albeza.albeza_v2.adapter.QrCodeAdapter;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.view.QrCodeDialog;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;

public class QRCodeActivity2 extends ABBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private QrCodeAdapter adapter;
    /**
     * Created on the first tap and reused on later taps, so the no-title window feature is
     * requested only once, before the first show.
     */
    private QrCodeDialog progressDialog;
    private List<ApiMessages.AgentInfo> productItems;
    private ApiMessages.AgentInfo selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code2;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.lv_qr_code);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);

        // Must exist before refresh runs, because the query result is passed straight to setData.
        adapter = new QrCodeAdapter(this);
        refresh(0);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void refresh(int what) {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, what, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int action) {
                hideLoading();
                AppInfoApiGrpc.AppInfo2ApiServiceBlockingStub service = AppInfoApiGrpc.newBlockingStub(channel);
                CommonMessages.Label request = new CommonMessages.Label();
                request.title = AppConfig.getInstance().getAppNo();
                request.description = AppConfig.getInstance().getTeamId();
                return service.getAppInfo(request);
            }

            @Override
            public void onResult(Object result, int action) {
                hideLoading();
                if (result == null) {
                    showToast("查询失败");
                    return;
                }
                ApiMessages.AppInfoResponse response = (ApiMessages.AppInfoResponse) result;
                // A false flag shows the response label as the error text.
                if (!response.flag) {
                    showToast(response.label);
                    return;
                }
                // An empty item list returns silently, so the list gets no adapter and shows
                // nothing.
                if (response.items == null || response.items.length <= 0) {
                    return;
                }
                // Arrays.asList wraps the response array as a fixed-size list backed by that
                // array.
                productItems = Arrays.asList(response.items);
                adapter.setData(productItems);
                listView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so position indexes the data that setData received.
        selectedItem = (ApiMessages.AgentInfo) parent.getAdapter().getItem(position);
        if (progressDialog == null) {
            progressDialog = new QrCodeDialog(activity);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Name and image are set after show on the same dialog instance each time, replacing the
        // values from the previous tap.
        progressDialog.show();
        progressDialog.setName(selectedItem.name);
        progressDialog.setQrCode(selectedItem.qrCode);
    }
}
