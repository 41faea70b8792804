/*
 * Lets the agent withdraw part of an available balance. initView first fetches withdrawal info
 * over gRPC, stores it in cashInfo and shows the balance. After that, each edit of the amount
 * shows the fee from FeeCalculator and the amount that would arrive. The withdraw button validates
 * the amount, then sends a withdraw request through the same refresh(int) path, where the request
 * code picks the RPC built in doInChannel and the cast used in onResult. cashInfo stays null until
 * a balance response succeeds, and until then neither the text watcher nor the buttons do anything
 * with the amount. A successful withdrawal shows the server message, then sets RESULT_OK and
 * finishes after one second.
 */
package com.albeza.albeza_v2.activity;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrevo.rpc.WithdrawCashApiServiceGrpc;
import cn.alrevo.rpc.WithdrawCashMessages;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.model.WithdrawCashInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.FeeCalculator;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.NumberFormatter;
import com.albeza.albeza_v2.view.TipMsgDialog;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.image.SpanBuilder;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.math.BigDecimal;

/**
 * 分润提现
 */

public class ShareBenefitTXActivity extends ABBaseActivity implements View.OnClickListener {
    private static final String TAG = ShareBenefitTXActivity.class.getSimpleName();
    private TitleBar titleBar;
    private TextView txMoneyView, txAllView, hintView;
    private EditText moneyEdit;

    private Button withdrawButton;

    /**
     * Shown only with the server's message when a withdrawal is refused; the progress indicator
     * comes from showLoading and hideLoading.
     */
    private TipMsgDialog loadingDialog;

    /**
     * Passed as both fee and amount to showFeeInfo, so the hint reads a zero fee and zero
     * received.
     */
    private String zeroAmount = "0.00";

    /**
     * Both codes go to refresh and come back as requestType to doInChannel and onResult, so they
     * must stay distinct for either switch to pick the right branch.
     */
    private final int balanceRequestCode = 1002;
    private final int withdrawRequestCode = 1003;

