/*
 * Collects a new agent's settlement account: holder name, account type, card number, ID number,
 * bank, area and branch. It validates these locally and checks them through gRPC calls before
 * moving on to the third step. The entered values are kept in an AgentAddInfo draft stored through
 * PreferenceUtil. syncAgentInfo loads that draft into the views at start, and writes the views
 * back before leaving by the back key, by the title bar, or after a successful check. The bank,
 * branch and next taps each validate input and then call refresh with a mode, and the reply for
 * that mode fills in the bank name, opens a branch picker, or advances.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import cn.alrevo.rpc.AddAgentServiceGrpc;
import cn.alrevo.rpc.MerAddServiceGrpc;
import cn.alrevo.rpc.Messages;
import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.util.BankCardValidator;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.PhoneMasker;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.view.AddressPicker;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.KeyboardUtil;
import com.albeza.v2_library.image.RegexUtil;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own click, radio-change and title-bar listener, so every user event is routed to
 * the methods below.
 */
public class AgentAddStep2 extends ABBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TitleBar.OnLeftClickListener {

    private TitleBar titleBar ;
    private LabelEditText openNameEdit ;
    private LabelEditText openNumberEdit ;
    private LabelEditText idNumberEdit ;
    private LeftRightText openBankText ;
    private LeftRightText openAreaText ;
    private LeftRightText zhText ;
    private RadioGroup accountTypeGroup ;
    private Button nextButton ;
    private AddressPicker areaPopup ;
    private Bundle bankBundle;                                      //开户银行列表
    private List<BankInfo> bankList;                                //开户银行数据
    /**
     * Last branch returned by the picker; only its cnaps number and name are used.
     */
    private BankInfo selectedBank;
    /**
     * Copied from the card input just before each remote call, so a request carries the number
     * that was validated at that moment.
     */
    private String accountNo ;
    /**
     * Set only in onCheckedChanged, to 对公 or 对私, and saved into the draft as it stands.
     */
    private String accountType ;
    /**
     * Filled by the area picker callback or by a restored draft.
     */
    private String accountProvince ;
    /**
     * The branch lookup needs this value and refuses to run while it is empty.
     */
    private String accountCity ;
    private String cnapsNo ;                                        //开户支行行号
    /**
     * Full text of the confirmed area; the next button requires it to be non-empty.
     */
    private String zhArea ;
    /**
     * Draft shared with the other steps; it is loaded from preferences on start and saved on
     * leave.
     */
    private AgentAddInfo agentAddInfo ;


    /**
     * Request kinds: refresh passes them in, and they come back as the type argument of
     * doInChannel and onResult, where they select the call and its reply handling.
     */
    private final int modeFirst = 0;
    private final int modeSecond = 1;
    private final int modeThird = 2;

