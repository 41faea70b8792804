/*
 * Lets the user withdraw an activity subsidy balance. It shows the withdrawable and retained
 * amounts passed in by the previous screen, then loads the fee settings over gRPC into cashInfo so
 * the fee and net amount can be shown as the user types. Pressing submit first re-queries the
 * account through AccountInfoQuery. Its success callback recomputes the withdrawable amount as the
 * fresh balance minus the retained amount, and only if the typed amount then passes isInputValid
 * does refresh send the withdrawal. The fee settings must have loaded before any fee is shown or a
 * withdrawal is allowed, and a successful withdrawal returns RESULT_OK and closes the screen.
 */
package com.albeza.albeza_v2.activity;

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

import cn.alrevo.rpc.OutAccountApiProto;
import cn.alrevo.rpc.ActivityCenterGrpc;
import cn.alrevo.rpc.proto.message.SuperPushProto;
import cn.alrevo.rpc.WithdrawCashApiServiceGrpc;
import cn.alrevo.rpc.WithdrawCashMessages;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.model.WithdrawCashInfo;
import com.albeza.albeza_v2.request.AccountInfoQuery;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.FeeCalculator;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.NumberFormatter;
import com.albeza.albeza_v2.view.TipMsgDialog;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.image.SpanBuilder;
import com.albeza.v2_library.view.TitleBar;
import com.google.protobuf.nano.MessageNano;

import io.grpc.ManagedChannel;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 活动补贴提现
 */

public class SubsidyTXActivity extends ABBaseActivity implements View.OnClickListener {

    private static final String TAG = SubsidyTXActivity.class.getSimpleName();
    private TitleBar titleBar;

    private TextView withdrawAmountView;
    private TextView retainAmountView; //留存金额
    private TextView withdrawAllView; //全部提现
    private EditText moneyInput;
    private TextView feeHintView;
    private Button submitButton;

    /**
     * Zero text used to reset the fee hint, giving a fee of 0.00 and a net amount of 0.
     */
    private String defaultAmount = "0.00";

    /**
     * Runs the account balance query that the submit button starts; its results arrive in
     * presenterCallback.
     */
    private AccountInfoQuery presenter;
    private TipMsgDialog loadingDialog;

    /**
     * Fee settings from the REQUEST_QUERY reply. This stays null until that reply succeeds; while
     * it is null, typed amounts do not update the fee hint and isInputValid rejects every amount.
     */
    private WithdrawCashInfo cashInfo = null;
    /**
     * Withdrawable amount. It starts as the intent extra and is replaced by balance minus retained
     * amount on each successful account query; isInputValid caps the input at it, and withdraw-all
     * copies it into the input.
     */
    private String subsidiesBalance; //可提现金额

