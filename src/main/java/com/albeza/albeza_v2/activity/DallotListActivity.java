/*
 * Shows the paged results of the query built in DallotActivity, from a SelectBySyskeyInfo passed
 * in extras. A pull to refresh resets pageNo to 1, and a pull-up load-more moves it forward while
 * totalCount still exceeds the pages already loaded. Both go through refresh, which sends an
 * OrderQueryRequest. Its callback replaces the list for page 1 and appends for later pages, and it
 * rolls pageNo back on error. A tapped row opens DollotDetailActivity with three fields taken from
 * the row's Protos.Contact.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.adapter.DallotAdapter;
import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.request.OrderQueryRequest;
import com.albeza.albeza_v2.util.NetworkUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class DallotListActivity extends ABBaseActivity {

    private TitleBar titleBar;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private DallotAdapter listAdapter;

    private SelectBySyskeyInfo queryInfo;

    private final int PAGE_REQUEST_CODE = 1001;
    /**
     * One-based page index; the load-more check assumes 10 rows per page.
     */
    private int pageNo = 1;

    /**
     * Total number of results reported by the last successful response; it is 0 until one arrives,
     * so load-more reports the last page until then.
     */
    private int totalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dollot_list;
    }

    /**
     * This only reads the query from extras and creates the adapter; it must run
     * before setAdapter in initView.
     */
    private void readQueryAndCreateAdapter(){
        if(null != extras){
            queryInfo=(SelectBySyskeyInfo)extras.getSerializable("selectBySyskeyInfo");
        }
        listAdapter = new DallotAdapter(this);
    }

    @Override
    protected void initView() {
        readQueryAndCreateAdapter();
        titleBar=(TitleBar)findView(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("筛选");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        refreshLayout = (RefreshLayout)findView(R.id.refreshLayout);

        listView=(ListView)findView(R.id.lv_result);
        listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);//子控件不获取焦点
        listView.setAdapter(listAdapter);
    }

    @Override
    protected void initListener() {

        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                Intent intent=new Intent(activity,DallotActivity.class);
                // DallotActivity is started as a new form, so earlier filter values are not kept,
                // and this list is then closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                startActivity(intent);
                finish();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With 10 rows per page: totalCount 25 and pageNo 2 gives 25 > 20, so page 3 is
                // loaded; at pageNo 3, 25 > 30 is false and the toast is shown.
                if(totalCount>pageNo*10){
                    pageNo++;
                    refresh(PAGE_REQUEST_CODE);
                }else {
                    showToast("已经是最后一页了");
                    refreshLayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                refresh(PAGE_REQUEST_CODE);
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row's name, website and notes fields are passed on as orderNo, ownStatus and
                // agentNode.
                Protos.Contact queryEntity=(Protos.Contact)parent.getAdapter().getItem(position);
                String orderNo=queryEntity.name;
                String ownStatus=queryEntity.website;
                String agentNode=queryEntity.notes;
                Bundle bundle=new Bundle();
                bundle.putString("orderNo",orderNo);
                bundle.putString("ownStatus",ownStatus);
                bundle.putString("agentNode",agentNode);
                openPage(DollotDetailActivity.class,bundle);
            }
        });

        // The first load starts on its own only when the network is available; otherwise the list
        // stays empty until the user pulls to refresh.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void refresh(int requestCode) {
        // Reads pageNo and queryInfo at send time, so callers set pageNo before calling this.
        OrderQueryRequest.builder().tag(Integer.valueOf(requestCode)).pageNo(pageNo).queryInfo(queryInfo).callback(new OrderQueryRequest.OrderQueryCallback() {
            @Override
            public void onList(Object cancelTag, List<Protos.Contact> list, int totalCount) {
                // Both the refresh and the load-more indicator are finished, whichever one started
                // the request.
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadmore(1000);
                DallotListActivity.this.totalCount = totalCount;
                // Page 1 replaces the adapter's data, so a refresh drops rows from earlier pages;
                // later pages are appended.
                if (pageNo == 1) {
                    listAdapter.setData(list);
                } else {
                    listAdapter.addData(list);
                }
            }

            @Override
            public void onError(Object cancelTag, String msg) {
                // pageNo is rolled back here, so a failed load-more requests the same page
                // again on the next pull-up.
                if (pageNo > 1) {
                    pageNo--;
                }
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadmore(1000);
                showToast(msg);
            }
        }).build().send();
    }
}
