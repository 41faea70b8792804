/*
 * Shows a seven-column bar chart and a matching list of daily amounts, either trade totals or
 * profit shares, depending on the "intent_flag" extra. initView reads that flag, sets the title
 * and calls refresh. refresh makes one blocking gRPC call through GrpcTaskRunner and hands the
 * doInChannel result to onResult. onResult casts the response according to the flag and passes its
 * entries to showTradeColumns or showProfitColumns, which fill the column views and the list
 * adapter. onItemClick then opens a detail page, chosen by the same flag, using the tapped row's
 * "date" entry.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.alrevo.rpc.ProtoMessages;
import cn.alrevo.rpc.TransApiGrpc;

import com.albeza.albeza_v2.adapter.HorizontalItemAdapter;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.DatePickerUtil;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.NumberFormatter;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.view.ColumnView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WeekTradeActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {

    private TitleBar titleBar;
    private LinearLayout columnLayout;
    private ColumnView[] columns;
    private ListView listView;
    private HorizontalItemAdapter adapter;
    /**
     * Expected to be "week_trade" or "week_profit". Any other non-empty value leaves the title
     * unchanged and makes doInChannel return null, so onResult shows the failure toast.
     */
    private String flag;

    /**
     * Column view ids in display order. Entry i of the response goes to columnIds[i], so both show
     * methods draw at most seven entries.
     */
    private int[] columnIds = new int[]{R.id.column_1, R.id.column_2, R.id.column_3, R.id.column_4, R.id.column_5, R.id.column_6, R.id.column_7};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_trade;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        if (extras != null) {
            flag = extras.getString("intent_flag");
        }
        // With a missing or empty flag, no views are looked up and no request is sent.
        if (!TextUtils.isEmpty(flag)) {
            if ("week_trade".equals(flag)) {
                titleBar.setTiteTextView("七日交易情况");
            } else if ("week_profit".equals(flag)) {
                titleBar.setTiteTextView("七日分润");
            }
            columnLayout = (LinearLayout) findView(R.id.layout_column);
            listView = (ListView) findView(R.id.lv_content);

            refresh(0);
        }
    }

    private void showTradeColumns(ProtoMessages.Token[] tokens) {
        float max = NumberFormatter.maxFloat(tokens);
        // Adds 20% headroom, so the tallest bar fills about 83% of the available height.
        max = 1.2f * max;
        Logger.debug("max = " + max);
        // Bar heights are scaled into the layout's current height in pixels, minus 70.
        int maxHeight = columnLayout.getHeight() - 70;
        Logger.debug("maxHeight = " + maxHeight);
        columns = new ColumnView[7];
        List<Map<String, String>> list = new ArrayList<>();
        // If fewer than seven tokens arrive, the remaining columns are left untouched.
        for (int i = 0; i < columnIds.length && i < tokens.length; i++) {
            columns[i] = (ColumnView) findView(columnIds[i]);
            columns[i].setTv_time(DatePickerUtil.getMonthDay(tokens[i].value));
            columns[i].setTv_money(tokens[i].key);

            float currentMoney = NumberFormatter.parseFloat(tokens[i].key);
            // For example, a largest amount of 500 gives max 600, and a layout height of 370 gives
            // maxHeight 300; an amount of 300 then draws 300 / 600 * 300 = 150 pixels.
            float h = currentMoney / max * maxHeight;
            columns[i].setColumnHeight((int) h);
            Logger.debug("height = " + currentMoney / max * maxHeight);

            Map<String, String> map = new HashMap<>();
            map.put("time", DatePickerUtil.getDatePart(tokens[i].value));
            // "date" keeps the raw token value, while "time" holds only its date part; onItemClick
            // forwards "date".
            map.put("date", tokens[i].value);
            map.put("money", tokens[i].key + "元");
            list.add(map);
        }
        // Each call builds a new adapter, replacing whatever the list showed before.
        adapter = new HorizontalItemAdapter(activity);
        listView.setAdapter(adapter);
        adapter.addData(list);
    }

    private void showProfitColumns(ProtoMessages.Option[] options) {
        int max = NumberFormatter.maxInt(options);
        // Headroom here is a fixed 100 rather than a ratio. For example, a largest value of 400
        // gives max 500, so an amount of 250 with maxHeight 300 draws 150 pixels.
        max = max + 100;
        Logger.debug("max = " + max);
        int maxHeight = columnLayout.getHeight() - 70;
        Logger.debug("maxHeight = " + maxHeight);
        columns = new ColumnView[7];
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < options.length && i < columnIds.length; i++) {
            columns[i] = (ColumnView) findView(columnIds[i]);
            String date = options[i].description;
            columns[i].setTv_time(DatePickerUtil.getMonthDay(date));
            columns[i].setTv_money(options[i].label);

            float currentMoney = NumberFormatter.parseFloat(options[i].label);
            float h = currentMoney / max * maxHeight;
            columns[i].setColumnHeight((int) h);
            Logger.debug("height = " + currentMoney / max * maxHeight);

            Map<String, String> map = new HashMap<>();
            map.put("time", DatePickerUtil.getDatePart(options[i].description));
            // Unlike the trade path, "date" stores only the date part of the description.
            map.put("date", DatePickerUtil.getDatePart(options[i].description));
            map.put("money", options[i].label + "元");
            list.add(map);
        }
        adapter = new HorizontalItemAdapter(activity);
        listView.setAdapter(adapter);
        adapter.addData(list);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void refresh(int requestCode) {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(((Constants.ServerConfig) null).apiHost, ((Constants.ServerConfig) null).apiPort, requestCode, new GrpcTaskRunner.ChannelCallback() {

            @Override
            public Object doInChannel(ManagedChannel channel, int requestCode) {
                Object resp = null;
                // Each request fails once it exceeds 10 seconds.
                TransApiGrpc.BlockingStub blockingStub = TransApiGrpc.newBlockingStub(channel).withDeadlineAfter(10, TimeUnit.SECONDS);
                ProtoMessages.Meta data = new ProtoMessages.Meta();
                // Both requests carry the agent number; only the trade request also sends the
                // current date in author.
                data.version = UserInfo.getUserInfo2SP().getAgentNo();
                if ("week_trade".equals(flag)) { // 七日交易情况
                    data.author = DatePickerUtil.getCurrentDate();
                    resp = blockingStub.getTrans(data);
                } else if ("week_profit".equals(flag)){ //七日分润
                    resp = blockingStub.getProfit(data);
                }
                return resp;
            }

            @Override
            public void onResult(Object resp, int requestCode) {
                hideLoading();
                // A null result also covers a flag that matched neither request branch.
                if (resp == null) {
                    showToast("查询失败");
                    return;
                }
                if ("week_trade".equals(flag)) {
                    // This cast matches the getTrans call that doInChannel makes for the same
                    // flag.
                    ProtoMessages.Bundle2 response = (ProtoMessages.Bundle2) resp;
                    if (!response.header.success) {
                        showToast(response.header.message);
                        return;
                    }
                    // An empty result leaves the chart and list as they are, without a toast.
                    if (response.tokens == null || response.tokens.length <= 0) { // 数据为空
                        return;
                    }
                    showTradeColumns(response.tokens);
                } else if ("week_profit".equals(flag)) {
                    // This cast pairs with the getProfit call made for the "week_profit" flag.
                    ProtoMessages.Section response = (ProtoMessages.Section) resp;
                    if (!response.header.success) {
                        showToast(response.header.message);
                        return;
                    }
                    if (response.options == null || response.options.length <= 0) { // 数据为空
                        return;
                    }
                    showProfitColumns(response.options);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes the map list built by the show methods, so adapter must already be set
        // by a successful response.
        bundle.putString("date", adapter.getItem(position).get("date"));
        if ("week_trade".equals(flag)) {
            openPage(OneDayTradeDetailActivity.class, bundle);
        } else if ("week_profit".equals(flag)) {
            // The merchant page also receives the flag, while the trade-detail page gets only the
            // date.
            bundle.putString("intent_flag", flag);
            openPage(MyMerchantActivity.class, bundle);
        }
    }
}