    /**
     * sourceFirst copies the views into the saved draft; sourceSecond loads the draft into the
     * views.
     */
    private final int sourceFirst = 0;
    private final int sourceSecond = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_add_step_2;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.titleBar);
        openNameEdit = (LabelEditText) findView(R.id.let_open_name);
        openNumberEdit = (LabelEditText) findView(R.id.let_open_number);
        idNumberEdit = (LabelEditText) findView(R.id.let_id_number);
        openBankText = (LeftRightText) findView(R.id.lrt_open_bank);
        openAreaText = (LeftRightText) findView(R.id.lrt_open_area);
        zhText = (LeftRightText) findView(R.id.lrt_open_zh);
        openNameEdit.setFilter(10);
        openNumberEdit.setFilter(19);
        idNumberEdit.setFilter(18);

        accountTypeGroup = (RadioGroup) findView(R.id.radio_group);
        accountTypeGroup.setOnCheckedChangeListener(this);
        // Clicking the first child fires onCheckedChanged through the listener registered just
        // above, so accountType has a value before the user picks one.
        accountTypeGroup.getChildAt(0).performClick();
        nextButton = (Button) findView(R.id.btn_next);

        areaPopup = new AddressPicker(activity);
        areaPopup.setCallback(new AddressPicker.AreaSelectListener() {
            @Override
            public void onCityConfirmed(String str) {
                zhArea = str ;
                openAreaText.setRightText(str);
                openAreaText.setRightTextColor(R.color.titlebar_title_txt_color);
                // Drops the final character of the picked city, so a five-character city name is
                // stored as its first four characters.
                accountCity = areaPopup.getSelectedCity().substring(0, areaPopup.getSelectedCity().length()-1);
                accountProvince = areaPopup.getSelectedProvince() ;
                areaPopup.dismiss();
            }
        });


    }

    @Override
    protected void initListener() {
        titleBar.setLeftOnClickListener(this);
        openBankText.setOnClickListener(this);
        openAreaText.setOnClickListener(this);
        zhText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Restores any saved draft into the views found in initView, overwriting the default
        // account type chosen there.
        syncAgentInfo(sourceSecond);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                // Checks run in a fixed order and stop at the first failure, so only one message
                // shows at a time.
                if (TextUtils.isEmpty(openNameEdit.getEditContent())) {
                    showToast("请输入开户名称");
                } else if (!RegexUtil.matches(openNameEdit.getEditContent(), "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$")
                  ||RegexUtil.matches(openNameEdit.getEditContent(), "^([A-Za-z]+)|([0-9]+)$")) {
                    // Reached when the name holds a character other than ASCII letters, digits and
                    // CJK ideographs, or when the second pattern matches it, as an all-letter name
                    // such as abc does.
                    showToast(activity.getResources().getString(R.string.mer_name_rex));
                } else if (BankCardValidator.getInstance().isInvalidIdCard(idNumberEdit.getEditContent())) {
                    showToast("请填写有效的身份证号");
                } else if (!BankCardValidator.isValidBankCard(openNumberEdit.getEditContent())) {
                    showToast("请输入有效的银行卡号");
                } else if (TextUtils.isEmpty(openAreaText.getRightText()) || TextUtils.isEmpty(zhArea)) {
                    showToast("请选择开户地区");
                } else if (TextUtils.isEmpty(cnapsNo)) {
                    // cnapsNo is filled only by a branch chosen in the picker or by a restored
                    // draft, so the branch row has to have been used.
                    showToast("请选择开户支行");
                } else {
                    accountNo = openNumberEdit.getEditContent() ;
                    // The visible bank and branch labels are checked apart from cnapsNo, since
                    // they are stored in the draft as separate values.
                    if (TextUtils.isEmpty(openBankText.getRightText()) || TextUtils.isEmpty(zhText.getRightText())) {
                        showToast("请获取开户银行和开户支行");
                    } else {
                        // Remote base-info check; on success onResult saves the draft and opens
                        // step three.
                        refresh(modeThird);
                    }
                }
                break;
            case R.id.lrt_open_bank:
                // Looking up the bank name needs only a valid card number.
                if (!BankCardValidator.isValidBankCard(openNumberEdit.getEditContent())) {
                    showToast("请输入有效的银行卡号");
                } else {
                    accountNo = openNumberEdit.getEditContent() ;
                    refresh(modeFirst);
                }
                break;
            case R.id.lrt_open_area:
                KeyboardUtil.hideKeyboard(this);
                if (null == areaPopup) {
                    areaPopup = new AddressPicker(activity);
                }
                areaPopup.showAtLocation(openAreaText, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.lrt_open_zh:
                // A branch lookup needs both a valid card and a city, because the request sends
                // both.
                if (!BankCardValidator.isValidBankCard(openNumberEdit.getEditContent())) {
                    showToast("请输入有效的银行卡号");
                } else if (TextUtils.isEmpty(accountCity)) {
                    showToast("请选择城市");
                } else {
                    accountNo = openNumberEdit.getEditContent() ;
                    refresh(modeSecond);
                }
                break;
        }


    }


    /**
     * Shows the loading indicator and hands the mode to GrpcTaskRunner: doInChannel builds and
     * sends the call, and onResult handles the value it returns.
     */
    @Override
    protected void refresh(final int type) {
        showLoading();
        GrpcTaskRunner grpcTaskRunner = GrpcTaskRunner.getInstance();
        Constants.ServerConfig config = null;
        grpcTaskRunner.connectGrpc(config.apiHost, config.apiPort, type, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int type) {
                synchronized (this) {
                    Constants.ServerConfig config = null;
                    //检查连接，必要时进行重连
                    if (channel.isShutdown() || channel.isTerminated()) {
                        channel = ManagedChannelBuilder
                                .forAddress(config.apiHost, Integer.parseInt(config.apiPort))
                                .usePlaintext(true)
                                .build();
                    }
                }
                // Each mode makes one blocking call with a 20-second deadline and returns its
                // reply; an unknown mode returns null.
                switch (type) {
                    case modeFirst: {
                        MerAddServiceGrpc.BlockingStub stub = MerAddServiceGrpc
                                .newBlockingStub(channel)
                                .withDeadlineAfter(20, TimeUnit.SECONDS);
                        MerAddProto.CheckSettleAccountNoRequest request = new MerAddProto.CheckSettleAccountNoRequest();
                        request.text = accountNo;
                        return stub.checkSettleAccountNo(request);
                    }
                    case modeSecond: {
                        MerAddServiceGrpc.BlockingStub stub = MerAddServiceGrpc
                                .newBlockingStub(channel)
                                .withDeadlineAfter(20, TimeUnit.SECONDS);
                        MerAddProto.GetBankAndCnapRequest request = new MerAddProto.GetBankAndCnapRequest();
                        // The city sent here is the trimmed name kept by the area picker callback.
                        request.text2 = accountNo;
                        request.text1 = accountCity;
                        return stub.getBankAndCnap(request);
                    }
                    case modeThird: {
                        AddAgentServiceGrpc.AddAgentServiceBlockingStub stub = AddAgentServiceGrpc
                                .newBlockingStub(channel)
                                .withDeadlineAfter(20, TimeUnit.SECONDS);
                        Messages.Labels request = new Messages.Labels();
                        // Sends holder name, card number, ID number and the phone number stored in
                        // the draft loaded at start.
                        request.first = openNameEdit.getEditContent();
                        request.second = accountNo;
                        request.third = idNumberEdit.getEditContent();
                        request.fourth = agentAddInfo.getPhone();
                        return stub.baseInfoCheck(request);
                    }
                    default:
                        break;
                }


                return null;
            }

            @Override
            public void onResult(Object result, int type) {
                hideLoading();
                // A null result only clears the loading indicator, with no message shown.
                if (result != null) {
                    switch (type) {
                        case modeFirst: {
                            MerAddProto.CheckSettleAccountNoResponse response = (MerAddProto.CheckSettleAccountNoResponse) result;
                            if(response.attachment.success) {
                                // The bank label is set only here or from a restored draft.
                                openBankText.setRightText(response.text);
                            } else {
                               showToast(response.attachment.message);
                            }
                            break;
                        }
                        case modeSecond: {
                            MerAddProto.GetBankAndCnapResponse response = (MerAddProto.GetBankAndCnapResponse)result;
                            // The previous branch list is emptied first, so a failed lookup leaves
                            // no stale entries.
                            if (null != bankList && bankList.size() > 0) {
                                bankList.clear();
                            }
                            if (response.attachment.success) {
                                MerAddProto.Token[] items = response.items;
                                bankList = new ArrayList<>();
                                for (MerAddProto.Token item  : items) {
                                    BankInfo bank = new BankInfo(item.text2, item.text1);
                                    bankList.add(bank);
                                }
                                // If the service returns no branches, the picker is not opened and
                                // no message is shown.
                                if (null != bankList && bankList.size() > 0) {
                                    bankBundle = new Bundle();
                                    bankBundle.putSerializable("list", (Serializable) bankList);
                                    // Request code 100 is passed along, but onActivityResult does
                                    // not check it.
                                    openPage(SelectBankActivity.class, bankBundle, 100);
                                }
                            } else {
                                showToast(response.attachment.message);
                            }
                            break;
                        }
                        case modeThird: {
                            Messages.MessageWrapper response = (Messages.MessageWrapper) result;
                            if (response.payload.success) {
                                // Saves the current views into the draft before leaving, so step
                                // three and any return here see them.
                                syncAgentInfo(sourceFirst);
                                PhoneMasker.pushActivity(AgentAddStep2.this);
                                openPage(AgentAddStep3.class);
                            } else {
                                showToast(response.payload.message);
                            }
                            break;
                        }

                        default:
                            break;
                    }
                }

            }
        });
    }

    /**
     * Ignores the request and result codes; any returned Intent carrying a BankInfo under TAG
     * replaces the branch label and cnapsNo, while one without it changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null) {
            selectedBank = (BankInfo)data.getSerializableExtra("TAG");
            if (null != selectedBank) {
                zhText.setRightTextWithColor(selectedBank.getBank_name(), R.color.gray_text_color);
                cnapsNo = selectedBank.getCnaps_no();
            }
        }
    }


    /**
     * Moves data between the views and the stored draft; the direction is set by the source
     * constant.
     */
    public void syncAgentInfo(int type) {
        switch (type) {
            case sourceFirst:
                // The draft is normally loaded at start; if it is still null here, it is fetched
                // before being written.
                if (null == agentAddInfo) {
                    agentAddInfo = PreferenceUtil.getAgentAddInfo();
                }
                agentAddInfo.setAccountName(openNameEdit.getEditContent());
                agentAddInfo.setAccountType(accountType);
                agentAddInfo.setAccountNo(openNumberEdit.getEditContent());
                agentAddInfo.setIdNo(idNumberEdit.getEditContent());
                agentAddInfo.setBankName(openBankText.getRightText());
                agentAddInfo.setAccount_province(accountProvince);
                agentAddInfo.setAccount_city(accountCity);
                agentAddInfo.setZh(zhText.getRightText());
                agentAddInfo.setCnapsNo(cnapsNo);
                agentAddInfo.setZhArea(zhArea);
                PreferenceUtil.saveAgentAddInfo(agentAddInfo);
                break;
            case sourceSecond:
                // Always reloads from preferences, replacing any draft held in memory.
                agentAddInfo = PreferenceUtil.getAgentAddInfo();
                Logger.debug("" + " addInfo = " + agentAddInfo.toString());
                openNameEdit.setEditContent(agentAddInfo.getAccountName());
                // Only 对公 selects the first button; any other value, null included, selects the
                // second, and the click updates accountType through onCheckedChanged.
                if ("对公".equals(agentAddInfo.getAccountType())) {
                    accountTypeGroup.getChildAt(0).performClick();
                } else {
                    accountTypeGroup.getChildAt(1).performClick();
                }
                openNumberEdit.setEditContent(agentAddInfo.getAccountNo());
                idNumberEdit.setEditContent(agentAddInfo.getIdNo());
                openBankText.setRightText(agentAddInfo.getBankName());
                openAreaText.setRightText(agentAddInfo.getZhArea());
                openAreaText.setRightTextColor(R.color.titlebar_title_txt_color);
                zhText.setRightText(agentAddInfo.getZh());
                cnapsNo = agentAddInfo.getCnapsNo();
                accountProvince = agentAddInfo.getAccount_province();
                accountCity = agentAddInfo.getAccount_city();
                zhArea = agentAddInfo.getZhArea();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave accountType unchanged.
        switch (checkedId){
            case R.id.rbtn_bis_public:
                accountType = "对公";
                break;
            case R.id.rbtn_person_private:
                accountType = "对私";
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A zero repeat count means a held back key saves and closes just once; returning true
        // keeps the default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            syncAgentInfo(sourceFirst);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        syncAgentInfo(sourceFirst);
        finish();
    }
}
