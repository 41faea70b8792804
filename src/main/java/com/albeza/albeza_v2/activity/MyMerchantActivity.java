/*
 * Shows a ring-shaped pie chart with a legend for one of three views, chosen by the "intent_flag"
 * extra: all merchants, merchants added today, or per-product profit for one date. initView sets
 * the titles and calls refresh, which picks the gRPC service and request by the same flag and
 * passes the response to onResult. onResult stores the response array in merchantItems or
 * profitItems and calls showChartData. showChartData builds one LegendView per item, then calls
 * updatePieChart, which adds one slice per item and gives the matching legend row the slice's
 * colour. An empty flag skips loading entirely, while a non-empty flag that matches no branch
 * makes doInChannel return null, which onResult reports as a failed query.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevo.rpc.AgentApiGrpc;
import cn.alrevo.rpc.AgentInfoMessage;
import cn.alrevo.rpc.ProtoMessages;
import cn.alrevo.rpc.TransApiGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.ColorUtil;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.DatePickerUtil;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.NumberFormatter;
import com.albeza.albeza_v2.view.LegendView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.TitleBar;
import com.google.protobuf.nano.MessageNano;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class MyMerchantActivity extends ABBaseActivity  {


    private TitleBar titleBar;

    private TextView titleTextView;

    private PieChartView pieChartView;
    private PieChartData pieChartData;
    private LinearLayout legendLayout;
    /**
     * Slices in response order, so slice i lines up with legend row i and with item i of the
     * current array.
     */
    private List<SliceValue> chartItems = new ArrayList<>();
    /**
     * One legend row per response item. showChartData creates the rows and updatePieChart colours
     * them, so the rows must exist before updatePieChart runs.
     */
    private LegendView[] legendViews;

    /**
     * Holds "my_merchant", "today_merchant" or "week_profit". It is read once in initView and
     * checked again in refresh, onResult, showChartData and updatePieChart.
     */
    private String intentFlag;
    /**
     * Merchant rows from the agent merchant query. Each row's count string is shown in the legend
     * and parsed as the slice size.
     */
    private AgentInfoMessage.AgentMerchantItem[] merchantItems;
    /**
     * Profit entries from the daily profit query: first holds the amount, shown with a yuan suffix
     * and used as the slice size, and second holds the name shown in the legend.
     */
    private ProtoMessages.Pair[] profitItems;
    /**
     * Set only for "week_profit" from the "date" extra. It is shown in the heading and sent as the
     * request's author field.
     */
    private String queryDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_merchant;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleTextView = (TextView) findView(R.id.tv_content_title);
        intentFlag = extras.getString("intent_flag");
        // With no flag, the chart views are never looked up and nothing is requested, so
        // pieChartView and legendLayout stay null.
        if (!TextUtils.isEmpty(intentFlag)){
            if ("my_merchant".equals(intentFlag)){
                titleBar.setTiteTextView("我的商户");
                titleTextView.setText("所有商户数量");
            }else if ("today_merchant".equals(intentFlag)){
                titleBar.setTiteTextView("今日新增商户");
                titleTextView.setText("今日新增商户数量");
            }else if("week_profit".equals(intentFlag)){
                queryDate = extras.getString("date");
                titleTextView.setText(queryDate+"产品分润明细");
                titleBar.setTiteTextView("分润明细");
            }
            // The views are looked up before refresh(0) because onResult, which runs after the
            // request returns, draws into them.
            pieChartView = (PieChartView) findView(R.id.pie_chart);
            legendLayout = (LinearLayout) findView(R.id.layout_legend);
            refresh(0);
        }
    }


    /**
     * Creates a new PieChartData on each call. A centre circle at 0.5 scale turns the pie into a
     * ring, and slice labels are off because the legend carries the names and values.
     */
    private void initPieChartData(){
        pieChartData = new PieChartData();
        pieChartData.setHasLabels(false);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setHasLabelsOutside(false);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterCircleColor(Color.WHITE);
        pieChartData.setCenterCircleScale(0.5f);
        pieChartView.setValueSelectionEnabled(false);
        pieChartView.setAlpha(0.9f);//设置View的透明度[0,1]
        pieChartView.setCircleFillRatio(1f);//设置圆形的大小
    }

    /**
     * Needs the array for the current flag to be set, which onResult does just before calling.
     * Legend rows are built first so updatePieChart can colour legendViews[i] while it adds slice
     * i.
     */
    private void showChartData() {
        initPieChartData();
        if ("my_merchant".equals(intentFlag) || "today_merchant".equals(intentFlag)){
            legendViews = new LegendView[merchantItems.length];
            for (int i = 0; i < merchantItems.length; i++) {
                legendViews[i] = new LegendView(activity);
                legendViews[i].setName(merchantItems[i].name);
                // count is a string: here it is shown with a unit suffix, and updatePieChart
                // parses the same string to a float for the slice.
                legendViews[i].setCount(merchantItems[i].count+"个");
                legendLayout.addView(legendViews[i]);
            }
        }else if("week_profit".equals(intentFlag)){
            legendViews = new LegendView[profitItems.length];
            for (int i = 0; i < profitItems.length; i++) {
                legendViews[i] = new LegendView(activity);
                legendViews[i].setName(profitItems[i].second);
                legendViews[i].setCount(profitItems[i].first+"元");
                legendLayout.addView(legendViews[i]);
            }
        }
        updatePieChart();
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void refresh(int what) {
        // onResult hides the loading indicator first, whatever the outcome.
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, what, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int what) {
                MessageNano nano = null;
                if ("my_merchant".equals(intentFlag) || "today_merchant".equals(intentFlag)){
                    AgentApiGrpc.AgentApiServiceBlockingStub stub = AgentApiGrpc.newBlockingStub(channel)
                            .withDeadlineAfter(5, TimeUnit.SECONDS);
                    AgentInfoMessage.AgentMerchantRequest agentInfoRequest = new AgentInfoMessage.AgentMerchantRequest();
                    // Only the today view sets date, to DatePickerUtil.getCurrentDate(). The
                    // all-merchants view leaves the field at its default.
                    if("today_merchant".equals(intentFlag)){
                        agentInfoRequest.date = DatePickerUtil.getCurrentDate();
                    }
                    agentInfoRequest.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                    nano = stub.queryAgentMerchant(agentInfoRequest);
                }else if("week_profit".equals(intentFlag)){
                    TransApiGrpc.BlockingStub stub = TransApiGrpc.newBlockingStub(channel)
                            .withDeadlineAfter(5, TimeUnit.SECONDS);
                    // The profit request reuses the generic Meta message: version carries the
                    // agent number and author carries the query date.
                    ProtoMessages.Meta agentInfoMeta = new ProtoMessages.Meta();
                    agentInfoMeta.version = UserInfo.getUserInfo2SP().getAgentNo();
                    agentInfoMeta.author = queryDate;
                    nano = stub.getEveryDayProfit(agentInfoMeta);
                }

                return nano;
            }

            @Override
            public void onResult(Object result, int what) {
                hideLoading();
                if (result == null) {
                    showToast("查询失败");
                } else {
                    if ("my_merchant".equals(intentFlag) || "today_merchant".equals(intentFlag)){
                        AgentInfoMessage.AgentMerchantResponse response = (AgentInfoMessage.AgentMerchantResponse) result;
                        // On a server-side failure the server's message is shown and the chart is
                        // not touched.
                        if (!response.status.success) {
                            showToast(response.status.message);
                        } else {
                            merchantItems = response.items;
                            showChartData();
                        }
                    } else if ("week_profit".equals(intentFlag)){
                        ProtoMessages.Container response = (ProtoMessages.Container) result;
                        if (!response.header.success) {
                            showToast(response.header.message);
                        } else {
                            // The success path logs the header message before storing the entries
                            // and drawing.
                            Logger.debug("查询七日分润明细成功！ msg = " + response.header.message);
                            profitItems = response.entries;
                            showChartData();
                        }
                    }
                }
            }
        });
    }


    private void updatePieChart() {
        if ("my_merchant".equals(intentFlag) || "today_merchant".equals(intentFlag)){
            float[] sliceValues = new float[merchantItems.length];
            for (int i = 0; i < merchantItems.length; i++) {
                sliceValues[i] = NumberFormatter.parseFloat(merchantItems[i].count);

                int sliceColor;
                // Colour rule: slice i gets palette[i] while i is inside the palette, and a random
                // hex colour beyond it. For example, with an 8-entry palette, index 8 gets a
                // random colour, which can differ from load to load.
                if (i > ColorUtil.palette.length - 1) {
                    sliceColor = Color.parseColor(ColorUtil.randomHexColor());
                } else {
                    sliceColor = Color.parseColor(ColorUtil.palette[i]);
                }
                final SliceValue sliceValue = new SliceValue(sliceValues[i], sliceColor);
                chartItems.add(sliceValue);
                // The legend swatch takes the same colour, keeping legend row i matched to slice
                // i.
                legendViews[i].setImageColor(sliceColor);
            }
        }else if("week_profit".equals(intentFlag)){
            float[] sliceValues = new float[profitItems.length];
            for (int i = 0; i < profitItems.length; i++) {
                sliceValues[i] = NumberFormatter.parseFloat(profitItems[i].first);
                int sliceColor;
                // Same palette-then-random colour rule as for merchant slices.
                if (i > ColorUtil.palette.length - 1) {
                    sliceColor = Color.parseColor(ColorUtil.randomHexColor());
                } else {
                    sliceColor = Color.parseColor(ColorUtil.palette[i]);
                }
                final SliceValue sliceValue = new SliceValue(sliceValues[i], sliceColor);
                chartItems.add(sliceValue);
                legendViews[i].setImageColor(sliceColor);
            }
        }

        // The slice list is handed to the chart data, and the data object is then set on the view
        // so it draws.
        pieChartData.setValues(chartItems);
        pieChartView.setPieChartData(pieChartData);
    }
}
