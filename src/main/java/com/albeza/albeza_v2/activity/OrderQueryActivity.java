/*
 * Requests page 1 of orders with every condition of a SelectBySyskeyInfo set to an empty string,
 * and shows each returned order as an OrderResult row. The request is built with
 * OrderQueryRequest's builder and tagged with the request code. Its callback hides the loading
 * view, then either fills the list or reports the error.
 */
package com.albeza.albeza_v2.activity;

import android.widget.ListView;

import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.adapter.OrderResultAdapter;
import com.albeza.albeza_v2.model.OrderResult;
import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.request.OrderQueryRequest;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单查询: the first page of the agent's orders with no condition set, one row each (merchant,
 * order type, reply status).
 */
public class OrderQueryActivity extends ABBaseActivity {
    private OrderResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_query;
    }

    @Override
    protected void initView() {
        ((TitleBar) findView(R.id.title_bar)).setTiteTextView("订单查询");
        adapter = new OrderResultAdapter(this);
        ((ListView) findView(R.id.lv_order_result)).setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // The list is loaded once, at setup.
        refresh(0);
    }

    @Override
    protected void refresh(int requestCode) {
        // Every condition is set to an empty string, matching a query with no condition set.
        SelectBySyskeyInfo all = new SelectBySyskeyInfo();
        all.setAgent_name(""); all.setAgent_node(""); all.setAcq_merchant_no(""); all.setOrder_no("");
        all.setAcq_reference_no(""); all.setTrans_account_no(""); all.setOrder_type_code("");
        all.setOrder_service_code(""); all.setReply_status(""); all.setAgent_issue_deal_status("");
        all.setFlag(""); all.setPay_method(""); all.setTrans_status(""); all.setCreate_time_start("");
        all.setCreate_time_end(""); all.setReply_end_time_start(""); all.setReply_end_time_end("");
        showLoading();
        // Only page 1 is requested, and the count passed to onList is not used.
        OrderQueryRequest.builder().tag(requestCode).pageNo(1).queryInfo(all).callback(new OrderQueryRequest.OrderQueryCallback() {
            @Override
            public void onList(Object tag, List<Protos.Contact> list, int count) {
                hideLoading();
                // Each Contact is copied into a new OrderResult, and the adapter's data is
                // replaced with the resulting rows.
                List<OrderResult> rows = new ArrayList<>();
                for (Protos.Contact order : list) {
                    rows.add(new OrderResult(order.city, order.phone, order.address1));
                }
                adapter.setData(rows);
            }

            @Override
            public void onError(Object tag, String msg) {
                // Both paths hide the loading view first, so an error does not leave it showing.
                hideLoading();
                showToast(msg);
            }
        }).build().send();
    }
}
