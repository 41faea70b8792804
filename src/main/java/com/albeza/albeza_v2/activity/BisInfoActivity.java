/*
 * Collects a merchant's business details (name, operating area, detailed address, merchant type
 * and industry) and stores them in an IntoPiecesInfo model kept through PreferenceUtil. On start,
 * an address-config request decides whether the area picker may open, and a previously saved model
 * refills the fields. Merchant type and industry are chosen on other screens and read back from
 * SessionHolder in onResume. The next button validates the name and area, saves and moves on to
 * the settlement screen. The title-bar back button and the hardware back key save without
 * validation and close.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.request.ReplyListRequest;
import com.albeza.albeza_v2.util.ButtonStateHelper;
import com.albeza.albeza_v2.util.ButtonStyler;
import com.albeza.albeza_v2.util.PhoneMasker;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.SessionHolder;
import com.albeza.albeza_v2.util.StatusHolder;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.view.AddressPicker;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 * Hosts the form, and handles clicks for the next button, the area row, the type row and the
 * industry row.
 */
public class BisInfoActivity extends ABBaseActivity implements View.OnClickListener, TitleBar.OnLeftClickListener {

    private LabelEditText merchantNameEdit;
    private HorizontalItemView areaItem;
    private LabelEditText addDetailEdit;
    private HorizontalItemView merchantTypeItem;
    private HorizontalItemView industryItem;
    private Button nextButton;

