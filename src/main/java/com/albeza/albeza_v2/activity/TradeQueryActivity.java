/*
 * Collects trade search criteria from text fields and a status picker, then opens the result
 * screen with them. Tapping the status row starts TradeStateActivity for a result, and
 * onActivityResult keeps the picked status id and shows its name. The query button packs all
 * fields, trimmed, plus the signed-in agent's node into a TradeQueryCri.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

/**
 * 交易超级查询: the criteria form; 查询 opens QueryResultActivity with the TradeQueryCri. The trade
 * status is picked on TradeStateActivity.
 */
public class TradeQueryActivity extends ABBaseActivity implements View.OnClickListener {

    /**
     * Request code that lets onActivityResult recognise the status picker's reply.
     */
    private static final int REQUEST_TRADE_STATE = 1;
    private TextView tradeStateText;
    /**
     * Status id sent with the query; it stays empty until a status is picked and keeps the last
     * pick if the picker is cancelled.
     */
    private String tradeStatus = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_query;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findView(R.id.title_bar);
        titleBar.setTiteTextView("交易超级查询");
        titleBar.setShowRight(View.GONE);
        tradeStateText = findView(R.id.tv_trade_state);
    }

    @Override
    protected void initListener() {
        tradeStateText.setOnClickListener(this);
        findView(R.id.btn_query).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the status row and the query button get this listener, so any other id is handled
        // as the query button.
        if (view.getId() == R.id.tv_trade_state) {
            openPage(TradeStateActivity.class, REQUEST_TRADE_STATE);
            return;
        }
        TradeQueryCri cri = new TradeQueryCri();
        cri.setAgentNode(UserInfo.getUserInfo2SP().getAgentNode());
        cri.setAgentName(text(R.id.et_agent_name));
        cri.setTradeStartTime(text(R.id.et_trade_start));
        cri.setTradeEndTime(text(R.id.et_trade_end));
        cri.setTradeMinMoney(text(R.id.et_min_money));
        cri.setTradeMaxMoney(text(R.id.et_max_money));
        cri.setCardType(text(R.id.et_card_type));
        cri.setCardNum(text(R.id.et_card_num));
        cri.setPhone(text(R.id.et_phone));
        cri.setMerchantName(text(R.id.et_merchant_name));
        cri.setDeviceName(text(R.id.et_device_name));
        cri.setTradeStatus(tradeStatus);
        cri.setIntoStartTime(text(R.id.et_into_start));
        cri.setIntoEndTime(text(R.id.et_into_end));
        // The flag "trade_query" and the criteria under "trade_query_cri" travel to
        // QueryResultActivity in one bundle.
        Bundle bundle = new Bundle();
        bundle.putString("intent_flag", "trade_query");
        bundle.putSerializable("trade_query_cri", cri);
        openPage(QueryResultActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status id must be present; a reply without it leaves both the stored status and the
        // label unchanged.
        if (requestCode == REQUEST_TRADE_STATE && resultCode == RESULT_OK && data != null
                && data.getStringExtra("trade_status_id") != null) {
            tradeStatus = data.getStringExtra("trade_status_id");
            tradeStateText.setText("交易状态：" + data.getStringExtra("trade_state"));
        }
    }

    private String text(int id) {
        // Trimming turns a field holding only spaces into an empty string.
        return ((EditText) findView(id)).getText().toString().trim();
    }
}
