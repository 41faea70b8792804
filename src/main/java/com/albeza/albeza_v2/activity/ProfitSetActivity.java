/*
 * Edits the income of one profit-share entry passed in as profit_info and saves it over gRPC.
 * initView fills the read-only rows from the entry and the income field with its current value.
 * The title bar's save button checks the text against three patterns, stores it in incomeValue and
 * only then calls refresh. refresh's SetProfitTask builds the AgentShare from the entry plus
 * incomeValue, and the screen closes after any non-null reply.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.alrevo.rpc.OptionMessages;
import cn.alrevo.rpc.ProductApiGrpc;
import cn.alrevo.rpc.ProductMessage;

import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTask;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.regex.Pattern;

/**
 * 分润设置
 */
public class ProfitSetActivity extends ABBaseActivity {
    private TitleBar titleBar;
    private LeftRightText serviceNameText, cardTypeText, tradeTimeText;
    private LabelEditText incomeEdit;
    private TextView explainText,tagText;

    private ProfitInfo profitInfo;
    private String incomeValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_set;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setShowRight(0);
        titleBar.setRightTextView("保存");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        serviceNameText = (LeftRightText) findView(R.id.lrt_service_name);
        cardTypeText = (LeftRightText) findView(R.id.lrt_card_type);
        tradeTimeText = (LeftRightText) findView(R.id.lrt_trade_time);
        incomeEdit = (LabelEditText) findView(R.id.et_income);
        explainText = (TextView) findView(R.id.tv_profit_explain);
        tagText=(TextView)findView(R.id.tv_tag);

        if (extras != null) {
            profitInfo = (ProfitInfo) extras.getSerializable("profit_info");
            serviceNameText.setRightText(profitInfo.getServiceName());
            // Card type "0" shows 不限 and "1" shows 信用卡; every other value, null included, shows
            // 储蓄卡.
            cardTypeText.setRightText("0".equals(profitInfo.getCardType()) ? "不限" : "1".equals(profitInfo.getCardType()) ? "信用卡" : "储蓄卡");
            String tradeTime = "";
            // Trade times "0", "1" and "2" map to 不限, 工作日 and 节假日; any other value leaves the row
            // blank.
            tradeTime = "0".equals(profitInfo.getTradeTime()) ? "不限" : "1".equals(profitInfo.getTradeTime()) ? "工作日" : "2".equals(profitInfo.getTradeTime()) ? "节假日" : "";
            tradeTimeText.setRightText(tradeTime);
            incomeEdit.getEditText().setFocusable(true);
            if (!TextUtils.isEmpty(profitInfo.getInCome())) {
                incomeEdit.getEditText().setText(profitInfo.getInCome());
                // Puts the cursor at the end of the loaded income.
                incomeEdit.getEditText().setSelection(profitInfo.getInCome().length());
            } else {
                incomeEdit.getEditText().setText("");
                incomeEdit.getEditText().setSelection(0);
            }

            String serviceType=profitInfo.getServiceType();
            // Service types 10000 and 10001 show the income in 元, all others in %.
            if (serviceType.equals("10000")||serviceType.equals("10001")) {
                tagText.setText("元");
            } else {
                tagText.setText("%");
            }
        }
    }

    @Override
    protected void initListener() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                incomeValue = incomeEdit.getEditContent().trim();

                // Pattern.matches needs the whole text to fit. The first pattern takes a plain
                // number with an optional trailing %, such as 3 or 0.55%; the second takes a~b%~c,
                // such as 0.5~0.6%~20; the third takes a%+b, such as 0.6%+3. A space inside the
                // value or a leading minus fails all three.
                String regex_low = "\\d+(\\.\\d+)?%?";
                String regex_high = "(\\d+(\\.\\d+)?)~(\\d+(\\.\\d+)?)%~(\\d+(\\.\\d+)?)";
                String regex_range = "(\\d+(\\.\\d+)?)%\\+(\\d+(\\.\\d+)?)";

                boolean isMatched = Pattern.matches(regex_low, incomeValue) || Pattern.matches(regex_high, incomeValue) || Pattern.matches(regex_range, incomeValue);
                if (!isMatched) {
                    showToast("分润设置不符合规则");
                    return;
                }

                // incomeValue has to be set before this call, since the save task reads it.
                refresh(0);
            }
        });
    }

    @Override
    protected void refresh(int type) {
        super.refresh(type);
        new SetProfitTask().execute(((Constants.ServerConfig) null).apiHost, ((Constants.ServerConfig) null).apiPort);
    }

    private class SetProfitTask extends GrpcTask<Object> {
        @Override
        protected void handleResult(Object result) {
            handleSetResponse((OptionMessages.Option) result);
        }

        @Override
        protected Object doRequest(ManagedChannel channel) {
            return callSet(channel);
        }

        protected OptionMessages.Option callSet(ManagedChannel channel) {
            ProductApiGrpc.ProductApiBlockingStub stub = ProductApiGrpc.newBlockingStub(channel);
            ProductMessage.AgentShare agentShare = new ProductMessage.AgentShare();
            // The id text is parsed back to an int; the list screen stores it as the decimal text
            // of the int it received.
            agentShare.id = Integer.parseInt(profitInfo.getId());
            agentShare.agentId = profitInfo.getAgentId();
            Logger.debug("TAG", " agent_id = " + profitInfo.getAgentId());
            agentShare.serviceId = profitInfo.getServiceId();
            agentShare.cardType = profitInfo.getCardType();
            agentShare.tradeTime = profitInfo.getTradeTime();
            // Card type and trade time go back unchanged; only the income comes from the edited
            // field.
            agentShare.inCome = incomeValue;
            return stub.saveAgentShare(agentShare);
        }

        protected void handleSetResponse(OptionMessages.Option response) {
            if (response == null) {
                showToast("设置失败");
                return;
            }
            // The reply's success flag marks success. When it is false, its message is shown as the
            // error text. The screen closes in both cases, but not on a null reply.
            if (!response.success) {
                showToast(response.message);
            } else {
                showToast("设置成功");
            }
            finish();
        }
    }

}