    /**
     * Request codes passed through GrpcTaskRunner so that doInChannel and onResult know which call
     * to make and how to read its reply.
     */
    private final int REQUEST_QUERY = 1002;
    private final int REQUEST_WITHDRAW = 1003;
    private String defaultStatus = "0";
    private String retainAmount = "0"; //留存金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_benefit_tx;
    }

    @Override
    protected void initView() {
        // The callback is attached here, before any click can run presenter.execute.
        presenter = new AccountInfoQuery();
        presenter.setCallback(presenterCallback);

        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setTiteTextView("活动补贴提现");
        titleBar.setRightTextView("账户记录");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        withdrawAmountView = (TextView) findView(R.id.tv_txmoney);
        withdrawAllView = (TextView) findView(R.id.tv_tixian_all);
        moneyInput = (EditText) findView(R.id.et_money);
        retainAmountView = (TextView) findView(R.id.tv_txretentionmoney);
        feeHintView = (TextView) findView(R.id.tv_hint);
        submitButton = (Button) findView(R.id.btn_tx);
        loadingDialog = new TipMsgDialog(activity);

        //获取从上一页面传递过来的可提现金额状态
        subsidiesBalance = getIntent().getExtras().getString("subsidiesBalance", "0");
        // The retained amount comes from the intent extras here; a later account query replaces
        // it.
        showRetainAmount();
        // Loads the fee settings; when they arrive, the withdrawable amount is shown and the fee
        // hint is reset to zero.
        refresh(REQUEST_QUERY);
    }

    /**
     * Shows the retained amount from the extras only when defaultStatus is "1". Otherwise the view
     * is made INVISIBLE, so it still takes its layout space.
     */
    private void showRetainAmount() {
        defaultStatus = getIntent().getExtras().getString("defaultStatus", "0");
        retainAmount = getIntent().getExtras().getString("retianAmount", "0");

        if (!TextUtils.isEmpty(defaultStatus) && TextUtils.equals(defaultStatus, "1")) {
            retainAmountView.setVisibility(View.VISIBLE);
            // If defaultStatus is "1" but the amount is empty, the view is visible yet keeps its
            // layout text.
            if (!TextUtils.isEmpty(retainAmount)) {
                SpannableStringBuilder amount = SpanBuilder.newBuilder(activity, "留存金额:")
                        .append(NumberFormatter.formatString(retainAmount))
                        .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                        .append("元")
                        .build();
                retainAmountView.setText(amount);
            }
        } else {
            retainAmountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the given withdrawable amount and resets the fee hint to zero, so any earlier fee text
     * is cleared once fee settings arrive.
     */
    private void showWithdrawAmount(String amount) {
        SpannableStringBuilder builder = SpanBuilder.newBuilder(activity, "可提现金额:")
                .append(NumberFormatter.formatString(amount))
                .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                .append("元")
                .build();
        withdrawAmountView.setText(builder);
        showFeeHint(defaultAmount, defaultAmount); //初始化默认0
    }

    /**
     * Both arguments are decimal strings; callers pass only BigDecimal text or defaultAmount,
     * which parseDouble accepts. The net amount is money minus fee: for example, money 100 and fee
     * 2 give 98, and each figure is then formatted by NumberFormatter.
     */
    private void showFeeHint(String fee, String money) {
        /*提现手续费为0.00元  到账金额为0.00元*/
        double inputUserFee = Double.parseDouble(money);
        double feeHintResult = inputUserFee - Double.parseDouble(fee);
        String s = String.format("提现手续费为%s元,到账金额为%s元",
                NumberFormatter.formatString(fee), NumberFormatter.formatDouble(feeHintResult));
        SpannableStringBuilder builder = SpanBuilder.newBuilder(activity, s)
                .setForegroundColor(getResources().getColor(R.color.unify_red_normal))
                .build();
        feeHintView.setText(builder);
    }

    @Override
    protected void initListener() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                openPage(SubsidyRecordActivity.class);
            }
        });

        submitButton.setOnClickListener(this);
        withdrawAllView.setOnClickListener(this);
        // Recomputes the fee after every edit, including the text set by the withdraw-all button.
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //改变手续费
                String sty = s.toString().trim();
                if (!TextUtils.isEmpty(sty)) {
                    // Before the fee settings load, typed amounts leave the hint as it was.
                    if (cashInfo != null) {
                        // Input that is not a plain number, such as "." alone, shows the default hint.
                        try {
                            BigDecimal inputAmt = new BigDecimal(sty);
                            // The fee for this exact amount comes from cashInfo; the hint then
                            // shows the input minus that fee.
                            BigDecimal fee = FeeCalculator.calculateFee(cashInfo, inputAmt);
                            showFeeHint(fee.toString(), inputAmt.toString());
                        } catch (NumberFormatException e) {
                            showFeeHint(defaultAmount, defaultAmount);
                        }
                    }
                } else {
                    showFeeHint(defaultAmount, defaultAmount);
                }
            }
        });

    }


    /**
     * Receives the account query started by the submit button; onStart and onFinish bracket it
     * with the loading indicator.
     */
    private final AccountInfoQuery.Callback presenterCallback = new AccountInfoQuery.Callback() {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }

        @Override
        public void onSuccess(OutAccountApiProto.AccountResponse response, String accountCode) {
            // Takes only the first account entry; an empty items array throws.
            String balanceAmt = NumberFormatter.formatString(response.items[0].balance);
            // Only results for account code 224106, the code the submit button queries, update the
            // screen and go on to the withdrawal; any other code is ignored.
            if (TextUtils.equals(accountCode, "224106")) {
                String retainAmt = NumberFormatter.formatString(response.retainAmount);
                // Empty formatted values count as zero so that parseDouble below does not fail.
                if (TextUtils.isEmpty(balanceAmt)) {
                    balanceAmt = "0";
                }
                if (TextUtils.isEmpty(retainAmt)) {
                    retainAmt = "0";
                }
                // Withdrawable is balance minus retained, floored at 0.00. For example, balance
                // 100 and retained 30 give 70, while balance 20 and retained 30 give -10 and so
                // 0.00.
                double tx = Double.parseDouble(balanceAmt) - Double.parseDouble(retainAmt);
                if (tx <= 0) {
                    subsidiesBalance = "0.00";
                } else {
                    subsidiesBalance = NumberFormatter.formatString(String.valueOf(tx));
                }
                //可提现金额
                SpannableStringBuilder amount = SpanBuilder.newBuilder(activity, "可提现金额:")
                        .append(subsidiesBalance)
                        .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                        .append("元")
                        .build();
                // The view is rebuilt here rather than through showWithdrawAmount, so the fee hint
                // keeps its current value.
                withdrawAmountView.setText(amount);

                //留存金额
                retainAmount = retainAmt;
                // Shows the server's retained amount. Its visibility is then set from the
                // response's retainStatus, overriding the intent's defaultStatus.
                SpannableStringBuilder builder = SpanBuilder.newBuilder(activity, "留存金额:")
                        .append(retainAmount)
                        .setForegroundColor(getResources().getColor(R.color.unify_txt_normal))
                        .append("元")
                        .build();
                retainAmountView.setText(builder);

                String retainSwitchStatus = response.retainStatus;
                if (!TextUtils.isEmpty(retainSwitchStatus) && TextUtils.equals(retainSwitchStatus, "1")) {
                    retainAmountView.setVisibility(View.VISIBLE);
                } else {
                    retainAmountView.setVisibility(View.INVISIBLE);
                }
                // The typed amount is checked against the just-updated withdrawable amount. Each
                // failed check shows its own toast, and only a passing amount starts the
                // withdrawal request.
                if (isInputValid()) {
                    refresh(REQUEST_WITHDRAW);
                }
            }
        }

        @Override
        public void onFinish() {
            hideLoading();
        }
    };


    /**
     * Runs one gRPC call chosen by what: REQUEST_QUERY fetches fee settings and REQUEST_WITHDRAW
     * submits the typed amount. Whatever doInChannel returns is handed to onResult with the same
     * code.
     */
    @Override
    protected void refresh(int what) {

        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, what, new GrpcTaskRunner.ChannelCallback() {

            @Override
            public Object doInChannel(ManagedChannel channel, int what) {
                WithdrawCashApiServiceGrpc.WithdrawCashApiServiceBlockingStub stub = WithdrawCashApiServiceGrpc.newBlockingStub(channel);
                MessageNano response = null;

                // An unknown code leaves response null, which onResult reports as a failure.
                switch (what) {
                    case REQUEST_QUERY:
                        WithdrawCashMessages.GetWithdrawCashInfoRequest request = new WithdrawCashMessages.GetWithdrawCashInfoRequest();
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        response = stub.getWithdrawCashInfo(request);
                        break;
                    case REQUEST_WITHDRAW:
                        // The withdrawal uses a separate service stub with a 20-second deadline;
                        // the withdraw-cash stub above serves only the query case.
                        ActivityCenterGrpc.ActivityCenterBlockingStub blockingStub = (ActivityCenterGrpc.ActivityCenterBlockingStub) ActivityCenterGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);

                        SuperPushProto.Contact contact = new SuperPushProto.Contact();
                        contact.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        // The amount is the input's trimmed text at call time, sent as a string.
                        contact.amount = moneyInput.getText().toString().trim();
                        contact.accountCode = "224106";
                        response = blockingStub.outActivitySubsidiesBalance(contact);
                        break;
                }

                return response;
            }

            @Override
            public void onResult(Object result, int what) {
                hideLoading();
                // A null result shows a generic failure toast and skips both branches.
                if (result == null) {
                    showToast("获取失败，请稍后重试");
                    return;
                }

                switch (what) {
                    case REQUEST_QUERY:
                        WithdrawCashMessages.GetWithdrawCashInfoResponse response = (WithdrawCashMessages.GetWithdrawCashInfoResponse) result;
                        if (response != null) {
                            // On a failed query, cashInfo keeps its previous value, which is null
                            // on first load, so fee hints and withdrawals stay unavailable.
                            if (!response.result.success) {
                                showToast(response.result.message);
                                return;
                            }

                            // A fresh object replaces any earlier settings. Each numeric field is
                            // set only when the reply's string is non-empty, so absent fields keep
                            // whatever WithdrawCashInfo starts with.
                            cashInfo = new WithdrawCashInfo();
                            //可提现余额
                            if (!TextUtils.isEmpty(response.avaliBalance)) {
                                cashInfo.setAvaliBalance(new BigDecimal(response.avaliBalance));
                            }

                            String rateTypeCode = response.rateType;
                            cashInfo.setRateType(rateTypeCode);


                            if (!TextUtils.isEmpty(response.singleNumAmount)) {
                                cashInfo.setSingleNumAmount(new BigDecimal(response.singleNumAmount));
                            }
                            if (!TextUtils.isEmpty(response.rate)) {
                                cashInfo.setRate(new BigDecimal(response.rate));
                            }
                            if (!TextUtils.isEmpty(response.capping)) {
                                cashInfo.setCapping(new BigDecimal(response.capping));
                            }
                            if (!TextUtils.isEmpty(response.safeLine)) {
                                cashInfo.setSafeLine(new BigDecimal(response.safeLine));
                            }
                            if (!TextUtils.isEmpty(response.ladder1Rate)) {
                                cashInfo.setLadder1Rate(new BigDecimal(response.ladder1Rate));
                            }
                            if (!TextUtils.isEmpty(response.ladder1Max)) {
                                cashInfo.setLadder1Max(new BigDecimal(response.ladder1Max));
                            }
                            if (!TextUtils.isEmpty(response.ladder2Rate)) {
                                cashInfo.setLadder2Rate(new BigDecimal(response.ladder2Rate));
                            }
                            if (!TextUtils.isEmpty(response.ladder2Max)) {
                                cashInfo.setLadder2Max(new BigDecimal(response.ladder2Max));
                            }
                            if (!TextUtils.isEmpty(response.ladder3Rate)) {
                                cashInfo.setLadder3Rate(new BigDecimal(response.ladder3Rate));
                            }
                            if (!TextUtils.isEmpty(response.ladder3Max)) {
                                cashInfo.setLadder3Max(new BigDecimal(response.ladder3Max));
                            }
                            if (!TextUtils.isEmpty(response.ladder4Rate)) {
                                cashInfo.setLadder4Rate(new BigDecimal(response.ladder4Rate));
                            }
                            if (!TextUtils.isEmpty(response.ladder4Max)) {
                                cashInfo.setLadder4Max(new BigDecimal(response.ladder4Max));
                            }
                            // Logs the settings, then shows whatever subsidiesBalance holds now
                            // and resets the fee hint to zero.
                            Logger.debug(TAG, cashInfo.toString());
                            //显示余额
                            showWithdrawAmount(subsidiesBalance);
                        }

                        break;
                    case REQUEST_WITHDRAW:
                        SuperPushProto.Profile up = (SuperPushProto.Profile) result;

                        if (up != null) {
                            // A rejected withdrawal shows the server message in a dialog and keeps
                            // the screen open.
                            if (!up.resMsg.success) {
                                loadingDialog.setMessage(up.resMsg.message);
                                loadingDialog.show();
                                return;
                            }

                            showToast(up.resMsg.message);
                            // On success, RESULT_OK is returned to the caller one second after the
                            // toast, and then the screen closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        }

                        break;
                }
            }


        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Fills the input with the whole withdrawable amount; setText triggers the
            // TextWatcher, so the fee hint updates too.
            case R.id.tv_tixian_all:
                if (subsidiesBalance != null) {
                    moneyInput.setText(NumberFormatter.formatString(subsidiesBalance));
                    moneyInput.setSelection(moneyInput.getText().length());
                    moneyInput.clearFocus();

                    // 隐藏软键盘
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService
                                    (INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow
                            (moneyInput.getWindowToken(), 0);

                    // Focus was cleared and the keyboard hidden above; focusability is set again
                    // so the field can still be tapped for editing.
                    moneyInput.setFocusable(true);
                    moneyInput.setFocusableInTouchMode(true);

                }
                break;
            case R.id.btn_tx:

                // Submitting does not withdraw directly: it re-queries account 224106, and
                // presenterCallback.onSuccess validates the input and sends the withdrawal.
                presenter.execute("224106");

                break;
        }
    }

    /**
     * Returns true only when the trimmed input is non-empty, fee settings are loaded, the text
     * parses as a number, the amount exceeds its fee and it is not above subsidiesBalance. Each
     * failing check shows its own toast. For example, with fee 2 and balance 70, inputs of 2 and
     * 71 are rejected and 50 passes.
     */
    private boolean isInputValid() {
        boolean isValid = false;

        String inputMoneyStr = moneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputMoneyStr)) {
            showToast("提现金额不能为空");
        } else if (cashInfo == null) {
            // 手续费信息尚未加载成功
            showToast("获取失败，请稍后重试");
        } else {
            BigDecimal inputMoney;
            try {
                inputMoney = new BigDecimal(inputMoneyStr);
            } catch (NumberFormatException e) {
                // A lone "." is no amount yet.
                showToast(getString(R.string.lbl_et_money_hint));
                return false;
            }
            // The fee comes from the same trimmed text the TextWatcher parsed, so it matches the
            // fee the hint showed.
            BigDecimal fee = FeeCalculator.calculateFee(cashInfo, inputMoney);

            //输入金额，不能小于等于手续费
            if (!TextUtils.isEmpty(fee.toString()) && Double.parseDouble(inputMoneyStr) <= Double.parseDouble(fee.toString())) {
                showToast("提现金额小于手续费");
            } else if (Double.parseDouble(inputMoneyStr) > Double.parseDouble(subsidiesBalance)) {
                showToast("输入金额超过可提现金额，请重新输入");
            } else {
                isValid = true;
            }
        }

        return isValid;
    }

}
