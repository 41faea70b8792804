/*
 * Shows merchant aggregate results in two tabs, fetched from a gRPC search using the criteria
 * passed in extras under "merchant_query_cri". Each tab has its own adapter, page counter and
 * reported total. The int passed to refresh is the tab type, not a page number. Pull-to-refresh
 * resets both counters to 1 and requests both tabs. Load-more advances only the tab named by
 * currentType, and only while the total exceeds the rows already requested. In onResult, page 1
 * replaces a tab's data and later pages append to it. A failed call rolls back the page counter it
 * had advanced.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.alrevo.rpc.Messages3;
import cn.alrevo.rpc.MerchantSuperSearchServiceGrpc;

import com.albeza.albeza_v2.adapter.LeftRightTextAdapter;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.model.MerchantQueryCri;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.LeftRightText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class MerchantCollectActivity extends ABBaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * These tab constants travel through refresh and GrpcTaskRunner as the callback's page
     * argument and pick which counter and adapter a request uses.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_SECOND = 2;

    private TextView backText;
    private RadioGroup tabGroup;
    private ListView contentList;
    private LeftRightText sumText;

    private LeftRightTextAdapter normalAdapter, secondAdapter;
    private MerchantQueryCri queryCriteria;
    /**
     * This is "1" or "2" and mirrors the checked tab; onLoadmore reads it to decide which tab to
     * page.
     */
    private String currentType;
    /**
     * It is overwritten by every response, so the sum text shows whichever tab's request returned
     * last.
     */
    private int merchantCount;
    /**
     * Page numbers are 1-based with 10 rows per page; see d.height in refresh.
     */
    private int firstTabPage = 1;
    private int secondTabPage = 1;
    private TextView titleText;
    /**
     * Totals come from group.priority and are compared against page * 10 to decide whether more
     * pages exist.
     */
    private int firstTabTotal, secondTabTotal;
    private RefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_collect;
    }

    @Override
    protected void initView() {

        backText = (TextView) findView(R.id.tv_back);
        tabGroup = (RadioGroup) findView(R.id.radio_group);
        contentList = (ListView) findView(R.id.lv_content);
        sumText = (LeftRightText) findView(R.id.lrt_sum);

        normalAdapter = new LeftRightTextAdapter(activity);
        secondAdapter = new LeftRightTextAdapter(activity);
        contentList.setAdapter(normalAdapter);
        currentType = "1";
        refreshLayout = (RefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Translate));

        // The criteria object is read once here and used to fill every request built in refresh.
        queryCriteria = (MerchantQueryCri) extras.getSerializable("merchant_query_cri");
    }

    @Override
    protected void initListener() {
        backText.setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(this);
        // The change listener is registered first, so this check fires onCheckedChanged and
        // selects the first tab's adapter and type.
        tabGroup.check(tabGroup.getChildAt(0).getId());
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if ("1".equals(currentType)) {
                    // Example: with a total of 25 on page 2, 25 > 20, so page 3 is fetched (rows
                    // 21–25); on page 3, 25 > 30 fails and the last-page toast is shown instead.
                    if (firstTabTotal > firstTabPage * 10) {
                        firstTabPage++;
                        refresh(TYPE_NORMAL);
                    } else {
                        showToast("已经是最后一页了");
                        // No request is made on this path, so the load-more spinner is closed here
                        // after a 1000 ms delay.
                        refreshlayout.finishLoadmore(1000);
                    }
                } else {
                    if (secondTabTotal > secondTabPage * 10) {
                        secondTabPage++;
                        refresh(TYPE_SECOND);
                    } else {
                        showToast("已经是最后一页了");
                        refreshlayout.finishLoadmore(1000);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both counters are reset and both tabs refetched, so the hidden tab's adapter is
                // refreshed as well as the visible one.
                firstTabPage = 1;
                secondTabPage = 1;
                refresh(TYPE_NORMAL);
                refresh(TYPE_SECOND);
            }
        });
        // autoRefresh triggers onRefresh, which performs the initial load of both tabs.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void refresh(int page) {
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost,
                Constants.ServerConfig.apiPort, page, new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int page) {
                        Messages3.Detail d = new Messages3.Detail();
                        // title names the tab and width carries that tab's current page number,
                        // both read when the request runs.
                        switch (page) {
                            case TYPE_NORMAL:
                                d.title = "1";
                                d.width = firstTabPage;
                                break;
                            case TYPE_SECOND:
                                d.title = "2";
                                d.width = secondTabPage;
                                break;
                        }
                        d.subtitle = queryCriteria.getAgentNode();
                        d.publisher = queryCriteria.getPhone();
                        d.description = "1";
                        d.author = queryCriteria.getDeviceName();
                        d.publisher = queryCriteria.getPhone();
                        d.description = "1";
                        d.version = queryCriteria.getTradeStartTime();
                        d.language = queryCriteria.getTradeEndTime();
                        d.category = queryCriteria.getTradeMinMoney();
                        d.website = queryCriteria.getTradeMaxMoney();
                        // Trade count bounds are only copied when non-empty; otherwise those
                        // request fields are left unset.
                        if (!TextUtils.isEmpty(queryCriteria.getTradeMinCount())) {
                            d.email = queryCriteria.getTradeMinCount();
                        }
                        if (!TextUtils.isEmpty(queryCriteria.getTradeMaxCount())) {
                            d.phone = queryCriteria.getTradeMaxCount();
                        }
                        d.address = queryCriteria.getProvince();
                        d.city = queryCriteria.getCity();
                        d.region = queryCriteria.getDistrict();
                        d.country = queryCriteria.getIntoStartTime();
                        d.postalCode = queryCriteria.getIntoEndTime();
                        d.latitude = queryCriteria.getMerchantStatus();
                        d.longitude = queryCriteria.getNoOpenDevice();
                        d.signature = queryCriteria.getMerchantsearchtype();
                        // 每页条数
                        d.height = 10;

                        // Each call is limited by a 20-second deadline.
                        MerchantSuperSearchServiceGrpc.MerchantSearchBlockingStub blockingStub =
                                MerchantSuperSearchServiceGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
                        return blockingStub.merchantSuperSearchAggregate(d);
                    }

                    @Override
                    public void onResult(Object result, int page) {
                        // Both finish calls are made because this request may have come from
                        // either a refresh or a load-more.
                        refreshLayout.finishRefresh(1000);
                        refreshLayout.finishLoadmore(1000);
                        // A null result is treated as a failure, and the counter advanced by
                        // onLoadmore is stepped back so the next load-more asks for the same page
                        // again; e.g. a failed page 3 returns the counter to 2.
                        if (result == null) {
                            showToast("查询数据出错");
                            if (page == TYPE_NORMAL && firstTabPage > 1) firstTabPage--;
                            if (page == TYPE_SECOND && secondTabPage > 1) secondTabPage--;
                        } else {
                            Messages3.Group group = (Messages3.Group) result;
                            // group.limit is the merchant count shown in the sum row;
                            // group.members are the rows for the list.
                            merchantCount = group.limit;
                            sumText.setRightText(merchantCount + "个商户");
                            switch (page) {
                                case TYPE_NORMAL:
                                    firstTabTotal = group.priority;
                                    // Page 1 replaces the tab's data, so a pull-to-refresh
                                    // discards earlier pages; later pages append.
                                    if (firstTabPage == 1) {
                                        normalAdapter.setData(Arrays.asList(group.members));
                                    } else {
                                        normalAdapter.addData(Arrays.asList(group.members));
                                    }
                                    break;
                                case TYPE_SECOND:
                                    secondTabTotal = group.priority;
                                    if (secondTabPage == 1) {
                                        secondAdapter.setData(Arrays.asList(group.members));
                                    } else {
                                        secondAdapter.addData(Arrays.asList(group.members));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Swapping adapters keeps each tab's loaded rows, so switching tabs needs no new request.
        switch (checkedId) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_1:
                contentList.setAdapter(normalAdapter);
                currentType = "1";
                break;
            case R.id.btn_2:
                currentType = "2";
                contentList.setAdapter(secondAdapter);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                ActivityUtils.finishWithAnimation(activity);
                break;
        }
    }
}
