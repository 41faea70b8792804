/*
 * Shows a paged list of notices fetched over gRPC, with pull-to-refresh and load-more provided by
 * a refresh layout. onRefresh resets to page 1, and onLoadmore moves to the next page while
 * totalCount exceeds the rows the loaded pages cover; both then call refresh, which starts a
 * NewsLoadTask. The task sends user and agent identifiers with pageIndex and pageSize. applyNews
 * turns pinned entries (extras) and ordinary entries (items) into string maps, records unread ones
 * through NewsDao, and either replaces or extends the adapter's data depending on isFirstPage.
 * Tapping a row opens a web page for the notice and marks it read.
 */
package com.albeza.albeza_v2.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alrevo.rpc.Messages4;
import cn.alrevo.rpc.NoticeApiServiceGrpc;

import com.albeza.albeza_v2.adapter.NewsCenterAdapter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTask;
import com.albeza.albeza_v2.util.NewsDao;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NewsCenterActivity extends ABBaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private ListView listView;

    private NewsCenterAdapter newsAdapter;

    /**
     * 1-based. It is raised before a load-more request and stepped back if that request fails, so
     * the failed page is asked for again next time.
     */
    private int pageIndex = 1; // 请求数据所用的页码
    private int pageSize = 10; // 设置分页请求默认的请求条数
    /**
     * The server's count plus the number of pinned entries in the latest response. onLoadmore
     * compares it with pageIndex * pageSize to decide whether another page exists.
     */
    private int totalCount; // 消息总数

    /** False while a later page is loading, so its items are appended. */
    private boolean isFirstPage = true;
    private RefreshLayout refreshLayout;

    private static final String TOP_TAG = "top";

    /**
     * Reused buffer that holds only the rows of the latest response. It is cleared at the start of
     * each successful applyNews.
     */
    private List<Map<String, String>> newsList = new ArrayList<>();

    /**
     * Set in onScroll to one past the last visible row position.
     */
    private int lastVisibleIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_center;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.lv_content);
        newsAdapter = new NewsCenterAdapter(activity);
        listView.setAdapter(newsAdapter);
        refreshLayout =(RefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // More data exists while totalCount is above what the loaded pages cover. For
                // example, with totalCount 25 and pageSize 10, after page 2 the pages cover 20,
                // and 25 > 20 so page 3 is requested. After that, 25 > 30 fails and the last-page
                // message shows.
                if (totalCount > pageIndex * pageSize) {
                    pageIndex++;
                    // Clearing isFirstPage makes applyNews append this page instead of replacing
                    // the list.
                    isFirstPage = false;
                    refresh(0);
                } else {
                    if (totalCount == 0) {
                        showToast("暂无数据.");
                    } else {
                        showToast("已经是最后一页了");
                    }
                    // No request is started on this path, so applyNews will not close the footer;
                    // it is finished here after 1000 ms.
                    refreshlayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging so that applyNews replaces the adapter's data with page 1.
                pageIndex = 1;
                isFirstPage = true;
                refresh(0);
            }
        });
        // Triggers onRefresh, which performs the first load; initView does not request data
        // directly.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    protected void refresh(int what) {
        super.refresh(what);
        // Each call starts a new task. requestNews reads pageIndex and pageSize when it builds the
        // request, so callers set them first.
        new NewsLoadTask().execute(Constants.ServerConfig.apiHost,
                Constants.ServerConfig.apiPort);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebinds the visible rows when returning from an opened page. The list data itself is not
        // reloaded.
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // i is the first visible position and i1 the number of visible rows.
        lastVisibleIndex = i + i1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "消息详情");
        bundle.putString("intent_flag", "news_center");
        // Reads the tapped row's fields from the adapter, whose maps use the keys written in
        // applyNews.
        bundle.putString("link", newsAdapter.getData().get(i).get("link"));
        // The notice body travels through preferences under "news_content" rather than in the
        // bundle.
        PreferenceUtil.putValue("news_content", newsAdapter.getItem(i).get("news_content"));
        openPage(WebViewActivity.class, bundle);
        // Marks the notice read in two places: its unread record for this user and notice ID is
        // deleted from NewsDao, and a preference keyed "<user_id>_<news_id>" is set true.
        NewsDao.deleteNews(newsAdapter.getItem(i).get("user_id"), newsAdapter.getItem(i).get("news_id"));
        PreferenceUtil.putValue(String.format("%s_%s", newsAdapter.getItem(i).get("user_id"), newsAdapter.getItem(i).get("news_id")), true);
    }


    /**
     * Grpc 请求消息数据
     */
    private class NewsLoadTask extends GrpcTask<Object> {

        // 处理请求结果
        @Override
        protected void handleResult(Object result) {
            // The result is cast without a null check; a null container is handled in applyNews.
            Messages4.Container container = (Messages4.Container) result;
            applyNews(container);
        }

        // 请求数据
        @Override
        protected Object doRequest(ManagedChannel channel) {
            return requestNews(channel);
        }


        protected Messages4.Container requestNews(ManagedChannel channel) {
            // Blocking call with a 30-second deadline. The numbered fields of the Config message
            // carry values from the stored user info and app config, together with the page number
            // and page size.
            NoticeApiServiceGrpc.NoticeBlockingStub stub = NoticeApiServiceGrpc.newBlockingStub(channel)
                    .withDeadlineAfter(30, TimeUnit.SECONDS);
            Messages4.Config config = new Messages4.Config();
            config.text1 = UserInfo.getUserInfo2SP().getAgentNo();
            config.text2 = UserInfo.getUserInfo2SP().getOneAgentNo();
            config.text6 = UserInfo.getUserInfo2SP().getUserNo();
            // 此处为请求数据的页码标识
            config.number1 = pageIndex;
            // 此处为请求数据的条数标识
            config.number2 = pageSize;
            config.text5 = AppConfig.getInstance().getTeamId();
            config.text7 = UserInfo.getUserInfo2SP().getAgentLevel();

            Messages4.Container response = stub.getNoticeInfo(config);
            return response;
        }

        // 显示请求结果
        protected void applyNews(Messages4.Container result) {
            // Both the header and the footer are closed after 1000 ms on every outcome, because
            // either a refresh or a load-more may have started this task.
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadmore(1000);
            Messages4.Container container = (Messages4.Container) result;
            if (container != null) {
                if (!container.header.success) {
                    showToast(container.header.message);
                    // On a server failure the page counter steps back so the same page is
                    // requested next; page 1 stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                } else {
                    // newsList is refilled with only this response's rows, so in append mode the
                    // adapter receives just the new page.
                    newsList.clear();
                    // 非置顶信息
                    Messages4.Attributes[] items = container.items;
                    // 置顶信息
                    Messages4.Attributes[] extras = container.extras;
                    totalCount = container.count;

                    if (extras != null && extras.length > 0) {
                        // Pinned entries add to the count. For example, 25 ordinary plus 2 pinned
                        // gives totalCount 27 for the load-more check.
                        totalCount += extras.length;
                        for (int i = 0; i < extras.length; i++) {
                            // A text15 of "false" marks a notice as not yet in history, so it is
                            // recorded as unread for this user; the same value is stored under
                            // is_history.
                            if ("false".equals(extras[i].text15)) {
                                ContentValues values = new ContentValues();
                                values.put("user_id", UserInfo.getUserInfo2SP().getUserNo());
                                values.put("news_id", extras[i].text1);
                                Logger.debug("news_id = " + extras[i].text1);
                                NewsDao.insertNews(values);
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", UserInfo.getUserInfo2SP().getUserNo());
                            map.put("news_id", extras[i].text1);
                            Log.d("TID", "updateUI: " + extras[i].text1);
                            map.put("news_title", extras[i].text2);
                            map.put("news_content", extras[i].text3);
                            map.put("link", extras[i].text16);
                            map.put("create_time", extras[i].text6);
                            map.put("message_img", extras[i].text17);
                            map.put("is_history", extras[i].text15);
                            // Pinned rows are tagged "Y" and added before ordinary rows, which are
                            // tagged "N".
                            map.put(TOP_TAG, "Y");
                            newsList.add(map);
                        }
                    }

                    if (items != null && items.length > 0) {
                        for (int i = 0; i < items.length; i++) {
                            // Ordinary entries follow the same unread-recording rule as pinned
                            // ones.
                            if ("false".equals(items[i].text15)) {
                                ContentValues values = new ContentValues();
                                values.put("user_id", UserInfo.getUserInfo2SP().getUserNo());
                                values.put("news_id", items[i].text1);
                                Logger.debug("news_id = " + items[i].text1);
                                NewsDao.insertNews(values);
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", UserInfo.getUserInfo2SP().getUserNo());
                            map.put("news_id", items[i].text1);
                            map.put("news_title", items[i].text2);
                            map.put("news_content", items[i].text3);
                            map.put("link", items[i].text16);
                            map.put("create_time", items[i].text6);
                            map.put("message_img", items[i].text17);
                            map.put("is_history", items[i].text15);
                            map.put(TOP_TAG, "N");
                            newsList.add(map);
                        }
                    }
                    // Page 1 replaces the adapter's data; later pages are appended.
                    if (isFirstPage) {
                        newsAdapter.setData(newsList);
                    } else {
                        newsAdapter.addData(newsList);
                    }
                }
            } else if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }
}
