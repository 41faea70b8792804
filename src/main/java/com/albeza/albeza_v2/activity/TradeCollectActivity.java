/*
 * Shows the summary of a trade search. The title bar is set without its right-hand control.
 * initListener sends the criteria from the extras as a TradeQuery of type 1, then writes the two
 * returned strings into the count and amount rows or toasts the error message.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;

import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.request.TradeQuery;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

/**
 * 交易汇总: the count and amount of the trades that a trade super query's criteria match
 * (TradeQuery → queryTransAggregate).
 */
public class TradeCollectActivity extends ABBaseActivity {

    private LeftRightText countText, moneyText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_collect;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findView(R.id.title_bar);
        titleBar.setTiteTextView("交易汇总");
        titleBar.setShowRight(View.GONE);
        countText = findView(R.id.lrt_trade_count);
        moneyText = findView(R.id.lrt_trade_money);
    }

    @Override
    protected void initListener() {
        // The criteria are read from extras under "trade_query_cri", the same key
        // TradeQueryActivity uses when it packs a TradeQueryCri; the query runs once, from
        // initListener, and the screen has no retry.
        TradeQuery.newBuilder().setType(1).setQuery((TradeQueryCri) extras.getSerializable("trade_query_cri")).build()
                .execute(new TradeQuery.Callback() {
                    @Override
                    public void onSuccess(String trades, String money) {
                        countText.setRightText(trades);
                        moneyText.setRightText(money);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
    }
}
