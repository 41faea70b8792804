/*
 * Shows a paged list of agents that match the filters passed in by the search page. refresh makes
 * a blocking gRPC call through GrpcTaskRunner, using the page field and the fixed page size. The
 * result replaces the list for page 1 and is appended for later pages. When the list stops
 * scrolling at its end, the scroll handler moves to the next page and loads it if the total count
 * shows more rows. A tapped row opens the details page for that agent.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevo.rpc.AgentApiGrpc;
import cn.alrevo.rpc.AgentInfoMessage;

import com.albeza.albeza_v2.adapter.AgentListAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 代理商列表
 */

public class AgentListActivity extends ABBaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private TitleBar titleBar;
    private ListView listView;

    /**
     * A page counter starting at 1, shared by the scroll handler and the request. The request
     * reads this field, not the pageIndex passed to refresh.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The total from the latest response; onScrollStateChanged uses it to decide whether another
     * page exists.
     */
    private int totalCount;
    /**
     * The position just past the last visible row, set by onScroll.
     */
    private int lastVisibleItem;
    private String agentName;
    private String createStartTime;
    private String createEndTime;
    private boolean hasChild;

    private AgentListAdapter agentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_list;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        listView = (ListView) findView(R.id.lv_content);
        agentAdapter = new AgentListAdapter(activity);

        if (extras != null) {
            agentName = extras.getString("agent_name");
            createStartTime = extras.getString("create_start_time");
            createEndTime = extras.getString("create_end_time");
            hasChild = extras.getBoolean("has_child");
        }

        listView.setAdapter(agentAdapter);

        // Loads the first page.
        refresh(0);
    }

    @Override
    protected void refresh(int pageIndex) {
        showLoading();
        // pageIndex is only handed to the runner and comes back as the callbacks' page argument.
        GrpcTaskRunner.getInstance().connectGrpc(
                Constants.ServerConfig.apiHost,
                Constants.ServerConfig.apiPort,
                pageIndex,
                new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int page) {
                        AgentApiGrpc.AgentApiServiceBlockingStub agentApiBlockingStub = AgentApiGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(20, TimeUnit.SECONDS);
                        AgentInfoMessage.AgentInfoListRequest request = new AgentInfoMessage.AgentInfoListRequest();
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        request.agentName = agentName;
                        request.queryCreateTimeBegin = createStartTime;
                        request.queryCreateTimeEnd = createEndTime;
                        request.hasChildAgent = hasChild;
                        // The outer field is named explicitly because the callback's page
                        // parameter hides it.
                        request.page = AgentListActivity.this.page;
                        request.pageSize = AgentListActivity.this.pageSize;
                        return agentApiBlockingStub.queryAgentInfoList(request);
                    }

                    @Override
                    public void onResult(Object object, int page) {
                        hideLoading();
                        if (object == null) {
                            showToast("查询失败");
                            // On failure the counter steps back, but never below 1, so the next
                            // scroll to the end asks for the same page again.
                            if (AgentListActivity.this.page > 1) {
                                AgentListActivity.this.page--;
                            }
                        } else {
                            AgentInfoMessage.AgentInfoListResponse response = (AgentInfoMessage.AgentInfoListResponse) object;
                            Logger.debug("TAG","size = "+response.data.length);
                            totalCount = response.totalCount;
                            // Page 1 replaces the adapter's rows; any later page appends to them.
                            if(AgentListActivity.this.page == 1) {
                                agentAdapter.setData(Arrays.asList(response.data));
                            } else {
                                agentAdapter.addData(Arrays.asList(response.data));
                            }
                        }
                    }
                });

    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, a first visible row of 5 and 6 visible rows give 11.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when the rows up to the end of the adapter are visible and scrolling has
        // stopped.
        if (lastVisibleItem == agentAdapter.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            page++;
            Logger.debug("TAG","page = "+page);
            // With pageSize 10 and totalCount 25: page 2 checks 10 < 25 and loads, page 3 checks
            // 20 < 25 and loads, and page 4 checks 30 < 25 and sends no request.
            if((page-1) * pageSize < totalCount){
                refresh(0);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The tapped item's ID, name and direct-child flag are passed to the details page.
        bundle.putString("agent_id", ((AgentInfoMessage.AgentItem) agentAdapter.getItem(position)).agentId);
        bundle.putString("agent_name", ((AgentInfoMessage.AgentItem) agentAdapter.getItem(position)).agentName);
        bundle.putString("isDirectChild",((AgentInfoMessage.AgentItem) agentAdapter.getItem(position)).isDirectChild);
        Logger.debug("TAG","agentName = "+((AgentInfoMessage.AgentItem) agentAdapter.getItem(position)).agentName);
        openPage(AgentDetailsActivity.class, bundle);
    }
}
