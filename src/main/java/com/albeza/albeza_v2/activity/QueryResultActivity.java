/*
 * Shows paged results of either a merchant search or a transaction search in one list, picked by
 * the "intent_flag" extra. initView reads the matching criteria object and sets up the title bar.
 * initListener binds the matching adapter and the pull-to-refresh layout, then starts an automatic
 * refresh. Each refresh builds a request from the criteria plus pageNum, pageSize and sortType and
 * runs a blocking gRPC call on a channel from GrpcTaskRunner. onResult maps the reply into
 * MerchantInfo or QueryResult rows; page 1 replaces the list and later pages append. A failed page
 * steps pageNum back so the next load-more asks for it again.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.alrevo.rpc.MerchantSuperSearchServiceGrpc;
import cn.alrevo.rpc.Messages3;
import cn.alrevo.rpc.ProtoMessages;
import cn.alrevo.rpc.TransApiGrpc;

import com.albeza.albeza_v2.adapter.MerchantQueryAdapter;
import com.albeza.albeza_v2.adapter.TradeQueryAdapter;
import com.albeza.albeza_v2.model.MerchantInfo;
import com.albeza.albeza_v2.model.MerchantQueryCri;
import com.albeza.albeza_v2.model.QueryResult;
import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.TitleBar;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 交易超级查询、商户超级查询 查询结果界面
 */
