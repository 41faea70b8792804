/*
 * Lists withdrawal records page by page from a gRPC service. initView attaches an adapter over an
 * empty list and requests page 1. Pull-to-refresh resets page to 1, and load-more advances page
 * while the server's total is greater than what has been loaded. refresh makes a blocking stub
 * call inside GrpcTaskRunner's doInChannel and handles the reply in onResult, which replaces the
 * adapter data for page 1, appends for later pages, and steps page back when a load fails.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.widget.ListView;

import cn.alrevo.rpc.WithdrawCashApiServiceGrpc;
import cn.alrevo.rpc.WithdrawCashMessages;

import com.albeza.albeza_v2.adapter.TxRecordAdapter;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WithdrawalRecordActivity extends ABBaseActivity {

    /**
     * Request code passed through GrpcTaskRunner so that doInChannel and onResult can tell which
     * call this is; it is the only code used here.
     */
    private static final int REQUEST_LOAD = 1000;

    private ListView listView;
    private TxRecordAdapter adapter;
    private List<WithdrawCashMessages.TxRecord> records;
    /**
     * A 1-based page number shared by the listeners, the request builder and onResult. It is moved
     * forward before a request and moved back if that request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Holds the last totalCount from the server and stays 0 until a successful response reports a
     * numeric count.
     */
    private int total = 0;

    private RefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initView() {
        this.listView = (ListView) findView(R.id.lv_record);
        this.adapter = new TxRecordAdapter(activity);
        records = new ArrayList<>();
        adapter.setData(records);
        listView.setAdapter(adapter);
        refresh(REQUEST_LOAD);
    }

    @Override
    protected void initListener() {
        refreshLayout = (RefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Another page exists when total is greater than page*10. For example, total 25 at
                // page 2 gives 25 > 20, so page 3 is requested; at page 3, 25 > 30 is false and
                // the last-page toast shows.
                if (total > page * 10) {
                    page++;
                    refresh(REQUEST_LOAD);
                    // finishLoadmore(1000) closes the footer after a fixed delay, not when the
                    // response arrives.
                    refreshLayout.finishLoadmore(1000);
                } else {
                    showToast("已经是最后一页了");
                    refreshLayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onResult replace the list instead of appending to it.
                page = 1;
                refresh(REQUEST_LOAD);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void refresh(int requestCode) {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(((Constants.ServerConfig) null).apiHost, ((Constants.ServerConfig) null).apiPort, requestCode, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int requestCode) {
                // The blocking stub waits for the reply inside this callback, and the request
                // reads page and pageSize at the moment it is built. Any other request code
                // returns null.
                Object resp = null;
                WithdrawCashApiServiceGrpc.WithdrawCashApiServiceBlockingStub blockingStub = WithdrawCashApiServiceGrpc.newBlockingStub(channel);
                if (REQUEST_LOAD == requestCode) {
                    WithdrawCashMessages.GetAccountTranInfoRequest data = new WithdrawCashMessages.GetAccountTranInfoRequest();
                    data.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                    data.pageSize = pageSize;
                    data.pageNo = page;
                    resp = blockingStub.getAccountTranInfo(data);
                }
                return resp;
            }

            @Override
            public void onResult(Object resp, int requestCode) {
                hideLoading();
                if (REQUEST_LOAD == requestCode) {
                    WithdrawCashMessages.GetAccountTranInfoResponse response = (WithdrawCashMessages.GetAccountTranInfoResponse) resp;
                    // A null response undoes the page increment, so the next load-more asks for
                    // the same page again; the check keeps page from going below 1.
                    if (response == null) {
                        if (page > 1) {
                            page--;
                        }
                        return;
                    }
                    if (!response.header.success) {
                        showToast(response.header.message);
                        if (page > 1) {
                            page--;
                        }
                        return;
                    }
                    // totalCount arrives as a string and is parsed only when it is non-empty and
                    // all digits; otherwise the previous total is kept.
                    if (!TextUtils.isEmpty(response.totalCount) && TextUtils.isDigitsOnly(response.totalCount)) {
                        total = Integer.parseInt(response.totalCount);
                    }
                    // With total 0 the method returns before touching the adapter, so rows shown
                    // earlier stay on screen.
                    if (total == 0) {
                        showToast("暂时没有提现记录");
                        return;
                    }
                    WithdrawCashMessages.TxRecord[] records = response.records;
                    // The local records array shadows the field of the same name, and only the
                    // adapter receives the new rows. Page 1 replaces the list, so a refresh drops
                    // earlier pages; later pages are appended.
                    if (page == 1) {
                        adapter.setData(Arrays.asList(records));
                    } else {
                        adapter.addData(Arrays.asList(records));
                    }
                }
            }
        });
    }
}
