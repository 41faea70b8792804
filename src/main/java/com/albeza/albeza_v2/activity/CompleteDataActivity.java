/*
 * Collects a merchant onboarding submission: six section rows open sub-screens and show each
 * section's status text, and the submit button gets its enabled style only when the agreement box
 * is checked, the phone and device number fields are non-empty, and all six rows read "已完成".
 * Section data lives in PreferenceUtil (the IntoPiecesInfo entry and the "Rate", "Limit" and
 * "PaperFile" lists), in StatusHolder and in SessionHolder, and onResume copies StatusHolder's
 * statuses back into the rows. Pressing submit calls refresh, which packs that stored data into
 * one AddMerchantRequest and sends it over gRPC. A successful submit, the title bar's left button
 * and the back key all clear the same stored data and finish the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.alrevo.rpc.MerAddServiceGrpc;
import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.util.ButtonStateHelper;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.SessionHolder;
import com.albeza.albeza_v2.util.StatusHolder;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2.model.RateInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 该界面为资料完善界面
 */
public class CompleteDataActivity extends ABBaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, TitleBar.OnLeftClickListener {


    private HorizontalItemView dataItem, basicItem, bisInfoItem, settlementItem, serviceRateItem, serviceLimitItem;
    private LabelEditText merchantPhoneEdit, snoEdit, remarksEdit;
    private TitleBar titleBar;
    private Button submitButton;
    private TextView agreementText;
    private CheckBox agreementCheckBox;
    /**
     * Set only by ContentWatcher: true when the phone and device number fields were both non-empty
     * at the last text change in any watched field.
     */
    private boolean hasFilledForm = false;      //用于标记必填项是否填写完整
    /**
     * Mirrors the agreement checkbox through onCheckedChanged.
     */
    private boolean agreed = false;      //用于标记是否同意协议
    /**
     * These three are captured from the fields when submit is clicked and read later by
     * buildSubmitRequest.
     */
    private String merchantPhone;
    private String remarks;
    private String sno;
    private MerAddProto.Detail[] serviceInfos;
    /**
     * Used two ways: as style codes for updateSubmitState, where statePartial applies the enabled
     * style and stateComplete the disabled one, and with stateComplete also serving as the request
     * id passed to refresh.
     */
    private final int stateNone = 0, statePartial = 1, stateComplete = 2, stateSubmitted = 3;
    private List<RateInfo> rateList;
    private List<LimitInfo> limitList;
    /**
     * One watcher instance is shared by all three edit fields, so any edit re-checks the whole
     * form.
     */
    private ContentWatcher textWatcher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.tb_complete_info);
        dataItem = (HorizontalItemView) findView(R.id.hiv_data);
        basicItem = (HorizontalItemView) findView(R.id.hiv_basic);
        bisInfoItem = (HorizontalItemView) findView(R.id.hiv_bis_info);
        settlementItem = (HorizontalItemView) findView(R.id.hiv_settlemen);
        serviceRateItem = (HorizontalItemView) findView(R.id.hiv_service_rate);
        serviceLimitItem = (HorizontalItemView) findView(R.id.hiv_service_limit);
        merchantPhoneEdit = (LabelEditText) findView(R.id.let_merchant_phone);
        snoEdit = (LabelEditText) findView(R.id.let_sno);
        //外部传入的数据无法修改
        merchantPhoneEdit.getEditText().setEnabled(false);
        snoEdit.getEditText().setEnabled(false);
        remarksEdit = (LabelEditText) findView(R.id.let_remarks);
        submitButton = (Button) findView(R.id.btn_data_submit);
        agreementText = (TextView) findView(R.id.tv_agreement);
        agreementCheckBox = (CheckBox) findView(R.id.cb_agreement);
    }

    /**
     * Loaded in initListener and loaded again in buildSubmitRequest; onResume reads its device
     * number.
     */
    private IntoPiecesInfo intoPiecesInfo;
    private UserInfo userInfo;
    /**
     * Read once in initListener; onClick and onResume use it to decide whether the image row needs
     * PapersActivity.
     */
    private List<PaperFile> paperFiles;

    @Override
    protected void initListener() {
        intoPiecesInfo = PreferenceUtil.getIntoPiecesInfo();
        userInfo = UserInfo.getInstance();
        // Prefill happens only when stored onboarding info exists.
        if (intoPiecesInfo != null) {
            merchantPhoneEdit.setEditContent(intoPiecesInfo.getMerPhone());
            snoEdit.setEditContent(intoPiecesInfo.getSno());
            Log.d("proInfo", "CompleteData : Industry->" + intoPiecesInfo.getIndustry() + "   BisType" + intoPiecesInfo.getBisType());
            Log.d("proInfo", " id " + intoPiecesInfo.getProId());
        }

        titleBar.setLeftOnClickListener(this);
        dataItem.setOnClickListener(this);
        basicItem.setOnClickListener(this);
        bisInfoItem.setOnClickListener(this);
        settlementItem.setOnClickListener(this);
        serviceRateItem.setOnClickListener(this);
        serviceLimitItem.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The listener is registered before setChecked(true), so if the box starts unchecked the
        // callback runs and sets agreed to true.
        agreementCheckBox.setOnCheckedChangeListener(this);
        agreementCheckBox.setChecked(true);
        // The watcher is attached after the phone and device number are prefilled, so prefilling
        // alone does not set hasFilledForm; it updates on the next text change.
        textWatcher = new ContentWatcher();
        merchantPhoneEdit.getEditText().addTextChangedListener(textWatcher);
        snoEdit.getEditText().addTextChangedListener(textWatcher);
        remarksEdit.getEditText().addTextChangedListener(textWatcher);
        paperFiles = PreferenceUtil.getList("PaperFile");

    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.hiv_data://影像件
                // With no stored paper files the image section is marked done without opening
                // PapersActivity, and the button is re-evaluated at once.
                if (paperFiles == null || paperFiles.size() == 0) {
                    dataItem.setRightText("已完成");
                    if (agreed && hasFilledForm && allSectionsCompleted()) {
                        updateSubmitState(statePartial);
                    }
                } else {
                    // The request codes 8, 9, 10, 11, 13 and 14 used here are matched in
                    // onActivityResult to pick which row shows the returned status.
                    ActivityUtils.startActivity(this, PapersActivity.class, null, 8);
                }
                break;
            case R.id.hiv_basic:
                // Copies the current device number into the in-memory onboarding info before the
                // basic data screen opens.
                intoPiecesInfo.setSno(snoEdit.getEditContent());
                ActivityUtils.startActivity(this, BasicDataActivity.class, null, 9);
                break;
            case R.id.hiv_bis_info:
                ActivityUtils.startActivity(this, BisInfoActivity.class, null, 10);
                break;
            case R.id.hiv_settlemen:
                ActivityUtils.startActivity(this, SettlementActivity.class, null, 11);
                break;
            case R.id.hiv_service_rate:
                ActivityUtils.startActivity(this, ServiceRateActivity.class, null, 13);
                break;
            case R.id.hiv_service_limit:
                ActivityUtils.startActivity(this, ServiceLimitActivity.class, null, 14);
                break;
            case R.id.tv_agreement:
                bundle = new Bundle();
                bundle.putString("intent_flag", "agreement");
                openPage(WebViewActivity.class, bundle);
                break;
            case R.id.btn_data_submit:
                // The field values must be captured before refresh, because buildSubmitRequest
                // reads these fields rather than the edit views for phone and remarks.
                merchantPhone = merchantPhoneEdit.getEditContent();
                remarks = remarksEdit.getEditContent();
                sno = snoEdit.getEditContent();
                refresh(stateComplete);
                break;
        }
    }

    @Override
    protected void refresh(final int requestType) {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost,
                Constants.ServerConfig.apiPort, requestType, new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int requestId) {
                        MerAddServiceGrpc.BlockingStub stub;
                        MerAddProto.CommonResponse response = null;
                        // Only stateComplete builds a call; any other id returns null.
                        switch (requestId) {
                            case stateComplete:
                                // Each submit gets a fresh stub whose call must finish within 45
                                // seconds.
                                stub = MerAddServiceGrpc.newBlockingStub(channel)
                                        .withDeadlineAfter(45, TimeUnit.SECONDS);
                                response = buildSubmitRequest(stub);

                                break;
                        }
                        return response;
                    }

                    @Override
                    public void onResult(Object result, int requestId) {
                        // Loading is hidden before the result is examined, so it is dismissed on
                        // both success and failure.
                        hideLoading();
                        MerAddProto.CommonResponse r = (MerAddProto.CommonResponse) result;
                        switch (requestId) {
                            case stateComplete:
                                // A null result shows the failure toast and keeps all stored data,
                                // so the user can submit again.
                                if (result == null) {
                                    showToast("进件提交失败");
                                } else {
                                    showToast(r.result.message);
                                    Log.d("response", " response1: " + r.result.message.toString());
                                    // Only a success flag clears the stored rate, limit and paper
                                    // file lists, the StatusHolder statuses and the onboarding
                                    // info, then closes the screen.
                                    if (r.result.success) {
                                        showToast(r.result.message);
                                        Log.d("response", " response2: " + r.result.message.toString());
                                        //清空rate、limit、影像件和进件信息
                                        PreferenceUtil.removeList(PreferenceUtil.getList("Rate").size(), "Rate");
                                        PreferenceUtil.removeList(PreferenceUtil.getList("Limit").size(), "Limit");
                                        PreferenceUtil.removeList(PreferenceUtil.getList("PaperFile").size(), "PaperFile");
                                        StatusHolder.clearInstance();
                                        PreferenceUtil.remove("IntoPiecesInfo");
                                        finish();
                                    }

                                }
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored; on success the "status" extra becomes the
        // right-hand text of the row chosen by the request code.
        if (resultCode == RESULT_OK) {
            String status = data.getStringExtra("status");
            switch (requestCode) {
                case 8:
                    dataItem.setRightText(status);
                    break;
                case 9:
                    basicItem.setRightText(status);
                    break;
                case 10:
                    bisInfoItem.setRightText(status);
                    break;
                case 11:
                    settlementItem.setRightText(status);
                    break;
                case 13:
                    serviceRateItem.setRightText(status);
                    break;
                case 14:
                    serviceLimitItem.setRightText(status);
                    break;
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //同意协议选中和未选中之间切换时,如果其他必填项都有数据,就要更改按钮状态

        agreed = isChecked;
        // Unchecking always applies the disabled style; checking applies the enabled style only if
        // the fields are filled and all six rows read done.
        if (isChecked && hasFilledForm) {
            if (allSectionsCompleted()) {
                updateSubmitState(statePartial);
            } else {
                updateSubmitState(stateComplete);
            }
        } else {
            updateSubmitState(stateComplete);
        }

    }


    /**
     * 检查必填项是否填写完整,填写完整时按钮应处于可点击状态
     */
    public boolean allSectionsCompleted() {
        // Returns true only when all six rows read "已完成". Once a row differs, flag stops further
        // updates, so status stays false; for example rows 1 to 5 done and row 6 different gives
        // true five times and then false at the last row, and a different second row gives false
        // at once with the rest skipped.
        String upStatusStrings[] = {dataItem.getRightText(), basicItem.getRightText(), bisInfoItem.getRightText(), settlementItem.getRightText(),
                serviceRateItem.getRightText(), serviceLimitItem.getRightText()};
        boolean status = false;
        boolean flag = true;
        for (int i = 0; i < upStatusStrings.length; i++) {
            if (flag) {
                String upload = "已完成";
                if (!upload.equals(upStatusStrings[i])) {
                    flag = false;
                    status = false;
                } else {
                    status = true;
                }
            }
        }

        return status;
    }

    /**
     * Only statePartial and stateComplete change the button; any other value does nothing.
     */
    public void updateSubmitState(int type) {
        switch (type) {
            case statePartial:
                ButtonStateHelper.applyEnabledStyle(activity, submitButton);
                break;
            case stateComplete:
                ButtonStateHelper.applyDisabledStyle(activity, submitButton);
                break;
        }

    }

    /**
     * Only afterTextChanged acts; it re-evaluates the button after each edit in any of the three
     * fields, though the remarks field is not itself required.
     */
    class ContentWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp1 = merchantPhoneEdit.getEditContent();
            String temp2 = snoEdit.getEditContent();
            if (TextUtils.isEmpty(temp1) || TextUtils.isEmpty(temp2)) {
                //必填项为空时,不可点击
                updateSubmitState(stateComplete);
                hasFilledForm = false;
            } else {
                // With both required fields present, the style still depends on the agreement box
                // and all six rows being done; hasFilledForm is set true either way.
                if (agreed && allSectionsCompleted()) {
                    updateSubmitState(statePartial);
                } else {
                    updateSubmitState(stateComplete);
                }

                hasFilledForm = true;

            }
        }
    }

    /**
     * 设置title的左键点击事件
     *
     * @param v
     */
    @Override
    public void onLeftClick(View v) {
        //清空rate、limit、影像件和进件信息
        PreferenceUtil.removeList(PreferenceUtil.getList("Rate").size(), "Rate");
        // Clears the same stored data as a successful submit, so reopening this screen starts from
        // an empty onboarding.
        PreferenceUtil.removeList(PreferenceUtil.getList("Limit").size(), "Limit");
        PreferenceUtil.removeList(PreferenceUtil.getList("PaperFile").size(), "PaperFile");
        StatusHolder.clearInstance();
        PreferenceUtil.remove("IntoPiecesInfo");
        finish();
    }

    /*************** 重写物理键 ******************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press goes through onLeftClick; held-key repeats and
        // other keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onLeftClick(null);

        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes the back key so the default finish does not run as well.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //数据回显
        if (paperFiles != null && paperFiles.size() != 0) {
            // The image row is restored from StatusHolder only when paper files exist; otherwise
            // it keeps the text onClick set.
            dataItem.setRightText(StatusHolder.getInstance().getStatus1());
        }
        // Because onResume runs after onActivityResult, these StatusHolder values replace what
        // onActivityResult just wrote into the rows.
        basicItem.setRightText(StatusHolder.getInstance().getStatus2());
        bisInfoItem.setRightText(StatusHolder.getInstance().getStatus3());
        settlementItem.setRightText(StatusHolder.getInstance().getStatus4());
        serviceRateItem.setRightText(StatusHolder.getInstance().getStatus5());
        serviceLimitItem.setRightText(StatusHolder.getInstance().getStatus6());
        // An empty stored device number leaves the field's current text in place.
        if(!TextUtils.isEmpty(intoPiecesInfo.getSno())){
            snoEdit.setEditContent(intoPiecesInfo.getSno());
        }
    }


    /**
     * Builds the AddMerchantRequest from the onboarding info, the captured field values, the
     * stored paper file, rate and limit lists and SessionHolder's items, then sends it through the
     * given stub and returns the reply.
     */
    public MerAddProto.CommonResponse buildSubmitRequest(MerAddServiceGrpc.BlockingStub stub) {

        // Reloads from PreferenceUtil instead of reusing the copy loaded in initListener.
        intoPiecesInfo = PreferenceUtil.getIntoPiecesInfo();
        if (intoPiecesInfo == null) {
            Log.d("requireItem", "intoPieces为空");
        }

        MerAddProto.Session session = new MerAddProto.Session();
        MerAddProto.AddMerchantRequest request = new MerAddProto.AddMerchantRequest();
        request.text4 = intoPiecesInfo.getSno();    //设备编号
        request.text2 = userInfo.getUserNo();//userID
        // Replaces the text4 value set two lines above, so the device number sent is whatever the
        // edit field holds at submit time.
        request.text4 = snoEdit.getEditContent();   //设备编号
        request.text1 = userInfo.getAgentNo();//机构代码
        request.text5 = userInfo.getOneAgentNo();//机构一级代码
        request.text7 = AppConfig.getInstance().getTeamId();//渠道ID
        session.text2 = userInfo.getAgentNo();//agentNo
        session.text6 = userInfo.getAgentNo();//agentNo
        session.text20 = userInfo.getAgentNode();//agent_node

        // Phone and remarks come from the values captured in onClick, not from the edit views
        // directly.
        session.text18 = merchantPhone; // 手机号

        session.text23 = remarks; // 备注
        Log.d("requireItem", " 手机号： " + session.text18 + " 备注: " + session.text23 + "userId >>> " + request.text2 + " agentNo >>> " + request.text1 + " sns >>> " + request.text4);

        //影印件
        paperFiles = PreferenceUtil.getList("PaperFile");
        // One blob per paper file, holding its name and the bytes FileUtil reads from its path;
        // with no files, blobs is left unset.
        if (paperFiles != null && paperFiles.size() > 0) {
            MerAddProto.Blob[] blobs = new MerAddProto.Blob[paperFiles.size()];
            for (int i = 0; i < paperFiles.size(); i++) {
                MerAddProto.Blob blob = new MerAddProto.Blob();
                PaperFile item = paperFiles.get(i);
                blob.text = item.getFileName();
                blob.data = FileUtil.readFileBytes(item.getFilePath());
                blobs[i] = blob;

            }
            request.blobs = blobs;
        }

        session.text13 = intoPiecesInfo.getLegalPerson();//法人姓名  text13
        session.text10 = intoPiecesInfo.getIdCardNo();//身份证编号  text10
        Log.d("PersonId"," 身份证： " + session.text10);
        session.text16 = intoPiecesInfo.getMerchantName();  //商户名称
        session.text3 = intoPiecesInfo.getBisTypeNo(); // 经营类型
        session.text11 = intoPiecesInfo.getMcc(); //行业类型
        // Area and address are joined with a hyphen, e.g. area "A" and address "B" give "A-B";
        // tag07 below repeats the same value.
        session.text1 = intoPiecesInfo.getArea() + "-" + intoPiecesInfo.getAddress();    // area-address 地址
        session.text17 = intoPiecesInfo.getMerchantType();//商户类型
        /*基本信息结束*/

        //进件配置
        MerAddProto.Config config = new MerAddProto.Config(); // 进件配置

        /*结算账户*/
        MerAddProto.Tag tag01 = new MerAddProto.Tag();
        // Each settlement tag carries its key as a string in text3 and its value in text4.
        tag01.text3 = "1";
        tag01.text4 = intoPiecesInfo.getAccountType();

        MerAddProto.Tag tag02 = new MerAddProto.Tag();
        tag02.text3 = "2";
        tag02.text4 = intoPiecesInfo.getAccountName();//账户名称
        MerAddProto.Tag tag03 = new MerAddProto.Tag();
        tag03.text3 = "3";
        tag03.text4 = intoPiecesInfo.getAccountNo();//账号

        MerAddProto.Tag tag04 = new MerAddProto.Tag();
        tag04.text3 = "4";
        tag04.text4 = intoPiecesInfo.getZh(); //支行

        MerAddProto.Tag tag05 = new MerAddProto.Tag();
        tag05.text3 = "5";
        tag05.text4 = intoPiecesInfo.getCnapsNo();
        MerAddProto.Tag tag06 = new MerAddProto.Tag();
        tag06.text3 = "6";
        tag06.text4 = intoPiecesInfo.getIdCardNo(); //身份证
        MerAddProto.Tag tag07 = new MerAddProto.Tag();
        tag07.text3 = "7";
        tag07.text4 = intoPiecesInfo.getArea() + "-" + intoPiecesInfo.getAddress();   // 地址
        Log.d("requireItem", " 地址: " + tag07.text4);
        MerAddProto.Tag tag08 = new MerAddProto.Tag();//开户地区
        tag08.text3 = "15";
        tag08.text4 = intoPiecesInfo.getZhAddress();
        Log.d("requireItem", " 开户地区: " + tag08.text4);
        /*结算账户end*/

        // 费率信息
        MerAddProto.Tag[] tags = {tag01, tag02, tag03, tag04, tag05, tag06, tag07, tag08};
        // Logs every tag's key and value before sending.
        for (int i = 0; i < tags.length; i++) {
            Log.d("requireItem", " 进件项： " + tags[i].text1 + " -->" + tags[i].text4);
        }
        rateList = PreferenceUtil.getList("Rate");
        MerAddProto.Stats[] merServiceRate;    //   业务信息  封装的是费率信息
        // The array is sized to the whole rate list, including entries skipped below.
        merServiceRate = new MerAddProto.Stats[rateList.size()];
        if (rateList != null && rateList.size() > 0) {
            for (int i = 0; i < rateList.size(); i++) {
                //每一条费率
                MerAddProto.Stats merSerRate = new MerAddProto.Stats();
                RateInfo temp = rateList.get(i);
                // An entry whose fixed flag is "1" is skipped, and because the index i is shared,
                // its slot in merServiceRate stays null.
                String fixed = temp.getFixedRate();
                //固定费率不传递到服务器
                if ("1".equals(fixed)) {
                    continue;
                } else {
                    merSerRate.text6 = temp.getId();    // id
                    Log.d("merSerRate.id", " merSerRate.id:" + merSerRate.text6);
                    //费率类型
                    String rateType = temp.getRateType();

                    // The rate type must be a decimal integer string, or parseInt throws; a type
                    // outside 1 to 5 sends only the id in text6.
                    switch (Integer.parseInt(rateType)) {
                        case 1: //大额单笔
                            merSerRate.text12 = temp.getSingle_num_amount();
                            break;
                        case 2:
                            //百分比: 只传递rate即可
                            merSerRate.text8 = temp.getRate();
                            break;
                        case 3:
                            merSerRate.text10 = temp.getSafe_line();    // 保底值
                            merSerRate.text8 = temp.getRate();  // 百分比
                            merSerRate.text1 = temp.getCapping();   // 封顶
                            break;
                        case 4:
                            //单笔封顶保底:
                            merSerRate.text8 = temp.getRate();  // 百分比
                            merSerRate.text12 = temp.getSingle_num_amount();
                            break;
                        case 5:
                            //三间夹计费:
                            merSerRate.text13 = temp.getLdr1Rate(); // 1
                            merSerRate.text14 = temp.getLdr1Max();  // 2
                            merSerRate.text15 = temp.getLdr2Rate(); // 3
                            break;
                    }
                    // Stored at the same index as in rateList, keeping list order.
                    merServiceRate[i] = merSerRate;
                }
            }
        }
        /*刷卡服务费Rate部分end*/


        MerAddProto.Header[] merQuotas; // 商户额度信息

        /*收款额度信息*/
        limitList = PreferenceUtil.getList("Limit");
        // Sized to the whole limit list; entries with fixed quota "1" are skipped and leave their
        // slot null, as with rates.
        merQuotas = new MerAddProto.Header[limitList.size()];
        if (limitList != null && limitList.size() > 0) {
            for (int i = 0; i < limitList.size(); i++) {
                MerAddProto.Header merQuotaBean = new MerAddProto.Header();     // 收款额度信息_Bean
                LimitInfo limitInfo = limitList.get(i);
                String fixedQuota = limitInfo.getFixedQuota();
                //固定额度不传递到服务器
                if ("1".equals(fixedQuota)) {
                    continue;
                } else {
                    merQuotaBean.text15 = limitInfo.getMinAmount();//最低限额
                    merQuotaBean.text8 = limitInfo.getCountAmount();//卡单笔
                    merQuotaBean.text11 = limitInfo.getDayAmount();//单日限额
                    merQuotaBean.text9 = limitInfo.getDayCardAmount();//单卡日限额
                    merQuotaBean.text10 = limitInfo.getDayCardConut();//单卡日笔数
                    merQuotaBean.text5 = limitInfo.getId();
                    merQuotas[i] = merQuotaBean;
                }
            }
        }
        /*收款额度信息end*/


        MerAddProto.Link link = new MerAddProto.Link();

        // The link carries the product id from the onboarding info and the agent name from the
        // user.
        link.text1 = intoPiecesInfo.getProId();
        link.text5 = userInfo.getAgentName();

        // 封装信息
        request.session = session;
        request.config = config;
        // stats and infos are set only when their arrays are non-empty; an empty stored list
        // leaves the field unset.
        if (merServiceRate.length != 0) {
            request.stats = merServiceRate;
        }
        if (merQuotas.length != 0) {
            Log.d("continue", " merQuotas.length != 0");
            request.infos = merQuotas;
        }
        request.link = link;
        request.tags = tags;
        /*进件request封装end*/
        serviceInfos = SessionHolder.getInstance().getItems();
        for (int i = 0; i < serviceInfos.length; i++) {
            MerAddProto.Detail actDB = serviceInfos[i];
            Log.d("serviceInfos", " serviceId " + actDB.text1 +
                    " >>>> bankCard " + actDB.text5 +
                    " >>>> business " + actDB.text7 +
                    " >>>> serviceStatus " + actDB.text24);
        }
        request.events = serviceInfos;
        Log.d("merchantSubmit", "merFile >>> " + request.blobs.length + "merServiceRate >>> " + request.stats.length + "merServiceRate >>> " + request.stats.length);
        // The blocking stub waits for the reply within the 45-second deadline set in refresh; on
        // an RPC failure it throws instead of returning a response.
        return stub.addMerchant(request);
    }
}
