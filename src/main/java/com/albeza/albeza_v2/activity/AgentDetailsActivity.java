/*
 * Acts as the menu page for one agent: it reads the agent's ID, name and direct-child flag from
 * the extras, shows the name, and opens one of five detail pages for a tapped row. Each page
 * receives the same ID and flag.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.HorizontalItemView;

/**
 * 代理商详情页
 */

public class AgentDetailsActivity extends ABBaseActivity implements View.OnClickListener {

    private HorizontalItemView baseInfoView;
    private HorizontalItemView productView;
    private HorizontalItemView profitInfoView;
    private HorizontalItemView serveRateView;
    private HorizontalItemView serveQuotaView;
    private TextView agentNameView;

    private String agentId;//代理商
    private String agentName;//代理商名称
    /**
     * Passed on unchanged to every detail page; this page does not read it itself.
     */
    private String isDirectChild;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_details;
    }

    @Override
    protected void initView() {
        // Without extras all three values stay null, and the name view is given null.
        if (extras != null) {
            agentId = extras.getString("agent_id");
            agentName = extras.getString("agent_name");
            isDirectChild = extras.getString("isDirectChild");
        }

        baseInfoView = (HorizontalItemView) findView(R.id.hv_base_info);
        productView = (HorizontalItemView) findView(R.id.hv_agen_product);
        profitInfoView = (HorizontalItemView) findView(R.id.hv_profit_info);
        serveRateView = (HorizontalItemView) findView(R.id.hv_serve_rete);
        serveQuotaView = (HorizontalItemView) findView(R.id.hv_serve_quota);
        agentNameView = (TextView) findView(R.id.tv_agent_name);

        agentNameView.setText(agentName);
    }

    @Override
    protected void initListener() {
        baseInfoView.setOnClickListener(this);
        productView.setOnClickListener(this);
        profitInfoView.setOnClickListener(this);
        serveRateView.setOnClickListener(this);
        serveQuotaView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new bundle is built for each tap, holding the agent ID and the direct-child flag.
        Bundle bundle = new Bundle();
        bundle.putString("agent_id", agentId);
        bundle.putString("isDirectChild",isDirectChild);
        switch (v.getId()) {
            case R.id.hv_base_info:
                openPage(AgentBaseInfoActivity.class, bundle);
                break;
            case R.id.hv_agen_product:
                openPage(AgentProductActivity.class,bundle);
                break;
            case R.id.hv_profit_info:
                openPage(ProfitInfoActivity.class, bundle);
                break;
            case R.id.hv_serve_rete:
                openPage(ServeRateActivity.class, bundle);
                break;
            case R.id.hv_serve_quota:
                openPage(ServeQuotaActivity.class, bundle);
                break;
            // Clicks from any other view open nothing.
            default:
                break;
        }
    }
}
