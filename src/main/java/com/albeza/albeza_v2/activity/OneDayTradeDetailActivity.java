/*
 * Shows one day's transactions per product as a ring chart that can be switched between amount and
 * count by two tab-like text views. refresh fetches the day's totals and per-product tags over
 * gRPC; onResult stores them and draws the amount view first. updateView(type) calls buildPieData,
 * which builds slices from each tag's value (amount) or name (count) and installs them on the
 * matching chart. updateView then sets the titles and centre text, swaps which chart is visible
 * and rebuilds the legend. onClick ignores taps until data has arrived, then disables the tapped
 * tab and re-enables the other.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevo.rpc.ProtoMessages;
import cn.alrevo.rpc.TransApiGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.ColorUtil;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.NumberFormatter;
import com.albeza.albeza_v2.view.LegendView;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class OneDayTradeDetailActivity extends ABBaseActivity implements View.OnClickListener {

    /**
     * Two chart views, one per type; updateView shows one and hides the other.
     */
    private PieChartView amountChart,countChart;
    private LinearLayout legendLayout;
    private TextView transactionTextView,numberTextView,titleTextView,unitTextView;
    private int totalCount;
    private float totalAmount;
    /**
     * Per-product rows: scope is the product name shown in the legend, value the amount and name
     * the count, as buildPieData and updateView read them.
     */
    private ProtoMessages.Tag[] tradeItems;
    private LegendView[] legendViews;
    private String queryDate;
    /**
     * Flags passed to updateView and buildPieData to choose the count view or the amount view.
     */
    private  final int TYPE_COUNT = 0x1;
    private  final int TYPE_AMOUNT = 0x2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_day_trade_tedail;
    }

    @Override
    protected void initView() {
        // queryDate is read only when extras exist.
        if (extras!=null){
            queryDate = extras.getString("date");
        }
        transactionTextView = (TextView) findView(R.id.tv_trade_transaction);
        numberTextView = (TextView) findView(R.id.tv_trade_number);
        titleTextView = (TextView) findView(R.id.tv_content_title);
        unitTextView = (TextView) findView(R.id.tv_unit);
        amountChart = (PieChartView) findView(R.id.pie_chart_amount);
        countChart = (PieChartView) findView(R.id.pie_chart_single);
        legendLayout = (LinearLayout) findView(R.id.layout_legend);
        // Data is loaded as soon as the views are found; the click listeners are attached in
        // initListener.
        refresh(0);
    }

    /**
     * 配置饼图
     * @param pieChartView
     */
    private  void setupPieChart(PieChartView pieChartView,List<SliceValue> chartItems){
        //饼状图数据类
        PieChartData pieChartData = new PieChartData();
        // A new PieChartData replaces the view's data on each call, so centre text set later in
        // updateView goes into this fresh object. The 0.5 centre circle makes a ring with room for
        // the two lines of centre text.
        pieChartData.setHasLabels(false);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setHasLabelsOutside(false);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterCircleColor(Color.WHITE);
        pieChartData.setCenterCircleScale(0.5f);

        pieChartData.setCenterText1Color(Color.BLACK);
        pieChartData.setCenterText1FontSize(14);
        pieChartData.setCenterText2Color(Color.BLACK);
        pieChartData.setCenterText2FontSize(14);

        pieChartView.setValueSelectionEnabled(false);
        pieChartView.setAlpha(0.9f);//设置View的透明度[0,1]
        pieChartView.setCircleFillRatio(1f);//设置圆形的大小

        pieChartData.setValues(chartItems);

        pieChartView.setPieChartData(pieChartData);
    }

    private void updateView(int type) {
        // buildPieData must run first: it installs new chart data, and the centre text below is
        // written into that object through getPieChartData().
        buildPieData(type);
        switch (type){
            case TYPE_COUNT:
                titleTextView.setText(queryDate+"产品交易笔数");
                unitTextView.setText("单位:笔");
                countChart.getPieChartData().setCenterText1("总数");
                countChart.getPieChartData().setCenterText2(totalCount +"笔");
                countChart.setVisibility(View.VISIBLE);
                amountChart.setVisibility(View.GONE);

                break;
            case TYPE_AMOUNT:
                titleTextView.setText(queryDate+"产品交易金额");
                unitTextView.setText("单位:元");
                amountChart.getPieChartData().setCenterText1("总数");
                amountChart.getPieChartData().setCenterText2(totalAmount +"元");

                countChart.setVisibility(View.GONE);
                amountChart.setVisibility(View.VISIBLE);

                break;
        }

        // A fresh legend array is allocated whenever items exist, so each row below is newly
        // created and coloured.
        if (tradeItems!=null && tradeItems.length>0){
            legendViews = new LegendView[tradeItems.length];
        }
        // Old rows are removed before the new ones are added, so switching tabs does not duplicate
        // the legend.
        legendLayout.removeAllViews();
        for (int i = 0; i < tradeItems.length; i++) {
            if (legendViews[i] ==null){
                legendViews[i] = new LegendView(activity);
                int sliceColor;
                // Same index rule as buildPieData: palette[i] inside the palette, a random hex
                // colour beyond it.
                if (i > ColorUtil.palette.length - 1) {
                    sliceColor = Color.parseColor(ColorUtil.randomHexColor());
                } else {
                    sliceColor = Color.parseColor(ColorUtil.palette[i]);
                }
                legendViews[i].setImageColor(sliceColor);
            }
            legendViews[i].setName(tradeItems[i].scope);

            // The amount view shows value with a yuan suffix and the count view shows name with a
            // count suffix. For example, a tag with value "12.5" and name "3" reads "12.5元" or
            // "3笔".
            String trade = type == TYPE_AMOUNT ? tradeItems[i].value+"元":tradeItems[i].name+"笔";
            legendViews[i].setCount(trade);
            legendLayout.addView(legendViews[i]);
        }
    }

    @Override
    protected void initListener() {
        transactionTextView.setOnClickListener(this);
        numberTextView.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void buildPieData(int type){
        List<SliceValue> chartItems = new ArrayList<>();
        // One slice per tag, in order, so slice i lines up with legend row i.
        float[] sliceValues = new float[tradeItems.length];
        for (int i = 0; i < tradeItems.length; i++) {
            switch (type){
                case TYPE_COUNT:
                    sliceValues[i] = NumberFormatter.parseFloat(tradeItems[i].name);
                    break;
                case TYPE_AMOUNT:
                    sliceValues[i]= NumberFormatter.parseFloat(tradeItems[i].value);
                    break;
            }
            int sliceColor;
            if (i > ColorUtil.palette.length - 1) {
                sliceColor = Color.parseColor(ColorUtil.randomHexColor());
            } else {
                sliceColor = Color.parseColor(ColorUtil.palette[i]);
            }
            final SliceValue sliceValue = new SliceValue(sliceValues[i], sliceColor);
            chartItems.add(sliceValue);
        }

        // Only the chart for the requested type receives the new data; the other chart keeps what
        // it had.
        if (type==TYPE_COUNT){
            setupPieChart(countChart,chartItems);
        }else if (type==TYPE_AMOUNT){
            setupPieChart(amountChart,chartItems);
        }
    }

    @Override
    protected void refresh(int what) {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, what, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int what) {
                // Blocking call with no deadline set. The Meta message carries the agent number as
                // version and the date as author.
                TransApiGrpc.BlockingStub stub = TransApiGrpc.newBlockingStub(channel);
                ProtoMessages.Meta agentInfoMeta = new ProtoMessages.Meta();
                agentInfoMeta.version = UserInfo.getUserInfo2SP().getAgentNo();
                agentInfoMeta.author = queryDate;
                return stub.getDayTrans(agentInfoMeta);
            }

            @Override
            public void onResult(Object result, int what) {
                hideLoading();
                if (result == null) {
                    showToast("查询失败");
                } else {
                    ProtoMessages.Document response = (ProtoMessages.Document) result;
                    if (!response.header.success) {
                        showToast(response.header.message);
                    } else {
                        // body holds the total amount and subject the total count, both as
                        // strings, parsed here for the centre text.
                        totalAmount = NumberFormatter.parseFloat(response.body);
                        totalCount = NumberFormatter.parseInt(response.subject);
                        tradeItems = response.tags;
                        // Amount is the view shown first after a successful load.
                        updateView(TYPE_AMOUNT);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps before data arrives, or after a failed load, do nothing.
        if (tradeItems == null) {
            return;
        }
        // The tapped tab is disabled and the other re-enabled, so only the view not on screen can
        // be picked; neither tab is disabled before the first tap.
        view.setEnabled(false);
        switch (view.getId()){
            case R.id.tv_trade_transaction:
                numberTextView.setEnabled(true);
                updateView(TYPE_AMOUNT);
                break;
            case R.id.tv_trade_number:
                transactionTextView.setEnabled(true);
                updateView(TYPE_COUNT);
                break;
        }
    }
}
