/*
 * Collects the merchant's settlement account (holder name, private or public type, account number,
 * bank, area, branch and CNAPS number) and checks it over gRPC before moving on. The form is
 * filled from the IntoPiecesInfo stored by PreferenceUtil, and saveSettlementInfo writes the
 * edited values back to it. refresh runs one of three calls, chosen by a mode constant. A bank
 * lookup uses the account number, a branch lookup opens SelectBankActivity with its results, and a
 * submit check opens ServiceRateActivity. The branch picked there comes back through
 * onActivityResult and supplies cnapsNo, which validation requires; leaving the screen always
 * saves, validates and sets a status result.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.alrevo.rpc.MerAddServiceGrpc;
import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.StatusHolder;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.view.AddressPicker;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.KeyboardUtil;
import com.albeza.v2_library.image.RegexUtil;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;
import com.google.protobuf.nano.MessageNano;

import io.grpc.ManagedChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own listener for the title bar back button, the account type radio group, the
 * account number field's focus changes and all the clickable rows.
 */
public class SettlementActivity extends ABBaseActivity implements
        View.OnClickListener, View.OnFocusChangeListener,
        RadioGroup.OnCheckedChangeListener, TitleBar.OnLeftClickListener {

    private TitleBar titleBar;
    private LabelEditText accountNameEdit, accountNoEdit;
    private LeftRightText bankText, areaText, branchText;
    /**
     * Shared onboarding record loaded from preferences; when it is null nothing is restored or
     * saved and submit is refused.
     */
    private IntoPiecesInfo intoPiecesInfo;
    /**
     * Branch candidates from the last branch lookup; rebuilt on each successful response and
     * handed to SelectBankActivity as a Serializable.
     */
    private List<BankInfo> bankList;
    private BankInfo selectedBankInfo;
    private Bundle bankListBundle;
    private TextView unionBankQueryView;
    private RadioGroup accountTypeGroup;
    /*
     * 账户名称、账户类型、银行账号、开户银行、开户支行
     */
    private String accountName, accountType, accountNo, bankName, area, city, branchName, cnapsNo;
    private Button nextButton;
    /**
     * Created in initListener with the callback that sets area and city; showAreaPicker only
     * builds a bare one if this is still null.
     */
    private AddressPicker cityPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.tb_settlement);
        accountNameEdit = (LabelEditText) findView(R.id.let_settle_account_name);
        accountNoEdit = (LabelEditText) findView(R.id.let_settle_account_number);
        bankText = (LeftRightText) findView(R.id.lrt_settle_account_bank);
        areaText = (LeftRightText) findView(R.id.lrt_settle_account_area);
        branchText = (LeftRightText) findView(R.id.lrt_settle_account_zh);
        nextButton = (Button) findView(R.id.btn_settle_next);
        unionBankQueryView = (TextView) findView(R.id.tv_settle_united_bank_query);
        accountTypeGroup = (RadioGroup) findView(R.id.rgp_into_account_type);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftOnClickListener(this);
        accountTypeGroup.setOnCheckedChangeListener(this);
        // Must follow the listener registration: clicking the first radio button checks it and
        // fires onCheckedChanged, so accountType starts as 对私 even when no saved record exists.
        accountTypeGroup.getChildAt(0).performClick();
        nextButton.setOnClickListener(this);
        unionBankQueryView.setOnClickListener(this);
        areaText.setOnClickListener(this);
        branchText.setOnClickListener(this);
        bankText.setOnClickListener(this);

        areaText.setRightText(area);

        accountNoEdit.getEditText().setOnFocusChangeListener(this);
        cityPicker = new AddressPicker(activity);
        cityPicker.setCallback(new AddressPicker.AreaSelectListener() {
            @Override
            public void onCityConfirmed(String text) {
                area = text;
                areaText.setRightTextWithColor(text, R.color.titlebar_title_txt_color);
                cityPicker.dismiss();
                // area keeps the full text shown in the row, while city is the selected city minus
                // its last character (for example 广州市 becomes 广州) and is what the branch lookup
                // sends; the selected city must be non-empty, or substring gets an end index of
                // -1.
                String textCity = cityPicker.getSelectedCity();
                city = textCity.substring(0, textCity.length() - 1);
                Log.d("bank", " 城市: " + city);
            }
        });
        // Restores a saved record; the radio click fires onCheckedChanged again, a record with no
        // type keeps 对私, and any other unknown type stays in accountType while the first button
        // remains checked.
        intoPiecesInfo = PreferenceUtil.getIntoPiecesInfo();
        if (intoPiecesInfo != null) {
            accountType = intoPiecesInfo.getAccountType();
            if (accountType != null) {
                if ("对私".equals(accountType)) {
                    accountTypeGroup.getChildAt(0).performClick();
                } else if ("对公".equals(accountType)) {
                    accountTypeGroup.getChildAt(1).performClick();
                }
            } else {
                accountType = "对私";
            }
            accountNameEdit.setEditContent(intoPiecesInfo.getAccountName());
            accountNoEdit.setEditContent(intoPiecesInfo.getAccountNo());
            bankText.setRightText(intoPiecesInfo.getBankName());
            // cnapsNo is held only in the field and is not shown, so a restored record can pass
            // validation without the user choosing a branch again.
            cnapsNo = intoPiecesInfo.getCnapsNo();
            areaText.setRightText(intoPiecesInfo.getZhAddress());
            branchText.setRightText(intoPiecesInfo.getZh());
        }
    }

    @Override
    protected void refresh(final int type) {
        // This showLoading is paired with the hideLoading at the start of onResult, which runs for
        // every mode and also for null results.
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, type, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int type) {
                // Each call gets a new blocking stub with a five-second deadline; doInChannel
                // returns the raw response, or null for an unhandled type, and onResult casts it
                // back using the same type.
                MerAddServiceGrpc.BlockingStub stub = MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(5, TimeUnit.SECONDS);
                MessageNano res = null;
                switch (type) {
                    case modeBankQuery:
                        MerAddProto.CheckSettleAccountNoRequest request0 = new MerAddProto.CheckSettleAccountNoRequest();
                        // Sends the accountNo field as last read from the edit box, so every
                        // caller reads the edit text before requesting this mode.
                        request0.text = accountNo;
                        res = stub.checkSettleAccountNo(request0);
                        break;
                    case modeSubmit:
                        MerAddProto.BaseInfoCheckRequest request1 = new MerAddProto.BaseInfoCheckRequest();
                        request1.text1 = accountName;
                        request1.text2 = accountNo;
                        // intoPiecesInfo is dereferenced here; onClick reaches modeSubmit only
                        // after checking that it is non-null and has an ID card number.
                        request1.text3 = intoPiecesInfo.getIdCardNo();
                        request1.text5 = intoPiecesInfo.getMerPhone();
                        request1.text4 = AppConfig.getInstance().getTeamId();
                        request1.text6 = intoPiecesInfo.getProId();
                        res = stub.baseInfoCheck(request1);
                        break;
                    case modeBranchQuery:
                        MerAddProto.GetBankAndCnapRequest request2 = new MerAddProto.GetBankAndCnapRequest();
                        request2.text2 = accountNo;
                        request2.text1 = city;
                        res = stub.getBankAndCnap(request2);
                        break;
                }
                return res;
            }

            @Override
            public void onResult(Object result, int type) {
                hideLoading();
                // A null result, for example from a mode the switch does not handle, shows the
                // same generic toast for every mode.
                if (result == null) {
                    showToast("查询失败");
                    return;
                }
                switch (type) {
                    case modeBankQuery:
                        MerAddProto.CheckSettleAccountNoResponse res0 = (MerAddProto.CheckSettleAccountNoResponse) result;
                        if (!res0.attachment.success) {
                            showToast(res0.attachment.message);
                            return;
                        }
                        // The returned bank name fills the bank row, which validateSettlementInfo
                        // later reads back as bankName.
                        bankName = res0.text;
                        bankText.setRightText(bankName);
                        break;
                    case modeSubmit:
                        MerAddProto.BaseInfoCheckResponse res1 = (MerAddProto.BaseInfoCheckResponse) result;
                        if (!res1.attachment.success) {
                            showToast(res1.attachment.message);
                            return;
                        }
                        // The next page opens first, then the form is persisted, then this screen
                        // closes.
                        openPage(ServiceRateActivity.class);
                        saveSettlementInfo();
                        finish();
                        break;
                    case modeBranchQuery:
                        MerAddProto.GetBankAndCnapResponse res2 = (MerAddProto.GetBankAndCnapResponse) result;
                        // The old list is cleared before the success check, so a failed lookup
                        // leaves an empty list rather than stale branches.
                        if (bankList != null && bankList.size() > 0) {
                            bankList.clear();
                        }
                        if (!res2.attachment.success) {
                            showToast(res2.attachment.message);
                            return;
                        }
                        MerAddProto.Token[] tokens = res2.items;
                        bankList = new ArrayList<>();
                        for (MerAddProto.Token token : tokens) {
                            BankInfo info = new BankInfo(token.text2, token.text1);
                            bankList.add(info);
                        }
                        // Only a non-empty result opens the picker, under request code 100; a
                        // successful but empty response shows nothing.
                        if (bankList != null && bankList.size() > 0) {
                            bankListBundle = new Bundle();
                            bankListBundle.putSerializable("list", (Serializable) bankList);
                            openPage(SelectBankActivity.class, bankListBundle, 100);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
        // Any other checked ID leaves accountType unchanged.
        switch (checkID) {
            case R.id.rbtn_person_private:
                accountType = "对私";
                break;
            case R.id.rbtn_bis_public:
                accountType = "对公";
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_settle_united_bank_query:
                Bundle bundle = new Bundle();
                bundle.putString("title", "联行行号查询");
                bundle.putString("intent_flag", "canps_query");
                bundle.putString("canps_query", Constants.ServerConfig.websiteUrl);

                openPage(WebViewActivity.class, bundle);
                // 联行行号查询
                break;
            case R.id.btn_settle_next:
                // The name is trimmed before checking; the pattern below allows 1 to 10 characters
                // drawn from the CJK ideograph range, underscore and ASCII letters.
                accountName = accountNameEdit.getEditContent().trim();
                // 账户名称必须为中文或者英文
                if (TextUtils.isEmpty(accountName) || !RegexUtil.matches(accountName, "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {
                    showToast("请填写有效的用户名");
                    break;
                }
                // Submit sends the ID card number and other base-info fields from intoPiecesInfo,
                // so a missing record or ID card stops here.
                if (intoPiecesInfo == null || TextUtils.isEmpty(intoPiecesInfo.getIdCardNo())) {
                    showToast("身份证未填写，请先在基本信息界面填写");
                    break;
                }
                // validateSettlementInfo also re-reads the fields and records the status, so the
                // status is updated even when this check fails.
                if (!validateSettlementInfo()) {
                    showToast("资料填写不完整");
                    break;
                }
                refresh(modeSubmit);
                break;
            case R.id.lrt_settle_account_bank: // 开户银行
                // 银行账号不为空时查询开户银行
                accountNo = accountNoEdit.getEditContent();
                // The account number is read untrimmed on this path; an empty field sends no
                // lookup.
                if (!TextUtils.isEmpty(accountNo)) {
                    refresh(modeBankQuery);
                }
                break;
            case R.id.lrt_settle_account_area: // 省份
                // Tapping the area row starts a bank lookup through onFocusChange when the last
                // read account number is non-empty; onFocusChange reads the edit box again and
                // ignores its view argument.
                if (!TextUtils.isEmpty(accountNo)) {
                    onFocusChange(null, false);
                }
                showAreaPicker();
                break;
            case R.id.lrt_settle_account_zh: // 开户支行查询
                Log.d("branch", "支行");
                accountNo = accountNoEdit.getEditContent();
                // city is set only when the area picker is confirmed, so an area shown from a
                // restored record still requires picking the area again before a branch lookup.
                if (TextUtils.isEmpty(accountNo) || TextUtils.isEmpty(city)) {
                    showToast("请填写正确的银行卡号和开户行地区");
                } else {
                    // Both lookups start back to back from the same account number: one opens the
                    // branch picker, the other refreshes the bank row.
                    refresh(modeBranchQuery);
                    refresh(modeBankQuery);
                }
                break;
            default:
                break;
        }
    }

    /**
     * As final ints with constant initializers these are compile-time constants, which is what
     * lets them serve as case labels in refresh and onResult.
     */
    private final int modeBankQuery = 0, modeSubmit = 1, modeBranchQuery = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked: any returned Intent carrying a BankInfo under
        // TAG sets the branch name shown and the cnapsNo that is saved and validated.
        if (data != null) {
            selectedBankInfo = (BankInfo) data.getSerializableExtra("TAG");
            if (selectedBankInfo != null) {
                branchName = selectedBankInfo.getBank_name();
                branchText.setRightTextWithColor(branchName, R.color.gray_text_color);
                cnapsNo = selectedBankInfo.getCnaps_no();
            }
        }
    }

    // 选择开户地区
    private void showAreaPicker() {
        // The keyboard is hidden before the popup is anchored to the bottom of the area row.
        KeyboardUtil.hideKeyboard(this);
        if (cityPicker == null) {
            cityPicker = new AddressPicker(activity);
        }
        cityPicker.showAtLocation(areaText, Gravity.BOTTOM, 0, 0);
    }

    /*
     * 开户支行查询
     */
    private void queryBranch() {
        accountNo = accountNoEdit.getEditContent().trim();
        if (!TextUtils.isEmpty(accountNo)) {
            refresh(modeBranchQuery);
        }
    }

    public void saveSettlementInfo() {
        // Text values come from the views, while cnapsNo and accountType come from fields set by
        // lookups and the radio group; nothing is persisted without a loaded record.
        accountNo = accountNoEdit.getEditContent().trim();// 帐号
        accountName = accountNameEdit.getEditContent().trim();// 姓名
        bankName = bankText.getRightText();// 银行名称
        area = areaText.getRightText();
        branchName = branchText.getRightText();
        if (intoPiecesInfo != null) {
            intoPiecesInfo.setAccountName(accountName);
            intoPiecesInfo.setAccountNo(accountNo);
            intoPiecesInfo.setBankName(bankName);
            intoPiecesInfo.setCnapsNo(cnapsNo);
            intoPiecesInfo.setAccountType(accountType);
            intoPiecesInfo.setZhAddress(area);
            intoPiecesInfo.setZh(branchName);
            PreferenceUtil.saveIntoPiecesInfo(intoPiecesInfo);
        }
    }

    /**
     * Mirrors the last validation, either 已完成 or 未完成, and is passed to StatusHolder and to the
     * caller as the status extra.
     */
    private String settlementStatus = "未完成";

    private boolean validateSettlementInfo() {
        accountNo = accountNoEdit.getEditContent().trim();// 帐号
        accountName = accountNameEdit.getEditContent().trim();// 姓名
        bankName = bankText.getRightText();// 银行名称
        boolean b;
        // Area and branch text are not required; completeness depends only on name, account
        // number, bank row text and cnapsNo.
        if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountNo)
                && !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(cnapsNo)) {
            settlementStatus = "已完成";
            b = true;
        } else {
            settlementStatus = "未完成";
            b = false;
        }

        StatusHolder.getInstance().setStatus4(settlementStatus);
        Intent data = new Intent();
        data.putExtra("status", settlementStatus);
        // The result code is always RESULT_OK, so the caller tells complete from incomplete only
        // by the status extra.
        setResult(RESULT_OK, data);

        return b;
    }

    @Override
    public void onLeftClick(View v) {
        // Saving before validating keeps the stored record even when it is incomplete, and
        // validating sets the result the caller receives after finish.
        saveSettlementInfo();
        validateSettlementInfo();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here, and key repeats go to the default handling;
        // onLeftClick already finishes, so the extra finish changes nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onLeftClick(null);
            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs a bank lookup whenever the account number field loses focus with text in it; the
        // area row calls this with a null view.
        if (!hasFocus) {
            accountNo = accountNoEdit.getEditContent();
            if (!TextUtils.isEmpty(accountNo)) {
                refresh(modeBankQuery);
            }
        }
    }
}
