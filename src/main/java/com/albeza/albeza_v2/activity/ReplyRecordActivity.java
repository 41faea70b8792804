/*
 * Shows paged reply records for one order, whose key comes from the "orderNo" extra. Pull-down
 * resets to page 1, and pull-up advances the page while the server total is larger than the rows
 * loaded. Each load sends a PagedReplyRequest whose callbacks finish the refresh indicators and
 * then either replace or append the adapter data, or roll the page back and toast the error.
 */
package com.albeza.albeza_v2.activity;

import android.widget.ListView;

import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.adapter.ReplyRecordAdapter;
import com.albeza.albeza_v2.request.PagedReplyRequest;
import com.albeza.albeza_v2_zfhhr.R;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class ReplyRecordActivity extends ABBaseActivity {
    private ReplyRecordAdapter replyAdapter;
    private RefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Sent as the request tag; refresh ignores its own parameter and uses this field.
     */
    private final int requestCode = 1001;
    private int pageNum = 1;
    private int totalCount = 0;
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_record;
    }

    @Override
    protected void initView() {
        if(extras != null){
            // A missing key gives an empty string, while null extras leave orderNo null.
            orderNo = extras.getString("orderNo", "");
        }

        replyAdapter = new ReplyRecordAdapter(this);
        refreshLayout = findView(R.id.refreshLayout);

        listView = findView(R.id.lv_result);
        listView.setAdapter(replyAdapter);

    }

    @Override
    protected void initListener() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {   // 上拉加载
                // Assumes ten records per page, e.g. total 15: after page 1, 15 > 10 loads page 2;
                // after page 2, 15 > 20 fails and the toast shows.
                if(totalCount > pageNum*10) {
                    pageNum++;
                    refresh(requestCode);
                }else{
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {   //第一次初始化界面和手拉刷新
                pageNum = 1;
                refresh(requestCode);
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    protected void refresh(int requestCode) {
        PagedReplyRequest.builder().orderKey(orderNo).pageNo(pageNum).tag(this.requestCode).callback(new PagedReplyRequest.PagedCallback() {
            @Override
            public void onList(Object result, List<Protos.Detail> records, int totalCount) {
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadmore(1000);
                // The qualified name is needed because the callback parameter hides the field.
                ReplyRecordActivity.this.totalCount = totalCount;
                // Page 1 replaces the list and later pages append.
                if(pageNum == 1){
                    replyAdapter.setData(records);
                }else {
                    replyAdapter.addData(records);
                }
            }

            @Override
            public void onError(Object result, String msg) {
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadmore(1000);
                // Rolls the page back so the next load-more asks for the failed page again.
                if(pageNum > 1){
                    pageNum--;
                }
                showToast(msg);
            }
        }).build().send();

    }
}