    private TitleBar titleBar;
    private String merchantName;
    private String area;
    private String address;
    private String bisType;
    private String bisTypeNo;
    private String industry;
    private String mcc;
    /**
     * When false, initView hides the merchant-name and business-scope sections; nothing else reads
     * this flag.
     */
    private boolean showBisFields = true;
    private AddressPicker areaPicker;
    // Writes the chosen area into areaItem, whichever path built the picker.
    private final AddressPicker.AreaSelectListener areaSelectListener = new AddressPicker.AreaSelectListener() {
        @Override
        public void onCityConfirmed(String areaSelected) {
            areaItem.setRightText(areaSelected);
            areaPicker.dismiss();
        }
    };
    private Intent intent;
    /**
     * Lets the first onResume keep the values restored from a saved model instead of overwriting
     * them with SessionHolder values.
     */
    private Boolean isFirstResume = true;
    private IntoPiecesInfo intoPiecesInfo;
    /**
     * Set only by the address-config reply; while true, tapping the area row shows a toast instead
     * of the picker.
     */
    private Boolean isAllArea = false;
    private LinearLayout merchantNameLayout;
    private LinearLayout bisScopeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_information;
    }

    @Override
    protected void initView() {
        // The picker built in this request's callback relies on areaSelectListener, which writes
        // to areaItem once a selection is made.
        requestAddressConfig();

        titleBar = (TitleBar) findView(R.id.tb_bis_info);
        nextButton = (Button) findView(R.id.btn_bisInfo_next);

        // The button starts with the disabled look; initListener switches it to the enabled look
        // only when the required fields already hold text.
        ButtonStateHelper.applyDisabledStyle(activity,nextButton);

        addDetailEdit = (LabelEditText) findView(R.id.let_bisInfo_add_detail);
        merchantNameEdit = (LabelEditText) findView(R.id.let_bisInfo_merchant_name);
        areaItem = (HorizontalItemView) findView(R.id.hiv_bisInfo_area);
        merchantTypeItem = (HorizontalItemView) findView(R.id.hiv_bisInfo_merchant_type);
        industryItem = (HorizontalItemView) findView(R.id.hiv_bisInfo_merchant_industry);

        addDetailEdit.getEditText().setTextColor(getResources().getColor(R.color.titlebar_title_txt_color));
        merchantNameLayout = (LinearLayout) findView(R.id.ll_bisInfo_merchant_name);
        bisScopeLayout = (LinearLayout) findView(R.id.ll_bisInfo_bis_scope);
        if (!showBisFields) {
            merchantNameLayout.setVisibility(View.GONE);
            bisScopeLayout.setVisibility(View.GONE);
        }
    }

    // Loads the selectable address range; "all" means no area can be picked
    private void requestAddressConfig() {
        ReplyListRequest.builder()
                .tag("Address")
                .callback(new ReplyListRequest.ListCallback() {
                    @Override
                    public void onResult(Object result, String type, String startArea, String startBankCode) {
                        if (TextUtils.equals(type, "all")) {
                            isAllArea = true;
                            PreferenceUtil.putValue("add_all", (Object) "all");
                        } else {
                            isAllArea = false;
                            PreferenceUtil.putValue("add_province", (Object) startArea);
                            PreferenceUtil.putValue("add_ci_ty", (Object) startBankCode);
                            PreferenceUtil.putValue("add_all", (Object) "");
                            areaPicker = new AddressPicker(activity);
                            areaPicker.setCallback(areaSelectListener);
                        }
                    }

                    @Override
                    public void onError(Object result, String msg) {
                        // An error stores "all" but leaves isAllArea false, so tapping the area
                        // row still opens a picker, built lazily by showAreaPicker.
                        PreferenceUtil.putValue("add_all", (Object) "all");
                    }
                })
                .build()
                .send();
    }


    @Override
    protected void initListener() {

        // The model is loaded here, not in initView, so the fields exist before they are filled.
        // If it is null, saveBisInfo creates a new one before calling the setters.
        intoPiecesInfo = PreferenceUtil.getIntoPiecesInfo();
        if (null != intoPiecesInfo) {
            merchantNameEdit.setEditContent(intoPiecesInfo.getMerchantName());
            addDetailEdit.setEditContent(intoPiecesInfo.getAddress());
            merchantTypeItem.setRightText(intoPiecesInfo.getBisType());
            industryItem.setRightText(intoPiecesInfo.getIndustry());

            bisType = intoPiecesInfo.getBisType();
            bisTypeNo = intoPiecesInfo.getBisTypeNo();
            mcc = intoPiecesInfo.getMcc();
            industry = intoPiecesInfo.getIndustry();
        }

        // Requires the name, the detail address and the trimmed area text to all be non-empty;
        // otherwise the button keeps the disabled style set in initView.
        if (!TextUtils.isEmpty(merchantNameEdit.getEditContent()) && !TextUtils.isEmpty(addDetailEdit.getEditContent()) && !TextUtils.isEmpty(areaItem.getRightText().trim())) {
            ButtonStateHelper.applyEnabledStyle(activity, nextButton);
        }

        nextButton.setOnClickListener(this);
        titleBar.setLeftOnClickListener(this);

        merchantTypeItem.setOnClickListener(this);
        industryItem.setOnClickListener(this);

        ButtonStyler.bindSubmitButton(nextButton,R.drawable.btn_select_style, R.drawable.btn_select_style, merchantNameEdit, addDetailEdit);
        ButtonStyler.setRightItemView(areaItem);

        areaItem.setOnClickListener(this);
    }
    @Override
    public void onClick(View arg0) {
        // The next-button checks run in order, and each failure shows a toast and breaks out, so
        // later checks and the save are skipped. For example, an empty name stops at the first
        // check, before the Chinese-only test.
        switch (arg0.getId()) {
            case R.id.btn_bisInfo_next: {

                merchantName = merchantNameEdit.getEditContent();

                if (TextUtils.isEmpty(merchantName)) {
                    showToast("请填写有效的商户名称");
                    break;
                }
                if (!PhoneMasker.isAllChinese(merchantName)){
                    showToast("商户名称，必须为中文汉字");
                    break;
                }
                int nameLength = PhoneMasker.getChineseAwareLength(merchantName);
                Log.d("String_length", "" + nameLength);
                // A name whose measured length is below 8 is rejected.
                if (nameLength < 8 ) {
                    showToast("商户名称，不能少于4个中文汉字");
                    break;
                }
                String userName = UserInfo.getUserInfo2SP().getUserName();
                // A null user name skips this check instead of failing.
                if (userName != null && userName.equals(merchantName)) {
                    showToast("商户名称不能与用户姓名一致");
                    break;
                }
                if (TextUtils.isEmpty(areaItem.getRightText().trim())) {
                    showToast("经营地址不能空");
                    break;
                }
                // Saving first sets the result intent for the caller; finish then returns that
                // result before the settlement screen opens.
                saveBisInfo();
                finish();
                ActivityUtils.startActivity(this, SettlementActivity.class, null, 0);
                break;
            }
            case R.id.hiv_bisInfo_area:
                if (isAllArea) {
                    showToast("暂无经营地址可选");
                } else {
                    showAreaPicker();
                }
                break;
            case R.id.hiv_bisInfo_merchant_type:
                // The chosen type comes back through SessionHolder in onResume, not through
                // onActivityResult, which handles only request code 3.
                ActivityUtils.startActivity(this, SimpleListActivity.class, null, 12);
                break;
            case R.id.hiv_bisInfo_merchant_industry:
                intent = new Intent();
                // Passes the currently shown merchant type so the industry screen can use it.
                intent.putExtra("MerType",merchantTypeItem.getRightText());
                intent.setClass(this, MccActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showAreaPicker() {
        // When the "all" reply or an error left the picker unbuilt, a fresh one is created here
        // with a selection listener that writes the chosen area into areaItem.
        if (areaPicker == null) {
            areaPicker = new AddressPicker(activity);
            areaPicker.setCallback(areaSelectListener);
        }
        areaPicker.showAtLocation(areaItem, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 3 updates the area row; every other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    String area = data.getStringExtra("area");
                    areaItem.setRightText(area);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Saves even when fields are empty, because the back paths call it without validation. The
     * status depends only on name and address: name "ABC" with a blank address gives "未完成", and
     * both filled gives "已完成", whatever the area or types hold.
     */
    public void saveBisInfo() {
        merchantName = merchantNameEdit.getEditContent().trim();
        area = areaItem.getRightText().trim();
        address = addDetailEdit.getEditContent().trim();

        // A new model is created only when neither preferences nor an earlier save supplied one.
        if (intoPiecesInfo == null) {
            intoPiecesInfo = new IntoPiecesInfo();
        }
        intoPiecesInfo.setMerchantName(merchantName);
        intoPiecesInfo.setAddress(address);
        intoPiecesInfo.setBisType(bisType);
        intoPiecesInfo.setBisTypeNo(bisTypeNo);
        intoPiecesInfo.setMcc(mcc);
        intoPiecesInfo.setArea(area);
        intoPiecesInfo.setIndustry(industry);
        PreferenceUtil.saveIntoPiecesInfo(intoPiecesInfo);
        Log.d("requireItem"," bisType " + intoPiecesInfo.getBisType() + " bisTypeNo " + intoPiecesInfo.getBisTypeNo() + " Industry " + intoPiecesInfo.getIndustry() + " mcc " + intoPiecesInfo.getMcc());
        String status;
        if (TextUtils.isEmpty(merchantName) || TextUtils.isEmpty(address)) {
            status = "未完成";
        } else {
            status = "已完成";
        }
        StatusHolder.getInstance().setStatus3(status);

        Intent intent = new Intent();
        // The caller receives the status through the "status" extra, and StatusHolder keeps the
        // same value.
        intent.putExtra("status", status);

        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips exactly once, on the first resume after a saved model was loaded. Every later
        // resume, and every resume when there is no saved model, reads SessionHolder.
        if (null != intoPiecesInfo && isFirstResume) {
            isFirstResume = false;
        } else {
            // bisType and industry take whatever SessionHolder returns, even empty values; the
            // rows and the matching codes change only when the value is non-empty.
            bisType = SessionHolder.getInstance().getFirstValue();
            industry = SessionHolder.getInstance().getThirdValue();

            if (!TextUtils.isEmpty(bisType)) {
                merchantTypeItem.setRightText(bisType);
                bisTypeNo = SessionHolder.getInstance().getSecondValue();
            }

            if (!TextUtils.isEmpty(industry)) {
                industryItem.setRightText(industry);
                mcc = SessionHolder.getInstance().getFourthValue();
            }
        }

    }

    @Override
    public void onLeftClick(View v) {
        // Saves without the checks the next button applies, so incomplete data is stored too.
        saveBisInfo();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) is handled here. It is consumed after
        // saving and closing; onLeftClick does not use its view argument, so null is accepted.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onLeftClick(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy(){
        // Resets the address-range flag to "all" before the screen is destroyed.
        PreferenceUtil.putValue("add_all", (Object) "all");
        super.onDestroy();
    }
}