public class QueryResultActivity extends ABBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    private TitleBar titleBar;
    private ListView listView;
    private TradeQueryAdapter tradeAdapter;
    private MerchantQueryAdapter merchantAdapter;
    /**
     * Either "merchant_query" or "trade_query"; every branch in this class tests it, so any other
     * value or missing extras leaves no adapter bound and no request built.
     */
    private String intentFlag;
    private MerchantQueryCri merchantQueryCri;
    private TradeQueryCri tradeQueryCri;
    private HorizontalItemView collectItem;
    private PopupWindow sortPopup;
    private RefreshLayout refreshLayout;
    /**
     * One-based page number sent with each request; load-more raises it before the call and a
     * failed reply lowers it again, never below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total row count reported by the server, checked against pageNum*pageSize to decide whether
     * another page exists.
     */
    private int totalCount = 0;
    /**
     * Index of the chosen sort popup entry as a string, "0" to "3", sent with trade requests; "0"
     * is the first entry.
     */
    private String sortType = "0"; // 排序类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_result;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.title_bar);
        listView = findView(R.id.lv_result);
        collectItem = findView(R.id.hv_collect);
        collectItem.setRootBackColor(R.color.unify_grounding_gray);
        // With no extras intentFlag stays null and neither mode branch below runs.
        if(extras != null){
            intentFlag = extras.getString("intent_flag");
        }
        if("merchant_query".equals(intentFlag)){
            // Merchant mode expects the criteria extra to be present, because its search type is
            // read on the next line without a null check.
            merchantQueryCri = (MerchantQueryCri)extras.getSerializable("merchant_query_cri");
            titleBar.setTiteTextView("查询结果");
            // The "筛选" button is shown for every merchant search type except "4", which hides the
            // right side of the title bar.
            if(!TextUtils.equals(merchantQueryCri.getMerchantsearchtype(),"4")) {
                titleBar.setShowRight(View.VISIBLE);
                titleBar.setRightTextView("筛选");
                titleBar.setRightTextColor(R.color.unify_grounding_white);
            }else{
                titleBar.setShowRight(View.GONE);
            }
        } else if ("trade_query".equals(intentFlag)) {
            titleBar.setTiteTextView("交易超级查询");
            titleBar.setShowRight(View.VISIBLE);
            titleBar.setRightTextView("排序");
            titleBar.setRightTextColor(R.color.unify_grounding_white);
            tradeQueryCri = (TradeQueryCri)extras.getSerializable("trade_query_cri");
        }

        refreshLayout = findView(R.id.refreshLayout);
        // The header and footer drive the pull-down refresh and pull-up load-more wired in
        // initListener.
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));
    }

    @Override
    protected void initListener() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Merchant mode opens the query screen with no extras, and trade mode toggles the
                // sort popup instead.
                if("merchant_query".equals(intentFlag)){
                    ActivityUtils.startActivity(activity, MerchantQuiryActivity.class,null,0);
                } else if ("trade_query".equals(intentFlag)) {
                    showSortPopup(view);
                }
            }
        });
        collectItem.setOnClickListener(this);
        // The adapter is chosen by mode; onResult and onItemClick cast rows to the type this
        // adapter holds.
        if("trade_query".equals(intentFlag)){
            tradeAdapter = new TradeQueryAdapter(this);
            listView.setAdapter(tradeAdapter);
        }else if("merchant_query".equals(intentFlag)){
            merchantAdapter = new MerchantQueryAdapter(this);
            listView.setAdapter(merchantAdapter);
        }
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {   // 上拉加载
                // Loads another page only while the server total exceeds the rows already asked
                // for, e.g. total 25 with page size 10: after page 2, 25 > 20 loads page 3; after
                // page 3, 25 > 30 fails and the toast shows.
                if(totalCount > pageNum*pageSize) {
                    pageNum++;
                    refresh(0);
                }else{
                    showToast("已经是最后一页了");
                    refreshlayout.finishLoadmore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {   //第一次初始化界面和手拉刷新
                // Resetting to page 1 makes onResult replace the list rather than append to it.
                pageNum = 1;
                refresh(0);
            }
        });
        // Fires onRefresh, which does the first load for the screen.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void refresh(int requestMode) {
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, requestMode,
            new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int requestMode) {
                Object result = null;
                if ("merchant_query".equals(intentFlag)) {
                    // Merchant request: criteria fields are copied into the message, and the page
                    // number and page size go into width and height.
                    Messages3.Detail detail = new Messages3.Detail();
                    detail.subtitle = merchantQueryCri.getAgentNode();
                    detail.publisher = merchantQueryCri.getPhone();
                    detail.description = "1";
                    detail.author = merchantQueryCri.getDeviceName(); // 设备号
                    detail.publisher = merchantQueryCri.getPhone();
                    detail.description = "1";
                    detail.version = merchantQueryCri.getTradeStartTime();
                    detail.language = merchantQueryCri.getTradeEndTime();
                    detail.category = merchantQueryCri.getTradeMinMoney();
                    detail.website = merchantQueryCri.getTradeMaxMoney();
                    // The count bounds are only copied when non-empty, so otherwise those fields
                    // keep their default values.
                    if (!TextUtils.isEmpty(merchantQueryCri.getTradeMinCount())) {
                        detail.email = merchantQueryCri.getTradeMinCount();
                    }
                    if (!TextUtils.isEmpty(merchantQueryCri.getTradeMaxCount())) {
                        detail.phone = merchantQueryCri.getTradeMaxCount();
                    }
                    detail.address = merchantQueryCri.getProvince(); // 商户所在省份
                    detail.city = merchantQueryCri.getCity(); // 商户所在市
                    detail.region = merchantQueryCri.getDistrict(); // 商户所在区
                    detail.country = merchantQueryCri.getIntoStartTime(); // 进件开始时间
                    detail.postalCode = merchantQueryCri.getIntoEndTime(); // 进件结束时间
                    detail.latitude = merchantQueryCri.getMerchantStatus(); // 商户状态
                    detail.longitude = merchantQueryCri.getNoOpenDevice(); // 剔除未开通
                    detail.signature = merchantQueryCri.getMerchantsearchtype(); //商户查询类型
                    detail.width = pageNum; // 请求的页号，请求第一页则传1
                    detail.height = pageSize; // 请求数量 即每页显示条数
                    // The deadline caps the blocking call at 20 seconds.
                    MerchantSuperSearchServiceGrpc.MerchantSearchBlockingStub blockingStub =
                            MerchantSuperSearchServiceGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS);
                    result = blockingStub.merchantSuperSearchList(detail);
                } else if ("trade_query".equals(intentFlag)) {
                    // Trade request: criteria fields are copied into the message, with paging in
                    // rank and score and the sort index in location.
                    ProtoMessages.Detail detail = new ProtoMessages.Detail();
                    detail.id = tradeQueryCri.getAgentNode();
                    detail.status = tradeQueryCri.getAgentName();
                    detail.type = tradeQueryCri.getTradeStartTime();
                    detail.title = tradeQueryCri.getTradeEndTime();
                    detail.summary = tradeQueryCri.getTradeMinMoney();
                    detail.author = tradeQueryCri.getTradeMaxMoney();
                    detail.source = tradeQueryCri.getCardType();
                    detail.url = tradeQueryCri.getCardNum();
                    detail.image = tradeQueryCri.getPhone();
                    detail.thumbnail = tradeQueryCri.getMerchantName();
                    detail.language = tradeQueryCri.getDeviceName();
                    detail.contact = tradeQueryCri.getTradeStatus();

                    detail.timezone = "1";
                    // When the criteria carry a time value it is sent alone in owner; otherwise
                    // the intake start and end range is sent instead.
                    if (TextUtils.isEmpty(tradeQueryCri.getTime())) {
                        detail.category = tradeQueryCri.getIntoStartTime(); // 进件开始时间
                        detail.regionCode = tradeQueryCri.getIntoEndTime();
                    } else {
                        detail.owner = tradeQueryCri.getTime();
                    }
                    detail.rank = pageNum; // 请求的页号，请求第一页则传1
                    detail.score = pageSize; // 请求数量 即每页显示条数
                    detail.location = sortType; // 排序类型
                    TransApiGrpc.BlockingStub blockingStub =
                            TransApiGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS);
                    result = blockingStub.queryTransBySupper(detail);
                }
                // Stays null when intentFlag matches neither mode.
                return result;
            }

            @Override
            public void onResult(Object result, int requestMode) {
                // Both indicators are finished whichever gesture started the request, and the sort
                // popup is closed because a sort pick also reloads through here.
                refreshLayout.finishRefresh(1000);
                refreshLayout.finishLoadmore(1000);
                dismissSortPopup();
                // A null reply is treated as a failure and only rolls the page back.
                if(result != null) {
                    if ("merchant_query".equals(intentFlag)) {
                        Messages3.Listing listing = (Messages3.Listing) result;
                        // When complete is false its cursor text is shown as the toast, and the
                        // page is rolled back so the next load-more asks for the same page.
                        if(!listing.complete){
                            showToast(listing.cursor);
                            if(pageNum > 1) pageNum--;
                        }else {
                            cn.alrevo.rpc.Messages3.Profile[] records = listing.profiles;
                            List<MerchantInfo> merchantInfos = new ArrayList<>();
                            int len = records.length;
                            for (int i = 0; i < len; i++) {
                                MerchantInfo merchantInfo = new MerchantInfo();
                                merchantInfo.setName(records[i].email); // 商户姓名
                                merchantInfo.setNo(records[i].name); // 商户编号
                                merchantInfo.setPhone(records[i].phone); // 商户手机号
                                merchantInfo.setState(records[i].avatarUrl); // 开通状态
                                if(merchantQueryCri != null) {
                                    merchantInfo.setMerchantsearchtype(merchantQueryCri.getMerchantsearchtype()); // 商户超级查询类型
                                }
                                merchantInfos.add(merchantInfo);
                            }
                            // An empty page zeroes totalCount so load-more stops; otherwise the
                            // server's total is kept.
                            if(len == 0){
                                totalCount = 0;
                            }else{
                                totalCount = listing.totalCount; // 查询到的总结果数
                            }
                            // Page 1 replaces the adapter data and later pages append to it.
                            if(pageNum == 1){
                                merchantAdapter.setData(merchantInfos);
                            }else {
                                merchantAdapter.addData(merchantInfos);
                            }
                        }
                    } else if ("trade_query".equals(intentFlag)) {
                        Logger.debug("TAG",result.toString());
                        // When the header reports failure its message is toasted and the page is
                        // rolled back, as in the merchant branch.
                        ProtoMessages.Group group = (ProtoMessages.Group) result;
                        if (!group.header.success) {
                            showToast(group.header.message);
                            if(pageNum > 1) pageNum--;
                        } else {
                            List<QueryResult> queryResults = new ArrayList<>();
                            for (ProtoMessages.Record record : group.records) {
                                QueryResult queryResult = new QueryResult();
                                queryResult.setOrderNumber(record.source); // 交易单号
                                queryResult.setTradeTime(record.id); // 交易时间
                                queryResult.setName(record.kind);
                                queryResult.setServiceName(record.name);
                                queryResult.setSum(record.value); // 交易金额
                                queryResult.setDevice(record.description);
                                queryResult.setState(record.unit); // 交易状态
                                queryResults.add(queryResult);
                            }
                            if(pageNum == 1){
                                tradeAdapter.setData(queryResults);
                            }else {
                                tradeAdapter.addData(queryResults);
                            }
                            // Unlike the merchant branch, the reported total is kept even when the
                            // page is empty.
                            totalCount = group.total; // 查询到的总结果数
                        }
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles the collect row and the popup's dimmed area (view_id), which closes the popup.
        switch (view.getId()){
            case R.id.hv_collect: // 收藏
                if("merchant_query".equals(intentFlag)){
                    // Passes this screen's own extras, criteria included, on to the collect
                    // screen.
                    openPage(MerchantCollectActivity.class,extras);
                }else if ("trade_query".equals(intentFlag)) {
                    openPage(TradeCollectActivity.class,extras);
                }
                break;
            case R.id.view_id: // 退出弹框
                dismissSortPopup();
                break;
        }
    }

    /**
     * Toggles the title button's selected state and the popup; the popup is built only on the
     * first call and reused afterwards.
     */
    private void showSortPopup(View view) {
        if(view.isSelected()){
            view.setSelected(false);
        }else{
            view.setSelected(true);
        }
        if (sortPopup == null) {
            sortPopup = new PopupWindow(activity);
            View popView = LayoutInflater.from(activity).inflate(R.layout.pop_sort_view, null);
            popView.findViewById(R.id.view_id).setOnClickListener(this);

            ListView listView = popView.findViewById(R.id.listView);
            String[] stringArray = new String[]{"交易时间降序","交易时间升序","交易金额降序","交易金额升序"};//新建一个字符数组，用来做内容
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(activity,R.layout.item_simple_list_1, stringArray);
            listView.setAdapter(arrayAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The row position becomes the sort type, e.g. "交易金额降序" at position 2 gives
                    // "2". The popup stays open until onResult dismisses it.
                    sortType = i+"";
                    refreshLayout.autoRefresh();
                }
            });

            sortPopup.setContentView(popView);
            sortPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setAnimationStyle(R.style.popwin_top_anim_style);
            // Semi-transparent dark backdrop behind the sort list.
            ColorDrawable cd = new ColorDrawable(0xb2000000);
            sortPopup.setBackgroundDrawable(cd);
        }
        if (!sortPopup.isShowing()) {
            View view_line = findView(R.id.view_line);
            // Above API 23 the popup is placed at x 0 and the line's on-screen y; on older
            // versions it drops down under the line.
            if (Build.VERSION.SDK_INT > 23) {
                int[] location = new int[2];
                view_line.getLocationOnScreen(location);
                int y = location[1];
                sortPopup.showAtLocation(view_line, 0, 0, y);
            } else {
                sortPopup.showAsDropDown(view_line);
            }
        } else {
            // A second tap on the title button closes the open popup.
            sortPopup.dismiss();
        }
    }

    /**
     * The popup exists only after the first sort tap, hence the null check.
     */
    private void dismissSortPopup() {
        if(sortPopup != null && sortPopup.isShowing()){
            sortPopup.dismiss();
        }
    }


    /**
     * Reads the tapped row from the adapter. A merchant row passes its number and the search type
     * to the detail screen, and a trade row passes its order number under the key "trade_query".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        if("merchant_query".equals(intentFlag)) {
            MerchantInfo merchantInfo = (MerchantInfo)adapterView.getAdapter().getItem(i);
            bundle.putString("merchant_no",merchantInfo.getNo());
            bundle.putString("merchant_type",merchantQueryCri.getMerchantsearchtype());
            openPage(MerchantDetailsActivity.class, bundle);
        }else if ("trade_query".equals(intentFlag)) {
            QueryResult queryResult = (QueryResult)adapterView.getAdapter().getItem(i);
            String orderNo = queryResult.getOrderNumber();
            Logger.debug("TAG", "orderNo1 = " + orderNo);
            bundle.putString("trade_query",orderNo);
            openPage(TradeDetailsActivity.class, bundle);
        }
    }
}
