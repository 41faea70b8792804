/*
 * Shows subsidy records in a paged list with pull-to-refresh and load-more.
 * recordModel.load(pageNo) fetches a page, and recordListener stores totalCount, then replaces the
 * list for page 1 or appends for later pages. Load-more advances pageNo only while totalCount
 * exceeds pageNo times 10, and an error rolls the advance back. The layout is shared with the
 * withdrawal record page.
 */
package com.albeza.albeza_v2.activity;

import android.widget.ListView;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2.adapter.SubsidyRecordAdapter;
import com.albeza.albeza_v2.request.WithdrawRecordRequest;
import com.albeza.albeza_v2_zfhhr.R;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * 补贴记录
 */

public class SubsidyRecordActivity extends ABBaseActivity{
    private ListView listView;
    /**
     * The only event code that refresh acts on.
     */
    private static final int REQUEST_CODE_LIST = 1000;

    private SubsidyRecordAdapter adapter;
    private WithdrawRecordRequest recordModel;

    /**
     * One-based page number. It is advanced before a load and stepped back if that load fails.
     */
    private int pageNo = 1;
    /**
     * Taken from the last onRecords call. It stays 0 until a response arrives, so load-more
     * declines before then.
     */
    private int totalCount = 0;

    private RefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.lv_record);

        recordModel = new WithdrawRecordRequest();
        // recordListener is a field set at construction, so it is ready before this first load.
        recordModel.setCallback(recordListener);

        adapter = new SubsidyRecordAdapter(activity);
        listView.setAdapter(adapter);

        refresh(REQUEST_CODE_LIST);
    }

    @Override
    protected void initListener() {
        refreshLayout = (RefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example with totalCount 25: at page 1, 25 > 10 loads page 2; at page 2, 25 > 20
                // loads page 3; at page 3, 25 > 30 fails and shows the last-page toast.
                if (totalCount > pageNo * 10) {
                    pageNo += 1;
                    refresh(REQUEST_CODE_LIST);
                    // The footer closes after a fixed 1000 ms, not when the records arrive.
                    refreshlayout.finishLoadmore(1000);
                } else {
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1; onRecords then replaces rather than appends
                // the list.
                pageNo = 1;
                refresh(REQUEST_CODE_LIST);
                refreshlayout.finishRefresh(1000);
            }

        });
    }

    @Override
    protected void refresh(int eventCode) {
        if (REQUEST_CODE_LIST == eventCode) {
            // Any other event code is ignored.
            recordModel.load(pageNo);
        }
    }


    final WithdrawRecordRequest.RecordCallback recordListener = new WithdrawRecordRequest.RecordCallback() {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
            // Steps back the page that onLoadmore advanced, so the next load-more asks for the
            // same page again; page 1 is never stepped below.
            if (pageNo > 1) {
                pageNo--;
            }
        }

        @Override
        public void onRecords(int pageNo, int totalCount, List<SuperPushProto.Address> records) {
            // Qualified because the parameter of the same name hides the field.
            SubsidyRecordActivity.this.totalCount = totalCount;
            // Uses the page number the response belongs to, passed in by the callback.
            if (pageNo == 1) {
                adapter.setData(records);
            } else {
                adapter.addData(records);
            }
        }

        @Override
        public void onFinish() {
            // Ends the loading shown in onStart.
            hideLoading();
        }
    };
}