    /* 提现信息 */
    private WithdrawCashInfo cashInfo = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_benefit_tx;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);

        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("账号记录");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        txMoneyView = (TextView) findView(R.id.tv_txmoney);
        txAllView = (TextView) findView(R.id.tv_tixian_all);
        moneyEdit = (EditText) findView(R.id.et_money);
        hintView = (TextView) findView(R.id.tv_hint);
        withdrawButton = (Button) findView(R.id.btn_tx);

        // Created once and reused for every refused withdrawal.
        loadingDialog = new TipMsgDialog(activity);

        // The balance fetch starts only after every view is looked up, because onResult writes
        // into txMoneyView and hintView.
        refresh(balanceRequestCode);
    }

    /**
     * Renders the label, the formatted available balance and the currency unit as one styled text.
     * It reads getAvaliBalance(), which is set only when the response carried a non-empty
     * avaliBalance.
     */
    private void showBalance(WithdrawCashInfo cashInfo) {
        SpannableStringBuilder balanceBuilder = SpanBuilder.newBuilder(activity, "可提现金额:")
                .append(NumberFormatter.formatString(cashInfo.getAvaliBalance().toString()))
                .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                .append("元")
                .build();
        txMoneyView.setText(balanceBuilder);

        // Any earlier fee hint is reset to zeros whenever a new balance is shown.
        showFeeInfo(zeroAmount, zeroAmount);
    }

    private void showFeeInfo(String fee, String withdrawAmount) {
        // Computed with doubles, not BigDecimal. For example, amount "100" and fee "0.6" give
        // about 99.4, which formatDouble then formats. If the fee exceeds the amount, the result
        // is negative, e.g. 1 minus 2 gives -1.
        double actual = Double.parseDouble(withdrawAmount) - Double.parseDouble(fee);
        String hint = String.format("提现手续费为%s元,到账金额为%s元", NumberFormatter.formatString(fee), NumberFormatter.formatDouble(actual));
        SpannableStringBuilder hintBuilder = SpanBuilder.newBuilder(activity, hint).setForegroundColor(getResources().getColor(R.color.unify_red_normal)).build();
        hintView.setText(hintBuilder);
    }

    @Override
    protected void initListener() {
        // The title bar's right text opens the withdrawal record list.
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                openPage(WithdrawalRecordActivity.class);
            }
        });

        // Both clicks go to onClick, which tells them apart by view id.
        withdrawButton.setOnClickListener(this);
        txAllView.setOnClickListener(this);

        // The fee hint is recomputed after every edit, including the text set by the withdraw-all
        // button.
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is not empty yet is no number; it shows the zero hint.
                String amountString = s.toString().trim();
                if(!TextUtils.isEmpty(amountString)){
                    // With no withdrawal info loaded, there are no rates to compute a fee from, so
                    // the hint is left unchanged.
                    if(cashInfo != null){
                        try {
                            // Text such as "1..2" makes BigDecimal throw NumberFormatException,
                            // which shows the zero hint. A valid "12.5" shows the fee calculated
                            // for 12.5 and 12.5 minus that fee.
                            BigDecimal amount = new BigDecimal(amountString);
                            BigDecimal fee = FeeCalculator.calculateFee(cashInfo, amount);
                            showFeeInfo(fee.toString(), amount.toString());
                        } catch (NumberFormatException e) {
                            showFeeInfo(zeroAmount, zeroAmount);
                        }
                    }
                }else{
                    showFeeInfo(zeroAmount, zeroAmount);
                }
            }
        });
    }

    @Override
    protected void refresh(int eventCode) {
        // Paired with hideLoading at the top of onResult.
        showLoading();
        // eventCode is handed to GrpcTaskRunner, and both callbacks switch on the requestType they
        // receive, matching it against the same two codes.
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost,
                Constants.ServerConfig.apiPort, eventCode, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int requestType) {
                // A blocking stub, so each call returns only when the server replies.
                WithdrawCashApiServiceGrpc.WithdrawCashApiServiceBlockingStub subsidyStub = WithdrawCashApiServiceGrpc.newBlockingStub(channel);
                switch (requestType){
                    case balanceRequestCode:
                        WithdrawCashMessages.GetWithdrawCashInfoRequest balanceRequest = new WithdrawCashMessages.GetWithdrawCashInfoRequest();
                        // The agent number is read from stored user info on every request, not
                        // cached here.
                        balanceRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        return subsidyStub.getWithdrawCashInfo(balanceRequest);
                    case withdrawRequestCode:
                        WithdrawCashMessages.WithdrawCashRequest withdrawRequest = new WithdrawCashMessages.WithdrawCashRequest();
                        withdrawRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        // The amount is sent as the trimmed text in the field at send time, e.g.
                        // "100.50", not as the BigDecimal parsed during validation.
                        withdrawRequest.amount = moneyEdit.getText().toString().trim();
                        withdrawRequest.userNo = UserInfo.getUserInfo2SP().getUserNo();
                        return subsidyStub.withdrawCash(withdrawRequest);

                }
                // An unknown request type yields null, which onResult reports with the generic
                // failure toast.
                return null;
            }

            @Override
            public void onResult(Object result, int requestType) {
                // Hidden first so the indicator goes away on every outcome below.
                hideLoading();
                // A null result covers both a failed call and the default branch of doInChannel.
                if(result == null){
                    showToast("获取失败，请稍后重试");
                }else{
                    switch (requestType){
                        case balanceRequestCode:
                            WithdrawCashMessages.GetWithdrawCashInfoResponse balanceResponse = (WithdrawCashMessages.GetWithdrawCashInfoResponse) result;
                            if(balanceResponse != null){
                                // When the server reports failure, only its message is shown and
                                // any earlier cashInfo is kept.
                                if(!balanceResponse.result.success){
                                    showToast(balanceResponse.result.message);
                                }else{
                                    // Each successful response replaces cashInfo. Each numeric
                                    // field is parsed only when non-empty; an empty one keeps
                                    // whatever default WithdrawCashInfo has.
                                    cashInfo = new WithdrawCashInfo();
                                    if(!TextUtils.isEmpty(balanceResponse.avaliBalance)){
                                        cashInfo.setAvaliBalance(new BigDecimal(balanceResponse.avaliBalance));
                                    }
                                    // rateType is stored as sent, even when empty, unlike the
                                    // numeric fields.
                                    String rateType = balanceResponse.rateType;
                                    cashInfo.setRateType(rateType);
                                    if(!TextUtils.isEmpty(balanceResponse.singleNumAmount)){
                                        cashInfo.setSingleNumAmount(new BigDecimal(balanceResponse.singleNumAmount));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.rate)){
                                        cashInfo.setRate(new BigDecimal(balanceResponse.rate));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.capping)){
                                        cashInfo.setCapping(new BigDecimal(balanceResponse.capping));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.safeLine)){
                                        cashInfo.setSafeLine(new BigDecimal(balanceResponse.safeLine));
                                    }
                                    // Four ladder rate and max pairs are parsed the same way; they
                                    // reach FeeCalculator only through cashInfo.
                                    if(!TextUtils.isEmpty(balanceResponse.ladder1Rate)){
                                        cashInfo.setLadder1Rate(new BigDecimal(balanceResponse.ladder1Rate));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.ladder1Max)){
                                        cashInfo.setLadder1Max(new BigDecimal(balanceResponse.ladder1Max));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.ladder2Rate)){
                                        cashInfo.setLadder2Rate(new BigDecimal(balanceResponse.ladder2Rate));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.ladder2Max)){
                                        cashInfo.setLadder2Max(new BigDecimal(balanceResponse.ladder2Max));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.ladder3Rate)){
                                        cashInfo.setLadder3Rate(new BigDecimal(balanceResponse.ladder3Rate));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.ladder3Max)){
                                        cashInfo.setLadder3Max(new BigDecimal(balanceResponse.ladder3Max));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.ladder4Rate)){
                                        cashInfo.setLadder4Rate(new BigDecimal(balanceResponse.ladder4Rate));
                                    }
                                    if(!TextUtils.isEmpty(balanceResponse.ladder4Max)){
                                        cashInfo.setLadder4Max(new BigDecimal(balanceResponse.ladder4Max));
                                    }
                                    Logger.debug(TAG, cashInfo.toString());
                                    // The balance is shown only after cashInfo is fully filled, so
                                    // a fee computed from then on sees every field.
                                    showBalance(cashInfo);
                                }
                            }
                            break;
                        case withdrawRequestCode:
                            WithdrawCashMessages.WithdrawCashResponse withdrawResponse = (WithdrawCashMessages.WithdrawCashResponse) result;
                            if(withdrawResponse != null){
                                // A refusal is shown in the dialog, and the page stays open so the
                                // amount can be changed and sent again.
                                if(!withdrawResponse.result.success){
                                    loadingDialog.setMessage(withdrawResponse.result.message);
                                    loadingDialog.show();
                                }else{
                                    // On success, the 1000 ms delay leaves the toast visible
                                    // before the page closes, and RESULT_OK tells a caller that
                                    // started this page for a result that money was withdrawn.
                                    showToast(withdrawResponse.result.message);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }, 1000);
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Fills the field with the formatted full balance, which also fires afterTextChanged
            // and updates the fee hint.
            case R.id.tv_tixian_all:
                if(cashInfo != null){
                    moneyEdit.setText(NumberFormatter.formatString(cashInfo.getAvaliBalance().toString()));
                    // Moves the cursor to the end of the new text.
                    moneyEdit.setSelection(moneyEdit.getText().length());
                    // Drops focus and hides the soft keyboard after a programmatic fill, then
                    // keeps the field focusable so a tap can still edit it.
                    moneyEdit.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(moneyEdit.getWindowToken(), 0);
                    moneyEdit.setFocusable(true);
                    moneyEdit.setFocusableInTouchMode(true);
                }
                break;
            case R.id.btn_tx:
                // Checks run in order: empty text, info not loaded, unparsable text, amount not
                // above the fee, amount above the balance. Only an amount that passes all of them
                // is sent.
                String amountString = moneyEdit.getText().toString().trim();
                if(TextUtils.isEmpty(amountString)){
                    showToast("提现金额不能为空");
                    return;
                }
                // 提现信息尚未加载成功时不处理
                if(cashInfo == null){
                    // Does nothing, without a message, while the withdrawal info is still loading
                    // or failed to load.
                    return;
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(amountString);
                } catch (NumberFormatException e) {
                    // Unparsable text shows the same hint string used for the amount field.
                    showToast(getString(R.string.lbl_et_money_hint));
                    return;
                }
                BigDecimal fee = FeeCalculator.calculateFee(cashInfo, amount);

                if(!TextUtils.isEmpty(fee.toString()) ){
                    // The amount must be strictly greater than the fee. For example, 2 with a fee
                    // of 2 is rejected, since nothing would arrive.
                    if(Double.parseDouble(amountString) <= Double.parseDouble(fee.toString())){
                        showToast("提现金额小于手续费");
                        return;
                    }
                }

                // An amount equal to the balance is allowed. With a balance of 100.00, 100 passes
                // and 100.01 is rejected.
                if(Double.parseDouble(amountString) > Double.parseDouble(cashInfo.getAvaliBalance().toString())){
                    showToast("提现金额超过可提现金额");
                    return;
                }

                // Sends the withdrawal; doInChannel reads the field text again at that point.
                refresh(withdrawRequestCode);
                break;
        }
    }
}
